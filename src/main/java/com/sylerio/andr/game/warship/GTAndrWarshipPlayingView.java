/*
 * Draws the warship game screen on an Android Canvas each frame from the state held by a
 * GTWarshipVirtualCanvas. The constructor calls loadImages, which loads most bitmaps in two
 * variants, one for the screen size as width x height and one for the swapped height x width. It
 * also builds a portrait theme and a landscape theme. On every frame, onDraw picks one theme by
 * the current aspect ratio, publishes it in the static GTWarshipTheme.theme and copies the
 * matching bitmap variants into the working fields. The private draw helpers then run in a fixed
 * order and read only GTWarshipTheme.theme and those working fields, so they depend on that
 * selection having happened first.
 */
package com.sylerio.andr.game.warship;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.widget.Toast;

import com.sylerio.andr.GTAndrStore;
import com.sylerio.andr.R;
import com.sylerio.andr.common.GTAndrUtils;
import com.sylerio.andr.game.GTAndrGameView;
import com.sylerio.client.gamewidget.GTGridBoard;
import com.sylerio.client.ui.GTVirtualCanvas;
import com.sylerio.client.warship.GTWarshipVirtualCanvas;
import com.sylerio.client.warship.theme.GTWarshipTheme;
import com.sylerio.client.warship.theme.GTWarshipThemeSimpleFactory;
import com.sylerio.clientserver.model.GTGameSeat;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.warship.GTShip;
import com.sylerio.clientserver.warship.GTWarshipTable;

import java.util.Vector;

public class GTAndrWarshipPlayingView extends GTAndrGameView {
	/**
	 * Working bitmap that onDraw overwrites each frame with backgroundDP or backgroundDL; the same
	 * pattern holds for every field here that has P and L partners.
	 */
	protected Bitmap backgroundD; // deploying
	/**
	 * Portrait (P) and landscape (L) variants, filled once by loadImages and only read afterwards.
	 */
	protected Bitmap backgroundDP, backgroundDL; // deploying
	protected Bitmap backgroundP; // playing
	protected Bitmap backgroundPP, backgroundPL; // playing
	protected Bitmap grid;
	protected Bitmap gridP, gridL;
	protected Bitmap cursor;
	protected Bitmap cursorP, cursorL;
	protected Bitmap rotate;
	protected Bitmap rotateP, rotateL;
	protected Bitmap destroyerHorizontal;
	protected Bitmap destroyerHorizontalP, destroyerHorizontalL;
	protected Bitmap destroyerVertical;
	protected Bitmap destroyerVerticalP, destroyerVerticalL;
	protected Bitmap submarineHorizontal;
	protected Bitmap submarineHorizontalP, submarineHorizontalL;
	protected Bitmap submarineVertical;
	protected Bitmap submarineVerticalP, submarineVerticalL;
	protected Bitmap patrolboatHorizontal;
	protected Bitmap patrolboatHorizontalP, patrolboatHorizontalL;
	protected Bitmap patrolboatVertical;
	protected Bitmap patrolboatVerticalP, patrolboatVerticalL;
	/**
	 * Loaded in a single variant for the current resolution and never swapped by orientation, like
	 * smallexplosion, mediumexplosion and avatar_bg.
	 */
	protected Bitmap missicon;
	protected Bitmap hitIcon;
	protected Bitmap hitIconP, hitIconL;
	protected Bitmap smallexplosion;
	protected Bitmap mediumexplosion;
	protected Bitmap bigExplosion;
	protected Bitmap bigExplosionP, bigExplosionL;
	protected Bitmap fire;
	protected Bitmap fireP, fireL;
	protected Bitmap balance;
	protected Bitmap balanceP, balanceL;
	protected Bitmap avatar_bg;
	protected Bitmap time_bg_left;
	protected Bitmap time_bg_mid;
	protected Bitmap time_bg_right;
	protected Bitmap time_left;
	protected Bitmap time_mid;
	protected Bitmap time_right;
	/**
	 * Keeps the waiting toast to one showing per waiting period; onDraw clears it whenever the
	 * canvas stops waiting, so the next wait raises the toast again.
	 */
	private boolean waitingToastShown;
	
	public GTAndrWarshipPlayingView(Activity activity,
			GTVirtualCanvas virtualCanvas) {
		super(activity, virtualCanvas);

		// Runs before the themes are built and reads the resolution through
		// getThemeScreenResolution, which comes from the base view.
		loadImages();

		GTPoint screenResolution = getThemeScreenResolution();
		int w = screenResolution.x;
		int h = screenResolution.y;
		// The portrait and landscape sizes come out the same whatever the current orientation: for
		// 800x480 or 480x800, portrait is 480x800 and landscape is 800x480.
		int widthPortrait = Math.min(w, h);
		int heightPortrait = Math.max(w, h);
		int widthLandscape = heightPortrait;
		int heightLandscape = widthPortrait;

		// Each theme is built for its own size, and screenWH is then set to that same size so
		// drawing code can read it directly.
		this.themeP = GTWarshipThemeSimpleFactory.createTheme(new GTPoint(widthPortrait, heightPortrait));
		this.themeL = GTWarshipThemeSimpleFactory.createTheme(new GTPoint(widthLandscape, heightLandscape));
		this.themeP.screenWH = new GTPoint(widthPortrait, heightPortrait);
		this.themeL.screenWH = new GTPoint(widthLandscape, heightLandscape);
	}
	
	@Override
	protected int getApplicationId() {
		return 107000;
	}

	@Override
	protected void onDraw(Canvas c) {
		GTPoint screenResolution = getThemeScreenResolution();
		// Portrait only when width is strictly less than height, so a square screen uses the
		// landscape theme and bitmaps.
		if (screenResolution.x < screenResolution.y) {
			// Writes a static field, so every helper below and any other reader of
			// GTWarshipTheme.theme sees the theme chosen on the latest frame.
			GTWarshipTheme.theme = (GTWarshipTheme) this.themeP;
			backgroundP = backgroundPP;
			backgroundD = backgroundDP;
			balance = balanceP;
			cursor = cursorP;
			grid = gridP;
			rotate = rotateP;
			destroyerHorizontal = destroyerHorizontalP;
			destroyerVertical = destroyerVerticalP;
			submarineHorizontal = submarineHorizontalP;
			submarineVertical = submarineVerticalP;
			patrolboatHorizontal = patrolboatHorizontalP;
			patrolboatVertical = patrolboatVerticalP;
			hitIcon = hitIconP;
			bigExplosion = bigExplosionP;
			fire = fireP;
		} else {
			GTWarshipTheme.theme = (GTWarshipTheme) this.themeL;
			backgroundP = backgroundPL;
			backgroundD = backgroundDL;
			balance = balanceL;
			cursor = cursorL;
			grid = gridL;
			rotate = rotateL;
			destroyerHorizontal = destroyerHorizontalL;
			destroyerVertical = destroyerVerticalL;
			submarineHorizontal = submarineHorizontalL;
			submarineVertical = submarineVerticalL;
			patrolboatHorizontal = patrolboatHorizontalL;
			patrolboatVertical = patrolboatVerticalL;
			hitIcon = hitIconL;
			bigExplosion = bigExplosionL;
			fire = fireL;
		}

		// Passes the frame size to the virtual canvas so that its board-to-pixel conversions and
		// cursor positions match this frame.
		virtualCanvas.updateCanvasWH((short) screenResolution.x, (short) screenResolution.y);

		// A new Paint is made on every frame; helpers such as drawPhonerBoard set its colour to
		// white, and that colour stays for all later draws in the same frame.
		Paint p = new Paint();
		p.setFlags(Paint.ANTI_ALIAS_FLAG);

		p.setTypeface(Typeface.SANS_SERIF);
		p.setTextSize(GTWarshipTheme.theme.defaultTextSize());

		// Must run before the backgrounds, because their position comes from themeOffset().
		setThemeOffset(screenResolution, c, p, GTWarshipTheme.theme);
		if (((GTWarshipVirtualCanvas) virtualCanvas).isDeploying()) {
			// background
			c.drawBitmap(backgroundD, GTWarshipTheme.theme.themeOffset().x,
					GTWarshipTheme.theme.themeOffset().y, p);
		} else {
			// background
			c.drawBitmap(backgroundP, GTWarshipTheme.theme.themeOffset().x,
					GTWarshipTheme.theme.themeOffset().y, p);
		}

		// balance
		c.drawBitmap(
				balance,
				GTWarshipTheme.theme.themeAdsOffset().x,
				GTWarshipTheme.theme.screenWH.y
						+ GTWarshipTheme.theme.themeAdsOffset().y
						- balance.getHeight(), p);

		// Places the icons in the balance bar. Its top is screenWH.y + themeAdsOffset().y -
		// balance height, and the icons are centred in it with one extra pixel: a 40 px bar with
		// 24 px icons puts them 1 + 8 = 9 px below the bar top.
		drawGtIcons(
				c,
				p,
				GTWarshipTheme.theme.balanceOffsetX(),
				GTWarshipTheme.theme.screenWH.y
						+ GTWarshipTheme.theme.themeAdsOffset().y
						- balance.getHeight() + 1
						+ (balance.getHeight() - icons.getHeight()) / 2,
				0);
		
		// Drawn before the waiting check, so the sound status shows in both states.
		drawSoundChatStatus(c, p);

		// While waiting for an opponent, only the background, bottom bar and balance are drawn,
		// and a toast is raised once per wait.
		if (((GTWarshipVirtualCanvas) virtualCanvas).isWaiting()) {
			// Fires only on the first waiting frame; later frames skip it until the flag is
			// cleared.
			if (!waitingToastShown) {
				Toast.makeText(activity, R.string.waiting_for_another_player,
						Toast.LENGTH_LONG).show();
				waitingToastShown = true;
			}
		} else {
			// Clears the flag so a later wait raises the toast again.
			waitingToastShown = false;
			// player board
			drawPhonerBoard(c, p);
			if (((GTWarshipVirtualCanvas) virtualCanvas).isDeploying()) {
				// While deploying, the rotate button takes the place of the opponent board.
				drawRotateButton(c, p);
			} else {
				// opponent board
				drawOpponentBoard(c, p);
			}

			// ships
			drawShips(c, p);

			// miss and hit icons
			drawHitAndMissIcons(c, p);

			// explosions
			drawExplosions(c, p);

			// timer counter
			drawTimerGauge(c, p);

			// cursor
			if ((((GTWarshipVirtualCanvas) virtualCanvas).isPhonerTurn() || ((GTWarshipVirtualCanvas) virtualCanvas)
					.isDeploying())
					&& virtualCanvas.getCurrentFocus() != ((GTWarshipVirtualCanvas) virtualCanvas)
							.getFocusOnRotate()) {
				// The cursor shows only on the player's turn or while deploying, and stays hidden
				// while focus is on the rotate button.
				drawCursor(c, p);
			}

			// message text while deploying
			if (((GTWarshipVirtualCanvas) virtualCanvas).isDeploying()) {
				// The prompt text appears only during deployment.
				drawTextField(c, p);
			}
		}

		// balance number
		drawBalance(c, p);
	}

	/**
	 * textFieldXY gives the top of the field, so the text size is added because drawText takes the
	 * baseline as y.
	 */
	private void drawTextField(Canvas c, Paint p) {
		int x = GTWarshipTheme.theme.textFieldXY().x;
		int y = GTWarshipTheme.theme.textFieldXY().y + (int) p.getTextSize();
		c.drawText(((GTWarshipVirtualCanvas) virtualCanvas).getMessage(), x, y,
				p);
	}

	private void drawCursor(Canvas c, Paint p) {

		// A null location means there is no cursor to show, and nothing is drawn.
		GTPoint cursorLocationPx = virtualCanvas.getCursorLocationPx();
		if (cursorLocationPx != null) {
			int boarderSize = GTWarshipTheme.theme.boarderSize();
			// Centres the cursor inside a square with a single offset used on both axes, taken
			// from the bitmap height: a 50 px square and a 40 px cursor give 5, so the cursor sits
			// at location + border + 5 on each axis.
			int basicOffset = (GTWarshipTheme.theme.squareSize() - cursor
					.getHeight()) / 2;
			c.drawBitmap(cursor, cursorLocationPx.x + boarderSize
					+ basicOffset, cursorLocationPx.y + boarderSize
					+ basicOffset, p);
		}
	}

	private void drawTimerGauge(Canvas c, Paint p) {
		int x = GTWarshipTheme.theme.timerOffsetX();
		int y = GTWarshipTheme.theme.timerY();

		int finishedPercent = virtualCanvas.getFinishedTickedPercent();
		// The sound plays on every frame whose finished percentage is exactly 60 while it is the
		// player's turn; any other value plays nothing.
		switch (finishedPercent) {
		case 60:
			if (((GTWarshipVirtualCanvas) virtualCanvas).isPhonerTurn()) {
				playSound("emergent", 1);
			}
			break;
		}
		// On the opponent's turn outside deployment, the gauge is mirrored to the right edge: a
		// width of 800, an offset of 20 and a maximum length of 300 put it at x = 480.
		if (!((GTWarshipVirtualCanvas) virtualCanvas).isPhonerTurn()
				&& !((GTWarshipVirtualCanvas) virtualCanvas).isDeploying()) {
			// opponent's turn: gauge on the right side
			x = getWidth()
					- GTWarshipTheme.theme.timerOffsetX()
					- GTWarshipTheme.theme.maxGaugeLength();

			// drawRedProgressingBar is inherited from the base view and draws the bar from the
			// finished percentage up to maxGaugeLength.
			drawRedProgressingBar(c, p,
							new GTPoint(x, y),
							finishedPercent,
							GTWarshipTheme.theme.maxGaugeLength(),
							GTWarshipTheme.theme.timerBarHeight());
		} else {
			drawRedProgressingBar(c, p, new GTPoint(x, y),
					finishedPercent,
					GTWarshipTheme.theme.maxGaugeLength(),
					GTWarshipTheme.theme.timerBarHeight());
		}
	}

	private void drawExplosions(Canvas c, Paint p) {

		GTPoint explosionXY = ((GTWarshipVirtualCanvas) virtualCanvas)
				.getExplosionXY();
		// Shifts the point by the border so that frames start inside the grid line, as the ships
		// and icons do.
		explosionXY = explosionXY.offset(GTWarshipTheme.theme.boarderSize(),
				GTWarshipTheme.theme.boarderSize());

		int smallExplosionFrameIndex = ((GTWarshipVirtualCanvas) virtualCanvas)
				.getSmallExplosionFrameIndex();
		int mediumExplosionFrameIndex = ((GTWarshipVirtualCanvas) virtualCanvas)
				.getMediumExplosionFrameIndex();
		int bigExplosionFrameIndex = ((GTWarshipVirtualCanvas) virtualCanvas)
				.getBigExplosionFrameIndex();
		int fireFrameIndex = ((GTWarshipVirtualCanvas) virtualCanvas)
				.getFireFrameIndex();

		// The small explosion sheet holds 8 frames side by side: a 400 px wide sheet gives 50 px
		// frames, and index 3 takes source x 150 to 200.
		int smallExplosionFrameW = smallexplosion.getWidth() / 8;
		if (smallExplosionFrameIndex != -1) {
			Rect src = new Rect(smallExplosionFrameIndex
					* smallExplosionFrameW, 0,
					smallExplosionFrameIndex * smallExplosionFrameW
							+ smallExplosionFrameW, smallexplosion.getHeight());
			Rect dst = new Rect(explosionXY.x, explosionXY.y, explosionXY.x
					+ smallExplosionFrameW, explosionXY.y
					+ smallexplosion.getHeight());
			c.drawBitmap(smallexplosion, src, dst, p);
		}

		// The medium explosion sheet stacks 3 frames vertically, so the index selects a row: a 180
		// px tall sheet gives 60 px frames, and index 2 takes y 120 to 180.
		int mediumExplosionFrameH = mediumexplosion.getHeight() / 3;
		if (mediumExplosionFrameIndex != -1) {
			Rect src = new Rect(0, mediumExplosionFrameIndex
					* mediumExplosionFrameH, mediumexplosion.getWidth(),
					mediumExplosionFrameIndex * mediumExplosionFrameH
							+ mediumExplosionFrameH);
			Rect dst = new Rect(explosionXY.x, explosionXY.y, explosionXY.x
					+ mediumexplosion.getWidth(), explosionXY.y
					+ mediumExplosionFrameH);
			c.drawBitmap(mediumexplosion, src, dst, p);
		}

		// The big explosion sheet holds 5 frames side by side, and the fire sheet below holds 4;
		// both use the same column slicing as the small explosion.
		int bigExplosionFrameW = bigExplosion.getWidth() / 5;
		if (bigExplosionFrameIndex != -1) {
			Rect src = new Rect(bigExplosionFrameIndex
					* bigExplosionFrameW, 0, bigExplosionFrameIndex
					* bigExplosionFrameW + bigExplosionFrameW, bigExplosion
					.getHeight());
			Rect dst = new Rect(explosionXY.x, explosionXY.y, explosionXY.x
					+ bigExplosionFrameW, explosionXY.y
					+ bigExplosion.getHeight());
			c.drawBitmap(bigExplosion, src, dst, p);
		}

		int fireFrameW = fire.getWidth() / 4;
		if (fireFrameIndex != -1) {
			Rect src = new Rect(fireFrameIndex * fireFrameW, 0,
					fireFrameIndex * fireFrameW + fireFrameW, fire.getHeight());
			Rect dst = new Rect(explosionXY.x, explosionXY.y, explosionXY.x
					+ fireFrameW, explosionXY.y + fire.getHeight());
			c.drawBitmap(fire, src, dst, p);
		}
	}

	private void drawHitAndMissIcons(Canvas c, Paint p) {
		// On the player's own board both misses and hits are shown; on the opponent board misses
		// always show, but hits show only when isShowOpponentShipHit is true.
		Vector locations;
		// player board
		locations = ((GTWarshipVirtualCanvas) virtualCanvas).getPhonerGrid()
				.getLocationsMissed();
		drawIconsAt(c, p, locations, missicon, false);
		locations = ((GTWarshipVirtualCanvas) virtualCanvas).getPhonerGrid()
				.getLocationsHit();
		drawIconsAt(c, p, locations, hitIcon, false);

		// opponent board
		locations = ((GTWarshipVirtualCanvas) virtualCanvas).getOpponentGrid()
				.getLocationsMissed();
		drawIconsAt(c, p, locations, missicon, true);
		locations = ((GTWarshipVirtualCanvas) virtualCanvas).getOpponentGrid()
				.getLocationsHit();
		if (((GTWarshipVirtualCanvas) virtualCanvas).isShowOpponentShipHit()) {
			drawIconsAt(c, p, locations, hitIcon, true);
		}
	}

	/**
	 * Converts each grid cell in locations to pixels with the converter for the chosen board,
	 * steps in by the border, and centres icons narrower than the square's inner area.
	 */
	private void drawIconsAt(Canvas c, Paint p, Vector locations, Bitmap icon,
			boolean isOpponentBoard) {
		// Elements of the raw Vector are cast to GTPoint, so it must hold only GTPoint cells.
		for (int i = 0; i < locations.size(); i++) {
			GTPoint location = null;
			if (isOpponentBoard) {
				location = ((GTWarshipVirtualCanvas) virtualCanvas)
						.toPixelOpponentBoard((GTPoint) locations.elementAt(i));
			} else {
				location = ((GTWarshipVirtualCanvas) virtualCanvas)
						.toPixelPhonerBoard((GTPoint) locations.elementAt(i));
			}
			location = location.offset(GTWarshipTheme.theme.boarderSize(),
					GTWarshipTheme.theme.boarderSize());

			// center icons smaller than the square
			if (icon.getWidth() < GTWarshipTheme.theme.squareSize()
					- GTWarshipTheme.theme.boarderSize()) {
				int offset = (GTWarshipTheme.theme.squareSize()
						- GTWarshipTheme.theme.boarderSize() - icon.getWidth()) / 2;
				location = location.offset(offset, offset);
			}

			c.drawBitmap(icon, location.x, location.y, p);
		}
	}

	/**
	 * Draws only the player's own three ships, each when it is deployed or when it is the ship
	 * being placed and is not shown on the dock, so a ship being moved appears on the grid at its
	 * current location.
	 */
	private void drawShips(Canvas c, Paint p) {
		GTShip ship;
		GTPoint topLeftPixel;

		GTShip currentShip = ((GTWarshipVirtualCanvas) virtualCanvas)
				.getPhonerGrid().getCurrentShip();
		boolean showCurrentShipOnDock = ((GTWarshipVirtualCanvas) virtualCanvas)
				.showCurrentShipOnDock();
		int boarderSize = GTWarshipTheme.theme.boarderSize();

		// Destroyer
		ship = ((GTWarshipVirtualCanvas) virtualCanvas).getPhonerGrid()
				.getDestroyer();
		// The destroyer spans 4 squares, the submarine 3 and the patrol boat 2; these multipliers
		// set the length each bitmap is centred along.
		if (ship.isDeployed()
				|| (currentShip == ship && !showCurrentShipOnDock)) {
			topLeftPixel = GTGridBoard.toPixel(
					GTWarshipTheme.theme.phonerBoardXY(),
					GTWarshipTheme.theme.squareWH(), ship.getLocation());
			if (ship.isHorizontal()) {
				// Centres along the long axis only: a 50 px square and a 190 px wide bitmap give
				// (200 - 190) / 2 = 5 px. The short axis just steps in by the border.
				int basicOffset = (GTWarshipTheme.theme.squareSize() * 4 - destroyerHorizontal
						.getWidth()) / 2;
				c.drawBitmap(destroyerHorizontal, topLeftPixel.x + basicOffset
						+ boarderSize,
						topLeftPixel.y + boarderSize, p);
			} else {
				// For vertical ships the bitmap height is centred along the 4-square column
				// instead.
				int basicOffset = (GTWarshipTheme.theme.squareSize() * 4 - destroyerVertical
						.getHeight()) / 2;
				c.drawBitmap(destroyerVertical, topLeftPixel.x + boarderSize,
						topLeftPixel.y + basicOffset + boarderSize, p);
			}
		}

		// Submarine
		ship = ((GTWarshipVirtualCanvas) virtualCanvas).getPhonerGrid()
				.getSubmarine();
		if (ship.isDeployed()
				|| (currentShip == ship && !showCurrentShipOnDock)) {
			topLeftPixel = GTGridBoard.toPixel(
					GTWarshipTheme.theme.phonerBoardXY(),
					GTWarshipTheme.theme.squareWH(), ship.getLocation());
			if (ship.isHorizontal()) {
				int basicOffset = (GTWarshipTheme.theme.squareSize() * 3 - submarineHorizontal
						.getWidth()) / 2;
				c.drawBitmap(submarineHorizontal, topLeftPixel.x
						+ basicOffset + boarderSize, topLeftPixel.y + boarderSize,
						p);
			} else {
				int basicOffset = (GTWarshipTheme.theme.squareSize() * 3 - submarineVertical
						.getHeight()) / 2;
				c.drawBitmap(submarineVertical, topLeftPixel.x + boarderSize,
						topLeftPixel.y + basicOffset + boarderSize, p);
			}
		}

		// Patrolboat
		ship = ((GTWarshipVirtualCanvas) virtualCanvas).getPhonerGrid()
				.getPatrolboat();
		if (ship.isDeployed()
				|| (currentShip == ship && !showCurrentShipOnDock)) {
			topLeftPixel = GTGridBoard.toPixel(
					GTWarshipTheme.theme.phonerBoardXY(),
					GTWarshipTheme.theme.squareWH(), ship.getLocation());
			if (ship.isHorizontal()) {
				int basicOffset = (GTWarshipTheme.theme.squareSize() * 2 - patrolboatHorizontal
						.getWidth()) / 2;
				c.drawBitmap(patrolboatHorizontal, topLeftPixel.x
						+ basicOffset + boarderSize, topLeftPixel.y + boarderSize,
						p);
			} else {
				int basicOffset = (GTWarshipTheme.theme.squareSize() * 2 - patrolboatVertical
						.getHeight()) / 2;
				c.drawBitmap(patrolboatVertical, topLeftPixel.x + boarderSize,
						topLeftPixel.y + basicOffset + boarderSize, p);
			}
		}
	}

	private void drawOpponentBoard(Canvas c, Paint p) {
		// Mirrors drawPhonerBoard on the right-hand side: the avatar is placed back from the right
		// edge, and the texts are right-aligned by subtracting their advance from posX.
		GTGameSeat seat = getSeat(((GTWarshipVirtualCanvas) virtualCanvas)
				.getOpponentAccountId());
		int x = getWidth()
				- avatar_bg.getHeight()
				- GTWarshipTheme.theme.boardTitleOffsetX();
		int y = GTWarshipTheme.theme.boardTitleY();

		c.drawBitmap(avatar_bg, x, y, p);
		// The avatar is centred inside its background using the width of the first stored avatar
		// bitmap, and the same offset is used for both x and y.
		int basicOffset = (avatar_bg.getWidth() - GTAndrStore.get()
				.getAvatarBitmaps()[0].getWidth()) / 2;
		Bitmap avatar = getAvatar(seat);
				
		c.drawBitmap(avatar, x
				+ basicOffset, y + basicOffset, p);
		
		// texts are right-aligned to posX
		int posX = getWidth() - GTWarshipTheme.theme.boardTitleOffsetX() - GTWarshipTheme.theme.boardTitleTextOffsetX();
		int posY = y + GTWarshipTheme.theme.boardTitleTextOffsetY();
		
		// nickname
		String name = ((GTWarshipVirtualCanvas) virtualCanvas).getOpponentName();
		c.drawText(name, posX - GTAndrUtils.getAdvance(p, name), posY, p);
		
		// Three display modes: when all balances are shown, icon type 0 and the balance; otherwise
		// members get icon type 1 and the account id, and others get the plain text "id N". In
		// each mode the value sits one text line below the name.
		if (virtualCanvas.isShowAllBalances()) { 
			String text = seat.getBalance() + "";
			// The icon's left edge sits icons.getHeight() before the text's start, so the icon
			// ends where the right-aligned text begins.
			drawGtIcons(c, p, 
					posX - GTAndrUtils.getAdvance(p, text) - icons.getHeight(), 
					posY, 
					0);
			c.drawText(text, posX - GTAndrUtils.getAdvance(p, text), 
					posY + p.getTextSize(), p);
		} else {
			if (seat.isMember()) {
				String text = seat.getAccountId() + "";
				drawGtIcons(c, p, 
						posX - GTAndrUtils.getAdvance(p, text) - icons.getHeight(), 
						posY, 
						1);
				c.drawText(text, 
						posX - GTAndrUtils.getAdvance(p, text), 
						posY + p.getTextSize(), p);
			} else {
				String text = "id " + seat.getAccountId();
				c.drawText(text, 
						posX - GTAndrUtils.getAdvance(p, text), 
						posY + p.getTextSize(), p);
			}
		}

		// board
		c.drawBitmap(grid, GTWarshipTheme.theme.opponentBoardXY().x,
				GTWarshipTheme.theme.opponentBoardXY().y, p);
	}

	/**
	 * Draws the rotate button. When focus is on it, the current ship, if it is shown on the dock,
	 * is drawn as a preview together with the three-line note.
	 */
	private void drawRotateButton(Canvas c, Paint p) {

		// Rotate button
		c.drawBitmap(rotate, GTWarshipTheme.theme.rotateXY().x,
				GTWarshipTheme.theme.rotateXY().y, p);

		if (virtualCanvas.getCurrentFocus() == ((GTWarshipVirtualCanvas) virtualCanvas)
				.getFocusOnRotate()) {
			GTShip currentShip = ((GTWarshipVirtualCanvas) virtualCanvas)
					.getPhonerGrid().getCurrentShip();
			boolean showCurrentShipOnDock = ((GTWarshipVirtualCanvas) virtualCanvas)
					.showCurrentShipOnDock();

			// Destroyer on dock
			GTShip ship = ((GTWarshipVirtualCanvas) virtualCanvas)
					.getPhonerGrid().getDestroyer();
			// Each ship is compared by reference with the current ship, and the note is drawn
			// inside every branch that matches.
			if (currentShip == ship && showCurrentShipOnDock) {
				drawRotateNoteMessage(c, p);
				if (ship.isHorizontal()) {
					// Centres the ship in the part of the button to the right of
					// rotateDockOffsetX: button x 10, offset 60, button width 260 and ship width
					// 150 give 10 + 60 + (200 - 150) / 2 = 95. The y value centres the ship in the
					// button height.
					int x = GTWarshipTheme.theme.rotateXY().x
							+ GTWarshipTheme.theme.rotateDockOffsetX()
							+ (GTWarshipTheme.theme.rotateWH().x
									- GTWarshipTheme.theme.rotateDockOffsetX() - destroyerHorizontal
									.getWidth()) / 2;
					int y = GTWarshipTheme.theme.rotateXY().y
							+ (GTWarshipTheme.theme.rotateWH().y - destroyerHorizontal
									.getHeight()) / 2;
					c.drawBitmap(destroyerHorizontal, x, y, p);
				} else {
					int x = GTWarshipTheme.theme.rotateXY().x
							+ GTWarshipTheme.theme.rotateDockOffsetX()
							+ (GTWarshipTheme.theme.rotateWH().x
									- GTWarshipTheme.theme.rotateDockOffsetX() - destroyerVertical
									.getWidth()) / 2;
					int y = GTWarshipTheme.theme.rotateXY().y
							+ (GTWarshipTheme.theme.rotateWH().y - destroyerVertical
									.getHeight()) / 2;
					c.drawBitmap(destroyerVertical, x, y, p);
				}
			}
			// Submarine on dock
			ship = ((GTWarshipVirtualCanvas) virtualCanvas).getPhonerGrid()
					.getSubmarine();
			if (currentShip == ship && showCurrentShipOnDock) {
				drawRotateNoteMessage(c, p);
				if (ship.isHorizontal()) {
					int x = GTWarshipTheme.theme.rotateXY().x
							+ GTWarshipTheme.theme.rotateDockOffsetX()
							+ (GTWarshipTheme.theme.rotateWH().x
									- GTWarshipTheme.theme.rotateDockOffsetX() - submarineHorizontal
									.getWidth()) / 2;
					int y = GTWarshipTheme.theme.rotateXY().y
							+ (GTWarshipTheme.theme.rotateWH().y - submarineHorizontal
									.getHeight()) / 2;
					c.drawBitmap(submarineHorizontal, x, y, p);
				} else {
					int x = GTWarshipTheme.theme.rotateXY().x
							+ GTWarshipTheme.theme.rotateDockOffsetX()
							+ (GTWarshipTheme.theme.rotateWH().x
									- GTWarshipTheme.theme.rotateDockOffsetX() - submarineVertical
									.getWidth()) / 2;
					int y = GTWarshipTheme.theme.rotateXY().y
							+ (GTWarshipTheme.theme.rotateWH().y - submarineVertical
									.getHeight()) / 2;
					c.drawBitmap(submarineVertical, x, y, p);
				}
			}
			// Patrolboat on dock
			ship = ((GTWarshipVirtualCanvas) virtualCanvas).getPhonerGrid()
					.getPatrolboat();
			if (currentShip == ship && showCurrentShipOnDock) {
				drawRotateNoteMessage(c, p);
				if (ship.isHorizontal()) {
					int x = GTWarshipTheme.theme.rotateXY().x
							+ GTWarshipTheme.theme.rotateDockOffsetX()
							+ (GTWarshipTheme.theme.rotateWH().x
									- GTWarshipTheme.theme.rotateDockOffsetX() - patrolboatHorizontal
									.getWidth()) / 2;
					int y = GTWarshipTheme.theme.rotateXY().y
							+ (GTWarshipTheme.theme.rotateWH().y - patrolboatHorizontal
									.getHeight()) / 2;
					c.drawBitmap(patrolboatHorizontal, x, y, p);
				} else {
					int x = GTWarshipTheme.theme.rotateXY().x
							+ GTWarshipTheme.theme.rotateDockOffsetX()
							+ (GTWarshipTheme.theme.rotateWH().x
									- GTWarshipTheme.theme.rotateDockOffsetX() - patrolboatVertical
									.getWidth()) / 2;
					int y = GTWarshipTheme.theme.rotateXY().y
							+ (GTWarshipTheme.theme.rotateWH().y - patrolboatVertical
									.getHeight()) / 2;
					c.drawBitmap(patrolboatVertical, x, y, p);
				}
			}
		}
	}

	/**
	 * Writes "Press", "To" and "Rotate" as three lines stacked above the rotate button, with
	 * baselines 3, 2 and 1 text heights above its top. Each word is centred horizontally in the
	 * same dock area used for the ship preview.
	 */
	private void drawRotateNoteMessage(Canvas c, Paint p) {
		// Setting white here carries over to any later text in the same frame, because the Paint
		// is shared.
		p.setColor(Color.WHITE);

		String s = "Press";
		int x = GTWarshipTheme.theme.rotateXY().x + GTWarshipTheme.theme.rotateDockOffsetX() + (GTWarshipTheme.theme.rotateWH().x - GTWarshipTheme.theme.rotateDockOffsetX() - GTAndrUtils
				.getAdvance(p, s)) / 2;
		int y = (int) (GTWarshipTheme.theme.rotateXY().y - p.getTextSize() * 3);
		c.drawText(s, x, y, p);

		s = "To";
		x = GTWarshipTheme.theme.rotateXY().x + GTWarshipTheme.theme.rotateDockOffsetX() + (GTWarshipTheme.theme.rotateWH().x - GTWarshipTheme.theme.rotateDockOffsetX() - GTAndrUtils
				.getAdvance(p, s)) / 2;
		y = (int) (GTWarshipTheme.theme.rotateXY().y - p.getTextSize() * 2);
		c.drawText(s, x, y, p);

		s = "Rotate";
		x = GTWarshipTheme.theme.rotateXY().x + GTWarshipTheme.theme.rotateDockOffsetX()
				+ (GTWarshipTheme.theme.rotateWH().x - GTWarshipTheme.theme.rotateDockOffsetX() - GTAndrUtils
						.getAdvance(p, s)) / 2;
		y = (int) (GTWarshipTheme.theme.rotateXY().y - p.getTextSize());
		c.drawText(s, x, y, p);
	}

	private void drawPhonerBoard(Canvas c, Paint p) {
		// Sets white for this and all later text in the frame, including the nickname, balance and
		// deployment message drawn after it.
		p.setColor(Color.WHITE);
		
		GTGameSeat seat = getSeat(virtualCanvas.getPhonerAccountId());

		// avatar
		c.drawBitmap(avatar_bg, GTWarshipTheme.theme.boardTitleOffsetX(),
				GTWarshipTheme.theme.boardTitleY(), p);
		int basicOffset = (avatar_bg.getWidth() - GTAndrStore.get()
				.getAvatarBitmaps()[0].getWidth()) / 2;
		Bitmap avatar = getAvatar(seat);
				
		// The player's avatar sits at the left title offset and is centred inside its background
		// with the same offset on both axes as the opponent's.
		c.drawBitmap(avatar, GTWarshipTheme.theme.boardTitleOffsetX() + basicOffset, GTWarshipTheme.theme.boardTitleY() + basicOffset, p);

		// nickname
		int x = GTWarshipTheme.theme.boardTitleOffsetX()
				+ GTWarshipTheme.theme.boardTitleTextOffsetX();
		int y = GTWarshipTheme.theme.boardTitleY()
				+ GTWarshipTheme.theme.boardTitleTextOffsetY();
		String nick_name = ((GTWarshipVirtualCanvas) virtualCanvas)
				.getPhonerName();
		c.drawText(nick_name, x, y, p);
		// member? gold_bean : id
		if (virtualCanvas.isShowAllBalances()) {
			// The texts are left-aligned here: the icon is drawn at the name's x, and the value
			// starts icons.getHeight() to its right, one text line lower.
			drawGtIcons(c, p,
					x,
					y,
					0);
			// balance
			c.drawText("" + seat.getBalance(), icons.getHeight() + x, y
					+ p.getTextSize(), p);
		} else {
			if (seat.isMember()) {
				drawGtIcons(c, p, 
						x, y, 
						1);
				c.drawText("" + seat.getAccountId(), 
						icons.getHeight() + x, 
						y + p.getTextSize(), p);
			} else {
				// Non-members show no icon, so the id text starts at the name's x.
				c.drawText("id " + seat.getAccountId(), 
						x,
						y + p.getTextSize(), p);
			}
		}

		// board
		c.drawBitmap(grid, GTWarshipTheme.theme.phonerBoardXY().x,
				GTWarshipTheme.theme.phonerBoardXY().y, p);
	}

	// Get the seat by the account id.
	private GTGameSeat getSeat(int accountId) {
		GTWarshipTable battleTable = ((GTWarshipVirtualCanvas) virtualCanvas)
				.getBattleshipTable();
		GTGameSeat seat = null;
		// With no table on the canvas, the seat stays null.
		if (battleTable != null)
			seat = battleTable.getSeatFromAccountId(accountId);
		return seat;
	}

	private void drawBalance(Canvas c, Paint p) {
		// Writes the player's balance in the bottom bar, to the right of the icons drawn in
		// onDraw.
		p.setColor(Color.WHITE);

		int basic_x = GTWarshipTheme.theme.balanceOffsetX();
		int basic_y = GTWarshipTheme.theme.screenWH.y
				+ GTWarshipTheme.theme.themeAdsOffset().y - balance.getHeight()
				+ 1;
		// The text starts after the icons, with a 4 px gap, using the icon height as their width.
		int offset_x = icons.getHeight() + 4;
		// Roughly centres the text in the bar: a 40 px bar and 20 px text give offset_y = 1 + 10 =
		// 11, so the baseline lands at bar top + 1 + 11 + 20 - 2 = bar top + 30.
		int offset_y = (int) (1 + (balance.getHeight() - p.getTextSize()) / 2.0f);
		c.drawText(virtualCanvas.getPhonerBalance() + "", basic_x + offset_x,
				basic_y + offset_y + p.getTextSize() - 2, p);
	}
	
	private void drawSoundChatStatus(Canvas c, Paint p) {
		int soundChatStatusPadding = GTWarshipTheme.theme.iconSpace();
		// Sits at the right end of the bottom bar: the screen width plus the ads offset, minus the
		// settings icon width and twice the icon spacing.
		int basic_x = GTWarshipTheme.theme.screenWH.x + GTWarshipTheme.theme.themeAdsOffset().x - settings.getWidth() - soundChatStatusPadding*2;
		// Uses the same bar top as the balance, plus one more pixel, and is then centred by the
		// difference between the bar and settings heights.
		int basic_y = GTWarshipTheme.theme.screenWH.y + GTWarshipTheme.theme.themeAdsOffset().y - balance.getHeight() + 1 + 1;
		int offset_y = (balance.getHeight() - settings.getHeight())/2;
		
		drawSoundStatus(c, p, basic_x, basic_y + offset_y);
	}

	/**
	 * Bitmaps are looked up under a resolution key string. The first block fills the working
	 * fields for the current resolution; the later blocks load both orientation variants of the
	 * swappable images and assign them to the P and L fields.
	 */
	private void loadImages() {
		GTPoint screenResolution = this.getThemeScreenResolution();
		int w = screenResolution.x;
		int h = screenResolution.y;
		// Gives a key such as "480x800" for a 480 px wide, 800 px tall screen.
		String W = w + "x" + h;
		
		// Images with P and L partners are overwritten in onDraw before use, so only the
		// single-variant images from this block keep their values.
		this.backgroundD = this.createBitmap(W, "backgroundD.png");
		this.backgroundP = this.createBitmap(W, "backgroundP.png");
		this.grid = this.createBitmap(W, "grid.png");
		this.cursor = this.createBitmap(W, "cursor.png");
		this.rotate = this.createBitmap(W, "rotate.png");
		this.destroyerHorizontal = this.createBitmap(W,
				"destroyerHorizontal.png");
		this.destroyerVertical = this.createBitmap(W, "destroyerVertical.png");
		this.submarineHorizontal = this.createBitmap(W,
				"submarineHorizontal.png");
		this.submarineVertical = this.createBitmap(W, "submarineVertical.png");
		this.patrolboatHorizontal = this.createBitmap(W,
				"patrolboatHorizontal.png");
		this.patrolboatVertical = this.createBitmap(W, "patrolboatVertical.png");
		this.missicon = this.createBitmap(W, "missicon.png");
		this.hitIcon = this.createBitmap(W, "hiticon.png");
		this.smallexplosion = this.createBitmap(W, "smallexplosion.png");
		this.mediumexplosion = this.createBitmap(W, "mediumexplosion.png");
		this.bigExplosion = this.createBitmap(W, "bigexplosion.png");
		this.fire = this.createBitmap(W, "fire.png");
		this.balance = this.createBitmap(W, "balance.png");
		this.avatar_bg = this.createBitmap(W, "avatar_bg.png");
		this.time_bg_left = this.createBitmap(W, "time_bg_left.png");
		this.time_bg_mid = this.createBitmap(W, "time_bg_mid.png");
		this.time_bg_right = this.createBitmap(W, "time_bg_right.png");
		this.time_left = this.createBitmap(W, "time_left.png");
		this.time_mid = this.createBitmap(W, "time_mid.png");
		this.time_right = this.createBitmap(W, "time_right.png");
		
		// Same key as W; HW below swaps the two numbers, giving the other orientation's size.
		String WH = w + "x" + h;

		String HW = h + "x" + w;

		Bitmap backgroundDWH = this.createBitmap(WH, "backgroundD.png");
		Bitmap backgroundDHW = this.createBitmap(HW, "backgroundD.png");
		
		Bitmap backgroundPWH = this.createBitmap(WH, "backgroundP.png");
		Bitmap backgroundPHW = this.createBitmap(HW, "backgroundP.png");
				
		Bitmap gridWH = this.createBitmap(WH, "grid.png");
		Bitmap gridHW = this.createBitmap(HW, "grid.png");
		
		Bitmap cursorWH = this.createBitmap(WH, "cursor.png");
		Bitmap cursorHW = this.createBitmap(HW, "cursor.png");
		
		Bitmap rotateWH = this.createBitmap(WH, "rotate.png");
		Bitmap rotateHW = this.createBitmap(HW, "rotate.png");
				
		Bitmap destroyerHorizontalWH = this.createBitmap(WH,
				"destroyerHorizontal.png");
		Bitmap destroyerHorizontalHW = this.createBitmap(HW,
				"destroyerHorizontal.png");
		
		Bitmap destroyerVerticalWH = this.createBitmap(WH, "destroyerVertical.png");
		Bitmap destroyerVerticalHW = this.createBitmap(HW, "destroyerVertical.png");
				
		Bitmap submarineHorizontalWH = this.createBitmap(WH,
				"submarineHorizontal.png");
		Bitmap submarineHorizontalHW = this.createBitmap(HW,
				"submarineHorizontal.png");
		
		Bitmap submarineVerticalWH = this.createBitmap(WH, "submarineVertical.png");
		Bitmap submarineVerticalHW = this.createBitmap(HW, "submarineVertical.png");
						
		Bitmap patrolboatHorizontalWH = this.createBitmap(WH,
				"patrolboatHorizontal.png");
		Bitmap patrolboatHorizontalHW = this.createBitmap(HW,
				"patrolboatHorizontal.png");
		
		Bitmap patrolboatVerticalWH = this.createBitmap(WH, "patrolboatVertical.png");
		Bitmap patrolboatVerticalHW = this.createBitmap(HW, "patrolboatVertical.png");
		
		Bitmap hitIconWH = this.createBitmap(WH, "hiticon.png");
		Bitmap hitIconHW = this.createBitmap(HW, "hiticon.png");

		Bitmap bigExplosionWH = this.createBitmap(WH, "bigexplosion.png");
		Bitmap bigExplosionHW = this.createBitmap(HW, "bigexplosion.png");
		
		Bitmap fireWH = this.createBitmap(WH, "fire.png");
		Bitmap fireHW = this.createBitmap(HW, "fire.png");
		
		Bitmap balanceWH = this.createBitmap(WH, "balance.png");
		Bitmap balanceHW = this.createBitmap(HW, "balance.png");
		
		// On a portrait screen, the width x height variants are the portrait ones. Otherwise the
		// swapped key is portrait: with an 800x480 screen, the "480x800" images go to P and the
		// "800x480" images go to L.
		if (w < h) {
			this.backgroundDP = backgroundDWH;
			this.backgroundDL = backgroundDHW;
			
			this.backgroundPP = backgroundPWH;
			this.backgroundPL = backgroundPHW;
			
			this.gridP = gridWH;
			this.gridL = gridHW;
			
			this.cursorP = cursorWH;
			this.cursorL = cursorHW;
			
			this.rotateP = rotateWH;
			this.rotateL = rotateHW;
			
			this.destroyerHorizontalP = destroyerHorizontalWH;
			this.destroyerHorizontalL = destroyerHorizontalHW;
			
			this.destroyerVerticalP = destroyerVerticalWH;
			this.destroyerVerticalL = destroyerVerticalHW;
			
			this.submarineHorizontalP = submarineHorizontalWH;
			this.submarineHorizontalL = submarineHorizontalHW;
			
			this.submarineVerticalP = submarineVerticalWH;
			this.submarineVerticalL = submarineVerticalHW;
			
			this.patrolboatHorizontalP = patrolboatHorizontalWH;
			this.patrolboatHorizontalL = patrolboatHorizontalHW;

			this.patrolboatVerticalP = patrolboatVerticalWH;
			this.patrolboatVerticalL = patrolboatVerticalHW;
			
			this.hitIconP = hitIconWH;
			this.hitIconL = hitIconHW;

			this.bigExplosionP = bigExplosionWH;
			this.bigExplosionL = bigExplosionHW;
			
			this.fireP = fireWH;
			this.fireL = fireHW;
			
			this.balanceP = balanceWH;
			this.balanceL = balanceHW;
		} else {
			this.backgroundDP = backgroundDHW;
			this.backgroundDL = backgroundDWH;
			
			this.backgroundPP = backgroundPHW;
			this.backgroundPL = backgroundPWH;
			
			this.gridP = gridHW;
			this.gridL = gridWH;
			
			this.cursorP = cursorHW;
			this.cursorL = cursorWH;
			
			this.rotateP = rotateHW;
			this.rotateL = rotateWH;
			
			this.destroyerHorizontalP = destroyerHorizontalHW;
			this.destroyerHorizontalL = destroyerHorizontalWH;
			
			this.destroyerVerticalP = destroyerVerticalHW;
			this.destroyerVerticalL = destroyerVerticalWH;
			
			this.submarineHorizontalP = submarineHorizontalHW;
			this.submarineHorizontalL = submarineHorizontalWH;
			
			this.submarineVerticalP = submarineVerticalHW;
			this.submarineVerticalL = submarineVerticalWH;
			
			this.patrolboatHorizontalP = patrolboatHorizontalHW;
			this.patrolboatHorizontalL = patrolboatHorizontalWH;

			this.patrolboatVerticalP = patrolboatVerticalHW;
			this.patrolboatVerticalL = patrolboatVerticalWH;
			
			this.hitIconP = hitIconHW;
			this.hitIconL = hitIconWH;

			this.bigExplosionP = bigExplosionHW;
			this.bigExplosionL = bigExplosionWH;
			
			this.fireP = fireHW;
			this.fireL = fireWH;
			
			this.balanceP = balanceHW;
			this.balanceL = balanceWH;
		}
	}
}
