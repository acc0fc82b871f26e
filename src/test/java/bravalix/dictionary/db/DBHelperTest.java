/*
 * Checks how DBHelper formats each meaning: a bold type label and two spaces before the text, and,
 * only for a meaning with a quote, two line breaks and the quote in italics inside double quotes.
 */
package bravalix.dictionary.db;

import static org.junit.Assert.assertEquals;

import bravalix.dictionary.activity.AppTest;

import java.util.Arrays;

import org.junit.Test;

public class DBHelperTest extends AppTest {

	@Test
	public void eachMeaningTypeGetsItsLabelAndOnlyQuotedMeaningsAQuote() {
		// start() is run first so the database file exists for DBHelper to read.
		DBHelper helper = new DBHelper(start());

		// The arguments are word ids in the words table, not positions in a list.
		assertEquals(Arrays.asList("<b>adv-</b>  in a happy way"), helper.getMeaningsByWord(2));
		assertEquals(Arrays.asList("<b>adj-</b>  feeling or showing pleasure"), helper.getMeaningsByWord(8));
		assertEquals(Arrays.asList("<b>noun-</b>  the state of being happy<br /><br/>\"<i>tears of happiness</i>\""),
				helper.getMeaningsByWord(1));
		assertEquals(Arrays.asList("<b>verb-</b>  to make glad"), helper.getMeaningsByWord(10));
		helper.closeDB();
	}
}
