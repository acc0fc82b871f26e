/*
 * Computes Levenshtein distance with two rolling rows of t.length()+1 cells instead of a full
 * matrix, so memory grows only with t; after each row the arrays swap, which leaves the finished
 * row in previous.
 */
package bravalix.dictionary.algorithm;

/**
 * Levenshtein edit distance, which orders the searched words and the synonyms.
 */
public class Distance {

	/**
	 * @return the least number of inserted, deleted or replaced characters that turn s into t
	 */
	public int LD(String s, String t) {
		int[] previous = new int[t.length() + 1];
		int[] current = new int[t.length() + 1];
		for (int j = 0; j <= t.length(); j++) {
			previous[j] = j;
		}
		for (int i = 1; i <= s.length(); i++) {
			current[0] = i;
			for (int j = 1; j <= t.length(); j++) {
				// Example: "hap" to "happy" costs 2, two inserts with every other character
				// matching at cost 0.
				int cost = s.charAt(i - 1) == t.charAt(j - 1) ? 0 : 1;
				current[j] = Math.min(Math.min(current[j - 1] + 1, previous[j] + 1),
						previous[j - 1] + cost);
			}
			int[] swap = previous;
			previous = current;
			current = swap;
		}
		return previous[t.length()];
	}
}
