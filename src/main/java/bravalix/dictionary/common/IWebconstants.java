package bravalix.dictionary.common;

/**
 * The base address ends in a slash, so a page title can be appended directly.
 */
public interface IWebconstants {

	/*
	 * web URL for wikitionary site
	 */
	public static final String WIKITIONARY_WEB_URL = "http://en.wiktionary.org/wiki/";
}
