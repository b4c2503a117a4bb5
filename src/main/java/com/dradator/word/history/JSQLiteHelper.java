/*
 * Opens the dictionary's SQLite database in a folder on external storage, first copying the
 * database bundled as a raw resource when that file is absent. The Context given is cast to
 * Activity, so any other Context fails the cast, and the Activity's resources supply the bundled
 * copy. openDatabase returns an open handle, or null when any step throws.
 */
package com.dradator.word.history;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.dradator.dict.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class JSQLiteHelper {
    private final String DATABASE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/FantasyDict";
    
    private final String DATABASE_FILENAME = "FantasyDict.db3";
    
    private final Activity activity;
    
    public JSQLiteHelper(Context context) {
        this.activity = (Activity)context;
    }

    public SQLiteDatabase openDatabase() {
    	try {
    		String outFileName = DATABASE_PATH + "/" + DATABASE_FILENAME;
    		File dbFileDir = new File(DATABASE_PATH);
    		if (!dbFileDir.exists())
    		{
    			dbFileDir.mkdir();
    		}
    		
    		// On first use, copy the bundled database out of the raw resources
    		File dbFile = new File(outFileName);
    		if(!dbFile.exists()){
    			InputStream in = activity.getResources().openRawResource(R.raw.filsqlite);
    			// Copied under a .tmp name and renamed when whole, so a broken copy is made again.
    			File dbFileTmp = new File(outFileName+".tmp");
    			FileOutputStream out = new FileOutputStream(dbFileTmp);
    			
    			byte[] buffer = new byte[8*1024];
    			int cnt = 0;
    			// read returns -1 at end of stream, which ends the copy loop.
    			while((cnt = in.read(buffer)) > 0) {
    				out.write(buffer, 0, cnt);
    			}
    			out.close();
    			in.close();
    			dbFileTmp.renameTo(dbFile);
    		}
    		return SQLiteDatabase.openOrCreateDatabase(outFileName, null);
    	} catch(Exception e) {
    		System.out.println(e.getMessage());
    	}
    	// Reached only after an exception, such as unwritable storage.
    	return null;
    }
}
