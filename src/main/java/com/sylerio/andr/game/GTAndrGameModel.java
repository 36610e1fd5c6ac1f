/*
 * Backs the shared game model with the local SQLite database, reaching the adapter through
 * GTAndrStore each time. Game resources are stored under the game's server directory name from
 * GTUtils, and default avatars under the fixed key "avatar", so those avatars are shared by every
 * game.
 */
package com.sylerio.andr.game;

import android.content.Context;

import com.sylerio.andr.GTAndrStore;
import com.sylerio.client.GTGameModel;
import com.sylerio.clientserver.model.GTResource;
import com.sylerio.clientserver.util.GTUtils;

public class GTAndrGameModel extends GTGameModel {
	
	public GTAndrGameModel(Context ctx, int screenWidth, int screenHeight, int gameId, boolean isPortrait) {
		super(screenWidth, screenHeight, gameId, isPortrait);
		
		// The overrides below read the inherited gameId and the adapter from GTAndrStore, so that
		// adapter must already be open when this model is built.
		loadResources(screenWidth, screenHeight, isPortrait);
		loadDefaultAvatar(screenWidth, screenHeight, isPortrait);
	}
	
	@Override
	protected byte[] getResource(String resolution, String resName) {
		return GTAndrStore.get().getDbAdapter().getResource(resolution, GTUtils.gameDirOnServer(gameId), resName);
	}
	
	@Override
	protected void putResource(String resolution, String resName, byte[] resData) {
		// Each put inserts a new row and never updates one, so storing the same key twice leaves
		// two rows, and later reads return the first match.
		GTResource res = new GTResource();
		res.setResolution(resolution);
		res.setGame(GTUtils.gameDirOnServer(gameId));
		res.setResName(resName);
		res.setResData(resData);
		
		GTAndrStore.get().getDbAdapter().createResource(res);
	}

	//avatar
	@Override
	protected byte[] getDefaultAvatar(String resolution, String resName) {
		// "avatar" must match the game key written in putDefaultAvatar, or stored avatars are
		// never found.
		return GTAndrStore.get().getDbAdapter().getDefaultAvatar(resolution, "avatar", resName);
	}
	
	@Override
	protected void putDefaultAvatar(String resolution, String resName, byte[] resData) {
		GTResource res = new GTResource();
		res.setResolution(resolution);
		res.setGame("avatar");
		res.setResName(resName);
		res.setResData(resData);
		
		GTAndrStore.get().getDbAdapter().createResource(res);
	}

}
