/*
 * Tests the search screen: the first start's database copy, the later start that skips it, results
 * and their count as the text changes, the sound-based fallback, and clearing the search. Each
 * test starts through AppTest.start, which waits for the copy.
 */
package bravalix.dictionary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import bravalix.dictionary.R;
import bravalix.dictionary.common.IAppConstants;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SearchWordActivityTest extends AppTest {

	/**
	 * The logo as the body's only child means the results list has been taken out; cross hidden
	 * and count blank go with it.
	 */
	private static void assertLogoShown(SearchWordActivity activity) {
		ViewGroup body = activity.findViewById(R.id.activity_searchword_relativelayout_body);
		assertEquals(1, body.getChildCount());
		assertEquals(R.id.activity_searchword_imageview_icon, body.getChildAt(0).getId());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.activity_searchword_button_cross).getVisibility());
		assertEquals("", ((Button) activity.findViewById(R.id.activity_searchword_button_count)).getText().toString());
	}

	@Test
	public void firstStartCopiesTheDatabaseWhileShowingTheDialog() {
		// Built directly rather than through start, so the dialog can be checked while it is still
		// showing.
		SearchWordActivity activity = Robolectric.buildActivity(SearchWordActivity.class).setup().get();
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Copying the DB into sdcard...", shadowOf(dialog).getMessage().toString());

		await(() -> !dialog.isShowing());
		// A non-empty file shows that the parts were written.
		assertTrue(new File(Environment.getExternalStorageDirectory(), IAppConstants.DATABASE_NAME).length() > 0);
		assertLogoShown(activity);
	}

	@Test
	public void laterStartFindsTheFileAndCopiesNothing() {
		start();
		File db = new File(Environment.getExternalStorageDirectory(), IAppConstants.DATABASE_NAME);
		// Marks the file; a second copy would truncate and rewrite it and so change this time.
		assertTrue(db.setLastModified(1000));
		Dialog first = ShadowDialog.getLatestDialog();

		start();
		// No new dialog means the second start showed none.
		assertSame(first, ShadowDialog.getLatestDialog());
		assertEquals(1000, db.lastModified());
	}

	@Test
	public void typingListsTheWordsClosestFirstWithTheirCount() {
		SearchWordActivity activity = start();
		ListView list = type(activity, "hap");

		// Closest first by edit distance: from "hap", happy is 2 edits, happily 4, happiness 6.
		assertEquals(Arrays.asList("happy", "happily", "happiness"), rows(list));
		assertEquals("3", ((Button) activity.findViewById(R.id.activity_searchword_button_count)).getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_searchword_button_cross).getVisibility());
		assertEquals(R.drawable.search_icon, backgroundOf(activity, R.id.activity_searchword_imagebutton_search));
	}

	@Test
	public void oneTwoAndThreeLettersEachTakeTheirOwnQuery() {
		SearchWordActivity activity = start();

		// From "h", hat and hut both lie 2 edits away and come ahead of the longer words.
		assertEquals(Arrays.asList("hat", "hut", "happy", "happily", "happiness"), rows(type(activity, "h")));
		// The capital H still finds these words, so matching ignores case here.
		assertEquals(Arrays.asList("hat", "happy", "happily", "happiness"), rows(type(activity, "Ha")));
		assertEquals(Arrays.asList("hat"), rows(type(activity, "hat")));
	}

	@Test
	public void aWordNotFoundIsSearchedBySound() {
		SearchWordActivity activity = start();

		// No word matches zeebra's letters, so the sound search supplies zebra and the search icon
		// switches to the sound one.
		assertEquals(Arrays.asList("zebra"), rows(type(activity, "zeebra")));
		assertEquals("1", ((Button) activity.findViewById(R.id.activity_searchword_button_count)).getText().toString());
		assertEquals(R.drawable.sound_transparent, backgroundOf(activity, R.id.activity_searchword_imagebutton_search));
		// Its primary code is JFL, as joyful's, and its alternate code is AFL.
		assertEquals(Arrays.asList("joyful"), rows(type(activity, "joifull")));
	}

	@Test
	public void crossAndCountButtonsClearTheSearch() {
		SearchWordActivity activity = start();
		// Both buttons clear the search the same way, so one loop checks each.
		for (int button : new int[] { R.id.activity_searchword_button_cross, R.id.activity_searchword_button_count }) {
			type(activity, "hap");
			activity.findViewById(button).performClick();

			assertLogoShown(activity);
			assertEquals("", ((EditText) activity.findViewById(R.id.activity_searchword_edittext_search)).getText().toString());
		}
	}

	@Test
	public void textOfOnlySpacesCountsAsEmpty() {
		SearchWordActivity activity = start();
		type(activity, "zeebra");
		((EditText) activity.findViewById(R.id.activity_searchword_edittext_search)).setText("   ");

		assertLogoShown(activity);
		// Beyond hidden, the cross is disabled for empty text.
		assertFalse(activity.findViewById(R.id.activity_searchword_button_cross).isEnabled());
		assertEquals(R.drawable.search_icon, backgroundOf(activity, R.id.activity_searchword_imagebutton_search));
	}
}
