package com.galretia.fdadrugsfree;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the bundled read-only drug database. The file is assembled from raw resource parts rather
 * than built with SQL.
 */
public class DBHelper extends SQLiteOpenHelper {
     
    //The Android's default system path of your application database.
    public static String DB_PATH = "/data/data/com.galretia.fdadrugsfree/databases/";
    public static String DB_NAME = "drug.db";
 
    private final Context myContext;
 
    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     * @param context
     */
    public DBHelper(Context context) {
 
        super(context, DB_NAME, null, 1);
        this.myContext = context;
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
    }	
 
  /**
     * Creates the database on the system from the bundled raw resources if it does not exist yet.
     * */
    public void createDataBase() {
    	// Any SQLiteException while opening counts as "no database", so the copy runs.
    	boolean dbExist = checkDataBase();
    	if(!dbExist){
    		try {
    			copyDataBase();
    		} catch (Exception e) {
    			// Copy failures are only printed. openDataBase still goes on to open whatever file
    			// is there.
    			e.printStackTrace();
			}
    	}
   }
 
    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase(){
    	SQLiteDatabase checkDB = null;
    	try{
    		String myPath = DB_PATH + DB_NAME;
    		checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);	   		
    	}catch(SQLiteException e){
    		//database does't exist yet.
    	}
    	if(checkDB != null){
    		checkDB.close();
    	}
    	return checkDB != null ? true : false;
    }
 
    /**
     * Copies the database from the raw resource parts to the just created empty database in the system folder, from where it can be accessed and handled.
     * This is done by transfering bytestream.
     * */
    private void copyDataBase() throws IOException {
       	String outFileName = DB_PATH + DB_NAME;
       	//force system to create database
    	SQLiteDatabase dummy = super.getReadableDatabase();
    	dummy.close();
    	//open output stream
        OutputStream myOutput = new FileOutputStream(outFileName);
        //append every raw part to the output stream
        Log.d("TA_", "copying db");
        // The parts are appended in this order into one file. Reordering or dropping one leaves an
        // unusable database.
        writeToFile(myOutput, R.raw.drug00);
        writeToFile(myOutput, R.raw.drug01);
        writeToFile(myOutput, R.raw.drug02);
        writeToFile(myOutput, R.raw.drug03);
        writeToFile(myOutput, R.raw.drug04);
        writeToFile(myOutput, R.raw.drug05);
        //Close the streams
        myOutput.flush();
        myOutput.close();
    }
    
    /**
     * Appends one raw resource to dbFile in 1024-byte chunks. Only the input is closed; dbFile
     * stays open for the next part.
     */
    void writeToFile(OutputStream dbFile, int res_id) throws IOException {
    	byte[] buffer = new byte[1024];
    	
    	InputStream myInput = myContext.getResources().openRawResource(res_id);
    	
    	int length;
        // Stops when read returns -1 at the end of the resource.
        while ((length = myInput.read(buffer))>0){
        	dbFile.write(buffer, 0, length);
        }
    	
        //Close the streams
        myInput.close();    	
    }
 
    /**
     * Makes sure the file exists, then opens it read-only, so nothing can be written through this
     * handle.
     */
    public SQLiteDatabase openDataBase() throws SQLException {
    	createDataBase();
    	String myPath = DB_PATH + DB_NAME;
    	return SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    }	
 
	/**
	 * Empty because the tables come from the copied file. This runs once on the dummy open, before
	 * the copy.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}
	
	/**
	 * Empty. An existing file is never replaced, because createDataBase copies only when opening
	 * fails.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
 
}
