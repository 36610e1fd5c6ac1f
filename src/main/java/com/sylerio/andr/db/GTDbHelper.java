/*
 * Defines the schema of the local database "gt_data": a resource table holding blobs and a chat
 * log table, plus the column-name constants the adapter builds its queries from. SQLiteOpenHelper
 * calls onCreate when the database file is first created and onUpgrade when the stored version is
 * lower than DATABASE_VERSION. An upgrade drops both tables and recreates them, so cached
 * resources and chat history are lost.
 */
package com.sylerio.andr.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class GTDbHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "gt_data";
	/**
	 * Raising this value makes onUpgrade run on existing databases, which erases all stored data.
	 */
	private static final int DATABASE_VERSION = 2;
	
	
	//gt_resource
	static final String TABLE_gt_resource = "gt_resource";
	static final String DB_RES_KEY_ROWID = "_id";
	static final String DB_RES_KEY_RESOLUTION = "resolution";
	static final String DB_RES_KEY_GAME  = "game";
	static final String DB_RES_KEY_RESNAME = "resName";
	/**
	 * Public, unlike the other column names, so it can be read outside this package.
	 */
	public static final String DB_RES_KEY_RESDATA = "resData";
	
	/**
	 * The three key columns are NOT NULL, so a resource with a null resolution, game or name fails
	 * to insert; resData may be null.
	 */
	private static final String CREATE_TABLE_gt_resource =
		"CREATE TABLE "+TABLE_gt_resource+" ("
		+DB_RES_KEY_ROWID+" INTEGER PRIMARY KEY AUTOINCREMENT, "
		+DB_RES_KEY_RESOLUTION+" TEXT NOT NULL, "
		+DB_RES_KEY_GAME+" TEXT NOT NULL, "
		+DB_RES_KEY_RESNAME+" TEXT NOT NULL, "
		+DB_RES_KEY_RESDATA+" BLOB"
		+");";
	
	
	//chat_log
	static final String TABLE_chat_log = "chat_log";
	static final String DB_CHAT_KEY_ROWID = "_id";
	static final String DB_CHAT_KEY_gameId = "gameId";
	static final String DB_CHAT_KEY_avatarId = "avatarId";
	static final String DB_CHAT_KEY_gtId = "gtId";
	static final String DB_CHAT_KEY_displayName = "displayName";
	static final String DB_CHAT_KEY_timeStamp = "timeStamp";
	static final String DB_CHAT_KEY_message = "message";
	
	
	/**
	 * Only gameId is required. The LONG type has no special meaning in SQLite and gets numeric
	 * affinity, which holds millisecond-sized values.
	 */
	private static final String CREATE_TABLE_chat_log = 
		"CREATE TABLE "+TABLE_chat_log+" ("
		+DB_CHAT_KEY_ROWID+" INTEGER PRIMARY KEY AUTOINCREMENT, "
		+DB_CHAT_KEY_gameId+" INTEGER NOT NULL, "
		+DB_CHAT_KEY_avatarId+" INTEGER, "
		+DB_CHAT_KEY_gtId+" INTEGER, "
		+DB_CHAT_KEY_displayName+" TEXT, "
		+DB_CHAT_KEY_timeStamp+" LONG, "
		+DB_CHAT_KEY_message+" TEXT"
		+");";
	
	
	public GTDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_gt_resource);
		db.execSQL(CREATE_TABLE_chat_log);
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(GTDbHelper.class.getName(),
				"Upgrading database from version " 
				+ oldVersion + " to " + newVersion
				+ ", which will destroy all old data");
		
		// IF EXISTS lets the upgrade go on even when a table is missing.
		db.execSQL("DROP TABLE IF EXISTS "+TABLE_gt_resource);
		db.execSQL("DROP TABLE IF EXISTS "+TABLE_chat_log);
		// Rebuilds both tables with the current schema after the drops.
		onCreate(db);
	}
}
