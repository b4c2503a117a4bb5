package com.dradator.dict.reader;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;

/**
 * Reads a StarDict dictionary from its base path: the .idx into headword -> Location, and each
 * entry's text out of the gzip-packed .dict.dz.
 */
public class JDictReader {

	private final String szDictFile;
	private final HashMap<String, Location> mapIndex = new HashMap<String, Location>();

	public JDictReader(String dictFile)
	{
		szDictFile = dictFile;
		// Each .idx entry is the UTF-8 headword, a 0 byte, then the data's offset and size as
		// 4-byte big-endian numbers.
		try {
			DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(dictFile+".idx")));
			ByteArrayOutputStream word = new ByteArrayOutputStream();
			int nByte;
			while ((nByte = in.read()) != -1)
			{
				if (nByte != 0)
				{
					word.write(nByte);
					continue;
				}
				Location loc = new Location();
				loc.offset = in.readInt();
				loc.size = in.readInt();
				mapIndex.put(word.toString("UTF-8"), loc);
				word.reset();
			}
			in.close();
		} catch (IOException e) {
			Log.w("FIL_MESSAGE", e.toString());
		}
	}

	/**
	 * Returns the entry of this exact headword, or null when the dictionary lacks it.
	 */
	public JExplainEntery lookup(String keyWord)
	{
		Location loc = mapIndex.get(keyWord);
		if (loc == null)
		{
			return null;
		}
		try {
			DataInputStream in = new DataInputStream(new GZIPInputStream(new FileInputStream(szDictFile+".dict.dz")));
			byte[] bData = new byte[loc.size];
			in.skipBytes(loc.offset);
			in.readFully(bData);
			in.close();
			return new JExplainEntery(keyWord, new String(bData, "UTF-8"));
		} catch (IOException e) {
			Log.w("FIL_MESSAGE", e.toString());
			return null;
		}
	}
}
