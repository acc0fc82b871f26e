/*
 * Reads a word dictionary from a SQLite database: looking up meanings, finding synonyms, searching
 * by prefix and searching by sound. The constructor opens the database and stores it in a static
 * field that every query method and every instance shares, so a DBHelper must be constructed
 * before any query runs. Each search turns rows into Word objects, scores each against the input
 * with Distance.LD, and sorts the list by that score, lowest first. initializeDB copies the raw
 * database on a background thread while a progress dialog is shown; a Handler dismisses the dialog
 * when the copy ends.
 */
package bravalix.dictionary.db;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import bravalix.dictionary.algorithm.Distance;
import bravalix.dictionary.common.IAppConstants;
import bravalix.dictionary.common.bo.Word;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.codec.language.DoubleMetaphone;

public class DBHelper extends ExternalStorageReadOnlyOpenHelper implements IAppConstants {

    private static final String TAG = DBHelper.class.getSimpleName();

    /**
     * Static so that the Handler in initializeDB can dismiss the dialog that was shown after the
     * copy thread started; it stays null until the first copy is started.
     */
    private static ProgressDialog pd;

    /**
     * Shared by all instances: each new DBHelper replaces it, and closeDB closes it for every
     * holder.
     */
    private static SQLiteDatabase myDataBase;

    // Constructor
    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null);

        Log.d(TAG, "Get Readable Databse");
        // Opened once here and reused by every query method instead of being reopened per call.
        myDataBase = getReadableDatabase();
    }

    /**
     * This method returns the meanings of the word.
     * 
     * @param <code>wordId</code>
     * @return meanings
     */
    public List<String> getMeaningsByWord(int wordId) {
        List<String> meanings = new ArrayList<String>();
        Cursor cursor = null;
        try {
            Log.d(TAG, "Get Cursor");
            // One row per meaning of the word, with the part-of-speech code and an optional quote;
            // because of the LEFT JOIN, a meaning with two quotes yields two rows and so two
            // entries, and a meaning with no quote comes back with a null third column.
            cursor = myDataBase
                    .rawQuery(
                            "SELECT definition,type,quote FROM word_meanings JOIN meanings ON "
                                    + "meanings._id=word_meanings.meaning_id LEFT JOIN quotes ON "
                                    + "word_meanings._id=quotes.word_meaning_id WHERE word_meanings.word_id= "
                                    + wordId, new String[] {});
            Log.d(TAG, "Cursor [" + cursor + " ]");
            if (cursor.moveToFirst()) {
                Log.d(TAG, "Move to Next");
                do {
                    Log.d(TAG, "Get meaning [" + cursor.getString(0) + " ]"
                            + cursor.getString(1) + " Quote ["
                            + cursor.getString(2));
                    String meaning = cursor.getString(0);
                    Log.d(TAG, "Meaning [" + meaning + " ]");
                    // Codes 2, 3, 1 and 0 become noun, verb, adj and adv labels; any other code
                    // leaves the definition unlabelled. For example, definition "a small cat" with
                    // type 2 gives "<b>noun-</b>  a small cat".
                    switch (cursor.getInt(1)) {
                    case 2:
                        meaning = "<b>noun-</b>  " + meaning;
                        break;
                    case 3:
                        meaning = "<b>verb-</b>  " + meaning;
                        break;
                    case 1:
                        meaning = "<b>adj-</b>  " + meaning;
                        break;
                    case 0:
                        meaning = "<b>adv-</b>  " + meaning;
                        break;
                    }

                    // A quote is appended in italics after two line breaks only when the LEFT JOIN
                    // found one.
                    if (cursor.getString(2) != null) {
                        meaning += "<br /><br/>\"<i>"
                                + cursor.getString(2) + "</i>\"";
                    }
                    Log.d(TAG, "Full Meaning [" + meaning + " ]");
                    meanings.add(meaning);
                    Log.d(TAG, "Move to next");
                } while (cursor.moveToNext());

            }
        } catch (Exception e) {
            // Failures are printed rather than thrown, so the caller gets whatever meanings were
            // collected before the error, possibly an empty list.
            System.out.println("Error in retrieving the records "
                    + "from sqlite db: " + e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return meanings;

    }

    /**
     * Method to get the Synonyms
     * 
     * @param <code>wordId</code>
     * @param <code>wordTxt</code>
     * @return synonyms sorted by distance to the word
     */
    public List<Word> getSynonyms(int wordId, String wordTxt) {
        Cursor cursor = null;
        Word word = null;
        Distance distance = new Distance();
        List<Word> synonyms = new ArrayList<Word>();
        try {
            Log.d(TAG, "Get Cursor");
            Log.d(TAG, "Word [" + word + " ]");
            // Self-join on meaning_id collects every word that shares at least one meaning with
            // wordId, the word itself included; DISTINCT keeps a word that shares several meanings
            // from appearing more than once.
            cursor = myDataBase.rawQuery(
                    "SELECT DISTINCT w2.name,w2._id FROM word_meanings wm1 " +
                            "INNER JOIN word_meanings wm2 ON wm2.meaning_id=wm1.meaning_id " +
                            "INNER JOIN words w2 ON w2._id=wm2.word_id WHERE " +
                            "wm1.word_id = '" + wordId + "'",
                    new String[] {});
            Log.d(TAG, "Cursor [" + cursor + " ]");
            if (cursor.moveToFirst()) {
                do {
                    String synonym = cursor.getString(0);
                    int id = cursor.getInt(1);
                    // Drops the looked-up word by exact, case-sensitive text match; in a do-while,
                    // continue still goes on to moveToNext, so the loop moves ahead.
                    if (synonym.equals(wordTxt)) {
                        continue;
                    }
                    int d = distance.LD(wordTxt, cursor.getString(0));
                    word = new Word(synonym, id);
                    word.setDistance(d);
                    synonyms.add(word);
                } while (cursor.moveToNext());
                // Ascending by distance, closest spellings first; Collections.sort is stable, so
                // ties keep the query's row order.
                Collections.sort(synonyms, new Comparator<Word>() {
                    public int compare(Word o1, Word o2) {
                        return o1.getDistance() > o2.getDistance() ? 1 : o1
                                .getDistance() < o2.getDistance() ? -1 : 0;
                    }
                });
            }
        } catch (Exception e) {
            System.out.println("Error in retrieving the records "
                    + "from sqlite db: " + e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return synonyms;

    }

    /**
     * This method returns the searched words.
     * 
     * @param <code>wordTxt</code>
     * @return searched words, or null for an empty text
     */
    public List<Word> searchByWord(String wordTxt) {
        Cursor cursor = null;
        List<Word> searchedWord = new ArrayList<Word>();
        Word word = null;
        Distance distance = new Distance();

        try {
            // A null wordTxt throws here, is caught below, and the method returns an empty list
            // rather than null.
            int length = wordTxt.length();
            String text = wordTxt.toLowerCase();

            // Only empty text returns null; the finally block still runs, with no cursor to close.
            if (length == 0) {
                return null;
            } else if (length == 1) {
                // A single letter matches every word indexed under that first letter.
                cursor = myDataBase.rawQuery("SELECT name,_id FROM words"
                        + " WHERE first_letter=?",
                        new String[] { text });
            } else if (length == 2) {
                // The first_letter column narrows the rows before the prefix LIKE is applied; "ab"
                // becomes first_letter "a" and pattern "ab%".
                cursor = myDataBase.rawQuery("SELECT name,_id FROM words"
                        + " WHERE first_letter=?"
                        + " AND name LIKE ?",
                        new String[] { String.valueOf(text.charAt(0)), text + "%" });
            } else if (length >= 3) {
                // Three or more characters use the first_three column plus the full prefix; "Cats"
                // becomes first_three "cat" and pattern "cats%".
                cursor = myDataBase.rawQuery("SELECT name,_id FROM words"
                        + " WHERE first_three=?"
                        + " AND name LIKE ?",
                        new String[] { text.substring(0, 3), text + "%" });
            }
            if (cursor.moveToFirst()) {
                do {
                    // Scored against the lowercased text, so the case of the input does not affect
                    // the ranking.
                    int d = distance.LD(text, cursor.getString(0));
                    Log.d(TAG, "Distance .....[" + d + " ]");
                    word = new Word(cursor.getString(0), cursor.getInt(1));
                    word.setDistance(d);
                    searchedWord.add(word);
                } while (cursor.moveToNext());
                Collections.sort(searchedWord, new Comparator<Word>() {
                    public int compare(Word o1, Word o2) {
                        return o1.getDistance() > o2.getDistance() ? 1
                                : o1.getDistance() < o2.getDistance() ? -1 : 0;
                    }
                });
            }

        } catch (Exception e) {
            System.out.println("Error in retrieving the records "
                    + "from sqlite db: " + e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        // To limit the size of arrayList to size of 50
        if (searchedWord.size() >= 50) {
            // Applied after sorting, so the 50 closest matches are kept; subList returns a view
            // backed by the sorted list.
            searchedWord = searchedWord.subList(0, 50);
        }

        return searchedWord;
    }

    /**
     * This method returns the searched (SoundLike) words.
     * 
     * @param <code>wordTxt</code>
     * @return searched words
     */
    public List<Word> soundLikeSearch(String wordTxt) {
        Cursor cursor = null;
        List<Word> searchedWords = new ArrayList<Word>();
        Word word = null;
        DoubleMetaphone doubleMetaPhone = new DoubleMetaphone();
        Distance distance = new Distance();
        // With commons-codec, passing true asks for the alternate encoding and false for the
        // primary one.
        String alternateCode = doubleMetaPhone.doubleMetaphone(wordTxt, true);
        String primaryCode = doubleMetaPhone.doubleMetaphone(wordTxt, false);

        Log.d(TAG, "Get Cursor.......");
        // A word matches if its stored first_metaphone equals either the primary or the alternate
        // code of the input. LIMIT 50 cuts the rows before sorting, so the 50 rows kept are the
        // ones SQLite returns first, not the 50 closest.
        cursor = myDataBase.rawQuery("SELECT name,_id FROM words"
                + " WHERE first_metaphone='" + alternateCode + "'"
                + " OR first_metaphone='" + primaryCode + "' LIMIT 50",
                new String[] {});
        Log.d(TAG, "Cursor of soundLike search [" + cursor + " ]");

        if (cursor.moveToFirst()) {
            do {
                // Unlike searchByWord, the original, un-lowercased input is used for scoring.
                int d = distance.LD(wordTxt, cursor.getString(0));
                Log.d(TAG, "Distance .....[" + d + " ]");
                word = new Word(cursor.getString(0), cursor.getInt(1));
                word.setDistance(d);
                Log.d(TAG, "Word DTO ....[" + word + " ]");
                Log.d(TAG, "Text .....[" + cursor.getString(0) + " ]");
                searchedWords.add(word);
            } while (cursor.moveToNext());
            Log.d(TAG, "Seached words list [" + searchedWords + " ]");
            // Same ordering as the other searches: ascending distance, with ties keeping the
            // query's row order.
            Collections.sort(searchedWords, new Comparator<Word>() {
                public int compare(Word o1, Word o2) {
                    return o1.getDistance() > o2.getDistance() ? 1 : o1
                            .getDistance() < o2.getDistance() ? -1 : 0;
                }
            });
            Log.d(TAG, "Sorted Searched words" + searchedWords);
        }
        cursor.close();
        return searchedWords;
    }

    public void closeDB() {
        // Closes the shared static connection first, then the helper itself; the query methods
        // can't be used afterwards until a new DBHelper is constructed.
        myDataBase.close();
        this.close();
    }

    public static void initializeDB(Context context) {
        final RawDB rawDB = new RawDB(context);
        // Created without a Looper argument, so it binds to the calling thread's Looper, and
        // handleMessage runs on that thread. When that is the UI thread, the message can't be
        // handled until this method has returned, by which time pd has been assigned.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (pd != null) {
                    pd.dismiss();
                }
            }
        };
        // A copy is started only when the database file is absent; otherwise no thread runs and no
        // dialog is shown.
        if (!rawDB.isDBExist()) {
            Thread thread = new Thread() {
                public void run() {
                    try {
                        rawDB.copyDataBase();
                    } catch (IOException e) {
                        Log.e(TAG, e.toString());
                        // An IOException during the copy can leave a partial file, which is
                        // deleted so that the next call sees no database and copies again.
                        if (rawDB.isDBExist()) {
                            Log.d(TAG, "Delete the corrupt file - "
                                    + rawDB.deleteDB());
                        }
                    } catch (Exception e) {
                    } finally {
                        // Sent whether the copy succeeded or failed, even after the silently
                        // ignored non-IO exceptions, so the dialog is always dismissed.
                        handler.sendEmptyMessage(1);
                    }
                }
            };
            thread.start();
            // Shown after the thread starts and kept in the static field so the Handler can
            // dismiss it.
            pd = ProgressDialog.show(context, "",
                    "Copying the DB into sdcard...");
        }

    }

}
