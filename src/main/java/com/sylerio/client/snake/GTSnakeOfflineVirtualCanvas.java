/*
 * Runs the snake canvas offline, seating the locally stored phoner at the table when it is built.
 * Balance changes update the seat owner's balance and add to the phoner's saved offline balance
 * delta.
 */
package com.sylerio.client.snake;

import com.sylerio.client.GTGameModel;
import com.sylerio.client.GTPhoner;
import com.sylerio.client.data.GTTigerDao;
import com.sylerio.clientserver.model.GTUser;
import com.sylerio.clientserver.snake.GTSnakeSeat;

public class GTSnakeOfflineVirtualCanvas extends GTSnakeVirtualCanvas {

	public GTSnakeOfflineVirtualCanvas(GTTigerDao tigerDao, GTGameModel gameModel) {
		super(tigerDao, gameModel);
		navigationEnterFrozen = false;
		offlinePlay = true;
		GTUser phoner = tigerDao.loadPhoner();
		phonerAccountId = phoner.getAccountId();

		gameTable.sitDown(phoner);
	}

	void c2sBalanceChange(int balanceDelta) {
		GTSnakeSeat seat = (GTSnakeSeat) gameTable.getSeatFromAccountId(phonerAccountId);
		seat.getSeatOwner().setBalance(seat.getSeatOwner().getBalance() + balanceDelta);

		// The delta keeps growing across calls and is saved at once, so offline changes persist.
		GTPhoner phoner = tigerDao.loadPhoner();
		phoner.setOfflineBalanceDelta(phoner.getOfflineBalanceDelta() + balanceDelta);
		tigerDao.savePhoner(phoner);
	}

}
