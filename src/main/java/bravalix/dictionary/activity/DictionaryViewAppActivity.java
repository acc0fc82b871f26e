/*
 * Shows one dictionary word's meanings, synonyms and Wiktionary page, switching among three
 * ViewStubs that are inflated only when their tab is first chosen. onCreate reads the word text,
 * word id and previous word from the intent extras, then builds the header, footer tabs and
 * controls, and finally calls updateUI, which inflates the meanings stub first. Meanings and
 * synonyms come from DBHelper on AsyncTasks whose onPostExecute builds the list adapters on the UI
 * thread. Picking a synonym starts a new instance of this activity for that word. Tapping a
 * meaning swaps the footer for a copy bar for about two seconds, after which a Handler restores
 * the footer.
 */
package bravalix.dictionary.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.text.Html;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import bravalix.dictionary.R;
import bravalix.dictionary.activity.adapter.MeaningsAdapter;
import bravalix.dictionary.activity.adapter.SynonymWordsAdapter;
import bravalix.dictionary.common.IAppConstants;
import bravalix.dictionary.common.IWebconstants;
import bravalix.dictionary.common.bo.Word;
import bravalix.dictionary.db.DBHelper;

import com.google.ads.AdView;

import java.util.List;

/**
 * Displays Header, Footer with Meanings, Synonyms and Wikitionary links. As per
 * user action either Meanings, Synonyms or Wikitionary pages get displayed on
 * the screen
 * 
 */

public class DictionaryViewAppActivity extends Activity implements IAppConstants, IWebconstants,View.OnClickListener{
	
	/**
	 * Word shown in the header title, passed to the synonym query and appended to the Wiktionary
	 * URL.
	 */
	private String wordText = null;
	/**
	 * Key used by both database queries for this word's meanings and synonyms.
	 */
	private int word_id;
	/**
	 * Label for the back button; when it is null the button keeps the text from its layout.
	 */
	private String previous_word = null;
	private String headerTitleText;
	
	private LinearLayout synonymLinearLayout,wikitionaryLinearLayout,meaningLinearLayout;
	private ImageButton synonymImageButton,wikitionaryImageButton,meaningImageButton;
	private WebView wikitionaryWebView;
	private ListView meaningListView,synonymListView;
	private View headerView,footerView;
	private Button backButton,footerClipBoardButton;
	private TextView headerTitleTextView;
	
	private MeaningsAdapter meaningAdapter;
	private SynonymWordsAdapter synonymAdapter;
	private AdView adView;
	private List<String> meanings;
	private List<Word> synonyms;
	private ViewStub meaningViewStub,synonymsViewStub,wikitionaryViewStub;
	/**
	 * Meaning text from the last tapped row; onClick copies it to the clipboard.
	 */
	private String selectedItem;
	private Word selectedSynonym;
	/**
	 * Created anew on every meaning tap; the two-second thread sends it message 1, and
	 * handleMessage brings the footer back.
	 */
	private Handler handler;
	private LinearLayout footerClipLinearLayout;
	
	private int activeView = 1; // 1 = meaning view, 2 = synonyms view, 3 = wiktionary view
	/**
	 * A ViewStub can be inflated only once, so these flags choose between inflating a stub and
	 * just toggling its visibility; after inflation, setVisibility on the stub acts on the
	 * inflated view.
	 */
	private Boolean isMeaningInflated=false,isSynonymInflated=false,isWikitionaryInflated = false;
	/**
	 * Extracts Intent bundled values, Initialize Header,
	 * Footer Views and updates UI according to the active view
	 */
	@Override
	public void onCreate(Bundle icicle) {
		// extractBundleValues must run before initHeader, which reads wordText and previous_word,
		// and initFooter and initViewControls must run before updateUI, which uses the footer
		// buttons and the stubs.
		super.onCreate(icicle);
		setContentView(R.layout.activity_dictionary);
		extractBundleValues();
		initHeader();
		initFooter();
		initViewControls();
		updateUI();
		
    }

	/**
	 * Initializes view controls for the activity
	 */
	private void initViewControls() {
		adView = (AdView)findViewById(R.id.ad);
		meaningViewStub = (ViewStub)findViewById(R.id.activity_dictionary_viewstub_meaning);
		synonymsViewStub = (ViewStub)findViewById(R.id.activity_dictionary_viewstub_synonyms);
		wikitionaryViewStub = (ViewStub)findViewById(R.id.activity_dictionary_viewstub_wikitionary);
		
		footerClipLinearLayout = (LinearLayout)findViewById(R.id.activity_dictionary_linearlayout_footer_clip);
		footerClipBoardButton = (Button)findViewById(R.id.activity_dictionary_button_clip_button);
		// The activity's own onClick handles this button.
		footerClipBoardButton.setOnClickListener(this);
	}
	
	/**
	 * Updates UI as per the user action
	 */
	private void updateUI(){
		// activeView starts at 1, so meanings show first. Any value other than 1 or 2 falls
		// through to the Wiktionary branch.
		if(activeView == 1){
			// Meanings are inflated from onCreate before any other stub exists, so the first-time
			// branch has nothing to hide and only sets the initial tab icons, which no tab
			// listener has set yet.
			if(isMeaningInflated){
				synonymsViewStub.setVisibility(View.GONE);
				wikitionaryViewStub.setVisibility(View.GONE);
				meaningViewStub.setVisibility(View.VISIBLE);
			}else{
				inflateMeaningView();
				meaningImageButton.setBackgroundResource(R.drawable.meanings_colour);
				synonymImageButton.setBackgroundResource(R.drawable.synonyms_gray);
				wikitionaryImageButton.setBackgroundResource(R.drawable.globe_gray);
			}
		}else if(activeView == 2){
			if(isSynonymInflated){
				meaningViewStub.setVisibility(View.GONE);
				wikitionaryViewStub.setVisibility(View.GONE);
				synonymsViewStub.setVisibility(View.VISIBLE);
			}else{
				// Hide whichever other stubs exist before inflating this one, so only one panel
				// shows.
				meaningViewStub.setVisibility(View.GONE);
				wikitionaryViewStub.setVisibility(View.GONE);
				inflateSynonymView();
			}
		}else{
			if(isWikitionaryInflated){
				meaningViewStub.setVisibility(View.GONE);
				synonymsViewStub.setVisibility(View.GONE);
				wikitionaryViewStub.setVisibility(View.VISIBLE);
			}else{
				meaningViewStub.setVisibility(View.GONE);
				synonymsViewStub.setVisibility(View.GONE);
				inflateWikitionaryView();
			}
		}
	}
	
	/**
	 * Initializes the custom headerView and back button listener
	 */
	private void initHeader() {
		headerView = findViewById(R.id.include_header);
		if(headerView != null){
			backButton = (Button)headerView.findViewById(R.id.header_layout_button_back);
			headerTitleTextView = (TextView)headerView.findViewById(R.id.header_layout_textview_word);
			if(previous_word != null){
				// Labels longer than six characters are cut to six plus "..", so "dictionary"
				// becomes "dictio..".
				if(previous_word.length() > 6){
					backButton.setText(previous_word.substring(0, 6)+"..");
				}else{
					backButton.setText(previous_word);
				}
			}
			headerTitleTextView.setText(wordText);
			// Back finishes this screen, returning to whatever started it, such as the screen of
			// the word the synonym came from.
			backButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}
	
	/**
	 * Initializes the custom footerView
	 */
	private void initFooter() {
		footerView = findViewById(R.id.include_footer);
		if(footerView != null){
			meaningLinearLayout = (LinearLayout)footerView.findViewById(R.id.footer_layout_linearlayout_meaning);
			synonymLinearLayout = (LinearLayout)footerView.findViewById(R.id.footer_layout_linearlayout_synonym);
			wikitionaryLinearLayout = (LinearLayout)footerView.findViewById(R.id.footer_layout_linearlayout_wikitionary);
			meaningImageButton = (ImageButton)footerView.findViewById(R.id.footer_layout_imagebutton_meaning);
			synonymImageButton = (ImageButton)footerView.findViewById(R.id.footer_layout_imagebutton_synonym);
			wikitionaryImageButton = (ImageButton)footerView.findViewById(R.id.footer_layout_imagebutton_wikitionary);
			meaningLinearLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Each tab listener sets activeView, lets updateUI swap panels, then colours
					// its own icon and greys the other two.
					activeView = 1;
					updateUI();
					meaningImageButton.setBackgroundResource(R.drawable.meanings_colour);
					synonymImageButton.setBackgroundResource(R.drawable.synonyms_gray);
					wikitionaryImageButton.setBackgroundResource(R.drawable.globe_gray);
				}
			});
			
			synonymLinearLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					activeView = 2;
					updateUI();
					
					meaningImageButton.setBackgroundResource(R.drawable.meanings_gray);
					synonymImageButton.setBackgroundResource(R.drawable.synonyms_colour);
					wikitionaryImageButton.setBackgroundResource(R.drawable.globe_gray);
				}
			});
			
			wikitionaryLinearLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					activeView = 3;
					updateUI();
					
					meaningImageButton.setBackgroundResource(R.drawable.meanings_gray);
					synonymImageButton.setBackgroundResource(R.drawable.synonyms_gray);
					wikitionaryImageButton.setBackgroundResource(R.drawable.globe_colour);
				}
			});
		}
	}

	/**
	 * Handles click events of the view
	 */
	@Override
	public void onClick(View view) {
		// Only the clip button is handled; other views fall to the empty default.
		switch (view.getId()) {
		case R.id.activity_dictionary_button_clip_button:
			ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
			// The meaning is parsed as HTML, so the clipboard gets the styled text instead of
			// literal tags.
			clipboard.setText(Html.fromHtml(selectedItem));
			
			footerView.setVisibility(View.VISIBLE);
			footerClipLinearLayout.setVisibility(View.GONE);
			// Setting the adapter again rebinds every row, which drops the highlight colours put
			// on the tapped row.
			meaningListView.setAdapter(meaningAdapter);
			break;

		default:
			break;
		}
	}
	
	/**
	 * Inflates Meaning view,sets item click listener to the meaning list and launches Async task to fill list
	 */
	private void inflateMeaningView(){
		// The stub is inflated and meaningListView assigned before the task starts, so
		// onPostExecute finds the list ready.
		View meaningView = meaningViewStub.inflate();
		isMeaningInflated= true;
		meaningListView = (ListView) meaningView.findViewById(R.id.activity_meaning_listview_meanings);
		new GetMeaningsTask().execute(this);
		meaningListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id ) {
				// The clicked view is passed back to the adapter for reuse, and its tag holds the
				// ViewHolder whose text and layout get the highlight colours.
				MeaningsAdapter.ViewHolder holder = (MeaningsAdapter.ViewHolder) parent.getAdapter().getView(position, view, meaningListView).getTag();
				holder.listText.setBackgroundColor(getResources().getColor(R.color.meaning_list_text_color));
				holder.listLayout.setBackgroundColor(getResources().getColor(R.color.meaning_list_text_color));
				holder.listText.setTextColor(getResources().getColor(R.color.white_color));
				selectedItem =  meaningAdapter.getItem(position);
				// The footer is hidden and the copy bar shown for as long as the thread below
				// sleeps.
				footerView.setVisibility(View.GONE);
				footerClipLinearLayout.setVisibility(View.VISIBLE);
				// After a 2000 ms sleep the thread sends message 1; the send sits in finally, so
				// it runs even when the sleep is interrupted and the catch returns.
				Thread clipThread = new Thread() {
					  @Override
					  public void run() {
					    try {
					      sleep(2000);
					    } catch (InterruptedException e) {
					      return;
					    }
					    finally {
					    	handler.sendEmptyMessage(1);
					    }
					  }
				};
				clipThread.start();

				// The Handler is created inside onItemClick on the UI thread, so handleMessage
				// also runs there and may touch views.
				handler = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						super.handleMessage(msg);
						footerView.setVisibility(View.VISIBLE);
						footerClipLinearLayout.setVisibility(View.GONE);
						meaningListView.setAdapter(meaningAdapter);
					}
				};
			}
		});
	}
	
	/**
	 * Reads the meanings off the UI thread; the activity is passed in as the Context for DBHelper,
	 * and the result becomes the meaning list's adapter.
	 */
	private class GetMeaningsTask extends AsyncTask<DictionaryViewAppActivity, Void, List<String>> {
		DBHelper myDbHelper;
		@Override
		protected List<String> doInBackground(DictionaryViewAppActivity... params) {
			myDbHelper = new DBHelper(params[0]);
			return myDbHelper.getMeaningsByWord(word_id);
		}
	   
		@Override
		protected void onPostExecute(List<String> meaningsList) {
			// The helper opened in doInBackground is closed here, once the list has been returned.
			myDbHelper.closeDB();
		 	meanings = meaningsList;
		 	meaningAdapter = new MeaningsAdapter(DictionaryViewAppActivity.this, R.layout.meaning_list_item, R.id.item_name, meanings);
		
			meaningListView.setAdapter(meaningAdapter);
	    }
	}
	
	/**
	 * Inflates Synonyms view,sets item click listner and launches Async task to fill the synonyms list
	 */
	private void inflateSynonymView(){
		// The flag is set before inflating, so a later updateUI only toggles visibility.
		isSynonymInflated = true;
		View synonymView = synonymsViewStub.inflate();
		synonymListView = (ListView) synonymView.findViewById(R.id.activity_synonyms_listview_synonyms);
		synonymListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id ) {
				// The placeholder row that GetSynonymsTask adds for an empty result is ignored,
				// compared without regard to case.
				if(!synonymAdapter.getItem(position).getText().equalsIgnoreCase(NO_SYNONYM)){
					SynonymWordsAdapter.ViewHolder holder = (SynonymWordsAdapter.ViewHolder) parent.getAdapter().getView(position, view, synonymListView).getTag();
					holder.listText.setBackgroundColor(getResources().getColor(R.color.list_blue_color));
					holder.listLayout.setBackgroundColor(Color.parseColor("#4169E1"));
					selectedSynonym =  synonymAdapter.getItem(position);
					// The synonym and the current header title, as the back label, go to a new
					// instance of this same activity; this screen keeps its own word. The transition
					// animation is suppressed so the switch looks like an in-place change.
					String wordText = selectedSynonym.getText();
					int word_id = selectedSynonym.getId();
					String previous_word = headerTitleTextView.getText().toString(); 
					Intent intent = new Intent(DictionaryViewAppActivity.this, DictionaryViewAppActivity.class);
					intent.putExtra(INTENT_KEY_DICTIONARY_WORD_TEXT, wordText);
					intent.putExtra(INTENT_KEY_DICTIONARY_WORD_ID, word_id);
					intent.putExtra(INTENT_KEY_DICTIONARY_PREVIOUS_WORD, previous_word);
					startActivity(intent);
					overridePendingTransition(0, 0);
					
				}
			}
		});
		// The task starts after the listener is set; its result fills the list in onPostExecute.
		new GetSynonymsTask().execute(this);
	}
		
	private class GetSynonymsTask extends AsyncTask<DictionaryViewAppActivity, Void, List<Word>> {
		DBHelper myDbHelper;
		@Override
		protected List<Word> doInBackground(DictionaryViewAppActivity... params) {
			myDbHelper = new DBHelper(params[0]);
			// The query takes both the id and the text of the current word.
			return myDbHelper.getSynonyms(word_id, wordText);
		}
		
		@Override
		protected void onPostExecute(List<Word> synonymsList) {
			myDbHelper.closeDB();
			synonyms = synonymsList;
			// With no synonyms a single Word holding NO_SYNONYM is added, so the list shows a
			// message row instead of staying blank.
			if(synonyms.isEmpty()){
				synonyms.add(new Word(NO_SYNONYM));
			}
			synonymAdapter = new SynonymWordsAdapter(DictionaryViewAppActivity.this, R.layout.synonym_list_item, R.id.item_name, synonyms);
			synonymListView.setAdapter(synonymAdapter);
		}
	}
	
	/**
	 * Inflates Wikitionary view and load the corresponding URL to WebView
	 */
	private void inflateWikitionaryView(){
		isWikitionaryInflated = true;
		View	wikitionaryView = wikitionaryViewStub.inflate();
		wikitionaryWebView = (WebView) wikitionaryView.findViewById(R.id.activity_wikitionary_webview);
		// Links opened in the page load inside this WebView; returning true tells the WebView the
		// load was handled here.
		wikitionaryWebView.setWebViewClient(new HelloWebViewClient());
		wikitionaryWebView.getSettings().setJavaScriptEnabled(true);
		wikitionaryWebView.getSettings().setBuiltInZoomControls(true);
		// The word is encoded, so characters that URLs reserve stay part of the page name.
		wikitionaryWebView.loadUrl(WIKITIONARY_WEB_URL + Uri.encode(wordText));
		wikitionaryWebView.getSettings().setSupportZoom(true); 
		// The page first shows at 25 percent scale, with built-in zoom controls to enlarge it.
		wikitionaryWebView.setInitialScale(25); 
	 }

	private class HelloWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}
	
	/**
	 * Extracts bundled values from the intent
	 */
	private void extractBundleValues() {
		// Reads the three extras set by the starting screen, including the synonym click handler
		// of this class.
		Bundle data = getIntent().getExtras();
		wordText = data.getString(INTENT_KEY_DICTIONARY_WORD_TEXT);
		// getInt returns 0 when the word id extra is absent.
		word_id = data.getInt(INTENT_KEY_DICTIONARY_WORD_ID);
		previous_word =data.getString(INTENT_KEY_DICTIONARY_PREVIOUS_WORD);
	}
	
	@Override
    protected void onStart ()  {
		// On returning to this screen, for example back from a synonym, the adapters are
		// invalidated so rows redraw without leftover highlight colours.
		super.onStart();
		if(meaningAdapter != null){
			meaningAdapter.notifyDataSetInvalidated();
		}
		if(synonymAdapter != null){
			synonymAdapter.notifyDataSetInvalidated();
		}
    }	
}
