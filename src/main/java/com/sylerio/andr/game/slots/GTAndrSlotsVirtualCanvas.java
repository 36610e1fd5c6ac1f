/*
 * Runs the Android side of the slot machine's animations by posting Runnables to one Handler. Each
 * Runnable redraws part of the canvas and reposts itself until its counter runs out. c2sSpinReels
 * freezes navigation, starts the handle swing, plays a sound and calls spin. spin picks random
 * reel targets and starts the reel loop, which counts down and then sends a result message through
 * msgSender. flashBalanceDelta separately blinks a seat's balance change.
 */
package com.sylerio.andr.game.slots;

import android.os.Handler;

import com.sylerio.client.GTGameModel;
import com.sylerio.client.data.GTTigerDao;
import com.sylerio.client.slots.GTSlotsVirtualCanvas;
import com.sylerio.client.slots.theme.GTSlotsTheme;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.protocol.GTXinyuan;
import com.sylerio.clientserver.slots.GTSlotsSeat;
import com.sylerio.clientserver.util.GTUtils;

public class GTAndrSlotsVirtualCanvas extends GTSlotsVirtualCanvas {
	
	/**
	 * Number of ticks between successive reel stops; a spin lasts five of these spans, 65 ticks,
	 * counting down.
	 */
	private static final int numLoopsForSoundToFinish = 13;

	public GTAndrSlotsVirtualCanvas(GTTigerDao tigerDao, GTGameModel actualCanvas) {
		super(tigerDao, actualCanvas);
	}
	
	private Handler handler = new Handler();
	
	private int spinnerLoopCount;
	private Runnable spinnerRunnable = new Runnable() {

		@Override
		public void run() {
			for (int j = 0; j < reels.length; j++) {
				// reels stop one after another, each snapping to its centered position
				switch (j) {
				case 0:
					if (spinnerLoopCount >= numLoopsForSoundToFinish * 2)
						reels[j].updateFruits(spinnerLoopCount * 10, fruitSymbols);
					break;
				case 1:
					if (spinnerLoopCount >= numLoopsForSoundToFinish)
						reels[j].updateFruits(spinnerLoopCount * 10, fruitSymbols);
					break;
				default:
					reels[j].updateFruits(spinnerLoopCount * 10, fruitSymbols);
					break;
				}
				// Worked through: the count starts at 65. At 26, 26 % 13 == 0 and (26 - 26) / 13 =
				// 0, so reel 0 is centered and, no longer updated below 26, stays there. At 13
				// reel 1 is centered and then freezes. At 0 reel 2 is centered on the last tick.
				if (spinnerLoopCount <= numLoopsForSoundToFinish * 2 && spinnerLoopCount % numLoopsForSoundToFinish == 0)
					if (j == (numLoopsForSoundToFinish * 2 - spinnerLoopCount) / numLoopsForSoundToFinish)
						reels[j].updateFruits(centerAdjust(spinnerLoopCount * 10, reelFrameWH.y), fruitSymbols);
			}
			actualCanvas.doRepaint(framesXY.x, framesXY.y + 5, reelFrameWH.x * 3, reelFrameWH.y * 3 + 15);
			
			spinnerLoopCount -= 1;
			// Count 0 is the last run, 66 runs in all, about 3.3 s at 50 ms; removeCallbacks drops
			// any copy still queued.
			if (spinnerLoopCount < 0) {
				handler.removeCallbacks(this);
				int bonus = getTP(getBonusLevel());
				// Message type 10 carries credit and the bonus-level value minus credit, packed as
				// two ints into eight bytes.
				msgSender.send(new GTXinyuan(10, 
						GTUtils.twoIntsToEightBytes(credit, bonus - credit)));
				actualCanvas.playSound("pooh", 1);
			} else
				handler.postDelayed(this, 50);
		}
		
	};
	private GTPoint reelFrameWH;
	private GTPoint framesXY;

	@Override
	protected void spin() {
		spinnerLoopCount = numLoopsForSoundToFinish * 5;
		for (int i = 0; i < reels.length; i++)
			reels[i].randomNextSpin(random.nextInt(stripLength));
		reelFrameWH = GTSlotsTheme.theme.reelFrameWH();
		framesXY = GTSlotsTheme.theme.framesXY();
		handler.postDelayed(spinnerRunnable, 250);
	}
	
	private int slotsHandleLoopCount;
	private Runnable slotsHandleRunnable = new Runnable() {

		@Override
		public void run() {
			// Frame index rises and then falls: counts 0 to 8 give frames 0,1,2,3,4,3,2,1,0, a
			// pull and return of the handle.
			handleFrameIndex = (slotsHandleLoopCount <= 4) ? slotsHandleLoopCount : 8 - slotsHandleLoopCount;
			actualCanvas.doRepaint(handleXY.x, handleXY.y, 100, 250);
			
			slotsHandleLoopCount += 1;
			if (slotsHandleLoopCount >= 9) {
				slotsHandleLoopCount = 0;
				handler.removeCallbacks(this);
			} else
				handler.postDelayed(this, 50);
		}
		
	};
	private GTPoint handleXY;
	
	@Override
	protected void animHandle() {
		handleXY = GTSlotsTheme.theme.handleXY();
		slotsHandleLoopCount = 0;
		handler.postDelayed(slotsHandleRunnable, 50);
	}
	
	private int balanceDelta;
	private int balanceDeltaLoopCount;
	@Override
	public void animBalance(int delta) {
	}
	
	private GTSlotsSeat seat;
	private Runnable balanceDeltaRunnable = new Runnable() {

		@Override
		public void run() {
			// Even counts hide the delta and odd counts show it, so over counts 0 to 3 it blinks
			// twice and ends shown.
			if (balanceDeltaLoopCount % 2 == 0)
				seat.setBalanceDelta(0);
			else
				seat.setBalanceDelta(balanceDelta);
			GTPoint seatsXY = GTSlotsTheme.theme.seatsXY();
			int seatH = GTSlotsTheme.theme.seatH();
			seat.getSeatId();
			actualCanvas.doRepaint(seatsXY.x, seatsXY.y + seat.getSeatId() * seatH, canvasW / 3, seatH);
			
			balanceDeltaLoopCount += 1;
			if (balanceDeltaLoopCount >= 4) {
				balanceDeltaLoopCount = 0;
				handler.removeCallbacks(this);
			} else
				handler.postDelayed(this, 200);
		}
		
	};

	@Override
	protected void flashBalanceDelta(GTSlotsSeat seat, int delta) {
		this.seat = seat;
		this.balanceDelta = delta;
		balanceDeltaLoopCount = 0;
		handler.post(balanceDeltaRunnable);
	}
	
	@Override
	protected void c2sSpinReels() {
		navigationEnterFrozen = true; 
		animHandle();
		actualCanvas.playSound("slots", 1);
		animatingReels = true;
		spin();
		animatingReels = false;
	}

}
