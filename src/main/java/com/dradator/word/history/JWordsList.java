/*
 * Wraps an ArrayList of cards that the loader fills; getList returns that same list, not a copy.
 */
package com.dradator.word.history;

import java.util.ArrayList;

public class JWordsList{
	ArrayList<JWordCard> listWords = new ArrayList<JWordCard>();

	public boolean add(JWordCard card){
		return listWords.add(card);
	}
	
	public void clear(){
		listWords.clear();
	}
	
	public final ArrayList<JWordCard> getList(){
		return listWords;
	}
}
