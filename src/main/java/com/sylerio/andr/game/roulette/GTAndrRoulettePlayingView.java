/*
 * Draws the roulette table for an Android game view. Each frame is drawn into an off-screen
 * bitmap, which is then copied onto the screen canvas. The constructor loads images from a folder
 * named after the theme resolution and builds a portrait and a landscape theme. onDraw picks one
 * of these by comparing width and height and stores it in the static GTRouletteTheme.theme, which
 * every draw helper reads for its layout positions. While the big wheel animates, only the wheel,
 * its rotating core and the ball are drawn; otherwise the full table is layered. onSizeChanged
 * must run before onDraw, because onDraw writes into bufC and bitmap.
 */
package com.sylerio.andr.game.roulette;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.sylerio.andr.GTAndrStore;
import com.sylerio.andr.common.GTAndrUtils;
import com.sylerio.andr.game.GTAndrGameView;
import com.sylerio.client.roulette.GTRouletteVirtualCanvas;
import com.sylerio.client.roulette.theme.GTRouletteTheme;
import com.sylerio.client.roulette.theme.GTRouletteThemeSimpleFactory;
import com.sylerio.client.ui.GTVirtualCanvas;
import com.sylerio.clientserver.model.GTGameSeat;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.roulette.GTRouletteTable;

public class GTAndrRoulettePlayingView extends GTAndrGameView
{
	private Bitmap bigwheel;
	/**
	 * board holds whichever of boardP or boardL matches the current orientation; onDraw reassigns
	 * it on every frame.
	 */
	private Bitmap board, boardP, boardL;
	private Bitmap balance;
	private Bitmap bigchip;
	/**
	 * smallWheel follows the same rule as board: onDraw points it at smallWheelP or smallWheelL on
	 * each frame.
	 */
	private Bitmap smallWheel, smallWheelP, smallWheelL;
	private Bitmap hand;
	/**
	 * Both are sprite sheets of square frames. bigwheelcore is read two frames per row while
	 * spinning; bigwheelcore8 is read four frames per row once the wheel has stopped.
	 */
	private Bitmap bigwheelcore, bigwheelcore8;
	private Bitmap ball;
	private Bitmap emptychip;
	private Bitmap emptychipgreen;
	private Bitmap bluegreenchip;
	
	/**
	 * The off-screen canvas and its backing bitmap are replaced together on every size change, so
	 * bufC always draws into the current bitmap.
	 */
	private Canvas bufC;
	private Bitmap bitmap;
	
	
	public GTAndrRoulettePlayingView (Activity context, GTVirtualCanvas virtualCanvas)
	{
		super (context, virtualCanvas);
		loadImages ();
		
		// Both themes are built from the same two dimensions, ordered differently. For example,
		// 800x480 gives themeP 480x800 (small width, large height) and themeL 800x480.
		GTPoint themeScreenWH = getThemeScreenResolution ();
		int w = themeScreenWH.x;
		int h = themeScreenWH.y;
		int largeDimension = Math.max (w, h);
		int smallDimension = Math.min (w, h);
		themeP = GTRouletteThemeSimpleFactory.createTheme (new GTPoint (smallDimension, largeDimension));
		themeL = GTRouletteThemeSimpleFactory.createTheme (new GTPoint (largeDimension, smallDimension));
		// screenWH is assigned explicitly after creation with the same portrait and landscape
		// pairs that were passed to the factory.
		themeP.screenWH = new GTPoint (smallDimension, largeDimension);
		themeL.screenWH = new GTPoint (largeDimension, smallDimension);
	}

	@Override
	protected int getApplicationId ()
	{
		return 102000; // roulette
	}
	
	@Override
	protected void onSizeChanged (int w, int h, int oldw, int oldh)
	{
		// The previous buffer is recycled before a new one is allocated, which frees its pixel
		// memory. ARGB_8888 uses 4 bytes per pixel, so a 480x800 view needs about 1.5 MB.
		if (bitmap != null)
			bitmap.recycle ();
		bufC = new Canvas ();
		bitmap = Bitmap.createBitmap (w, h, Bitmap.Config.ARGB_8888);
		bufC.setBitmap (bitmap);
		return;
	}
	
	@Override
	protected void onDraw (Canvas c)
	{
		GTPoint themeScreenWH = getThemeScreenResolution ();
		
		int w = themeScreenWH.x;
		int h = themeScreenWH.y;
		// Orientation is decided from the theme resolution rather than the view size; a square
		// resolution counts as landscape.
		if (w < h)
		{
			board = boardP;
			smallWheel = smallWheelP;
			// These calls run only when the orientation has just flipped. They execute while
			// GTRouletteTheme.theme still holds the previous theme, and the switch happens only
			// afterwards.
			if (GTRouletteTheme.theme != themeP)
			{
				((GTRouletteVirtualCanvas) virtualCanvas).stopAnimatingBigWheel ();
				((GTRouletteVirtualCanvas) virtualCanvas).transformCursorLocation ();
			}
			GTRouletteTheme.theme = (GTRouletteTheme) themeP;
		}
		else
		{
			board = boardL;
			smallWheel = smallWheelL;
			if (GTRouletteTheme.theme != themeL)
			{
				((GTRouletteVirtualCanvas) virtualCanvas).stopAnimatingBigWheel ();
				((GTRouletteVirtualCanvas) virtualCanvas).transformCursorLocation ();
			}
			GTRouletteTheme.theme = (GTRouletteTheme) themeL;
		}
		
		// The width and height are narrowed to short, so values above 32767 would wrap.
		virtualCanvas.updateCanvasWH ((short) w, (short) h);
		
		Paint p = new Paint();
		p.setFlags (Paint.ANTI_ALIAS_FLAG);
		p.setTypeface (Typeface.SANS_SERIF);
		p.setTextSize (GTRouletteTheme.theme.defaultTextSize ());
		
		setThemeOffset (themeScreenWH, c, p, GTRouletteTheme.theme);
		
		GTRouletteVirtualCanvas rlCanvas = (GTRouletteVirtualCanvas) virtualCanvas;
		// Animation path: the full wheel, then the core and ball, are drawn into the buffer, which
		// is copied to the screen before returning. Nothing is cleared first, so buffer areas
		// outside the wheel keep the previous frame's pixels.
		if (rlCanvas.animatingBigWheel ())
		{
			GTPoint bigwheelCenter = GTRouletteTheme.theme.bigWheelCenter ();
			int bigWheelDiameter = bigwheel.getWidth ();
			
			Rect src = new Rect (0, 0, bigWheelDiameter, bigWheelDiameter);
			// The wheel image is centred on bigWheelCenter. With a centre x of 240 and a diameter
			// of 300, it spans x 90 to 390.
			Rect dst = new Rect (bigwheelCenter.x - bigWheelDiameter / 2, bigwheelCenter.y - bigWheelDiameter / 2, bigwheelCenter.x - bigWheelDiameter / 2 + bigWheelDiameter, bigwheelCenter.y - bigWheelDiameter / 2 + bigWheelDiameter);
			bufC.drawBitmap (bigwheel, src, dst, p);
			
			drawSpinningWheel (bufC, p, rlCanvas);
			Rect src2 = new Rect (0, 0, bitmap.getWidth (), bitmap.getHeight ());
			Rect dst2 = new Rect (0, 0, bitmap.getWidth (), bitmap.getHeight ());
			c.drawBitmap (bitmap, src2, dst2, null);
			return;
		}

		// Draw order sets the stacking: board and wheel first, then seats and results, then placed
		// chips, then cursors. The stopped big wheel, if shown, is painted last over everything.
		bufC.drawBitmap (board, GTRouletteTheme.theme.themeOffset ().x, GTRouletteTheme.theme.themeOffset ().y, p);
		bufC.drawBitmap (smallWheel, GTRouletteTheme.theme.smallWheelLocation ().x, GTRouletteTheme.theme.smallWheelLocation ().y, p);
		drawChipStack (bufC, p);
		bufC.drawBitmap (balance, GTRouletteTheme.theme.balanceXY ().x, GTRouletteTheme.theme.balanceXY ().y, p);
		
		drawSeats (bufC, p);
		
		// White is set here so the phoner balance text does not inherit the last seat's colour
		// from drawSeats.
		p.setColor (Color.WHITE);
		drawPhonerBalance (bufC, p, GTRouletteTheme.theme.balanceXY (), balance.getHeight ());
		drawChatSoundStatus (bufC, p);
		
		drawWinLoseTie (bufC, p);
		drawPlacedChips (bufC, p);
		if (((GTRouletteVirtualCanvas) virtualCanvas).cursorOnBoard ())
			drawChipCursor (bufC, p);
		
		drawWinNumberFlashingFrame (bufC, p);
		drawHandCursor (bufC, p);
		
		if (rlCanvas.showStoppedBigWheel ())
			drawPostSpinningWheel (bufC, p, rlCanvas);
		
		Rect src2 = new Rect (0, 0, bitmap.getWidth (), bitmap.getHeight ());
		Rect dst2 = new Rect (0, 0, bitmap.getWidth (), bitmap.getHeight ());
		c.drawBitmap (bitmap, src2, dst2, null);
	}
	
	private void drawPostSpinningWheel (Canvas c, Paint p, GTRouletteVirtualCanvas canvas)
	{
		GTPoint bigwheelCenter = GTRouletteTheme.theme.bigWheelCenter ();
		int bigWheelDiameter = bigwheel.getWidth ();
		// The core8 sheet holds square frames whose side is half the sheet height, four frames per
		// row.
		int bigWheelCoreDiameter = bigwheelcore8.getHeight () / 2;
		
		Rect src = new Rect (0, 0, bigWheelDiameter, bigWheelDiameter);
		Rect dst = new Rect (bigwheelCenter.x - bigWheelDiameter / 2, bigwheelCenter.y - bigWheelDiameter / 2, bigwheelCenter.x - bigWheelDiameter / 2 + bigWheelDiameter, bigwheelCenter.y - bigWheelDiameter / 2 + bigWheelDiameter);
		c.drawBitmap (bigwheel, src, dst, p);
		
		int bigWheelCore8Frame = canvas.getBigWheelCore8Transform ();
		// Frame k is read from column k % 4 and row k / 4. With a sheet height of 200 the side is
		// 100, so frame 5 reads the rectangle (100,100) to (200,200).
		Rect src2 = new Rect ((bigWheelCore8Frame %  4) * bigWheelCoreDiameter, (bigWheelCore8Frame / 4) * bigWheelCoreDiameter, (bigWheelCore8Frame % 4) * bigWheelCoreDiameter + bigWheelCoreDiameter, (bigWheelCore8Frame / 4) * bigWheelCoreDiameter + bigWheelCoreDiameter);
		Rect dst2 = new Rect (bigwheelCenter.x - bigWheelCoreDiameter / 2, bigwheelCenter.y - bigWheelCoreDiameter / 2, bigwheelCenter.x - bigWheelCoreDiameter / 2 + bigWheelCoreDiameter, bigwheelCenter.y - bigWheelCoreDiameter / 2 + bigWheelCoreDiameter);
		c.drawBitmap (bigwheelcore8, src2, dst2, p);
		
		GTPoint ballLocation = canvas.getBallLocation ();
		// The ball bitmap's top-left corner is placed at the wheel centre plus the ball offset
		// supplied by the virtual canvas.
		c.drawBitmap (ball, bigwheelCenter.x + ballLocation.x, bigwheelCenter.y + ballLocation.y, p);
		return;
	}
	
	private void drawSeats (Canvas c, Paint p)
	{
		// The avatar width is taken from the first avatar bitmap and used for every seat,
		// including when placing text.
		int avatarSize = GTAndrStore.get ().getAvatarBitmaps ()[0].getWidth ();
		GTPoint seatsXY = GTRouletteTheme.theme.seatsXY ();
		int seatH = GTRouletteTheme.theme.seatH ();
		
		GTRouletteTable rouletteTable = ((GTRouletteVirtualCanvas) virtualCanvas).getRouletteTable ();
		// Seat i is drawn in row i, at y = seatsXY.y + i * seatH. With seatsXY.y = 100 and seatH =
		// 60, seat 2 sits at y 220. Empty seats leave their row blank.
		for (byte i = 0; i < rouletteTable.getNumSeats (); i++)
		{
			GTGameSeat seat = rouletteTable.getSeatFromSeatId ((byte) i);
			if (!seat.occupied ())
				continue;
			
			// The colour chosen here applies to the text drawn for this seat: a yellow tone for
			// the phoner's own seat, white for everyone else.
			if (((GTRouletteVirtualCanvas) virtualCanvas).isPhoner ((byte) i))
				p.setColor (Color.rgb (255, 239, 97));
			else
				p.setColor (Color.WHITE);
			
			c.drawBitmap (getAvatar (seat), seatsXY.x, seatsXY.y + i * seatH, p);
			
			// draw screen name and balance (or id) to the right of the avatar
			int textX = seatsXY.x + avatarSize + chip.getWidth () + 2;
			int textY = seatsXY.y + i * seatH + GTRouletteTheme.theme.textOffsetY ();
			
			// This is the icon's top y, centring an icon of height icons.getHeight() on the text
			// line. With textY 120, icon height 20 and text size 14, it gives 120 - 3 - 14 = 103.
			int drawId = (int) (textY - (icons.getHeight () - p.getTextSize ()) / 2 - p.getTextSize ());
			int displayNameAdvance = GTAndrUtils.getAdvance (p, seat.getDisplayName ()) + 3;
			
			int line = 0;
			// When the view is taller than wide, the balance moves to its own line under the name
			// (line = 1) and starts at textX. Otherwise it follows the name on the same line,
			// shifted right by the name's width plus 3.
			if (getWidth () < getHeight ())
			{
				line = 1;
				displayNameAdvance = 0;
			}
			
			// A wager stack, icon and amount are drawn only when the seat has a positive original
			// wager. They go on text row 2 + line, below the name and balance.
			if (seat.getOriginalWager () > 0)
			{
				drawWagerStack (c, p, seatsXY.x + avatarSize + 1, (int) (textY + p.getTextSize () * (2 + line)), seat.getOriginalWager ());
				drawGtIcons (c, p, textX, (int) (drawId + p.getTextSize () * (2 + line)), 0);
				c.drawText ("" + seat.getOriginalWager (), textX + icons.getHeight (), textY + p.getTextSize () * (2 + line), p);
			}
			
			c.drawText (seat.getDisplayName (), textX, textY + p.getTextSize (), p);
			// Three cases decide the second value. If all balances are shown, the balance is drawn
			// with icon 0. Otherwise members show their account id with icon 1, and non-members
			// show the plain text "(id N)" with no icon.
			if (virtualCanvas.isShowAllBalances ())
			{
				drawGtIcons (c, p, textX + displayNameAdvance, drawId + (int) (p.getTextSize () * line), 0);
				c.drawText ("" + seat.getBalance (), textX + displayNameAdvance + icons.getHeight (), textY + p.getTextSize () * (1 + line), p);
			}
			else if (seat.isMember ())
			{
				drawGtIcons (c, p, textX + displayNameAdvance, drawId + (int) (p.getTextSize () * (1 + line)), 1);
				c.drawText ("" + seat.getAccountId (), textX + displayNameAdvance + icons.getHeight (), textY + p.getTextSize () * (1 + line), p);
			}
			else
			{
				c.drawText ("(id " + seat.getAccountId () + ")", textX + displayNameAdvance, textY + p.getTextSize () * (1 + line), p);
			}
			
			// The gauge is drawn under each seat whose account has not yet finished adding its
			// wager, and only when the timer flag is on.
			if (GTVirtualCanvas.TIGER_TIMER_ENABLED && !rouletteTable.finishedAddingWager (rouletteTable.getAccountId ((byte) i)))
				drawTimerGauge (c, p, new GTPoint (seatsXY.x + avatarSize, (int) (textY + p.getTextSize () * (2 + line) + 2)));
		}
		return;
	}

	private void drawTimerGauge (Canvas c, Paint p, GTPoint timerLocation)
	{
		int finishedPercent = virtualCanvas.getFinishedTickedPercent ();
		
		GTRouletteTable rouletteTable = ((GTRouletteVirtualCanvas) virtualCanvas).getRouletteTable ();
		int phonerAccountId = GTAndrStore.get ().getTigerDao ().loadPhoner ().getAccountId ();
		// The warning sound depends only on the phoner's own wager state, whichever seat's gauge
		// is being drawn. It fires only on frames where the percentage equals exactly 75.
		if (!rouletteTable.finishedAddingWager (phonerAccountId))
		{
			if (finishedPercent == 75)
				playSound ("emergent", 1);
		}
		
		drawRedProgressingBar (c, p, timerLocation, finishedPercent, GTRouletteTheme.theme.maxGaugeLength (), GTRouletteTheme.theme.timerBarHeight ());
		return;
	}
	
	private void drawWinNumberFlashingFrame (Canvas c, Paint p)
	{
		byte winNumber = ((GTRouletteVirtualCanvas) virtualCanvas).getPhonerWinNumber ();
		// A win number of -1 means there is no result to highlight.
		if (winNumber == -1)
			return;
		
		GTPoint winNumberLocation = GTRouletteTable.locationOfRouletteNumber (((GTRouletteVirtualCanvas) virtualCanvas).isLandscape (), winNumber);
		GTPoint winNumberLocation_px = ((GTRouletteVirtualCanvas) virtualCanvas).toPixel (winNumberLocation);
		
		GTPoint gridWH = GTRouletteTheme.theme.gridWH ();
		// Grid sizes above 1000 are treated as scaled by 1000, so 25000 becomes 25.
		if (gridWH.x > 1000)
			gridWH = new GTPoint (gridWH.x / 1000, gridWH.y / 1000);
		GTPoint winNumOffset = GTRouletteTheme.theme.winNumFlashingFrameOffset ();
		
		// Two stroked rectangles, the second one pixel further out, form a two-pixel frame about
		// two grid cells wide around the number. The paint is left in stroke style, and the
		// remaining steps in onDraw draw only bitmaps.
		p.setStyle (Style.STROKE);
		c.drawRect (winNumberLocation_px.x - gridWH.x + winNumOffset.x,
		            winNumberLocation_px.y - gridWH.y + winNumOffset.y + 1,
		            winNumberLocation_px.x - gridWH.x + winNumOffset.x + gridWH.x * 2 - 1,
		            winNumberLocation_px.y - gridWH.y + winNumOffset.y + gridWH.y * 2 - 1, p);
		
		c.drawRect (winNumberLocation_px.x - gridWH.x + winNumOffset.x - 1,
		            winNumberLocation_px.y - gridWH.y + winNumOffset.y - 1 + 1,
		            winNumberLocation_px.x - gridWH.x + winNumOffset.x - 1 + gridWH.x * 2 + 1,
		            winNumberLocation_px.y - gridWH.y + winNumOffset.y - 1 + gridWH.y * 2 + 1, p);
	}
	
	private void drawHandCursor (Canvas c, Paint p)
	{
		GTPoint cursorLocation = virtualCanvas.getCursorLocationPx ();
		if (cursorLocation == null)
			return;
		
		// The hand is drawn only over the chip stack or the wheel; it is shifted by 30 and 24
		// pixels on the wheel. Elsewhere no hand appears.
		if (((GTRouletteVirtualCanvas) virtualCanvas).cursorOnChipStack ())
		{
			c.drawBitmap (hand, cursorLocation.x, cursorLocation.y, p);
		}
		else if (((GTRouletteVirtualCanvas) virtualCanvas).cursorOnWheel ())
		{
			c.drawBitmap (hand, cursorLocation.x + 30, cursorLocation.y + 24, p);
		}
		
		return;
	}
	
	private void drawChipCursor (Canvas c, Paint p)
	{
		GTPoint cursorLocation = virtualCanvas.getCursorLocationPx ();
		if (cursorLocation == null)
			return;
		
		int indexOfFrame = ((GTRouletteVirtualCanvas) virtualCanvas).getCurrentChipId ();
		int chipDiameter = chip.getWidth ();
		
		// The chip image is a vertical strip of square frames, one per chip id. With a diameter of
		// 30, id 2 reads rows 60 to 90, and the frame is centred on the cursor.
		Rect src = new Rect (0, indexOfFrame * chipDiameter, chipDiameter, indexOfFrame * chipDiameter + chipDiameter);
		Rect dst = new Rect (cursorLocation.x - chipDiameter / 2, cursorLocation.y - chipDiameter / 2, cursorLocation.x - chipDiameter / 2 + chipDiameter, cursorLocation.y - chipDiameter / 2 + chipDiameter);
		c.drawBitmap (chip, src, dst, p);
		
		drawOddsTag (c, p, cursorLocation, chipDiameter);
		return;
	}
	
	private void drawOddsTag (Canvas c, Paint p, GTPoint chipCenter, int chipDiameter)
	{
		String text = ((GTRouletteVirtualCanvas) virtualCanvas).getOddsTag ();
		int tagAdvance = GTAndrUtils.getAdvance (p, text);
		int tagHeight = (int) p.getTextSize ();
		
		// The tag first goes to the left of the chip and just below it. If its left edge is under
		// 10, it flips to the chip's right. For example, with centre 20, diameter 30 and width 40,
		// the left edge would be -35, so it becomes 35.
		int tagLeft = chipCenter.x - chipDiameter / 2 - tagAdvance;
		int tagTop = chipCenter.y + 2 + chipDiameter / 2;
		if (tagLeft < 10)
			tagLeft = chipCenter.x + chipDiameter / 2;
		// If the tag would still end within 20 pixels of the right edge, it is pinned at x = 10.
		// If it would drop below the view, its top moves to just above the chip.
		if (tagLeft + tagAdvance > getWidth () - 20)
			tagLeft = 10;
		if (tagTop > getHeight () - tagHeight)
			tagTop = chipCenter.y - 2 - chipDiameter / 2;
		
		int margin = 2;
		// A blue filled box is drawn first. A white one-pixel outline sits one pixel outside it,
		// and the text is drawn in white on top.
		p.setColor (Color.BLUE);
		c.drawRect (tagLeft - margin, tagTop - margin, tagLeft - margin + tagAdvance + margin * 2, tagTop - margin + tagHeight + margin * 2, p);
		p.setColor (Color.WHITE);
		p.setStyle (Style.STROKE);
		c.drawRect (tagLeft - margin - 1, tagTop - margin - 1, tagLeft - margin - 1 + tagAdvance + margin * 2 + 2, tagTop - margin - 1 + tagHeight + margin * 2 + 2, p);
		c.drawText (((GTRouletteVirtualCanvas) virtualCanvas).getOddsTag (), tagLeft, tagTop + p.getTextSize (), p);
	}
	
	private void drawPlacedChips (Canvas c, Paint p)
	{
		// Placed-chip amounts use a fixed text size of 9, and the caller's size is restored at the
		// end.
		float textSizeToResume = p.getTextSize ();
		p.setTextSize (9);
		
		int boardW = GTRouletteTheme.theme.boardWH ().x;
		int boardH = GTRouletteTheme.theme.boardWH ().y;
		
		int chipSize = emptychip.getWidth ();
		
		// Every board grid cell is visited. Each cell's pixel centre is looked up, and a chip is
		// drawn only where the total wager is positive.
		for (byte i = 0; i < boardW; i++)
		{
			for (byte j = 0; j < boardH; j++)
			{
				GTPoint betPlace_px = ((GTRouletteVirtualCanvas) virtualCanvas).toPixel (new GTPoint (i, j));
				
				int accumulatedWagerValueY = betPlace_px.y;
				int accumulatedWagerByPhonerValueY = accumulatedWagerValueY;
				
				int accumulatedWager = ((GTRouletteVirtualCanvas) virtualCanvas).getAccumulatedWager (i, j);
				int accumulatedWagerByPhoner = ((GTRouletteVirtualCanvas) virtualCanvas).getAccumulatedWagerByPhoner (i, j);
				
				if (accumulatedWager > 0)
				{
					// If the phoner owns the whole amount, a plain emptychip shows one total. A
					// shared amount uses bluegreenchip: the phoner's share is shifted up half a
					// text height and the others' share down. For example, a total of 50 with 20
					// from the phoner shows 20 above and 30 below.
					if (accumulatedWagerByPhoner > 0)
					{
						String accumulatedWagerByPhonerStr = new StringBuilder ().append (accumulatedWagerByPhoner).toString ();
						int wagerValueAdvance = GTAndrUtils.getAdvance (p, accumulatedWagerByPhonerStr);
						
						Bitmap chip = null;
						if (accumulatedWagerByPhoner == accumulatedWager)
							chip = emptychip;
						else
						{
							chip = bluegreenchip;
							accumulatedWagerByPhonerValueY = (int) (accumulatedWagerByPhonerValueY - p.getTextSize () / 2);
							accumulatedWagerValueY = (int) (accumulatedWagerValueY + p.getTextSize () / 2);
						}
						
						Rect src = new Rect (0, 0, chipSize, chipSize);
						Rect dst = new Rect (betPlace_px.x - chipSize / 2, betPlace_px.y - chipSize / 2, betPlace_px.x - chipSize / 2 + chipSize, betPlace_px.y - chipSize / 2 + chipSize);
						c.drawBitmap (chip, src, dst, p);
						c.drawText (accumulatedWagerByPhonerStr, betPlace_px.x - wagerValueAdvance / 2 - 1, accumulatedWagerByPhonerValueY + p.getTextSize () / 2, p);
					}
					else
					{
						// Cells where only other players have bet use the green chip with the
						// total only.
						Rect src = new Rect (0, 0, chipSize, chipSize);
						Rect dst = new Rect (betPlace_px.x - chipSize / 2, betPlace_px.y - chipSize / 2, betPlace_px.x - chipSize / 2 + chipSize, betPlace_px.y - chipSize / 2 + chipSize);
						c.drawBitmap (emptychipgreen, src, dst, p);
					}
					
					StringBuilder sb = new StringBuilder ("");
					if (accumulatedWagerByPhoner == accumulatedWager)
						sb = sb.append (accumulatedWager);
					else
						sb = sb.append (accumulatedWager - accumulatedWagerByPhoner);
					
					String wagerValue = sb.toString ();
					int wagerValueAdvance = GTAndrUtils.getAdvance (p, wagerValue);
					// Text is centred horizontally by subtracting half its advance plus 1. The
					// baseline sits half a text height below the cell centre, which roughly
					// centres it vertically.
					c.drawText (wagerValue, betPlace_px.x - wagerValueAdvance / 2 - 1, accumulatedWagerValueY + p.getTextSize () / 2, p);
				}
			}
		}
		
		p.setTextSize (textSizeToResume);
		return;
	}
	
	private void drawWinLoseTie (Canvas c, Paint p)
	{
		byte winNum = ((GTRouletteVirtualCanvas) virtualCanvas).getPhonerWinNumber ();
		// Without a win number, the paint is reset to white so later text is unaffected.
		if (winNum == -1)
		{
			p.setColor (Color.WHITE);
			return;
		}
		
		GTRouletteTable rouletteTable = ((GTRouletteVirtualCanvas) virtualCanvas).getRouletteTable ();
		GTPoint seatsXY = GTRouletteTheme.theme.seatsXY ();
		
		for (byte i = 0; i < rouletteTable.getNumSeats (); i++)
		{
			GTGameSeat seat = rouletteTable.getSeatFromSeatId ((byte) i);
			if (!seat.occupied ())
				continue;
			
			// Seats with a zero delta show nothing. Gains are shown in green and losses in white
			// beside the seat.
			int balanceDelta = ((GTRouletteVirtualCanvas) virtualCanvas).getBalanceDelta (winNum, seat.getAccountId ());
			if (balanceDelta == 0)
				continue;
			
			if (balanceDelta > 0)
				p.setColor (Color.GREEN);
			else
				p.setColor (Color.WHITE);
			
			drawSeatWinLoseResult (seatsXY, seat, balanceDelta, c, p);
		}
		
		StringBuffer winOrLose = new StringBuffer ("");
		winOrLose.append ("You ");
		// The phoner's summary negates losses, so a delta of -15 reads "You lose: 15". A zero
		// delta reads "You tie".
		int balanceDelta = ((GTRouletteVirtualCanvas) virtualCanvas).getBalanceDelta (winNum, virtualCanvas.getPhonerAccountId ());
		if (balanceDelta == 0)
			winOrLose.append ("tie");
		else if (balanceDelta > 0)
			winOrLose.append ("win: ").append (balanceDelta);
		else
			winOrLose.append ("lose: ").append (-balanceDelta);
		
		p.setColor (Color.WHITE);
		// The win number and the summary take two consecutive text lines below WinningNumberXY.
		// Only the summary turns green on a win, and the paint ends up white.
		c.drawText ("Win Num: " + winNum, GTRouletteTheme.theme.WinningNumberXY ().x, GTRouletteTheme.theme.WinningNumberXY ().y + p.getTextSize (), p);
		if (balanceDelta > 0)
			p.setColor (Color.GREEN);
		c.drawText (winOrLose.toString (), GTRouletteTheme.theme.WinningNumberXY ().x, GTRouletteTheme.theme.WinningNumberXY ().y + 2 * p.getTextSize (), p);
		p.setColor (Color.WHITE);
		return;
	}
	
	private void drawSeatWinLoseResult (GTPoint seatsXY, GTGameSeat seat, int balanceDelta, Canvas c, Paint p)
	{
		// The result sits past the avatar, chip, icon and the width of the wager text, plus 8
		// pixels, so it follows the wager amount on the seat's row.
		int resultX = seatsXY.x + GTAndrStore.get ().getAvatarBitmaps ()[0].getWidth () + chip.getWidth () + icons.getHeight () + GTAndrUtils.getAdvance (p, "" + seat.getOriginalWager ()) + 8;
		int resultY = 0;
		
		// In portrait it drops one extra line to match the lower wager row drawn by drawSeats. The
		// baseline then goes a further text height down.
		if (getWidth () < getHeight ())
			resultY = (int) (seatsXY.y + seat.getSeatId () * GTRouletteTheme.theme.seatH () + GTRouletteTheme.theme.textOffsetY () + 2 * p.getTextSize ());
		else
			resultY = (int) (seatsXY.y + seat.getSeatId () * GTRouletteTheme.theme.seatH () + GTRouletteTheme.theme.textOffsetY () + p.getTextSize ());
		
		c.drawText ("(" + balanceDelta + ")", resultX, resultY + p.getTextSize (), p);
		return;
	}

	private void drawChatSoundStatus (Canvas c, Paint p)
	{
		// Only the sound status is drawn, at the theme's icon position.
		drawSoundStatus (c, p, GTRouletteTheme.theme.iconsXY ().x, GTRouletteTheme.theme.iconsXY ().y);
	}
	
	private void drawChipStack (Canvas c, Paint p)
	{
		int indexOfFrame = ((GTRouletteVirtualCanvas) virtualCanvas).getCurrentChipId ();
		// bigchip is a horizontal strip of frames sized chipStackFrameWH, with frame k starting at
		// x = k * width. With a width of 60, chip id 3 reads x 180 to 240.
		Rect src = new Rect (GTRouletteTheme.theme.chipStackFrameWH ().x * indexOfFrame, 0, GTRouletteTheme.theme.chipStackFrameWH ().x * indexOfFrame + GTRouletteTheme.theme.chipStackFrameWH ().x, GTRouletteTheme.theme.chipStackFrameWH ().y);
		Rect dst = new Rect (GTRouletteTheme.theme.chipStackXY ().x, GTRouletteTheme.theme.chipStackXY ().y, GTRouletteTheme.theme.chipStackXY ().x + GTRouletteTheme.theme.chipStackFrameWH ().x, GTRouletteTheme.theme.chipStackXY ().y + GTRouletteTheme.theme.chipStackFrameWH ().y);
		c.drawBitmap (bigchip, src, dst, p);
	}
	
	private void drawSpinningWheel (Canvas c, Paint p, GTRouletteVirtualCanvas canvas)
	{
		GTPoint bigwheelCenter = GTRouletteTheme.theme.bigWheelCenter ();
		int bigWheelDiameter = bigwheel.getWidth ();
		GTPoint ballLocation = canvas.getBallLocation ();
		
		GTPoint oldBallCenter = ballLocation.offset (4, 4);
		int offset = 20;
		// A 40x40 patch of the wheel image is copied from the spot around the ball to the same
		// place on screen. With a diameter of 300 and an offset centre of (-46, 24), the patch
		// starts at (84, 154) in the image.
		GTPoint localOffset = new GTPoint (bigWheelDiameter / 2 + oldBallCenter.x - offset, bigWheelDiameter / 2 + oldBallCenter.y - offset);
		Rect src = new Rect (localOffset.x, localOffset.y, localOffset.x + offset + offset, localOffset.y + offset + offset);
		Rect dst = new Rect (bigwheelCenter.x - bigWheelDiameter / 2 + localOffset.x, bigwheelCenter.y - bigWheelDiameter / 2 + localOffset.y, bigwheelCenter.x - bigWheelDiameter / 2 + localOffset.x + offset + offset, bigwheelCenter.y - bigWheelDiameter / 2 + localOffset.y + offset + offset);
		c.drawBitmap (bigwheel, src, dst, p);
		
		// The spinning core sheet holds square frames half the sheet width in size, two per row.
		// Frame k is read from column k % 2 and row k / 2; with a width of 200, frame 3 reads
		// (100,100) to (200,200).
		int bigWheelCoreDiameter = bigwheelcore.getWidth () / 2;
		int indexOfFrame = canvas.getBigWheelCoreFrame ();
		Rect src2 = new Rect ((indexOfFrame % 2) * bigWheelCoreDiameter, (indexOfFrame / 2) * bigWheelCoreDiameter, (indexOfFrame % 2) * bigWheelCoreDiameter + bigWheelCoreDiameter, (indexOfFrame / 2) * bigWheelCoreDiameter + bigWheelCoreDiameter);
		Rect dst2 = new Rect (bigwheelCenter.x - bigWheelCoreDiameter / 2, bigwheelCenter.y - bigWheelCoreDiameter / 2, bigwheelCenter.x - bigWheelCoreDiameter / 2 + bigWheelCoreDiameter, bigwheelCenter.y - bigWheelCoreDiameter / 2 + bigWheelCoreDiameter);
		c.drawBitmap (bigwheelcore, src2, dst2, p);
		
		c.drawBitmap (ball, bigwheelCenter.x + ballLocation.x, bigwheelCenter.y + ballLocation.y, p);
		return;
	}
	
	private void loadImages ()
	{
		GTPoint themeScreenWH = getThemeScreenResolution ();
		int w = themeScreenWH.x;
		int h = themeScreenWH.y;
		
		// Images come from a folder named width x height of the theme resolution, such as
		// "480x800".
		String folder_number = new StringBuilder ().append (w).append ("x").append (h).toString ();
		board = createBitmap (folder_number, "board.png");
		smallWheel = createBitmap (folder_number, "smallwheel.png");
		balance = createBitmap (folder_number, "balance.png");
		bigchip = createBitmap (folder_number, "bigchip.png");
		hand = createBitmap (folder_number, "hand.png");
		bigwheel = createBitmap (folder_number, "bigwheel.png");
		bigwheelcore = createBitmap (folder_number, "bigwheelcore.png");
		bigwheelcore8 = createBitmap (folder_number, "bigwheelcore8.png");
		ball = createBitmap (folder_number, "ball.png");
		chip = createBitmap (folder_number, "chip.png");
		emptychip = createBitmap (folder_number, "emptychip.png");
		emptychipgreen = createBitmap (folder_number, "emptychipgreen.png");
		bluegreenchip = createBitmap (folder_number, "bluegreenchip.png");
		
		// Board and small wheel are loaded from both the "WxH" folder and the swapped "HxW"
		// folder, so both orientations are available without reloading.
		Bitmap large = createBitmap (new StringBuilder ().append (w).append ("x").append (h).toString (), "board.png");
		Bitmap small = createBitmap (new StringBuilder ().append (h).append ("x").append (w).toString (), "board.png");
		
		Bitmap largeSmallWheel = createBitmap (new StringBuilder ().append (w).append ("x").append (h).toString (), "smallwheel.png");
		Bitmap smallSmallWheel = createBitmap (new StringBuilder ().append (h).append ("x").append (w).toString (), "smallwheel.png");
		
		// The images for the current orientation become the portrait or landscape set. With
		// 480x800, boardP comes from "480x800" and boardL from "800x480".
		if (w < h)
		{
			boardP = large;
			boardL = small;
			
			smallWheelP = largeSmallWheel;
			smallWheelL = smallSmallWheel;
		}
		else
		{
			boardP = small;
			boardL = large;
			
			smallWheelP = smallSmallWheel;
			smallWheelL = largeSmallWheel;
		}
		return;
	}
}
