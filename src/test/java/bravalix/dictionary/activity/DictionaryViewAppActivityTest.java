/*
 * Tests the word screen reached through a search: its meanings list, copying a meaning, the
 * synonyms tab and the word screens that its rows open, the back button and the Wiktionary tab.
 * Each test opens a word through AppTest.open, so it first copies the database and runs a search.
 */
package bravalix.dictionary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import bravalix.dictionary.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DictionaryViewAppActivityTest extends AppTest {

	private static ListView tab(DictionaryViewAppActivity activity, int tab, int list) {
		// Clicking the footer layout, not its icon, switches the tab; the list is looked up only
		// after the switch.
		activity.findViewById(tab).performClick();
		return activity.findViewById(list);
	}

	private static ListView synonyms(DictionaryViewAppActivity activity) {
		// Opens the synonyms tab.
		return tab(activity, R.id.footer_layout_linearlayout_synonym, R.id.activity_synonyms_listview_synonyms);
	}

	private static String text(DictionaryViewAppActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void openingAWordListsItsMeaningsWithLabelsAndQuotes() {
		DictionaryViewAppActivity activity = open("happy");

		assertEquals("happy", text(activity, R.id.header_layout_textview_word));
		List<String> meanings = rows(activity.findViewById(R.id.activity_meaning_listview_meanings));
		assertEquals(1, meanings.size());
		// The label arrives as HTML, so the rendered row has no tags, and its line breaks before
		// the quote are what the \s+ matches.
		assertTrue(meanings.get(0), meanings.get(0).matches("adj- +feeling or showing pleasure\\s+\"a happy smile\""));
	}

	@Test
	public void tappingAMeaningOffersItsPlainTextToCopy() {
		DictionaryViewAppActivity activity = open("happy");
		ListView meanings = activity.findViewById(R.id.activity_meaning_listview_meanings);
		// Taken before the tap, to compare with what reaches the clipboard.
		String shown = rows(meanings).get(0);
		View footer = activity.findViewById(R.id.include_footer);
		View clipBar = activity.findViewById(R.id.activity_dictionary_linearlayout_footer_clip);

		// Tapping a meaning swaps the footer tabs for the copy bar.
		shadowOf(meanings).performItemClick(0);
		assertEquals(View.GONE, footer.getVisibility());
		assertEquals(View.VISIBLE, clipBar.getVisibility());

		activity.findViewById(R.id.activity_dictionary_button_clip_button).performClick();
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		// The copied text equals the row as shown, without the HTML of the raw meaning.
		assertEquals(shown, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		// Copying also brings the footer back and hides the copy bar.
		assertEquals(View.VISIBLE, footer.getVisibility());
		assertEquals(View.GONE, clipBar.getVisibility());
	}

	@Test
	public void synonymsAreListedClosestFirstAndOpenWithTheWordOnTheBackButton() {
		DictionaryViewAppActivity happy = open("happy");
		ListView list = synonyms(happy);
		// Ordered by edit distance to happy; chirpy is 3 edits away (insert c, a to i, p to r).
		assertEquals(Arrays.asList("chirpy", "glad", "joyful", "cheerful"), rows(list));

		DictionaryViewAppActivity glad = open(happy, list, 1);
		assertEquals("glad", text(glad, R.id.header_layout_textview_word));
		// The back button shows the word this screen was opened from.
		assertEquals("happy", text(glad, R.id.header_layout_button_back));

		((Button) glad.findViewById(R.id.header_layout_button_back)).performClick();
		// Back finishes the synonym's screen; the first screen keeps working, as the Wiktionary
		// check on it shows.
		assertTrue(glad.isFinishing());
		happy.findViewById(R.id.footer_layout_linearlayout_wikitionary).performClick();
		WebView page = happy.findViewById(R.id.activity_wikitionary_webview);
		assertEquals("http://en.wiktionary.org/wiki/happy", shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void aPreviousWordLongerThanSixLettersIsCutOnTheBackButton() {
		DictionaryViewAppActivity happiness = open("happiness");
		ListView list = synonyms(happiness);
		assertEquals(Arrays.asList("joy"), rows(list));

		// Nine letters, cut to the first six plus "..", gives "happin..".
		assertEquals("happin..", text(open(happiness, list, 0), R.id.header_layout_button_back));
	}

	@Test
	public void aWordWithoutSynonymsShowsOneRowThatOpensNothing() {
		DictionaryViewAppActivity zebra = open("zebra");
		ListView list = synonyms(zebra);
		// With no synonyms, one placeholder row fills the list.
		assertEquals(Arrays.asList("No Synonyms"), rows(list));

		shadowOf(list).performItemClick(0);
		// Tapping the placeholder starts no activity.
		assertNull(shadowOf(zebra).getNextStartedActivity());
	}

	@Test
	public void wiktionaryTabLoadsTheWordsPage() {
		DictionaryViewAppActivity activity = open("happy");
		activity.findViewById(R.id.footer_layout_linearlayout_wikitionary).performClick();

		WebView page = activity.findViewById(R.id.activity_wikitionary_webview);
		assertEquals("http://en.wiktionary.org/wiki/happy", shadowOf(page).getLastLoadedUrl());
		// The chosen tab's icon is swapped for its coloured drawable.
		assertEquals(R.drawable.globe_colour, backgroundOf(activity, R.id.footer_layout_imagebutton_wikitionary));
	}

	@Test
	public void switchingTabsShowsTheChosenListAndColoursItsIcon() {
		DictionaryViewAppActivity activity = open("happy");
		ListView meanings = activity.findViewById(R.id.activity_meaning_listview_meanings);
		ListView synonyms = synonyms(activity);

		// Only the chosen tab's list is visible; the other is GONE, not just INVISIBLE.
		assertEquals(View.GONE, meanings.getVisibility());
		assertEquals(View.VISIBLE, synonyms.getVisibility());
		assertEquals(R.drawable.meanings_gray, backgroundOf(activity, R.id.footer_layout_imagebutton_meaning));
		assertEquals(R.drawable.synonyms_colour, backgroundOf(activity, R.id.footer_layout_imagebutton_synonym));
		assertEquals(R.drawable.globe_gray, backgroundOf(activity, R.id.footer_layout_imagebutton_wikitionary));

		// Switching back reverses both the visibility and the icons.
		tab(activity, R.id.footer_layout_linearlayout_meaning, R.id.activity_meaning_listview_meanings);
		assertEquals(View.VISIBLE, meanings.getVisibility());
		assertEquals(View.GONE, synonyms.getVisibility());
		assertEquals(R.drawable.meanings_colour, backgroundOf(activity, R.id.footer_layout_imagebutton_meaning));
		assertEquals(R.drawable.synonyms_gray, backgroundOf(activity, R.id.footer_layout_imagebutton_synonym));
	}
}
