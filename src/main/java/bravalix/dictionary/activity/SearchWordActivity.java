package bravalix.dictionary.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import bravalix.dictionary.R;
import bravalix.dictionary.activity.adapter.SynonymWordsAdapter;
import bravalix.dictionary.common.IAppConstants;
import bravalix.dictionary.common.bo.Word;
import bravalix.dictionary.db.DBHelper;

import java.util.List;

/**
 * Search screen: each edit of the search box looks up matching words and lists them, and an empty
 * box shows the logo instead.
 */
public class SearchWordActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener, TextWatcher, IAppConstants {
	// UI components
	private ImageButton crossImageButton;
	private Button textButton;
	private RelativeLayout bodyRelativeLayout;
	private ImageButton searchImageButton;
	private EditText wordEditText;
	private ImageView logoImageView;
	private ListView wordsListView;

	// Data Intialization components
	private int count;
	/**
	 * Latest lookup task. It is replaced on every non-empty edit, so only one is current.
	 */
	private GetWordsTaskAsync getWordsTask;
	private GetSoundLikeWordsTask getSoundTask;
	private ProgressDialog pd;
	private Word selectedItem;
	/**
	 * Filled by the background tasks and handed to a new adapter in onPostExecute.
	 */
	private List<Word> searchedWords;
	private SynonymWordsAdapter synonymWordsAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchword);
		// Initialize view controls
		initViewControls();

		// Runs before updateUI and before any edit can start a lookup task.
		DBHelper.initializeDB(this);
		// Update UI
		updateUI();
	}

	/**
	 * Starting state: the body shows only the logo, and the cross button stays hidden and disabled
	 * until text is typed.
	 */
	private void updateUI() {
		bodyRelativeLayout.removeAllViews();
		bodyRelativeLayout.addView(logoImageView);
		crossImageButton.setVisibility(View.INVISIBLE);
		crossImageButton.setEnabled(false);
	}

	/**
	 * Initialize view controls
	 */
	protected void initViewControls() {

		// Reference UI components
		bodyRelativeLayout = (RelativeLayout) findViewById(R.id.activity_searchword_relativelayout_body);
		textButton = (Button) findViewById(R.id.activity_searchword_button_count);
		crossImageButton = (ImageButton) findViewById(R.id.activity_searchword_button_cross);
		searchImageButton = (ImageButton) findViewById(R.id.activity_searchword_imagebutton_search);
		logoImageView = (ImageView) findViewById(R.id.activity_searchword_imageview_icon);
		wordsListView = (ListView) findViewById(R.id.activity_searchword_listview_words);
		wordEditText = (EditText) findViewById(R.id.activity_searchword_edittext_search);

		// Set event listeners
		crossImageButton.setOnClickListener(this);
		textButton.setOnClickListener(this);
		searchImageButton.setOnClickListener(this);
		wordEditText.addTextChangedListener(this);
		// sets the listener to listView
		wordsListView.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View view) {

		// The count and cross buttons both clear the search. Clearing the text also fires
		// afterTextChanged, which hides the cross button and resets the search icon.
		switch (view.getId()) {
		case R.id.activity_searchword_button_count:
			textButton.setText("");
			textButton.refreshDrawableState();
			wordEditText.setText("");
			bodyRelativeLayout.removeAllViews();
			bodyRelativeLayout.addView(logoImageView);
			break;
		case R.id.activity_searchword_button_cross:
			textButton.setText("");
			textButton.refreshDrawableState();
			wordEditText.setText("");
			bodyRelativeLayout.removeAllViews();
			bodyRelativeLayout.addView(logoImageView);
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		// getting the ViewHolder object from the clicked view
		SynonymWordsAdapter.ViewHolder holder = (SynonymWordsAdapter.ViewHolder) adapterView.getAdapter().getView(position, view, wordsListView).getTag();
		// changing the background color of the selected item
		holder.listLayout.setBackgroundColor(getResources().getColor(R.color.list_blue_color));
		// changing the text color of the selected item
		holder.listText.setTextColor(getResources().getColor(R.color.white_color));
		// selected item
		selectedItem= synonymWordsAdapter.getItem(position);
		// Opens the tapped word's entry, passing both its text and its id.
		Intent intent = new Intent(this, DictionaryViewAppActivity.class);
		intent.putExtra(INTENT_KEY_DICTIONARY_WORD_TEXT, selectedItem.getText());
		intent.putExtra(INTENT_KEY_DICTIONARY_WORD_ID, selectedItem.getId());
		startActivity(intent);
		// Zero for both arguments turns off the enter and exit animations.
		overridePendingTransition(0, 0);
	}
	
	/*
	 * These three methods are TextWatcher listeners for edittext
	 */
	// after text changed callback
	@Override
	public void afterTextChanged(Editable s) {
		// Trimmed, so text of only spaces counts as empty and brings back the logo.
		String word = wordEditText.getText().toString().trim();
		if (getSoundTask != null) {
			getSoundTask.cancel(true);
		}
		if (word.length() == 0) {
			if (getWordsTask != null) {
				getWordsTask.cancel(true);
			}
			bodyRelativeLayout.removeAllViews();
			bodyRelativeLayout.addView(logoImageView);
			crossImageButton.setVisibility(View.INVISIBLE);
			crossImageButton.setEnabled(false);
			textButton.setText("");
			textButton.refreshDrawableState();
			searchImageButton.setBackgroundResource(R.drawable.search_icon);
		} 
		// when the length of string is not zero, words list is populated 
		if (word.length() != 0) {
			// image button is made visible 
			crossImageButton.setVisibility(View.VISIBLE);
			crossImageButton.setEnabled(true);
			bodyRelativeLayout.removeAllViews();
			bodyRelativeLayout.addView(wordsListView);
			// making the divider of lists gray
			wordsListView.setDivider(new ColorDrawable(Color.GRAY));
			// async task
			if(getWordsTask != null) {
				// cancel makes AsyncTask skip onPostExecute for the older lookup, so results for
				// outdated text do not replace the list.
				getWordsTask.cancel(true);
			}
			getWordsTask = new GetWordsTaskAsync();
			getWordsTask.execute(word);
		}

	}
	/*
	 * method that executes when text is about to changed
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// do nothing
	}
	/*
	 * method that executes when text is changed
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// do nothing
	}

	/*
	 * when the activity is started, the current adapter is set to the list view
	 */
	@Override
	protected void onStart() {
		super.onStart();
		// set the adapter to listview when it is not null
		if (wordsListView != null) {
			// Reattaches the last results when the activity is shown again. The adapter is null
			// until the first search finishes.
			wordsListView.setAdapter(synonymWordsAdapter);
		}
	}

	/*
	 * Async task to get soundalike words
	 */
	private class GetSoundLikeWordsTask extends AsyncTask<String, Void, Integer> {
		/**
		 * Fallback lookup by sound, started only when the exact search finds nothing.
		 */
		DBHelper myDbHelper;
		@Override
		protected Integer doInBackground(String... words) {
			myDbHelper = new DBHelper(SearchWordActivity.this);
			searchedWords = myDbHelper.soundLikeSearch(words[0]);
			return searchedWords.size();
		}

		@Override
		protected void onPostExecute(Integer count) {
			// Closing the database
			myDbHelper.closeDB();

			SearchWordActivity.this.count = count;
			// The sound icon marks that the list holds sound-alike results.
			searchImageButton.setBackgroundResource(R.drawable.sound_transparent);
			// Adding "" makes the count text; setText(int) would treat it as a resource id.
			textButton.setText(SearchWordActivity.this.count + "");
			synonymWordsAdapter = new SynonymWordsAdapter(SearchWordActivity.this, R.layout.synonym_list_item, R.id.item_name, searchedWords);
			wordsListView.setAdapter(synonymWordsAdapter);
		}

		// A task cancelled before it ran has no helper. Only the helper's own database is closed,
		// as closeDB() would also close the shared one that the next lookup may have opened.
		@Override
		protected void onCancelled() {
			if (myDbHelper != null) {
				myDbHelper.close();
			}
		}
	}

	/*
	 * Async task to get words
	 */
	private class GetWordsTaskAsync extends AsyncTask<String, Void, Integer> {
		/**
		 * Kept so the sound-alike fallback can search the same text.
		 */
		String word;
		// data base access class object
		DBHelper myDbHelper;
		@Override
		protected Integer doInBackground(String... string) {
			// Each task opens its own helper and closes it in onPostExecute on the UI thread.
			myDbHelper = new DBHelper(SearchWordActivity.this);
			word = string[0];
			searchedWords = myDbHelper.searchByWord(word);
			return searchedWords.size();
		}

		@Override
		protected void onPostExecute(Integer count) {
			// Closing the database
			myDbHelper.closeDB();

			SearchWordActivity.this.count = count;
			searchImageButton.setBackgroundResource(R.drawable.search_icon);
			// No exact match, so the same word is retried as a sound-alike search, and that task
			// fills the list instead.
			if(SearchWordActivity.this.count == 0) {
				getSoundTask = new GetSoundLikeWordsTask();
				getSoundTask.execute(word);
			} else {
				textButton.setText(SearchWordActivity.this.count + "");
				synonymWordsAdapter = new SynonymWordsAdapter(SearchWordActivity.this, R.layout.synonym_list_item, R.id.item_name, searchedWords);
				wordsListView.setAdapter(synonymWordsAdapter);
			}
		}

		@Override
		protected void onCancelled() {
			if (myDbHelper != null) {
				myDbHelper.close();
			}
		}
	}

}
