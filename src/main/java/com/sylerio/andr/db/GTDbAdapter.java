/*
 * Stores and reads two kinds of local data in SQLite: resource blobs keyed by resolution, game and
 * name, and chat log rows grouped by game id. open() must run before any other method, because it
 * creates the helper that every query dereferences; close() releases that helper. Each call
 * fetches the writable database from the helper, and the two createContentValues overloads turn
 * model objects into column maps for insert and update. Reads go through private fetch methods
 * that return cursors, and the public readers copy values out of those cursors and close them.
 */
package com.sylerio.andr.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;

import com.sylerio.client.GTChatInfo;
import com.sylerio.clientserver.model.GTResource;

import java.util.ArrayList;
import java.util.List;

public class GTDbAdapter {
	/**
	 * Kept only so open() can build the helper.
	 */
	private Context context;
	/**
	 * Null until open() runs, so calling any data method first throws a NullPointerException.
	 */
	private GTDbHelper dbHelper;
	
	
	public GTDbAdapter(Context context) {
		this.context = context;
	}

	public GTDbAdapter open() throws SQLException {
		// Each call builds a new helper; SQLiteOpenHelper opens or creates the database file only
		// at the first getWritableDatabase() call.
		dbHelper = new GTDbHelper(context);
		return this;
	}

	public void close() {
		dbHelper.close();
	}

	
	
	//gt_resource
	public GTResource createResource(GTResource res) {
		ContentValues initialValues = createContentValues(res);
		// insert returns the new row id, or -1 when the row cannot be written, for example when a
		// NOT NULL column such as resolution is null.
		long ret = dbHelper.getWritableDatabase().insert(
				GTDbHelper.TABLE_gt_resource, null, initialValues);
		// Narrowed to int, so a failed insert stores -1 as the resource id.
		int resId = (int)ret;
		res.setResourceId(resId);
		return res;
	}

	public boolean updateResource(GTResource res) {
		ContentValues updateValues = createContentValues(res);
		// Matches on the stored row id, so a resource never inserted, or holding -1, updates
		// nothing and returns false.
		return dbHelper.getWritableDatabase().update(GTDbHelper.TABLE_gt_resource,
				updateValues, GTDbHelper.DB_RES_KEY_ROWID + "="
				+ res.getResourceId(), null) > 0;
	}

	public boolean deleteResource(GTResource res) {
		// Returns true only when a row with this id existed and was removed.
		return dbHelper.getWritableDatabase().delete(
				GTDbHelper.TABLE_gt_resource,
				GTDbHelper.DB_RES_KEY_ROWID + "=" + res.getResourceId(), null) > 0;
	}

	/**
	 * Returns the blob of the first matching row, or null when nothing matches; moveToFirst
	 * returns false on an empty cursor.
	 */
	public byte[] getResource(String resolution, String game, String resName) {
		Cursor cursor = fetchResource(resolution, game, resName);
		byte[] resData = null;
		if (cursor.moveToFirst())
			resData = cursor.getBlob(cursor
					.getColumnIndexOrThrow(GTDbHelper.DB_RES_KEY_RESDATA));

		cursor.close();
		return resData;
	}

	//avatar
	public byte[] getDefaultAvatar(String resolution, String game, String resName) {
		// Runs the same lookup as getResource; the avatar caller passes a fixed game key so
		// avatars are kept apart from game resources.
		Cursor cursor = fetchResource(resolution, game, resName);
		byte[] resData = null;
		if (cursor.moveToFirst())
			resData = cursor.getBlob(cursor
					.getColumnIndexOrThrow(GTDbHelper.DB_RES_KEY_RESDATA));
		cursor.close();
		return resData;
	}
	
	private Cursor fetchResource(String resolution, String game, String resName)
			throws SQLException {

		// Distinct query with three bound arguments. String.valueOf turns a null argument into the
		// text "null", so a null matches only a stored "null" string, never SQL NULL.
		Cursor cursor = dbHelper.getWritableDatabase().query(true,
				GTDbHelper.TABLE_gt_resource,
				new String[] { GTDbHelper.DB_RES_KEY_RESOLUTION,
					GTDbHelper.DB_RES_KEY_GAME, GTDbHelper.DB_RES_KEY_RESNAME,
					GTDbHelper.DB_RES_KEY_RESDATA },
				GTDbHelper.DB_RES_KEY_RESOLUTION+"=? AND "+
				GTDbHelper.DB_RES_KEY_GAME+"=? AND "+
				GTDbHelper.DB_RES_KEY_RESNAME+"=?", 
				new String[] { String.valueOf(resolution), String.valueOf(game),
					String.valueOf(resName) },
				null, null, null, null);

		// Callers call moveToFirst again themselves, so this positioning does not decide what they
		// read.
		if (cursor != null)
			cursor.moveToFirst();

		return cursor;
	}

	public Cursor fetchAllResources() {

		// The blob column is left out, so the listing does not load resource data; the caller owns
		// the returned cursor and must close it.
		return dbHelper.getWritableDatabase().query(
				GTDbHelper.TABLE_gt_resource,

				new String[] { GTDbHelper.DB_RES_KEY_ROWID,
					GTDbHelper.DB_RES_KEY_RESOLUTION,
					GTDbHelper.DB_RES_KEY_GAME, GTDbHelper.DB_RES_KEY_RESNAME },

				null, null, null, null, null);
	}

	
	private ContentValues createContentValues(GTResource res) {
			// The row id is not put, so insert lets AUTOINCREMENT assign it and update never
			// changes it.
			ContentValues values = new ContentValues();
			values.put(GTDbHelper.DB_RES_KEY_RESOLUTION, res.getResolution());
			values.put(GTDbHelper.DB_RES_KEY_GAME, res.getGame());
			values.put(GTDbHelper.DB_RES_KEY_RESNAME, res.getResName());
			values.put(GTDbHelper.DB_RES_KEY_RESDATA, res.getResData());
			return values;
	}

	
	
	//chat_log
	public GTChatInfo createChatInfo(GTChatInfo chatInfo) {
		ContentValues initialValues = createContentValues(chatInfo);
		long id = dbHelper.getWritableDatabase().insert(
				GTDbHelper.TABLE_chat_log, null, initialValues);
		// Kept as a long, unlike the resource id; -1 here also means the insert failed.
		chatInfo.setChatInfoId(id);
		return chatInfo;
	}

	public boolean deleteChatInfo(GTChatInfo chatInfo) {
		int numRowAffected = dbHelper.getWritableDatabase().delete(
				GTDbHelper.TABLE_chat_log,
				GTDbHelper.DB_CHAT_KEY_ROWID + "=" + chatInfo.getChatInfoId(), null);
		Log.i(getClass().getSimpleName(), numRowAffected+" row(s) deleted");
		return numRowAffected > 0;
	}

	//clear all chat logs
	public boolean deleteAllChatInfoOfGame(int gameId) {
		// Removes every chat row of the game and returns false when that game had none.
		int numRowAffected = dbHelper.getWritableDatabase().delete(
				GTDbHelper.TABLE_chat_log,
				GTDbHelper.DB_CHAT_KEY_gameId + "=" + gameId, null);
		Log.i(getClass().getSimpleName(), numRowAffected+" row(s) deleted");
		return numRowAffected > 0;
	}

	//read whole chat
	public List<GTChatInfo> getChatInfo(int gameId) {
		// Returns rows newest first, following fetchChatInfo's order; an unknown game gives an
		// empty list, never null.
		List<GTChatInfo> chats = new ArrayList<GTChatInfo>();
		Cursor cursor = fetchChatInfo(gameId);
		if (cursor.moveToFirst()) {
			do {
				GTChatInfo chat = new GTChatInfo();
				// gameId is not in the projection, so it is copied from the argument; avatarId is
				// neither selected nor set here.
				chat.setGameId(gameId);
				chat.setChatInfoId(
						cursor.getLong(cursor
						.getColumnIndex(
								GTDbHelper.DB_CHAT_KEY_ROWID)));
				chat.setGtId(
						cursor.getInt(cursor
						.getColumnIndex(
								GTDbHelper.DB_CHAT_KEY_gtId)));
				chat.setDisplayName(
						cursor.getString(cursor
						.getColumnIndex(
								GTDbHelper.DB_CHAT_KEY_displayName)));
				chat.setMessage(
						cursor.getString(cursor
						.getColumnIndex(
								GTDbHelper.DB_CHAT_KEY_message)));
				chat.setTimeStamp(
						cursor.getLong(cursor
						.getColumnIndex(
								GTDbHelper.DB_CHAT_KEY_timeStamp)));
				
				chats.add(chat);
			} while (cursor.moveToNext());
		}
		cursor.close();
		
		return chats;
	}
	
	private Cursor fetchChatInfo(int gameId) throws SQLException {
		
		// Ordered by _id descending, so the most recently inserted message comes first. The id is
		// written into the selection as a quoted literal rather than a bound argument.
		Cursor cursor = dbHelper.getWritableDatabase().query(true,
				GTDbHelper.TABLE_chat_log,
				new String[] { 
					GTDbHelper.DB_CHAT_KEY_ROWID,
					GTDbHelper.DB_CHAT_KEY_gtId, 
					GTDbHelper.DB_CHAT_KEY_displayName,
					GTDbHelper.DB_CHAT_KEY_message,
					GTDbHelper.DB_CHAT_KEY_timeStamp
				},
				GTDbHelper.DB_CHAT_KEY_gameId+"='" + gameId + "'", 
				null, null, null, GTDbHelper.DB_CHAT_KEY_ROWID+" DESC", null);
		
		if (cursor != null)
			cursor.moveToFirst();
		
		return cursor;
	}
	
	private ContentValues createContentValues(GTChatInfo chatInfo) {
		// Maps every chat column except _id, so the database assigns the id on insert.
		ContentValues values = new ContentValues();
		values.put(GTDbHelper.DB_CHAT_KEY_gameId, chatInfo.getGameId());
		values.put(GTDbHelper.DB_CHAT_KEY_avatarId, chatInfo.getAvatarId());
		values.put(GTDbHelper.DB_CHAT_KEY_gtId, chatInfo.getGtId());
		values.put(GTDbHelper.DB_CHAT_KEY_displayName, chatInfo.getDisplayName());
		values.put(GTDbHelper.DB_CHAT_KEY_timeStamp, chatInfo.getTimeStamp());
		values.put(GTDbHelper.DB_CHAT_KEY_message, chatInfo.getMessage());
		
		return values;
	}

}
