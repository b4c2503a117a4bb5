/*
 * Contract for the SQLite word store: filling the history and new-word lists, checking and adding
 * cards, and releasing the database.
 */
package com.dradator.word.history;

public interface JSQLiteLoaderInf {



	JFillStatus fillHisWordsList(JWordsList histroryList);

	JFillStatus fillNewWordsList(JWordsList favoriteList);

	boolean canAddNewWord(String keyWord);

	boolean addHisWordCard(JWordCard newWord);

	boolean addNewWordCard(JWordCard newWord);

	boolean release();

}
