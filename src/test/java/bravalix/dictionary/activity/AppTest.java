/*
 * Base for the Robolectric tests: start builds the search screen and waits out the database copy,
 * type sets the search text and waits for a new list adapter, rows reads each row's text back, and
 * open taps a row and builds the screen its intent asks for. Every wait goes through await, which
 * runs queued main-looper work while the background tasks finish.
 */
package bravalix.dictionary.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import bravalix.dictionary.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives the app as a user would: start, type, tap, and wait for the background work that each
 * step starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	/** Runs the main looper until the condition holds, failing after ten seconds. */
	protected static void await(BooleanSupplier condition) {
		// Ten seconds from now; checked on each pass, not once.
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			// Runs the posted work, such as a finished task's result handler, that would otherwise
			// never run under the paused looper.
			shadowOf(Looper.getMainLooper()).idle();
			// Gives the background thread a chance to move on between polls.
			Thread.yield();
		}
	}

	/** Starts the launcher and waits until the database copy that it starts is done. */
	protected static SearchWordActivity start() {
		SearchWordActivity activity = Robolectric.buildActivity(SearchWordActivity.class).setup().get();
		// Null when no dialog was shown, as on a start that finds the file already there; the wait
		// then passes at once.
		Dialog dialog = ShadowDialog.getLatestDialog();
		await(() -> dialog == null || !dialog.isShowing());
		return activity;
	}

	/** Types the text into the search box and waits for the list that the search fills. */
	protected static ListView type(SearchWordActivity activity, String text) {
		((EditText) activity.findViewById(R.id.activity_searchword_edittext_search)).setText(text);
		// The lookup's result reaches the list only when the main looper runs.
		ListView list = activity.findViewById(R.id.activity_searchword_listview_words);
		// The search counts as done only when the list holds a different adapter object, so a
		// search that kept its adapter would time out here.
		ListAdapter before = list.getAdapter();
		await(() -> list.getAdapter() != before);
		return list;
	}

	/** Waits for a list's rows and returns their text as shown. */
	protected static List<String> rows(ListView list) {
		// The list may have no adapter yet when this is called.
		await(() -> list.getAdapter() != null);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter build a fresh row, so the text is read as
			// shown.
			TextView text = list.getAdapter().getView(i, null, list).findViewById(R.id.item_name);
			rows.add(text.getText().toString());
		}
		return rows;
	}

	/** The drawable resource that a view's background was made from. */
	protected static int backgroundOf(Activity activity, int id) {
		// Robolectric records which drawable resource made the background, so a test can tell the
		// coloured icon from the grey one.
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	/** Taps a row and starts the word screen that the tap asks for. */
	protected static DictionaryViewAppActivity open(Activity from, ListView list, int position) {
		shadowOf(list).performItemClick(position);
		// The tap itself starts nothing under Robolectric; the intent it recorded is what builds
		// the next screen.
		Intent intent = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(DictionaryViewAppActivity.class, intent).setup().get();
	}

	/** Searches for a word from a new start and opens its screen. */
	protected static DictionaryViewAppActivity open(String word) {
		SearchWordActivity search = start();
		// Row 0 is the closest match.
		return open(search, type(search, word), 0);
	}
}
