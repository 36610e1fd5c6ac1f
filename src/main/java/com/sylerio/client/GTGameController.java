/*
 * Base for game controllers: it receives server messages as a GTXinyuanReceiver and, before play,
 * pulls missing resources and default avatars from the server one file at a time.
 * sendResourceRequest asks for the next file with code 100030. didReceive passes the reply to
 * s2cDownloadFile, which stores it in the game model, advances an index and calls
 * sendResourceRequest again. The loop ends once the model reports everything local; the controller
 * then unregisters itself and calls startPlaying(-1), which subclasses implement.
 */
package com.sylerio.client;

import com.sylerio.client.ui.GTActualCanvas;
import com.sylerio.client.ui.GTVirtualCanvas;
import com.sylerio.clientserver.model.GTResource;
import com.sylerio.clientserver.protocol.GTXinyuan;
import com.sylerio.clientserver.protocol.GTXinyuanReceiver;
import com.sylerio.clientserver.protocol.GTXinyuanSender;
import com.sylerio.clientserver.util.GTUtils;

/**
 * Abstract parent class of all game controllers.
 */
public abstract class GTGameController implements GTXinyuanReceiver {

	/**
	 * Position in gameModel.resourceList() of the next resource to request; each received
	 * non-avatar file raises it, and it wraps to 0 when it reaches the list length.
	 */
	protected int currentResourceIndex = 0;
	/**
	 * Set once the resource list has been walked. From then on, requests use height x width
	 * instead of width x height, and the flag is never cleared.
	 */
	private boolean firstRoundResourceFinished = false;
	
	/**
	 * Same role as currentResourceIndex, for GTGameModel.RES_LIST_AVATAR.
	 */
	protected int currentAvatarIndex = 0;
	private boolean firstRoundAvatarFinished = false;
	
	protected GTActualCanvas actualCanvas;
	protected GTVirtualCanvas virtualCanvas;
	
	private GTXinyuanSender msgSender;
	protected GTGameModel gameModel;
	
	protected int screenW, screenH;
	
	//-----------------------------------------------------
	// ----  constructor(s)
	//-----------------------------------------------------
	public GTGameController(GTXinyuanSender msgSender, GTGameModel gameModel) {
		this.msgSender = msgSender;
		this.gameModel = gameModel;
		// Screen size is copied once here; it fixes both the check-in payload and the resolution
		// strings.
		this.screenW = gameModel.getScreenW();
		this.screenH = gameModel.getScreenH();
	}
	
	public int gameId() {
		return gameModel.getGameId();
	}
	
	public GTGameModel getGameModel() {
		return gameModel;
	}
	
	/**
	 * Prepare resources and start playing game.
	 */
	public abstract void startPlaying(int roomId);
	
	public GTVirtualCanvas getVirtualCanvas() {
		return virtualCanvas;
	}
	
	/**
	 * Unregisters the canvas first so no message reaches it after dispose. Only controllers that
	 * hold their canvas set virtualCanvas; the other games' playing screens dispose their own.
	 */
	public void stopPlaying() {
		if (virtualCanvas != null) {
			msgSender.unregisterXinyuanReceiver(virtualCanvas);
			virtualCanvas.dispose();
		}
	}
	
	public byte[] getResData(String resolution, String resName) {
		return gameModel.getResData(resolution, resName);
	}
	
	//-----------------------------------------------------
	// ----  C2S
	//-----------------------------------------------------
	/**
	 * Send C2S_CheckIn in service center for requesting all available rooms.
	 * Only the screen width and height are sent.
	 */
	public void c2sCheckInServiceCenter(int balance, int accountId, byte membershipFlag) {
		byte[] screenWH = new byte[4];
		// Each side is cast to short and written as two bytes, width at offset 0 and height at 2,
		// so sizes above 32767 wrap.
		GTUtils.shortToTwoBytes((short) this.screenW, screenWH, 0);
		GTUtils.shortToTwoBytes((short) this.screenH, screenWH, 2);
		msgSender.send(new GTXinyuan(100008, screenWH));
	}
	
	public void c2sEnterRoom(int roomId) {
		msgSender.send(new GTXinyuan(100012, GTUtils.intToFourBytes(roomId)));
	}
	
	//-----------------------------------------------------
	// ----  for GTXinyuanReceiver interface
	//-----------------------------------------------------
	public void handleError(Exception exception) {
	}

	public void didReceive(GTXinyuan msg) {
		int msgCode = msg.getCode();
		byte[] msgData = msg.getData();
		// Only code 100030 is handled here; every other code is ignored.
		switch (msgCode) {
			case 100030:
				s2cDownloadFile(msgData);
				break;
			default:
				break;
		}
	}

	//-----------------------------------------------------
	// ----  S2C
	//-----------------------------------------------------
	private void s2cDownloadFile(byte[] msgData) {
		GTResource res = GTResource.decodeResource(msgData);
		// The game field decides where the file goes: "avatar" replies are saved as default
		// avatars and advance the avatar index, and all others are saved as resources. Each reply
		// then triggers the next request, so downloads proceed one reply at a time.
		if (res.getGame().equals("avatar")) {
			gameModel.saveDefaultAvatar(res.getResolution(), res.getResName(), res.getResData());
			currentAvatarIndex++;
		}
		else {
			gameModel.saveResource(res.getResolution(), res.getResName(), res.getResData());
			currentResourceIndex++;
		}
		sendResourceRequest();
	}
	
	protected void sendResourceRequest() {
		// Resources are fetched before avatars. Unregistering comes before startPlaying, so later
		// 100030 replies no longer reach this controller.
		if (gameModel.allResourcesAndDefaultAvatarsAvailabeLocally()) {
			msgSender.unregisterXinyuanReceiver(this);
			startPlaying(-1);
		}
		else if (!gameModel.allResourcesAvailabeLocally()) {
			// Example: with a three-entry list, the index is 3 after files 0, 1 and 2 arrive. It
			// wraps to 0 and, on a 320x480 screen, entry 0 is requested again as "480x320".
			if (currentResourceIndex == gameModel.resourceList().length) {
				this.firstRoundResourceFinished = true;
				currentResourceIndex = 0; // reset for the second round
			}
			GTResource resRequest = new GTResource();
			String resolution;
			if (!this.firstRoundResourceFinished) {
				resolution = new StringBuffer(String.valueOf(screenW)).append("x")
					.append(screenH).toString();
			}
			else {
				resolution = new StringBuffer(String.valueOf(screenH)).append("x")
					.append(screenW).toString();
			}
			resRequest.setResolution(resolution);
			resRequest.setGame(GTUtils.gameDirOnServer(this.gameId()));
			resRequest.setResName(gameModel.resourceList()[currentResourceIndex]);
			// send request for next resource
			int msgCode = 100030;
			byte[] msgData = GTResource.encodeResource(resRequest);
			GTXinyuan msg = new GTXinyuan(msgCode, msgData);
			msgSender.send(msg);
		}
		else if (!gameModel.allDefaultAvatarsAvailabeLocally()) {
			// Mirrors the resource branch; the "avatar" game name is what routes the reply back to
			// the avatar index in s2cDownloadFile.
			if (currentAvatarIndex == GTGameModel.RES_LIST_AVATAR.length) {
				this.firstRoundAvatarFinished = true;
				currentAvatarIndex = 0; // reset for the second round
			}
			GTResource resRequest = new GTResource();
			String resolution;
			if (!this.firstRoundAvatarFinished) {
				resolution = new StringBuffer(String.valueOf(screenW)).append("x")
					.append(screenH).toString();
			}
			else {
				resolution = new StringBuffer(String.valueOf(screenH)).append("x")
					.append(screenW).toString();
			}
			resRequest.setResolution(resolution);
			resRequest.setGame("avatar");
			resRequest.setResName(GTGameModel.RES_LIST_AVATAR[currentAvatarIndex]);
			// send request for next resource
			int msgCode = 100030;
			byte[] msgData = GTResource.encodeResource(resRequest);
			GTXinyuan msg = new GTXinyuan(msgCode, msgData);
			msgSender.send(msg);
		}
	}
	
	//-----------------------------------------------------
	// ----  room id
	//-----------------------------------------------------
	private int roomId;
	public int getRoomId() {
		return roomId;
	}
	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}
}
