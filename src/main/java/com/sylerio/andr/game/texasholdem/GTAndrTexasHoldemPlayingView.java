/*
 * Renders a Texas Hold'em table onto an Android Canvas from the state held by a
 * GTTexasHoldemVirtualCanvas. It draws the table and pot, then each occupied seat with its cards,
 * name, balances, bet and last action, then the community cards and pot totals, an optional
 * winning-hand popup and, on the phoner's turn, the action buttons. The constructor loads each
 * orientation-dependent bitmap at both the current resolution and its swapped one, and builds one
 * portrait and one landscape theme. onDraw then picks the matching set and stores the chosen theme
 * in the static GTTexasHoldemTheme.theme, which every draw helper reads, so helpers depend on that
 * selection having happened first. Sprite sheets are cut into equal-width frames with Rect source
 * regions.
 */
package com.sylerio.andr.game.texasholdem;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.sylerio.andr.GTAndrStore;
import com.sylerio.andr.common.GTAndrUtils;
import com.sylerio.andr.game.GTAndrGameView;
import com.sylerio.client.texasholdem.GTTexasHoldemVirtualCanvas;
import com.sylerio.client.texasholdem.theme.GTTexasHoldemTheme;
import com.sylerio.client.texasholdem.theme.GTTexasHoldemThemeSimpleFactory;
import com.sylerio.client.ui.GTVirtualCanvas;
import com.sylerio.clientserver.model.GTCard;
import com.sylerio.clientserver.model.GTHand;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTVirtualCard;
import com.sylerio.clientserver.texasholdem.GTTexasHoldemHand;
import com.sylerio.clientserver.texasholdem.GTTexasHoldemSeat;
import com.sylerio.clientserver.texasholdem.GTTexasHoldemTable;

import java.util.Vector;

/**
 * Fields and helpers not declared here (virtualCanvas, themeP, themeL, chip, icons_xs, settings,
 * createBitmap, drawGtExtraSmallIcons, drawSoundStatus, drawWagerStack, drawRedProgressingBar,
 * playSound) are inherited from GTAndrGameView or its ancestors.
 */
public class GTAndrTexasHoldemPlayingView extends GTAndrGameView {
	
	/**
	 * Frame indexes into the six-frame buttons sheet; drawButton multiplies the index by one sixth
	 * of the sheet width, so with a 600-pixel-wide sheet BUTTON_RAISE_INDEX 3 reads x 300 to 400.
	 * The frame is independent of the on-screen slot the button is placed in.
	 */
	private static final byte BUTTON_FOLD_INDEX = 0;
	private static final byte BUTTON_CHECK_INDEX = 1;
	private static final byte BUTTON_CALL_INDEX = 2;
	private static final byte BUTTON_RAISE_INDEX = 3;
	private static final byte BUTTON_ALLIN_INDEX = 4;
	private static final byte BUTTON_BET_INDEX = 5;
	
	/**
	 * Active bitmaps read by the draw helpers. onDraw overwrites this one and the six other
	 * orientation-dependent fields from their L or P copies at the start of every frame, but the
	 * constructor reads buttons as loadImages left it, at the current resolution.
	 */
	protected Bitmap table;
	
	protected Bitmap phoner_bg;
	
	protected Bitmap phoner_action_bg;
	
	protected Bitmap avatar_bg;
	
	private Bitmap pot;
	
	protected Bitmap action_bg;
	
	protected Bitmap buttons;
	
	protected Bitmap buttons_selected;
	
	private Bitmap buychips;
	
	private Bitmap cards;
	
	private Bitmap digits;
	
	private Bitmap icon_buttons;
	
	private Bitmap cards_small;
	
	private Bitmap digits_small;
	
	private Bitmap pop_bg;
	
	private Bitmap waiting;
	
	/**
	 * L fields hold the landscape variant and P fields the portrait variant; loadImages fills both
	 * by loading each asset under the current "WxH" key and under the swapped "HxW" key.
	 */
	protected Bitmap tableL;
	
	protected Bitmap phoner_bgL;
	
	protected Bitmap phoner_action_bgL;
	
	protected Bitmap avatar_bgL;
	
	protected Bitmap action_bgL;
	
	protected Bitmap buttonsL;
	
	protected Bitmap buttons_selectedL;
	
	protected Bitmap tableP;
	
	protected Bitmap phoner_bgP;
	
	protected Bitmap phoner_action_bgP;
	
	protected Bitmap avatar_bgP;
	
	protected Bitmap action_bgP;
	
	protected Bitmap buttonsP;
	
	protected Bitmap buttons_selectedP;
	
	/**
	 * Width of the first stored avatar bitmap; drawSeats adds it to the seat y to place the name
	 * and balance lines below the avatar.
	 */
	int avatarSize;
	
	public GTAndrTexasHoldemPlayingView(Activity context, GTVirtualCanvas virtualCanvas) {
		super(context, virtualCanvas);
		
		// Must run before the lines below, which read the widths of buychips and buttons.
		loadImages();
		
		avatarSize = GTAndrStore.get().getAvatarBitmaps()[0].getWidth();
		GTPoint themeScreenResolution = getThemeScreenResolution();
		int w = themeScreenResolution.x;
		int h = themeScreenResolution.y;
		// Sorting the two dimensions makes the portrait theme always narrow-by-tall whatever the
		// current orientation: a 480x320 resolution gives themeP 320x480 and themeL 480x320.
		int small = Math.min(w, h);
		int large = Math.max(w, h);
		themeP = GTTexasHoldemThemeSimpleFactory.createTheme(new GTPoint(small, large));
		themeL = GTTexasHoldemThemeSimpleFactory.createTheme(new GTPoint(large, small));
		// screenWH is set explicitly on both themes; the lines after this pass half the buychips
		// width (that sheet holds two frames) and one sixth of the buttons width (six frames) as
		// the themes' button lengths.
		themeP.screenWH = new GTPoint(small, large);
		themeL.screenWH = new GTPoint(large, small);
		((GTTexasHoldemTheme)themeP).setBuyChipButtonLength(buychips.getWidth() / 2);
		((GTTexasHoldemTheme)themeL).setBuyChipButtonLength(buychips.getWidth() / 2);
		((GTTexasHoldemTheme)themeP).setButtonLength(buttons.getWidth() / 6);
		((GTTexasHoldemTheme)themeL).setButtonLength(buttons.getWidth() / 6);
	}

	@Override
	protected int getApplicationId() {
		return 108000;
	}
	
	/**
	 * Redraws the whole scene each call in a fixed order, so later layers cover earlier ones:
	 * table, pot image, buy-chips and sound icons, seats, community cards and pot totals, winning
	 * popup, then the action buttons.
	 */
	@Override
	protected void onDraw(Canvas c) {
		
		GTPoint themeScreenResolution = getThemeScreenResolution();
		// Width smaller than height counts as portrait; a square resolution takes the landscape
		// branch.
		if (themeScreenResolution.x < themeScreenResolution.y) {
			// portrait
			table = tableP;
			action_bg = action_bgP;
			avatar_bg = avatar_bgP;
			buttons = buttonsP;
			buttons_selected = buttons_selectedP;
			phoner_bg = phoner_bgP;
			phoner_action_bg = phoner_action_bgP;
			// Static shared state: every helper below reads the theme through this field, so the
			// assignment must precede any drawing.
			GTTexasHoldemTheme.theme = (GTTexasHoldemTheme)themeP;
		} else {
			// landscape
			table = tableL;
			action_bg = action_bgL;
			avatar_bg = avatar_bgL;
			buttons = buttonsL;
			buttons_selected = buttons_selectedL;
			phoner_bg = phoner_bgL;
			phoner_action_bg = phoner_action_bgL;
			GTTexasHoldemTheme.theme = (GTTexasHoldemTheme)themeL;
		}
		
		// Both dimensions are narrowed to short, so values above 32767 would wrap.
		virtualCanvas.updateCanvasWH((short)themeScreenResolution.x, (short)themeScreenResolution.y);
		
		// A single Paint is shared by all helpers for the frame; each setColor call carries over
		// to later draws until another helper changes it.
		Paint p = new Paint();
		p.setFlags(Paint.ANTI_ALIAS_FLAG);
		p.setTypeface(Typeface.SANS_SERIF);		
		p.setTextSize(GTTexasHoldemTheme.theme.defaultTextSize());
		setThemeOffset(themeScreenResolution, c, p, GTTexasHoldemTheme.theme);

		c.drawBitmap(table, GTTexasHoldemTheme.theme.themeOffset().x, GTTexasHoldemTheme.theme.themeOffset().y, p);
		c.drawBitmap(pot, GTTexasHoldemTheme.theme.mainPotLocation().x, GTTexasHoldemTheme.theme.mainPotLocation().y, p);
		
		drawBuyChipsSoundChatStatus(c, p);
		drawSeats(c, p);
		drawCommonCardsAndPot(c, p);
		// The popup is drawn only when the canvas flags it and the best combination name is
		// non-null and not blank after trimming.
		if (((GTTexasHoldemVirtualCanvas)virtualCanvas).isShowWinningMessage()) {
			String bestCombinationName = ((GTTexasHoldemVirtualCanvas)virtualCanvas).getPokerTable().getBestCombinationName(((GTTexasHoldemVirtualCanvas)virtualCanvas).getBestHand());
			if (bestCombinationName != null && !bestCombinationName.trim().equals("")) {
				drawWinningMessage(c, p, bestCombinationName);
			}
		}
		// Buttons appear only on the phoner's turn and only while the timer percent is strictly
		// between 0 and 100. Focus is moved to fold once per turn, guarded by the flag, so later
		// focus changes are not undone on every frame; on other players' turns the default button
		// is reset each frame.
		if (((GTTexasHoldemVirtualCanvas)virtualCanvas).getPokerTable().getCurrentPlayer() == virtualCanvas.getPhonerAccountId()) {
			int finishedPercent = virtualCanvas.getFinishedTickedPercent();
			boolean onTimer = false;
			if (finishedPercent > 0 && finishedPercent < 100) {
				onTimer = true;
			}
			if (onTimer) {
				if (!((GTTexasHoldemVirtualCanvas)virtualCanvas).isFocusOnFoldButtonSet()) {
					((GTTexasHoldemVirtualCanvas)virtualCanvas).setButtonFocusOnFold();
					((GTTexasHoldemVirtualCanvas)virtualCanvas).setFocusOnFoldButtonSet(true);
				}
				drawButtons(c, p);
			}
		} else {
			((GTTexasHoldemVirtualCanvas)virtualCanvas).resetDefaultButton();
		}
		if (virtualCanvas.waiting()) {
		}
	}
	
	/**
	 * Lays out up to three slots: slot 0 always shows fold, slot 1 shows check, call or all in,
	 * and slot 2 shows bet or raise when allowed. Focus values 1, 2 and 3 highlight slots 0, 1 and
	 * 2; focus 0 highlights none of them.
	 */
	private void drawButtons(Canvas c, Paint p) {
		boolean foldedSelected = false;
		if(((GTTexasHoldemVirtualCanvas)virtualCanvas).getButtonWithFocus() == 1) {
			foldedSelected = true;
		}
		drawButton(c, p, 0, BUTTON_FOLD_INDEX, foldedSelected);
		GTTexasHoldemTable pokerTable = ((GTTexasHoldemVirtualCanvas)virtualCanvas).getPokerTable();
		GTTexasHoldemSeat phonerSeat = (GTTexasHoldemSeat)pokerTable.getSeatFromAccountId(virtualCanvas.getPhonerAccountId());
		boolean checkCallAllInSelected = false;
		if(((GTTexasHoldemVirtualCanvas)virtualCanvas).getButtonWithFocus() == 2) {
			checkCallAllInSelected = true;
		}
		boolean betRaiseSelected = false;
		if(((GTTexasHoldemVirtualCanvas)virtualCanvas).getButtonWithFocus() == 3) {
			betRaiseSelected = true;
		}
		// With a zero or negative balance only slot 0 and a check in slot 1 are drawn (see the
		// else branch).
		if (virtualCanvas.getPhonerBalance() > 0) {
			// The amount owed is the round's max bet minus what the phoner has put in this round.
			// Example: max bet 100, phoner bet 40, owed 60; a balance of 50 shows all in, a
			// balance of 200 shows call. With no bet yet or the bet already matched, check is
			// shown.
			if (pokerTable.getCurrentRoundMaxBet() != 0 && phonerSeat.getBetThisRound() < pokerTable.getCurrentRoundMaxBet()) {
				if(virtualCanvas.getPhonerBalance() <= (pokerTable.getCurrentRoundMaxBet() - phonerSeat.getBetThisRound())) {
					// all in
					drawButton(c, p, 1, BUTTON_ALLIN_INDEX, checkCallAllInSelected);
				} else {
					// call
					drawButton(c, p, 1, BUTTON_CALL_INDEX, checkCallAllInSelected);
				}
			} else {
				// check
				drawButton(c, p, 1, BUTTON_CHECK_INDEX, checkCallAllInSelected);
			}
			// Betting or raising is offered only if the current max bet plus this stage's bet step
			// stays within the round cap, e.g. 100 + 20 = 120 <= 200 allows it.
			if ((pokerTable.getCurrentRoundMaxBet() + pokerTable.getBetForThisGameStage()) <= pokerTable.getMaxBetForTheRound()) {
				// The minimum is the larger of the stage's bet step and the amount owed: step 20
				// with 60 owed gives 60.
				int minimumBalance = pokerTable.getBetForThisGameStage();
				if (pokerTable.getCurrentRoundMaxBet() - phonerSeat.getBetThisRound() > minimumBalance) {
					minimumBalance = pokerTable.getCurrentRoundMaxBet() - phonerSeat.getBetThisRound();
				}
				// The balance must strictly exceed that minimum before slot 2 is considered.
				if (virtualCanvas.getPhonerBalance() > minimumBalance) {
					if (pokerTable.getCurrentRoundMaxBet() != 0) {
						// A raise is drawn only when the balance left after paying the amount
						// still owed exceeds that minimum, so the raise slot stays empty when
						// the phoner would go all in. Example: balance 200, max bet 100, phoner
						// bet 40, minimum 60; 140 > 60, so the raise is shown.
						if ((virtualCanvas.getPhonerBalance() - (pokerTable.getCurrentRoundMaxBet() - phonerSeat.getBetThisRound())) > minimumBalance) {
							// raise not possible when all in
							drawButton(c, p, 2, BUTTON_RAISE_INDEX, betRaiseSelected);
						}
					} else {
						// With no bet placed this round yet, slot 2 shows bet instead of raise.
						drawButton(c, p, 2, BUTTON_BET_INDEX, betRaiseSelected);
					}
				}
			}
		} else {
			drawButton(c, p, 1, BUTTON_CHECK_INDEX, checkCallAllInSelected);
		}
	}
	
	/**
	 * Slot x starts after the half-width buychips frame: location x + buychips width / 2 + space +
	 * (space + button width) * slot. Example: x 10, buychips 80, space 4, width 60, slot 2 gives
	 * 10 + 40 + 4 + 128 = 182. Geometry comes from buttons, so buttons_selected must share its
	 * frame layout.
	 */
	private void drawButton(Canvas c, Paint p, int locationIndex, byte imageIndex, boolean selected) {
		GTPoint buttonLocation = GTTexasHoldemTheme.theme.buttonLocation();
		int buttonWidth = buttons.getWidth() / 6;
		int buttonX = buttonLocation.x + buychips.getWidth() / 2 + GTTexasHoldemTheme.theme.buttonSpace() + (GTTexasHoldemTheme.theme.buttonSpace() + buttonWidth) * locationIndex;
		Bitmap buttonToUse = buttons;
		if (selected) {
			buttonToUse = buttons_selected;
		}
		Rect src = new Rect(imageIndex * buttonWidth, 0, imageIndex * buttonWidth + buttonWidth, buttons.getHeight());
		Rect dst = new Rect(buttonX, buttonLocation.y, buttonX + buttonWidth, buttonLocation.y + buttons.getHeight());
		c.drawBitmap(buttonToUse, src, dst, p);
	}
	
	/**
	 * Centers the popup over the five community-card slots: with cards at x 100, distance 40 (span
	 * 200) and a 240-wide popup, x is 80. It sits one pixel above the cards.
	 */
	private void drawWinningMessage(Canvas c, Paint p, String bestCombinationName) {
		GTPoint commonCardLocation = GTTexasHoldemTheme.theme.commonCardsLocation();
		int cardDistance = GTTexasHoldemTheme.theme.commonCardDistance();
		int popBgX = commonCardLocation.x - (pop_bg.getWidth() - cardDistance * 5) / 2;
		int popBgY = commonCardLocation.y - pop_bg.getHeight() - 1;
		c.drawBitmap(pop_bg, popBgX, popBgY, p);
		// Leaves the shared paint yellow for whatever draws next.
		p.setColor(0xFFFFFF00);
		int textAdvance = GTAndrUtils.getAdvance(p, bestCombinationName);
		int textX = popBgX + (pop_bg.getWidth() - textAdvance) / 2;
		// Text is centered vertically in a band of 22 pixels, or 25 when the view is wider than
		// 320, measured from the popup top. With text size 14 and band 22, the top is popBgY + 4
		// and the baseline popBgY + 18.
		int highlightBackgroundHeight = 22;
		if (getWidth() > 320) {
			highlightBackgroundHeight = 25;
		}
		int textY = popBgY + (highlightBackgroundHeight - (int)(p.getTextSize())) / 2;
		c.drawText(bestCombinationName, textX, textY + p.getTextSize(), p);
	}
	
	/**
	 * Community hands are read by position: element 0 is the flop, 1 the turn and 2 the river; the
	 * size checks stop at whatever has been dealt.
	 */
	private void drawCommonCardsAndPot(Canvas c, Paint p) {
		GTTexasHoldemTable pokerTable = ((GTTexasHoldemVirtualCanvas)virtualCanvas).getPokerTable();
		Vector commonCards = pokerTable.getCommunityHands();
		GTPoint commonCardLocation = GTTexasHoldemTheme.theme.commonCardsLocation();
		int cardDistance = GTTexasHoldemTheme.theme.commonCardDistance();
		if(!commonCards.isEmpty() && commonCards.size() > 0) {
			GTTexasHoldemHand flop = (GTTexasHoldemHand)commonCards.elementAt(0);
			// Cards are read from index 1 upward and placed at slot i - 1, so a flop hand whose
			// numCards is 4 fills slots 0 to 2.
			for (int i = 1; i < flop.numCards(); i++) {
				GTPoint cardLocation = new GTPoint(commonCardLocation.x + (i - 1) * cardDistance, commonCardLocation.y);
				drawCard(c, p, flop.getCard(i), cardLocation, false);
			}
		}
		if(!commonCards.isEmpty() && commonCards.size() > 1) {
			// Turn
			GTTexasHoldemHand turn = (GTTexasHoldemHand)commonCards.elementAt(1);
			// The turn uses card index 1 of its hand and goes in slot 3; the river below likewise
			// uses index 1 and goes in slot 4.
			drawCard(c, p, turn.getCard(1), new GTPoint(commonCardLocation.x + cardDistance * 3, commonCardLocation.y), false);
		}
		if(!commonCards.isEmpty() && commonCards.size() > 2) {
			// River
			GTTexasHoldemHand turn = (GTTexasHoldemHand)commonCards.elementAt(2);
			drawCard(c, p, turn.getCard(1), new GTPoint(commonCardLocation.x + cardDistance * 4, commonCardLocation.y), false);
		}
		
		// Each pot gets its own text line, i text heights below the pot total offset. Example:
		// location y 200, offset 30, text size 16, pot 1 gives potValueY 246 and a baseline at
		// 260.
		if(pokerTable.getPots().size() > 0) {
			GTPoint potLocation = GTTexasHoldemTheme.theme.mainPotLocation();
			p.setColor(0xFF000000);
			int potValue = 0;
			int textWidth = 0;
			int potTextX = potLocation.x + (pot.getWidth() - textWidth) / 2;
			int potValueY = potLocation.y + GTTexasHoldemTheme.theme.potTotalOffsetY();
			int potIconY = potValueY - (icons_xs.getHeight() - (int)p.getTextSize()) / 2;
			for(int i = 0; i < pokerTable.getPots().size(); i++) {
				Vector winningPotsIndice = null;
				// The pots won by the best hand are looked up by using that hand as the key into
				// bestHandsByPots.
				if(((GTTexasHoldemVirtualCanvas)virtualCanvas).getBestHand() != null && pokerTable.getBestHandsByPots().containsKey(((GTTexasHoldemVirtualCanvas)virtualCanvas).getBestHand())) {
					winningPotsIndice = (Vector)pokerTable.getBestHandsByPots().get(((GTTexasHoldemVirtualCanvas)virtualCanvas).getBestHand());
				}
				if(winningPotsIndice != null && winningPotsIndice.size() > 0) {
					// && binds tighter than ||: once winners are known, a pot the best hand won is
					// shown only while pot values are flagged visible, and every other pot is
					// shown. contains(i) boxes i to an Integer, so it matches only Integer
					// entries.
					if(winningPotsIndice.contains(i) && ((GTTexasHoldemVirtualCanvas)virtualCanvas).isShowPotsValue() || !winningPotsIndice.contains(i)) {
						potValue = (Integer)pokerTable.getPots().elementAt(i);
						textWidth = GTAndrUtils.getAdvance(p, potValue + "");
						potTextX = potLocation.x + (pot.getWidth() - textWidth) / 2;
						potValueY = (int)(potLocation.y + GTTexasHoldemTheme.theme.potTotalOffsetY() + i * p.getTextSize());
						potIconY = (int)(potValueY - (icons_xs.getHeight() - p.getTextSize()) / 2);
						// The chip icon sits a quarter of the icons_xs width (one of its four
						// frames) left of the centered number.
						drawGtExtraSmallIcons(c, p, potTextX - icons_xs.getWidth() / 4, potIconY, 0);
						c.drawText(potValue + "", potTextX, potValueY + p.getTextSize() - 2, p);
					}
				} else {
					// Without winning-pot information every pot is drawn, in the same layout as
					// above.
					potValue = (Integer)pokerTable.getPots().elementAt(i);
					textWidth = GTAndrUtils.getAdvance(p, potValue + "");
					potTextX = potLocation.x + (pot.getWidth() - textWidth) / 2;
					potValueY = (int)(potLocation.y + GTTexasHoldemTheme.theme.potTotalOffsetY() + i * p.getTextSize());
					potIconY = (int)(potValueY - (icons_xs.getHeight() - p.getTextSize()) / 2);
					drawGtExtraSmallIcons(c, p, potTextX - icons_xs.getWidth() / 4, potIconY, 0);
					c.drawText(potValue + "", potTextX, potValueY + p.getTextSize() - 2, p);
				}
			}
		}
	}
	
	/**
	 * Visits every seat id and skips null or unoccupied seats; text color is yellow for the phoner
	 * and white for everyone else.
	 */
	private void drawSeats(Canvas c, Paint p) {
		GTTexasHoldemTable pokerTable = ((GTTexasHoldemVirtualCanvas)virtualCanvas).getPokerTable();
		byte phonerSeatId = pokerTable.accountId2SeatId(virtualCanvas.getPhonerAccountId());
		for(byte i = 0; i < pokerTable.getNumSeats(); i++) {
			GTTexasHoldemSeat seat = (GTTexasHoldemSeat)pokerTable.getSeatFromSeatId(i);
			if(seat != null && seat.occupied()) {
				if (virtualCanvas.isPhoner(i)) {
					p.setColor(0xFFFFFF00);
				} else {
					p.setColor(0xFFFFFFFF);
				}
				// rotate seats so that the phoner's seat is drawn at virtual seat 0
				byte virtualSeatId = i;
				// Rotates ids so the phoner lands at virtual seat 0: virtual = numSeats -
				// phonerSeat + i, wrapped. Example with 9 seats and the phoner at 3: seat 3 maps
				// to 9, wrapped to 0; seat 1 maps to 7; seat 8 maps to 14, wrapped to 5. When
				// phonerSeatId is 0 or less, ids are used unchanged.
				if (phonerSeatId > 0) {
					virtualSeatId = (byte)((byte)(pokerTable.getNumSeats()) - phonerSeatId + i);
					if (virtualSeatId > pokerTable.getNumSeats() - 1) {
						virtualSeatId -= pokerTable.getNumSeats();
					}
				}
				GTPoint normalSeatXY = GTTexasHoldemTheme.theme.normalSeatLocation(virtualSeatId);
				Bitmap seatBackground = avatar_bg;
				if (virtualCanvas.isPhoner(i)) {
					seatBackground = phoner_bg;
				}
				// Seats in state 0 or 2 get their background and cards drawn beneath the avatar; a
				// state 1 seat instead has its background drawn after the avatar and text (further
				// down), covering them.
				if(seat.getState() == 0 || seat.getState() == 2) {
					c.drawBitmap(seatBackground, normalSeatXY.x, normalSeatXY.y, p);
					GTPoint handLocation = normalSeatXY.offset(GTTexasHoldemTheme.theme.seatCardOffset());
					// Cards are face up for the phoner's own seat, or for everyone at showdown.
					boolean z = (virtualCanvas.isPhoner(i) || ((GTTexasHoldemVirtualCanvas)virtualCanvas).isShowDown());
					boolean useSmallCard = false;
					// Small cards are used only for other players and only when the view is wider
					// than 320.
					if (getWidth() > 320 && !virtualCanvas.isPhoner(i)) {
						useSmallCard = true;						
					}
					if (virtualCanvas.isPhoner(i)) {
						handLocation = normalSeatXY.offset(GTTexasHoldemTheme.theme.phonerCardOffset());
					}
					drawHand(c, p, seat.getPokerHand(), handLocation.x, handLocation.y, z, useSmallCard, virtualCanvas.isPhoner(i));
				}
				Bitmap avatar = getAvatar(seat);
				c.drawBitmap(avatar, normalSeatXY.x + 1, normalSeatXY.y + 1, p);
				int textOffsetX = GTTexasHoldemTheme.theme.textOffsetX();
				// The name drops one text height when the view height is at least 320, and the
				// phoner's drops one more when it exceeds 320: height 480, text size 14 gives 28
				// for the phoner.
				int textYOffset = 0;
				if (getHeight() >= 320) {
					textYOffset += (int) p.getTextSize();
				}
				if (getHeight() > 320 && virtualCanvas.isPhoner(i)) {
					textYOffset += (int) p.getTextSize();
				}
				c.drawText(seat.getDisplayName(), normalSeatXY.x + textOffsetX + 2, normalSeatXY.y + avatarSize + textYOffset, p);
				int textYSpacer = 0;
				// A spacer of -1 tightens the line spacing on views at least 360 wide.
				if (getWidth() >= 360) {
					textYSpacer = -1;
				}
				// icons_xs is cut into four equal frames; frame 0 precedes balances and bets,
				// frame 1 precedes a member's account id.
				int iconWidth = icons_xs.getWidth() / 4;
				int iconHeight = icons_xs.getHeight();
				int iconX = normalSeatXY.x + textOffsetX;
				int textY = (int)(normalSeatXY.y + avatarSize + textYOffset + p.getTextSize() + textYSpacer);
				int smallIconY = (int)(textY - (iconHeight - p.getTextSize()) / 2 - (p.getTextSize() + textYSpacer));
				// The second line shows another player's balance when all balances are visible,
				// otherwise the account id with an icon for members, otherwise plain "id " text.
				if(virtualCanvas.isShowAllBalances() && !virtualCanvas.isPhoner(i)) {
					drawGtExtraSmallIcons(c, p, iconX, smallIconY, 0);
					c.drawText(seat.getBalance() + "", iconX + iconWidth, textY - 2, p);					
				} else if(seat.isMember()) {
					drawGtExtraSmallIcons(c, p, iconX, smallIconY, 1);
					c.drawText(seat.getAccountId() + "", iconX + iconWidth, textY - 2, p);
				} else {
					c.drawText("id " + seat.getAccountId(), iconX + 2, textY - 2, p);
				}
				// The phoner gets a third line, two line heights down, showing the balance
				// reported by the virtual canvas rather than the seat's own balance.
				if (virtualCanvas.isPhoner(i)) {
					
					textY = (int)(normalSeatXY.y + avatarSize + textYOffset + (p.getTextSize() + textYSpacer) * 2.0f);
					smallIconY = (int) (textY - (iconHeight - p.getTextSize()) / 2 - (p.getTextSize() + textYSpacer));
					drawGtExtraSmallIcons(c, p, iconX, smallIconY, 0);
					c.drawText(virtualCanvas.getPhonerBalance() + "", iconX + iconWidth, textY - 2, p);
				}
				if (seat.getState() == 1) {
					c.drawBitmap(seatBackground, normalSeatXY.x, normalSeatXY.y, p);
				}
				if (GTVirtualCanvas.TIGER_TIMER_ENABLED) {
					// Only the seat whose turn it is gets a gauge: above the seat by timer space
					// plus height, or below the background for virtual seats 2 to 4. The same
					// 2-to-4 test flips the action box, chip stack and role icon too.
					if(i == pokerTable.whoseTurn()) {
						int timerOffset = -GTTexasHoldemTheme.theme.timerSpace() - GTTexasHoldemTheme.theme.timerHeight();
						if(virtualSeatId > 1 && virtualSeatId < 5) {
							timerOffset = seatBackground.getHeight() + GTTexasHoldemTheme.theme.timerSpace();
						}
						drawTimerGauge(c, p, normalSeatXY.offset(0, timerOffset), i == phonerSeatId);
					}
				}
		
				Bitmap actionBackground = action_bg;
				if (virtualCanvas.isPhoner(i)) {
					actionBackground = phoner_action_bg;					
				}
				int actionbackgroundX = normalSeatXY.x;
				// On views narrower than 320 the action box shifts right by the chip width plus 2.
				if(getWidth() < 320) {
					actionbackgroundX = normalSeatXY.x + chip.getWidth() + 2;
				}
				// The action box sits above the seat, leaving two timer spaces and the timer
				// height free for the gauge.
				int actionBackgroundY = normalSeatXY.y - GTTexasHoldemTheme.theme.timerSpace() * 2 - GTTexasHoldemTheme.theme.timerHeight() - actionBackground.getHeight();
				if(virtualSeatId > 1 && virtualSeatId < 5) {
					actionBackgroundY = normalSeatXY.y + seatBackground.getHeight() + GTTexasHoldemTheme.theme.timerSpace() * 2 + GTTexasHoldemTheme.theme.timerHeight();
				}
				// The action box is drawn only when the seat has a bet this round, a recorded last
				// action, or is in state 2.
				if (seat.getBetThisRound() != 0 || seat.getLastActionMade() != 0 || seat.getState() == 2) {
					c.drawBitmap(actionBackground, actionbackgroundX, actionBackgroundY, p);
					textY = actionBackgroundY + 1;
					if(getWidth() == 240) {
						textY = actionBackgroundY;
					}
					iconX = actionbackgroundX + textOffsetX;
					p.setColor(0xFFFFFFFF);
					
					// The amount shown is the original wager for state 2 and the round bet
					// otherwise, while the chip stack always uses the round bet.
					if (seat.getBetThisRound() != 0 || seat.getState() == 2) {
						int betTotal = seat.getBetThisRound();
						if(seat.getState() == 2) {
							betTotal = seat.getOriginalWager();
						}
						smallIconY = textY + (actionBackground.getHeight() - iconHeight) / 2;
						if(getWidth() == 240) {
							smallIconY = actionBackgroundY + ((actionBackground.getHeight() / 2) - iconHeight) / 2;
						}
						drawGtExtraSmallIcons(c, p, iconX, smallIconY, 0);
						c.drawText(betTotal + "", iconX + iconWidth - textOffsetX, textY + p.getTextSize() - 2, p);
						// The chip stack goes left of the seat, or under the action box on
						// 240-wide views and for virtual seats 2 to 4.
						int chipStackX = normalSeatXY.x - chip.getWidth() - GTTexasHoldemTheme.theme.chipStackOffsetX();
						int chipStackY = normalSeatXY.y;
						if(getWidth() == 240) {
							chipStackX = normalSeatXY.x;
							chipStackY = actionBackgroundY + actionBackground.getHeight();
						}
						if(virtualSeatId > 1 && virtualSeatId < 5) {
							chipStackY = actionBackgroundY + actionBackground.getHeight();
						}
						drawWagerStack(c, p, chipStackX, chipStackY, seat.getBetThisRound());
					}
					if (seat.getLastActionMade() != 0 || seat.getState() == 2) {
						String lastAction = seat.getLastActionName();
						if (seat.getState() == 2) {
							lastAction = "All In";
						}
						int lastActionX = iconX;
						// From 320 wide up the action label is right-aligned inside the box;
						// narrower views move it one line down, under the amount.
						if(getWidth() >= 320) {
							lastActionX = normalSeatXY.x + actionBackground.getWidth() - GTAndrUtils.getAdvance(p, lastAction) - textOffsetX;
						} else {
							textY = (int)(textY + (p.getTextSize() - 2));
						}
						p.setColor(0xFFFFFF00);
						c.drawText(lastAction, lastActionX, textY + p.getTextSize(), p);
					}
				}
				
				// When one seat holds several roles, dealer wins over big blind and big blind over
				// small blind; the index picks a frame of icon_buttons.
				int specialIconIndex = -1;
				if(pokerTable.getDealerButtonSeatId() == i) {
					specialIconIndex = 0;
				} else if(pokerTable.getBigBlindSeatId() == i) {
					specialIconIndex = 1;
				} else if(pokerTable.getSmallBlindSeatId() == i) {
					specialIconIndex = 2;
				}
				// Horizontal placement of the role icon depends on exact view widths 320 and 240;
				// vertically it is bottom-aligned to the action box, or top-aligned for virtual
				// seats 2 to 4.
				int specialIconX = normalSeatXY.x + seatBackground.getWidth() - icon_buttons.getHeight();
				if(getWidth() == 320) {
					specialIconX = normalSeatXY.x + actionBackground.getWidth() + 2;
				} else if(getWidth() == 240) {
					specialIconX = actionBackground.getWidth() + actionbackgroundX + 2;
				}
				int specialIconY = actionBackground.getHeight() + actionBackgroundY - icon_buttons.getHeight();
				if(virtualSeatId > 1 && virtualSeatId < 5) {
					specialIconY = actionBackgroundY;
				}
				
				if(specialIconIndex > -1) {
					drawSeatSpecialIcons(c, p, specialIconX, specialIconY, specialIconIndex);
				}
			}
		}
	}
	
	/**
	 * icon_buttons frames are squares whose side is the sheet height, so frame n starts at x = n *
	 * height.
	 */
	protected void drawSeatSpecialIcons(Canvas c, Paint p, int x, int y, int index) {
		Rect src = new Rect(icon_buttons.getHeight() * index, 0, icon_buttons.getHeight() * index + icon_buttons.getHeight(), icon_buttons.getHeight());
		Rect dst = new Rect(x, y, icon_buttons.getHeight() + x, icon_buttons.getHeight() + y);
		c.drawBitmap(icon_buttons, src, dst, p);
	}
	
	/**
	 * Sounds play only for the phoner, each once: past 1 percent and past 50 percent. The played
	 * flags live on the virtual canvas, so a sound repeats only after something resets them.
	 */
	private void drawTimerGauge(Canvas c, Paint p, GTPoint timerLocation, boolean isPhoner) {
		int finishedPercent = virtualCanvas.getFinishedTickedPercent();
		if (isPhoner) {
			if(finishedPercent > 1 && !virtualCanvas.timerBarStartedSoundPlayed()) {
				playSound("dang", 1);
				virtualCanvas.setTimerBarStartedSoundPlayed(true);
			}
			if(finishedPercent > 50 && !virtualCanvas.timerBarCloseToEndSoundPlayed()) {
				playSound("emergent", 1);
				virtualCanvas.setTimerBarCloseToEndSoundPlayed(true);
			}
		}
		drawRedProgressingBar(c, p, timerLocation, finishedPercent, GTTexasHoldemTheme.theme.maxGaugeLength(), GTTexasHoldemTheme.theme.timerHeight());
	}
	
	/**
	 * Cards are spaced by the seat or phoner card distance; face-down hands draw backs without
	 * reading the cards.
	 */
	private void drawHand(Canvas c, Paint p, GTHand hand, int handX, int handY, boolean faceUp, boolean smallCard, boolean isPhoner) {
		int cardDistance = GTTexasHoldemTheme.theme.seatCardDistance();
		if (isPhoner) {
			cardDistance = GTTexasHoldemTheme.theme.phonerCardDistance();
		}
		for(int i = 0; i < hand.numCards(); i++) {
			GTPoint cardLocation = new GTPoint(handX + i * cardDistance, handY);
			if (faceUp) {
				drawCard(c, p, hand.getCard(i), cardLocation, smallCard);
			} else {
				drawCardBack(c, p, cardLocation, smallCard);
			}
		}
	}
	
	/**
	 * The cards sheet holds six frames and the digits sheet 13 columns by 2 rows; GTVirtualCard
	 * turns the card id into frame positions. The suit frame is drawn first, the digit frame is
	 * overlaid at the theme's digit offset, and obscured cards get frame 5 drawn over them.
	 */
	private void drawCard(Canvas c, Paint p, GTCard card, GTPoint location, boolean smallCard) {
		GTPoint cardDigitOffset = GTTexasHoldemTheme.theme.cardDigitOffset();
		Bitmap cardsToUse = cards;
		Bitmap digitsToUse = digits;
		if (smallCard) {
			cardsToUse = cards_small;
			digitsToUse = digits_small;
		}
		int cardWidth = cardsToUse.getWidth() / 6;
		int cardHeight = cardsToUse.getHeight();
		int digitWidth = digitsToUse.getWidth() / 13;
		int digitHeight = digitsToUse.getHeight() / 2;
		GTVirtualCard virtualCard = new GTVirtualCard(card.getCardId(), cardWidth, cardHeight, digitWidth, digitHeight);

		Rect src = new Rect(virtualCard.getCardSuitFrameX_px(), virtualCard.getCardSuitFrameY_px(), virtualCard.getCardSuitFrameX_px() + virtualCard.getCardSuitFrameW(), virtualCard.getCardSuitFrameY_px() + virtualCard.getCardSuitFrameH());
		Rect dst = new Rect(location.x, location.y, location.x + virtualCard.getCardSuitFrameW(), location.y + virtualCard.getCardSuitFrameH());
		c.drawBitmap(cardsToUse, src, dst, p);
		
		Rect src1 = new Rect(virtualCard.getDigitFrameX_px(), virtualCard.getDigitFrameY_px(), virtualCard.getDigitFrameX_px() + virtualCard.getDigitFrameW(), virtualCard.getDigitFrameY_px() + virtualCard.getDigitFrameH());
		Rect dst1 = new Rect(location.x + cardDigitOffset.x, location.y + cardDigitOffset.y, location.x + cardDigitOffset.x + virtualCard.getDigitFrameW(), location.y + cardDigitOffset.y + virtualCard.getDigitFrameH());
		c.drawBitmap(digitsToUse, src1, dst1, p);
		
		if (card.obscured) {
			Rect src2 = new Rect(cardWidth * 5, 0, cardWidth * 5 + virtualCard.getCardSuitFrameW(), virtualCard.getCardSuitFrameH());
			Rect dst2 = new Rect(location.x, location.y, location.x + virtualCard.getCardSuitFrameW(), location.y + virtualCard.getCardSuitFrameH());
			c.drawBitmap(cardsToUse, src2, dst2, p);
		}
	}
	
	/**
	 * Card backs use frame 4 of the chosen cards sheet.
	 */
	private void drawCardBack(Canvas c, Paint p, GTPoint location, boolean smallCard) {
		Bitmap cardsToUse = cards;
		if (smallCard) {
			cardsToUse = cards_small;
		}
		int cardWidth = cardsToUse.getWidth() / 6;
		Rect src = new Rect(cardWidth * 4, 0, cardWidth * 4 + cardWidth, cardsToUse.getHeight());
		Rect dst = new Rect(location.x, location.y, location.x + cardWidth, location.y + cardsToUse.getHeight());
		c.drawBitmap(cardsToUse, src, dst, p);
	}
	
	private void drawBuyChipsSoundChatStatus(Canvas c, Paint p) {
		int iconSpace = GTTexasHoldemTheme.theme.iconSpace();
		// buychips holds two side-by-side frames: any non-zero button focus draws the right half,
		// focus 0 the left half, both at the button location.
		if(((GTTexasHoldemVirtualCanvas)virtualCanvas).getButtonWithFocus() !=0) {
			Rect src = new Rect(buychips.getWidth() / 2, 0, buychips.getWidth() / 2 + buychips.getWidth() / 2, buychips.getHeight());
			Rect dst = new Rect(GTTexasHoldemTheme.theme.buttonLocation().x, GTTexasHoldemTheme.theme.buttonLocation().y, GTTexasHoldemTheme.theme.buttonLocation().x + buychips.getWidth() / 2, GTTexasHoldemTheme.theme.buttonLocation().y + buychips.getHeight());
			c.drawBitmap(buychips, src, dst, p);
		} else {
			Rect src = new Rect(0, 0, buychips.getWidth() / 2, buychips.getHeight());
			Rect dst = new Rect(GTTexasHoldemTheme.theme.buttonLocation().x, GTTexasHoldemTheme.theme.buttonLocation().y, GTTexasHoldemTheme.theme.buttonLocation().x + buychips.getWidth() / 2, GTTexasHoldemTheme.theme.buttonLocation().y + buychips.getHeight());
			c.drawBitmap(buychips, src, dst, p);
		}

		// The sound icon is vertically centered on the button row and right-aligned to the theme
		// screen edge, two icon spaces in from it.
		int iconOffsetY = (buttons.getHeight() - settings.getHeight()) / 2;
		int iconY = GTTexasHoldemTheme.theme.buttonLocation().y + iconOffsetY;
		drawSoundStatus(c, p, GTTexasHoldemTheme.theme.screenWH.x + GTTexasHoldemTheme.theme.themeOffset().x - settings.getWidth() - iconSpace * 2, iconY);
	}
	
	/**
	 * Assets are keyed by a "WxH" string: at 480x320 the first block loads "480x320" images into
	 * the active fields.
	 */
	private void loadImages() {
		GTPoint themeScreenResolution = getThemeScreenResolution();
		int w = themeScreenResolution.x;
		int h = themeScreenResolution.y;
		String resolution = new StringBuilder(String.valueOf(w)).append("x").append(h).toString();
		table = createBitmap(resolution, "table.png");
		chip = createBitmap(resolution, "chip.png");
		waiting = createBitmap(resolution, "waiting.png");
		
		action_bg = createBitmap(resolution, "action_bg.png");
		avatar_bg = createBitmap(resolution, "avatar_bg.png");
		
		buttons = createBitmap(resolution, "buttons.png");
		buttons_selected = createBitmap(resolution, "buttons_selected.png");
		buychips = createBitmap(resolution, "buychips.png");
		cards = createBitmap(resolution, "cards.png");
		digits = createBitmap(resolution, "digits.png");
		icon_buttons = createBitmap(resolution, "icon_buttons.png");
		
		phoner_action_bg = createBitmap(resolution, "phoner_action_bg.png");
		phoner_bg = createBitmap(resolution, "phoner_bg.png");
		pot = createBitmap(resolution, "pot.png");
		pop_bg = createBitmap(resolution, "pop_bg.png");
		
		cards_small = createBitmap(resolution, "cards_small.png");
		digits_small = createBitmap(resolution, "digits_small.png");
		
		// Seven orientation-dependent assets are loaded under both keys ("480x320" and "320x480"
		// in that example); when width < height the WH copy is the portrait one. Chip, cards,
		// digits, pot and the remaining sheets are loaded only at the current resolution and serve
		// both orientations.
		Bitmap tableWH = createBitmap(new StringBuilder(String.valueOf(w)).append("x").append(h).toString(), "table.png");
		Bitmap tableHW = createBitmap(new StringBuilder(String.valueOf(h)).append("x").append(w).toString(), "table.png");
	    Bitmap action_bgWH = createBitmap(new StringBuilder(String.valueOf(w)).append("x").append(h).toString(), "action_bg.png");
	    Bitmap action_bgHW = createBitmap(new StringBuilder(String.valueOf(h)).append("x").append(w).toString(), "action_bg.png");
		Bitmap avatar_bgWH = createBitmap(new StringBuilder(String.valueOf(w)).append("x").append(h).toString(), "avatar_bg.png");
		Bitmap avatar_bgHW = createBitmap(new StringBuilder(String.valueOf(h)).append("x").append(w).toString(), "avatar_bg.png");
		Bitmap buttonsWH = createBitmap(new StringBuilder(String.valueOf(w)).append("x").append(h).toString(), "buttons.png");
		Bitmap buttonsHW = createBitmap(new StringBuilder(String.valueOf(h)).append("x").append(w).toString(), "buttons.png");
		Bitmap buttons_selectedWH = createBitmap(new StringBuilder(String.valueOf(w)).append("x").append(h).toString(), "buttons_selected.png");
		Bitmap buttons_selectedHW = createBitmap(new StringBuilder(String.valueOf(h)).append("x").append(w).toString(), "buttons_selected.png");
		
		Bitmap phoner_bgWH = createBitmap(new StringBuilder(String.valueOf(w)).append("x").append(h).toString(), "phoner_bg.png");
		Bitmap phoner_bgHW = createBitmap(new StringBuilder(String.valueOf(h)).append("x").append(w).toString(), "phoner_bg.png");
		Bitmap phoner_action_bgWH = createBitmap(new StringBuilder(String.valueOf(w)).append("x").append(h).toString(), "phoner_action_bg.png");
		Bitmap phoner_action_bgHW = createBitmap(new StringBuilder(String.valueOf(h)).append("x").append(w).toString(), "phoner_action_bg.png");
		if(w < h) {
			tableP = tableWH;
			tableL = tableHW;
			action_bgP = action_bgWH;
			action_bgL = action_bgHW;
			avatar_bgP = avatar_bgWH;
			avatar_bgL = avatar_bgHW;
			buttonsP = buttonsWH;
			buttonsL = buttonsHW;
			buttons_selectedP = buttons_selectedWH;
			buttons_selectedL = buttons_selectedHW;
			phoner_bgP = phoner_bgWH;
			phoner_bgL = phoner_bgHW;
			phoner_action_bgP = phoner_action_bgWH;
			phoner_action_bgL = phoner_action_bgHW;
		} else {
			tableP = tableHW;
			tableL = tableWH;
			action_bgP = action_bgHW;
			action_bgL = action_bgWH;
			avatar_bgP = avatar_bgHW;
			avatar_bgL = avatar_bgWH;
			buttonsP = buttonsHW;
			buttonsL = buttonsWH;
			buttons_selectedP = buttons_selectedHW;
			buttons_selectedL = buttons_selectedWH;
			phoner_bgP = phoner_bgHW;
			phoner_bgL = phoner_bgWH;
			phoner_action_bgP = phoner_action_bgHW;
			phoner_action_bgL = phoner_action_bgWH;
		}
	}
}
