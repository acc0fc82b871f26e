package bravalix.dictionary;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
        public static final int backgroundColor=0x7f010000;
        public static final int keywords=0x7f010003;
        public static final int primaryTextColor=0x7f010001;
        public static final int refreshInterval=0x7f010004;
        public static final int secondaryTextColor=0x7f010002;
    }
    public static final class color {
        public static final int header_grey_color=0x7f050006;
        public static final int list_blue_color=0x7f050002;
        public static final int list_dark_grey=0x7f050003;
        public static final int list_light_grey=0x7f050004;
        public static final int meaning_list_text_color=0x7f050005;
        public static final int tab_grey_color=0x7f050007;
        public static final int transparent_color=0x7f050001;
        public static final int white_color=0x7f050000;
    }
    public static final class drawable {
        public static final int arrow=0x7f020000;
        public static final int back_btn=0x7f020001;
        public static final int btn_left=0x7f020002;
        public static final int btn_middle=0x7f020003;
        public static final int btn_right=0x7f020004;
        public static final int close_btn=0x7f020005;
        public static final int default_background=0x7f020006;
        public static final int default_with_logo_sliced=0x7f020007;
        public static final int globe=0x7f020008;
        public static final int globe_colour=0x7f020009;
        public static final int globe_gray=0x7f02000a;
        public static final int green_btn=0x7f02000b;
        public static final int ic_launcher=0x7f02000c;
        public static final int icon=0x7f02000d;
        public static final int list_row_selector=0x7f02000e;
        public static final int meanings=0x7f02000f;
        public static final int meanings_button_selector=0x7f020010;
        public static final int meanings_colour=0x7f020011;
        public static final int meanings_gray=0x7f020012;
        public static final int search_icon=0x7f020013;
        public static final int sound_transparent=0x7f020014;
        public static final int synonyms=0x7f020015;
        public static final int synonyms_button_selector=0x7f020016;
        public static final int synonyms_colour=0x7f020017;
        public static final int synonyms_gray=0x7f020018;
        public static final int textbox=0x7f020019;
        public static final int textboxp=0x7f02001a;
        public static final int wikitionary_button_selector=0x7f02001b;
    }
    public static final class id {
        public static final int activity_dictionary_button_clip_button=0x7f08000a;
        public static final int activity_dictionary_linearlayout_add=0x7f080001;
        public static final int activity_dictionary_linearlayout_footer_clip=0x7f080009;
        public static final int activity_dictionary_linearlayout_footer_parent=0x7f080007;
        public static final int activity_dictionary_linearlayout_header=0x7f080003;
        public static final int activity_dictionary_viewstub_meaning=0x7f080004;
        public static final int activity_dictionary_viewstub_synonyms=0x7f080005;
        public static final int activity_dictionary_viewstub_wikitionary=0x7f080006;
        public static final int activity_meaning_listview_meanings=0x7f08000b;
        public static final int activity_searchword_button_count=0x7f08000e;
        public static final int activity_searchword_button_cross=0x7f08000f;
        public static final int activity_searchword_edittext_search=0x7f08000d;
        public static final int activity_searchword_imagebutton_search=0x7f08000c;
        public static final int activity_searchword_imageview_icon=0x7f080012;
        public static final int activity_searchword_listview_words=0x7f080011;
        public static final int activity_searchword_relativelayout_body=0x7f080010;
        public static final int activity_synonyms_listview_synonyms=0x7f080013;
        public static final int activity_wikitionary_webview=0x7f080014;
        public static final int ad=0x7f080002;
        public static final int footer_layout_imagebutton_meaning=0x7f080016;
        public static final int footer_layout_imagebutton_synonym=0x7f080018;
        public static final int footer_layout_imagebutton_wikitionary=0x7f08001a;
        public static final int footer_layout_linearlayout_meaning=0x7f080015;
        public static final int footer_layout_linearlayout_synonym=0x7f080017;
        public static final int footer_layout_linearlayout_wikitionary=0x7f080019;
        public static final int header_layout_button_back=0x7f08001c;
        public static final int header_layout_relativelayout_header=0x7f08001b;
        public static final int header_layout_textview_word=0x7f08001d;
        public static final int include_footer=0x7f080008;
        public static final int include_header=0x7f080000;
        public static final int item_name=0x7f080020;
        public static final int list=0x7f08001e;
        public static final int listlayout=0x7f08001f;
        public static final int relativelistlayout=0x7f080021;
    }
    public static final class layout {
        public static final int activity_dictionary=0x7f030000;
        public static final int activity_meaning=0x7f030001;
        public static final int activity_searchword=0x7f030002;
        public static final int activity_synonyms=0x7f030003;
        public static final int activity_wiktionary=0x7f030004;
        public static final int footer_layout=0x7f030005;
        public static final int header_layout=0x7f030006;
        public static final int meaning_list_item=0x7f030007;
        public static final int synonym_list_item=0x7f030008;
    }
    public static final class raw {
        public static final int xaa=0x7f040000;
        public static final int xab=0x7f040001;
        public static final int xac=0x7f040002;
        public static final int xad=0x7f040003;
        public static final int xae=0x7f040004;
        public static final int xaf=0x7f040005;
        public static final int xag=0x7f040006;
        public static final int xah=0x7f040007;
        public static final int xai=0x7f040008;
        public static final int xaj=0x7f040009;
        public static final int xak=0x7f04000a;
        public static final int xal=0x7f04000b;
        public static final int xam=0x7f04000c;
        public static final int xan=0x7f04000d;
        public static final int xao=0x7f04000e;
        public static final int xap=0x7f04000f;
        public static final int xaq=0x7f040010;
        public static final int xar=0x7f040011;
        public static final int xas=0x7f040012;
        public static final int xat=0x7f040013;
        public static final int xau=0x7f040014;
        public static final int xav=0x7f040015;
        public static final int xaw=0x7f040016;
        public static final int xax=0x7f040017;
        public static final int xay=0x7f040018;
        public static final int xaz=0x7f040019;
        public static final int xba=0x7f04001a;
        public static final int xbb=0x7f04001b;
        public static final int xbc=0x7f04001c;
        public static final int xbd=0x7f04001d;
        public static final int xbe=0x7f04001e;
        public static final int xbf=0x7f04001f;
        public static final int xbg=0x7f040020;
        public static final int xbh=0x7f040021;
        public static final int xbi=0x7f040022;
        public static final int xbj=0x7f040023;
        public static final int xbk=0x7f040024;
        public static final int xbl=0x7f040025;
        public static final int xbm=0x7f040026;
        public static final int xbn=0x7f040027;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
    }
    public static final class style {
        public static final int backButton=0x7f070002;
        public static final int footer_TextButton=0x7f070003;
        public static final int footer_subLayout=0x7f070005;
        public static final int header_TextView=0x7f070001;
        public static final int imageView=0x7f070004;
        public static final int layout=0x7f070000;
    }
    public static final class styleable {
        public static final int com_admob_android_ads_AdView_backgroundColor = 0;
        public static final int com_admob_android_ads_AdView_keywords = 3;
        public static final int com_admob_android_ads_AdView_primaryTextColor = 1;
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;
        public static final int[] com_admob_android_ads_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
    }
}
