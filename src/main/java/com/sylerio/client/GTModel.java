/*
 * Handles purchases and location updates outside games. It registers itself with the sender on
 * construction, sends purchase requests and, on a success reply, updates the phoner stored through
 * GTTigerDao. Each handler loads the phoner, changes it and saves it back, so the stored record is
 * the only state shared between calls.
 */
package com.sylerio.client;

import com.sylerio.client.data.GTTigerDao;
import com.sylerio.clientserver.protocol.GTXinyuan;
import com.sylerio.clientserver.protocol.GTXinyuanReceiver;
import com.sylerio.clientserver.protocol.GTXinyuanSender;
import com.sylerio.clientserver.util.GTUtils;

/**
 * Data model for other screens.
 */
public class GTModel implements GTXinyuanReceiver {
	
	//-----------------------------------------------------
	// ----  common data members
	//-----------------------------------------------------
	private GTTigerDao tigerDao;
	private GTXinyuanSender msgSender;
	
	//-----------------------------------------------------
	// ----  constructor(s)
	//-----------------------------------------------------
	public GTModel(GTTigerDao tigerDao, GTXinyuanSender msgSender) {
		this.tigerDao = tigerDao;
		this.msgSender = msgSender;
		// Registering here means replies can arrive as soon as the object exists; didReceive
		// dispatches codes 100130, 100125 and 100127 and ignores the rest.
		msgSender.registerXinyuanReceiver(this);
	}
	
	//-----------------------------------------------------
	// ----  common method(s) for user info
	//-----------------------------------------------------
	/**
	 * A phoner represents the phone that runs this client program.
	 */
	public GTPhoner getPhoner() {
		// Reads through the DAO on every call, so it reflects the last savePhoner made by the
		// purchase handlers.
		return tigerDao.loadPhoner();
	}
	
	//-----------------------------------------------------
	// ----  for GTXinyuanReceiver interface
	//-----------------------------------------------------
	public void handleError(Exception exception) {
	}

	public void didReceive(GTXinyuan message) {
		int msgCode = message.getCode();
		byte[] msgData = message.getData();
		switch (msgCode) {
			case 100130:
				s2cPurchase100GoldCoins(msgData);
				break;
			case 100125:
				s2cPurchaseMonthlyGoldMembership(msgData);
				break;
			case 100127:
				s2cCancelMonthlyGoldMembership(msgData);
				break;
			default:
				break;
		}
	}
	
	//-----------------------------------------------------
	// ----  purchases
	//-----------------------------------------------------
	public void c2sCancelMonthlyGoldMembership(int numDaysRemained) {
		// The remaining days go as one four-byte int.
		msgSender.send(new GTXinyuan(100127, 
				GTUtils.intToFourBytes(numDaysRemained)));
	}
	
	private void s2cCancelMonthlyGoldMembership(byte[] msgData) {
	}
	
	public void c2sPurchaseMonthlyGoldMembership() {
		// Seven bytes: three flag bytes set to 1, then a price_x_100 of 99 written as four bytes
		// from offset 3.
		byte[] toSend = new byte[1 + 1 + 1 + 4];
		toSend[0] = 1;
		toSend[1] = 1;
		toSend[2] = 1;
		int price_x_100 = 99;
		GTUtils.intToFourBytes(price_x_100, toSend, 3);
		msgSender.send(new GTXinyuan(100125, toSend));
	}

	private void s2cPurchaseMonthlyGoldMembership(byte[] msgData) {
		// The first reply byte is the response code. Only 100 changes the stored phoner; any other
		// code leaves it as it is.
		byte responseErrorCode = msgData[0];
		switch (responseErrorCode) {
			case 100:
				// Purchase is successful
				GTPhoner phoner = tigerDao.loadPhoner();
				phoner.setMembership((byte) 1);
				tigerDao.savePhoner(phoner);
				break;
			default:
				break;
		}
	}
	
	public void c2sPurchase100GoldCoins() {
		byte[] toSend = new byte[1 + 1 + 1 + 4];
		// Same seven-byte layout as the membership purchase, with first byte 100 and third byte 2.
		toSend[0] = 100;
		toSend[1] = 1;
		toSend[2] = 2;
		int price_x_100 = 99;
		GTUtils.intToFourBytes(price_x_100, toSend, 3);
		msgSender.send(new GTXinyuan(100130, toSend));
	}

	private void s2cPurchase100GoldCoins(byte[] msgData) {
		byte responseErrorCode = msgData[0];
		switch (responseErrorCode) {
			case 100:
				// Purchase is successful
				GTPhoner phoner = tigerDao.loadPhoner();
				// Example: a balance of 1200 becomes 6200 and is saved back.
				int originalBalance = phoner.getBalance();
				int balanceBump = 5000; // coins added per purchase
				phoner.setBalance(originalBalance + balanceBump);
				tigerDao.savePhoner(phoner);
				break;
			default:
				break;
		}
	}
	
	public void c2sUpdateLocation(int latitude_x_10000, int longitude_x_10000) {
		// Both coordinates are packed into one eight-byte payload.
		msgSender.send(new GTXinyuan(100120, 
			GTUtils.twoIntsToEightBytes(latitude_x_10000, longitude_x_10000)));
	}
}
