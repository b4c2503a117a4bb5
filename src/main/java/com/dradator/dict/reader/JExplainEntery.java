package com.dradator.dict.reader;

import android.util.Log;

public class JExplainEntery {

	private String keyWord;
	private String phonSym; //Phonetic symbol
	private String explain; 
	
	public JExplainEntery(String keyW, String otherRet)
	{
		
		keyWord = keyW;
		int nLocStart = otherRet.indexOf('[');
		int nLocEnd = otherRet.indexOf(']')+1;
		// '[' must sit at index 1 to 99, with ']' after it and the bracketed span under 50 chars.
		// "x [ab] def" gives "[ab]" and "def", skipping one char after ']' where there is one.
		if (nLocStart > 0 && nLocEnd > nLocStart && 
				nLocStart < 100 && (nLocEnd-nLocStart)<50)
		{
			phonSym = otherRet.substring(nLocStart,nLocEnd);
			explain = otherRet.substring(Math.min(nLocEnd+1, otherRet.length()));
		}
		else
		{
			phonSym = "";
			explain = otherRet;
		}
		Log.d("FIL_MESSAGE", phonSym);
	}
	
	public String getKeyWord()
	{
		return keyWord;
	}
	
	public String getExplain()
	{
		return explain;
	}
	
	public String getPhonSym()
	{
		return phonSym;
	}
}
