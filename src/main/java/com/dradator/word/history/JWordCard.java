/*
 * Holds one word's key, phonetic symbol and explanation together with a Date. The loader writes
 * the Date out as milliseconds and rebuilds cards from them.
 */
package com.dradator.word.history;

import com.dradator.dict.reader.JExplainEntery;

import java.util.Date;

public class JWordCard {

	private final String 	wordKey;
	private final String 	wordPhonSym;
	private final String 	wordContent;
	
	private final Date		dateTime;
	
	public JWordCard(String _wordKey ,String _wordPhonSym, String _wordContent, long lTime) {
		super();
		wordKey = _wordKey;
		wordPhonSym = _wordPhonSym;
		wordContent = _wordContent;
		
		// Restores stored milliseconds, such as a value read back from the search_time or add_time
		// column.
		dateTime = new Date();
		dateTime.setTime(lTime);
	}
	
	public JWordCard(String _wordKey ,String _wordPhonSym, String _wordContent) {
		super();
		wordKey = _wordKey;
		wordPhonSym = _wordPhonSym;
		wordContent = _wordContent;
		
		dateTime = new Date();
		dateTime.setTime(System.currentTimeMillis());
	}
	
	/**
	 * Copies the key, phonetic symbol and explanation from a dictionary entry and stamps the card
	 * with the current time.
	 */
	public JWordCard(JExplainEntery entery) {
		super();
		wordKey = entery.getKeyWord();
		wordPhonSym = entery.getPhonSym();
		wordContent = entery.getExplain();
		
		dateTime = new Date();
		dateTime.setTime(System.currentTimeMillis());
	}

	public String getWordKey() {
		return wordKey;
	}

	public String getWordContent() {
		return wordContent;
	}

	public Date getDateTime() {
		return dateTime;
	}

	public String getWordPhonSym() {
		return wordPhonSym;
	}

}
