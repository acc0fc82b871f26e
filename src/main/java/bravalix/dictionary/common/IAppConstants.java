/*
 * Shared constants: the database file name, the intent extra keys used to pass a word's id and
 * text, and the no-synonyms placeholder text.
 */
package bravalix.dictionary.common;

/**
 * 
 * Constants class
 * 
 */
public interface IAppConstants {

	public static final String DATABASE_NAME = "new_data.sqlite3";
	public static final String INTENT_KEY_DICTIONARY_WORD_ID = "word_id";
	public static final String INTENT_KEY_DICTIONARY_WORD_TEXT = "word_text";
	public static final String INTENT_KEY_DICTIONARY_PREVIOUS_WORD = "previousword";
	public static final String NO_SYNONYM = "No Synonyms";
}
