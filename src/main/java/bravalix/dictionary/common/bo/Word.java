/*
 * Holds a word's text, its id and a distance that setDistance fills in later; both numbers stay 0
 * until set.
 */
package bravalix.dictionary.common.bo;

/**
 * A word of the dictionary: its text, its id in the words table and its edit distance to the
 * searched text, by which lists are ordered.
 */
public class Word {

	private String text;
	private int id;
	/**
	 * Set by whoever orders a list; never computed here.
	 */
	private int distance;

	public Word(String text) {
		this.text = text;
	}

	public Word(String text, int id) {
		this.text = text;
		this.id = id;
	}

	public String getText() {
		return text;
	}

	public int getId() {
		return id;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}
}
