/*
 * Keeps the signed-in user's profile and the sound setting in a private SharedPreferences file,
 * and keeps chat history in the database reached through GTAndrStore. savePhoner and loadPhoner
 * mirror each other key by key, and loadPhoner treats a missing or non-positive account id as no
 * saved user. The chat methods need GTAndrStore.get() to return a store whose database adapter is
 * still open.
 */
package com.sylerio.andr;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.sylerio.client.GTChatInfo;
import com.sylerio.client.GTPhoner;
import com.sylerio.client.data.GTTigerDao;
import com.sylerio.clientserver.model.GTUserBrief;
import com.sylerio.clientserver.util.GTUtils;

import java.util.List;
import java.util.Vector;

public class GTAndrTigerDao implements GTTigerDao
{
	private static final String USER_PREFERENCES_FILE = "com.sylerio.andr.user_preferences_file";
	
	// Define user prefs keys
	private static final String ACCOUNTID = "accountId";
	private static final String ACCOUNT = "account";
	private static final String PASSWORD = "password";
	private static final String DISPLAYNAME = "displayName";
	private static final String BALANCE = "balance";
	private static final String SCREENWIDTH = "screenWidth";
	private static final String SCREENHEIGHT = "screenHeight";
	private static final String SEX = "sex";
	private static final String AGE = "age";
	private static final String MEMBERSHIP = "membership";
	private static final String AVATARID = "avatarId";
	private static final String OFFLINE_BALANCE_DELTA = "offlineBalanceDelta";
	private static final String SOUND_FLAG = "soundFlag";

	private Context context;

	/**
	 * The context serves every preference read and write; GTAndrStore passes its root activity.
	 */
	public GTAndrTigerDao(Context context)
	{
		this.context = context;
	}
	
	// phoner saving and loading
	public void savePhoner(GTPhoner phoner)
	{
		// All fields go into one editor and are written together by the synchronous commit() at
		// the end. A null string removes its key, so loadPhoner reads it back as "".
		SharedPreferences sharedPrefs = context.getSharedPreferences(USER_PREFERENCES_FILE, Activity.MODE_PRIVATE);
		SharedPreferences.Editor sharedPrefsEditor = sharedPrefs.edit();
		
		sharedPrefsEditor.putInt(ACCOUNTID, phoner.getAccountId());
		sharedPrefsEditor.putString(ACCOUNT, phoner.getAccount());
		sharedPrefsEditor.putString(PASSWORD, phoner.getPassword());
		sharedPrefsEditor.putString(DISPLAYNAME, phoner.getDisplayName());
		
		sharedPrefsEditor.putInt(BALANCE, phoner.getBalance());
		
		sharedPrefsEditor.putInt(SCREENWIDTH, phoner.getScreenWidth());
		
		sharedPrefsEditor.putInt(SCREENHEIGHT, phoner.getScreenHeight());

		sharedPrefsEditor.putInt(SEX, phoner.getSex());

		sharedPrefsEditor.putInt(AGE, phoner.getAge());

		sharedPrefsEditor.putInt(MEMBERSHIP, phoner.getMembership());

		sharedPrefsEditor.putInt(AVATARID, phoner.getAvatarId());

		sharedPrefsEditor.putInt(OFFLINE_BALANCE_DELTA, phoner.getOfflineBalanceDelta());

		// commit
		
		sharedPrefsEditor.commit();
	}

	// return corresponding GTPhoner or null if not found
	public GTPhoner loadPhoner()
	{
		SharedPreferences sharedPrefs = context.getSharedPreferences(USER_PREFERENCES_FILE, Activity.MODE_PRIVATE);

		// If accountId is defined, load user prefs and return phoner

		int accountId = sharedPrefs.getInt(ACCOUNTID, -1);

		// The default of -1 makes a missing entry return null, and a stored id of 0 or less is
		// treated the same way.
		if (accountId <= 0)
		{
			return null;
		}

		String account = sharedPrefs.getString(ACCOUNT, "");
		String password = sharedPrefs.getString(PASSWORD, "");
		String displayName = sharedPrefs.getString(DISPLAYNAME, "");

		int balance = sharedPrefs.getInt(BALANCE, 0);

		// The stored ints are narrowed to the setters' types, so values must fit a short or a
		// byte. For example, a saved screen width of 70000 reads back as 4464, and an age of 200
		// reads back as -56.
		short screenWidth = (short)sharedPrefs.getInt(SCREENWIDTH, 0);

		short screenHeight = (short)sharedPrefs.getInt(SCREENHEIGHT, 0);

		byte sex = (byte)sharedPrefs.getInt(SEX, 0);

		byte age = (byte)sharedPrefs.getInt(AGE, 0);

		byte membership = (byte)sharedPrefs.getInt(MEMBERSHIP, 0);

		int avatarId = sharedPrefs.getInt(AVATARID, 0);

		int offlineBalanceDelta = sharedPrefs.getInt(OFFLINE_BALANCE_DELTA, 0);

		GTPhoner phoner = new GTPhoner();
		
		phoner.setAccountId(accountId);
		phoner.setAccount(account);
		phoner.setPassword(password);
		phoner.setDisplayName(displayName);
		phoner.setBalance(balance);
		phoner.setScreenWidth(screenWidth);
		phoner.setScreenHeight(screenHeight);
		phoner.setSex(sex);
		phoner.setAge(age);
		phoner.setMembership(membership);
		phoner.setAvatarId(avatarId);
		phoner.setOfflineBalanceDelta(offlineBalanceDelta);

		return phoner;
	}

	// sound flag saving and loading
	public void saveSoundFlag(boolean soundFlag)
	{
		SharedPreferences sharedPrefs = context.getSharedPreferences(USER_PREFERENCES_FILE, Activity.MODE_PRIVATE);
		
		SharedPreferences.Editor sharedPrefsEditor = sharedPrefs.edit();
		
		sharedPrefsEditor.putBoolean(SOUND_FLAG, soundFlag);

		// commit
		
		sharedPrefsEditor.commit();
	}

	public boolean loadSoundFlag()
	{
		SharedPreferences sharedPrefs = context.getSharedPreferences(USER_PREFERENCES_FILE, Activity.MODE_PRIVATE);
				
		// default to false
		
		boolean soundFlag = sharedPrefs.getBoolean(SOUND_FLAG, false);

		return soundFlag;
	}

	// chat log
	public void saveChat(int chatPartnerId, String chat)
	{
		Log.i(getClass().getSimpleName(), "gameId:" + chatPartnerId + " whoAndWhat:" + chat);

		// timeStamp

		long timeStampMillis = System.currentTimeMillis();

		// The readable time is appended to the message text, while setTimeStamp takes a second
		// currentTimeMillis reading, so the two can differ by a few milliseconds.
		String withTimeStamp = GTUtils.dateTimeToString(timeStampMillis, false);

		GTChatInfo chatInfo = new GTChatInfo();

		chatInfo.setGameId(chatPartnerId);

		chatInfo.setMessage(chat + " (" + withTimeStamp + ")");

		chatInfo.setTimeStamp(System.currentTimeMillis());

		GTAndrStore.get().getDbAdapter().createChatInfo(chatInfo);

		// Chat history keeps only the latest 200 entries of each game (newest first).
		List<GTChatInfo> chats = GTAndrStore.get().getDbAdapter().getChatInfo(chatPartnerId);
		// Deletes every entry from index 200 on, in the order getChatInfo returns them. For
		// example, 203 entries lose indexes 200 to 202, so the newest survive only if that order
		// is newest first.
		for (int i = 200; i < chats.size(); i++)
		{
			GTAndrStore.get().getDbAdapter().deleteChatInfo(chats.get(i));
		}
	}

	public Vector<GTChatInfo> loadChatLog(int chatPartnerId)
	{
		List<GTChatInfo> chatInfos = GTAndrStore.get().getDbAdapter().getChatInfo(chatPartnerId);

		// Copies the list in the same order into a Vector presized to its length.
		Vector<GTChatInfo> chatInfosV = new Vector<GTChatInfo>(chatInfos.size());

		for (GTChatInfo chatInfo : chatInfos)
		{
			chatInfosV.addElement(chatInfo);
		}

		return chatInfosV;
	}

	public void deleteChat(int chatPartnerId, int chatIndex)
	{
	}

	public void saveGameOrdinals(Vector ascendingGameIds, Vector hiddenGameIds) { return; }

	public Vector loadAscendingGameIds() { return null; }

	public Vector loadHiddenGameIds() { return null; }

	public void savePersonPlayedWith(int gameId, GTUserBrief userBrief)
	{
	}

	public Vector loadPeoplePlayedWith(int gameId)
	{
		return null;
	}

	public void deleteUserPlayedWith(int gameId, int userId)
	{
	}
	
	public void reset()
	{
	}

	public void saveAppVersion(int appVersion)
	{
		return;
	}

	public int loadAppVersion()
	{
		return 0;
	}

	// currently used server host
	public void saveServerHost(String serverHost)
	{
		return;
	}

	public String loadServerHost()
	{
		return null;
	}
}
