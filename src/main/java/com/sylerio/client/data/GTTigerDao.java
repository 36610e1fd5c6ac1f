/*
 * Persistence contract for the client's local data: the phoner record and app version, chat logs
 * and played-with lists keyed by person and game id, server host and sound settings, and game
 * ordering, plus reset.
 */
package com.sylerio.client.data;

import com.sylerio.client.GTPhoner;
import com.sylerio.clientserver.model.GTUserBrief;

import java.util.Vector;

public interface GTTigerDao {
	byte GT_ENVIRONMENT_FLAG_ON = 1;
	byte GT_ENVIRONMENT_FLAG_OFF = 0;
	byte GT_AUTO_APN_SETTING = 0;
	String GT_INITIAL_PASSWORD = "gt_initial_password";
	String GT_ENVIRONMENT_SETTINGS = "gt_environment_settings";
	
	GTPhoner loadPhoner();
	void reset();
	void saveAppVersion(int version);
	int loadAppVersion();
	void savePhoner(GTPhoner phoner);
	void saveChat(int personId, String chat);
	void deleteChat(int personId, int messageId);
	void saveServerHost(String serverHost);
    String loadServerHost();
    void saveSoundFlag(boolean on);
    boolean loadSoundFlag();
	Vector loadChatLog(int personId);
	void savePersonPlayedWith(int gameId, GTUserBrief person);
	Vector loadPeoplePlayedWith(int gameId);
	void deleteUserPlayedWith(int gameId, int personId);
	/**
	 * Hidden and ascending game ids are loaded one at a time but written together through
	 * saveGameOrdinals.
	 */
	Vector loadHiddenGameIds();
	Vector loadAscendingGameIds();
	void saveGameOrdinals(Vector hiddenGameIds, Vector ascendingGameIds);
}
