/*
 * Copies four dictionary files (.ifo, .idx, .dict.dz, .yaidx) from the app's assets into a folder
 * on external storage, all during construction. Before each copy it reports progress through the
 * owning activity. Each file is rebuilt by joining its numbered asset parts in order. getDictFile
 * gives the shared base path, and callers add the extensions.
 */
package com.dradator.dict;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

class RawDictHelper {
	private final String DICTIONARY_FILENAME = "dict_ltz";
	final private String      DICTIONARY_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+DICTIONARY_FILENAME;
	final private String 	  DICTIONARY_FULL_NAME = DICTIONARY_PATH+"/"+DICTIONARY_FILENAME;
	
	private JFantasyDictMain activity;
	
	public RawDictHelper(final Context context)
	{
		// The context must be a JFantasyDictMain; any other type makes this cast throw
		// ClassCastException.
		activity = (JFantasyDictMain) context;
		
		File dir = new File(DICTIONARY_PATH);
		if (!dir.exists())
		{
			dir.mkdir();
		}
		String dict_idx   = DICTIONARY_FULL_NAME+".idx";
		String dict_yaidx = DICTIONARY_FULL_NAME+".yaidx";
		String dict_ifo   = DICTIONARY_FULL_NAME+".ifo";
		String dict_dz    = DICTIONARY_FULL_NAME+".dict.dz";
		// The copies run in this order. An IOException stops the rest and is only logged, so
		// construction still completes.
		try {
			Resources res = activity.getResources();
	        activity.sendLoadingMessage(res.getString(R.string.loading_ifo));
			createAssetFiles(dict_ifo, "ltz_ifo");
	        activity.sendLoadingMessage(res.getString(R.string.loading_idx));
			createAssetFiles(dict_idx, "ltz_idx");
	        activity.sendLoadingMessage(res.getString(R.string.loading_dict_dz));
			createAssetFiles(dict_dz, "ltz_dict");
	        activity.sendLoadingMessage(res.getString(R.string.loading_yaidx));
			createAssetFiles(dict_yaidx, "ltz_yaidx");
		} catch (IOException e) {
			Log.d("FIL_MESSAGE", "IOException Error.");
			e.printStackTrace();
		}
	}

	public final String getDictFile()
	{
		return DICTIONARY_FULL_NAME;
	}
	
	// Joins the numbered asset parts (assetFile_00, assetFile_01, ...) into szFile
	// until the next part cannot be opened.
	public void createAssetFiles(String szFile, String assetFile) throws IOException {
		int nSplitId = 0;
		Log.d("FIL_MESSAGE", String.format("%s, %s", assetFile, szFile));
		File file = new File(szFile);
		// The copy is written to szFile.tmp and takes its name only when whole, so an existing file
		// is never copied again.
		if (!file.exists())
		{
			AssetManager assetManager = activity.getAssets();
			
			File fileTmp = new File(szFile+".tmp");
			FileOutputStream fos = new FileOutputStream(fileTmp);
			while(true)
			{
				// Part names run assetFile_00, assetFile_01 and so on; ltz_idx gives ltz_idx_00
				// first, because the counter is read before it increments.
				String szSplitFile = String.format("%s_%02d", assetFile, nSplitId++);
				InputStream inputFile;
				try
				{
					inputFile = assetManager.open(szSplitFile);					
				}
				catch(IOException e)
				{
					// If part _00 is missing, nothing is written, and an empty file still takes
					// szFile's name.
					break;
				}
				byte[] bBuff = new byte[10240];
				int nRead = 0;
				while ((nRead = inputFile.read(bBuff)) > 0) {
				    fos.write(bBuff, 0, nRead);
				}
				inputFile.close();
			}
			fos.close();
			fileTmp.renameTo(file);
	    }
		else
		{
			try {
				// An existing file is left as it is; the call only pauses the calling thread for
				// one second.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
