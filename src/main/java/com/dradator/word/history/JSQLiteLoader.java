/*
 * Reads and writes two word tables, Tbl_HistoryWords and Tbl_NewWords, through one SQLiteDatabase
 * that the constructor opens via JSQLiteHelper. The fill methods append cards to the caller's
 * JWordsList, highest ID first; the add methods insert one card each inside a transaction. A null
 * database makes the adds return false and gives queries no cursor.
 */
package com.dradator.word.history;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class JSQLiteLoader implements JSQLiteLoaderInf{

	
	/**
	 * Null when the helper failed to open the database; every method checks for this before use.
	 */
	protected 	SQLiteDatabase 	sqliteDb;
	protected	JSQLiteHelper	sqliteHelper;	
	
	public JSQLiteLoader(Context context){
	    super();
	    sqliteHelper = new JSQLiteHelper(context);
		reopenDB();
	}
	
	@Override
	public JFillStatus fillHisWordsList(JWordsList listWord) {
		if(listWord == null){
			return JFillStatus.fill_error;
		}
		// Rows come highest ID first, at most 100 of them, and their columns are read by index 0
		// to 3 below.
		String 	szSql 	= String.format("SELECT word_key, word_phonsym, word_content, search_time FROM Tbl_HistoryWords ORDER BY ID DESC LIMIT 100;");
		Cursor cursor = executeQuery(szSql, null);
		if(cursor != null){
			// The row count drives the loop rather than moveToNext's result; with 3 rows the body
			// runs 3 times, reading rows 0, 1 and 2.
			cursor.moveToFirst();
			int rows_num = cursor.getCount();
			if(rows_num > 0){
				while(rows_num-->0) {
					
					JWordCard card = new JWordCard( cursor.getString(0),
													cursor.getString(1),
													cursor.getString(2),
													cursor.getLong(3));
					listWord.add(card);
					cursor.moveToNext();
				}
			}
			cursor.close();
		}
		// Also returned when no cursor was produced, leaving the list unchanged.
		return JFillStatus.fill_sucess;
	}


	@Override
	public JFillStatus fillNewWordsList(JWordsList listWord) {
		if(listWord == null){
			return JFillStatus.fill_error;
		}
		// Same read pattern as the history list, but capped at 1000 rows and using add_time.
		String 	szSql 	= String.format("SELECT word_key, word_phonsym, word_content, add_time FROM Tbl_NewWords ORDER BY ID DESC LIMIT 1000;");
		Cursor cursor = executeQuery(szSql, null);
		if(cursor != null){
			cursor.moveToFirst();
			int rows_num = cursor.getCount();
			if(rows_num > 0){
				while(rows_num-->0) {
					
					JWordCard card = new JWordCard( cursor.getString(0),
													cursor.getString(1),
													cursor.getString(2),
													cursor.getLong(3));
					listWord.add(card);
					cursor.moveToNext();
				}
			}
			cursor.close();
		}
		return JFillStatus.fill_sucess;
	}

	@Override
	public boolean canAddNewWord(String word) {
		String 	szSql 	= "SELECT * FROM Tbl_NewWords where word_key = ?;";
		boolean result = false;
		// String.valueOf turns a null word into the text "null", which is then searched for.
		Cursor cursor = executeQuery(szSql, new String[]{String.valueOf(word)});
		if(cursor != null){
    		// True only when the query ran and matched no row, so an unopened database reports
    		// false.
    		if(cursor.getCount() == 0){
    			result = true;
    		}
			cursor.close();
		}
		return result;
	}

	@Override
	public boolean addHisWordCard(JWordCard card) {
		if(sqliteDb == null) 
			return false;
		
	    boolean result = false;
	    sqliteDb.beginTransaction();
	    // The card time goes in as epoch milliseconds; the NULL in the statement fills the first
	    // column.
	    Object[] args = {card.getWordKey(), 
	    					card.getWordPhonSym(),
	    					card.getWordContent(),
	    					card.getDateTime().getTime()};
	    
	    try {
	        sqliteDb.execSQL("INSERT INTO Tbl_HistoryWords VALUES(NULL, ?, ?, ?, ?);", args);
	        sqliteDb.setTransactionSuccessful();
	        
	        result = true;
	    } catch (SQLException e) {
	        Log.w("FIL_MESSAGE", e.toString());
	        result = false;
	    } finally {
	        // Commits only if setTransactionSuccessful was reached; otherwise the insert is rolled
	        // back.
	        sqliteDb.endTransaction();
	    }
		
	    return result;
	}
	
	@Override
	public boolean addNewWordCard(JWordCard card) {
		if(sqliteDb == null) 
			return false;
		
	    boolean result = false;
	    sqliteDb.beginTransaction();
	    Object[] args = {card.getWordKey(), 
	    					card.getWordPhonSym(),
	    					card.getWordContent(),
	    					card.getDateTime().getTime()};
	    
	    try {
	        sqliteDb.execSQL("INSERT INTO Tbl_NewWords VALUES(NULL, ?, ?, ?, ?);", args);
	        sqliteDb.setTransactionSuccessful();
	        
	        result = true;
	    } catch (SQLException e) {
	        Log.w("FIL_MESSAGE", e.toString());
	        result = false;
	    } finally {
	        sqliteDb.endTransaction();
	    }
		
	    return result;
	}


	//------------------------------------------------------
	//-----------	private function----------
	
	private boolean reopenDB(){
		
		// Opens through the helper only when no open handle exists, so repeat calls keep the
		// current one.
		if(!isOpen()){
			sqliteDb = sqliteHelper.openDatabase();
			
			if(sqliteDb == null) 
				return false;
		}
		
		return sqliteDb.isOpen();
	}
	
	private boolean isOpen(){
		return (sqliteDb == null) ? false : sqliteDb.isOpen(); 
	}
	
	/**
	 * Returns null when no database was opened; the fill and lookup methods check the cursor for null.
	 */
	private Cursor executeQuery(String szSql, String[] args){
		if(sqliteDb == null)
			return null;
		return sqliteDb.rawQuery(szSql, args);
	}

	@Override
	public boolean release() {
		if(sqliteDb != null){
			sqliteDb.close();
		}
		// Always returns false, whether or not a handle was closed.
		return false;
	}
}
