/*
 * Draws the snake game's screen from the state held in the shared GTSnakeVirtualCanvas, using
 * bitmaps loaded once for the current theme resolution. The constructor builds one theme for
 * portrait and one for landscape. Each onDraw picks the theme and background variants that match
 * the current resolution and stores the theme in the static GTSnakeTheme.theme, which every
 * drawing helper reads. onDraw paints layers in a fixed order: background, items, snake, seats,
 * hunger bar and balance, ice overlay, sound and chat icons, the optional translucent layer, and
 * finally the mode button. Board positions are cell coordinates turned into pixels through the
 * theme's board origin and cell size.
 */
package com.sylerio.andr.game.snake;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.sylerio.andr.GTAndrStore;
import com.sylerio.andr.common.GTAndrUtils;
import com.sylerio.andr.game.GTAndrGameView;
import com.sylerio.client.snake.GTSnakeBodyPart;
import com.sylerio.client.snake.GTSnakeFocusOnButtons;
import com.sylerio.client.snake.GTSnakeVirtualCanvas;
import com.sylerio.client.snake.theme.GTSnakeTheme;
import com.sylerio.client.snake.theme.GTSnakeThemeSimpleFactory;
import com.sylerio.client.ui.GTVirtualCanvas;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTUserBrief;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class GTAndrSnakePlayingView extends GTAndrGameView {
	/* All bitmap instances. */
	private Bitmap flower, gold_coins, diamond, ice_crystal, crack, crack_vertical,
			hole, snake_head_up, snake_head_left, snake_head_down, snake_head_right,
			snake_body, snake_tail_up, snake_tail_left, snake_tail_down, snake_tail_right,
			start, resume, pause,
			display_bar_ice, heart_left_half_empty, heart_left_half_full, 
			heart_right_half_empty, heart_right_half_full,
			sound, sound_off, talk, talk_off, playerboard, back;
	/**
	 * The background, ice and translucent layers change with orientation; onDraw copies the P or L
	 * variant into the first three before drawing.
	 */
	protected Bitmap background,
			background_ice,
			translucent,
			backgroundP, backgroundL,
			background_iceP, background_iceL, translucentP, translucentL;
	
	public GTAndrSnakePlayingView(Activity activity, GTVirtualCanvas virtualCanvas) {
		super(activity, virtualCanvas);
		/* Load all bitmap instances. */
		loadImages();
		
		/* Create themes and set the screen width and height for each theme */
		GTPoint themeScreenResolution = getThemeScreenResolution();
		int w = themeScreenResolution.x;
		int h = themeScreenResolution.y;
		
		// Portrait gets (short, long) and landscape gets (long, short). A 480x800 resolution
		// therefore gives themes for 480x800 and 800x480, whichever way the device is held.
		int min = Math.min(w, h);
		int max = Math.max(w, h);
		themeP = GTSnakeThemeSimpleFactory.createTheme(new GTPoint(min, max));
		themeL = GTSnakeThemeSimpleFactory.createTheme(new GTPoint(max, min));
		themeP.screenWH = new GTPoint(min, max);
		themeL.screenWH = new GTPoint(max, min);
	}
	
	@Override
	protected void onDraw(Canvas c) {
		/* Set up this->background */
		GTPoint themeScreenResolution = getThemeScreenResolution();
		// Width below height counts as portrait; a square resolution takes the landscape branch.
		if (themeScreenResolution.x < themeScreenResolution.y) {
			background = backgroundP;
			background_ice = background_iceP;
			translucent = translucentP;
			GTSnakeTheme.theme = (GTSnakeTheme)themeP;
		}
		else {
			background = backgroundL;
			background_ice = background_iceL;
			translucent = translucentL;
			GTSnakeTheme.theme = (GTSnakeTheme)themeL;
		}
		
		/* Update canvasWH in virtualCanvas */
		virtualCanvas.updateCanvasWH((short)themeScreenResolution.x, (short)themeScreenResolution.y);
		
		/* Create paint. */
		Paint p = new Paint();
		// One anti-aliased sans-serif paint is shared by every helper in this frame, so the colour
		// and text size set by drawPlayerSeats also apply to the balance text drawn after it.
		p.setFlags(Paint.ANTI_ALIAS_FLAG);
		p.setTypeface(Typeface.SANS_SERIF);
		
		/* Set the theme offset based on the theme location and screen resolution. */
		setThemeOffset(themeScreenResolution, c, p, GTSnakeTheme.theme);
		
		/* Draw the background. */
		c.drawBitmap(background, GTSnakeTheme.theme.themeOffset().x, 
				GTSnakeTheme.theme.themeOffset().y, p);
		
		/* Draw other game items. */
		drawGameItems(c, p, 
				((GTSnakeVirtualCanvas)virtualCanvas).getItemManager().getItemList(2), 
				flower);
		drawGameItems(c, p, 
				((GTSnakeVirtualCanvas)virtualCanvas).getItemManager().getItemList(3), 
				flower);
		drawGameItems(c, p, 
				((GTSnakeVirtualCanvas)virtualCanvas).getItemManager().getItemList(4), 
				gold_coins);
		drawGameItems(c, p, 
				((GTSnakeVirtualCanvas)virtualCanvas).getItemManager().getItemList(5), 
				gold_coins);
		drawGameItems(c, p, 
				((GTSnakeVirtualCanvas)virtualCanvas).getItemManager().getItemList(6), 
				diamond);
		drawGameItems(c, p, 
				((GTSnakeVirtualCanvas)virtualCanvas).getItemManager().getItemList(7), 
				ice_crystal);
		// Only lists 8, 9 and 10 span more than one cell (2x1, 1x2 and 2x2). Above, lists 2 and 3
		// share the flower image, and lists 4 and 5 share the gold coins.
		drawGameItems(c, p, 
				((GTSnakeVirtualCanvas)virtualCanvas).getItemManager().getItemList(8), 
				crack, 2, 1);
		drawGameItems(c, p, 
				((GTSnakeVirtualCanvas)virtualCanvas).getItemManager().getItemList(9), 
				crack_vertical, 1, 2);
		drawGameItems(c, p, 
				((GTSnakeVirtualCanvas)virtualCanvas).getItemManager().getItemList(10), 
				hole, 2, 2);
		
		/* Draw snake. */
		drawSnake(c, p);
		
		/* Draw players. */
		drawPlayerSeats(c, p);
		
		/* Draw hungry level */
		int finishedPercent = virtualCanvas.getFinishedTickedPercent();
		// In mode 0 the hunger bar shows the pause timer's progress instead of the tick progress;
		// the same mode picks the resume button below.
		if (((GTSnakeVirtualCanvas)virtualCanvas).getMode() == 0) {
			finishedPercent = ((GTSnakeVirtualCanvas)virtualCanvas).getPauseTimerPercentageFinished();
		}
		drawHungryLevel(c, p, finishedPercent);
		
		/* Draw balance */
		int fontAdvance = GTAndrUtils.getAdvance(p , "" + virtualCanvas.getPhonerBalance());
		// The icon and the balance text sit side by side and end at balanceLocation.x. With x 300,
		// icon height 24 and text advance 40, xOffset is 64: the icon is drawn at 236 with its
		// bottom on the text baseline, and the text starts at 260 and ends at 300.
		int xOffset = icons.getHeight() + fontAdvance;
		drawGtIcons(c, p, GTSnakeTheme.theme.balanceLocation().x - xOffset, 
				GTSnakeTheme.theme.balanceLocation().y - icons.getHeight(), 0);
		c.drawText("" + virtualCanvas.getPhonerBalance(), GTSnakeTheme.theme.balanceLocation().x - xOffset 
				+ icons.getHeight(), GTSnakeTheme.theme.balanceLocation().y, p);
		
		/* Draw the background_ice. */
		c.drawBitmap(background_ice, GTSnakeTheme.theme.themeOffset().x,
				GTSnakeTheme.theme.themeOffset().y, p);
		
		/* Draw sound chat online status. */
		drawSoundChatStatus(c, p);
		
		/* Draw translucent layer. */
		if (((GTSnakeVirtualCanvas)virtualCanvas).getCurrentFocus() instanceof GTSnakeFocusOnButtons) {
			// This layer is drawn only while focus is on the buttons. It covers everything except
			// the mode button, which is painted after it and so stays uncovered.
			c.drawBitmap(translucent, 
					GTSnakeTheme.theme.themeOffset().x, 
					GTSnakeTheme.theme.themeOffset().y, p);
		}
		
		/* Pick the start/pause/resume button image for the current mode. */
		Bitmap button_instance = start;
		// Mode 2 shows pause, mode 0 shows resume, and any other mode shows start. The chosen
		// image is stretched to 4x2 cells at the theme's button position.
		if (2 == ((GTSnakeVirtualCanvas)virtualCanvas).getMode()) {
			button_instance = pause;
		}
		else if (((GTSnakeVirtualCanvas)virtualCanvas).getMode() == 0) {
			button_instance = resume;
		}
		int cell = GTSnakeTheme.theme.cellSize();
		GTPoint buttonXY = GTSnakeTheme.theme.buttonXY();
		c.drawBitmap(button_instance, null, new Rect(buttonXY.x, buttonXY.y, buttonXY.x + 4 * cell, buttonXY.y + 2 * cell), p);
	}
	
	/* Board cell (x, y) as a rectangle of w x h cells on screen. */
	private Rect cellRect(GTPoint location, int w, int h) {
		// Example with cell 16 and board origin (10, 40): location (3, 2) with w 2 and h 1 gives
		// Rect(58, 72, 90, 88).
		int cell = GTSnakeTheme.theme.cellSize();
		int x = GTSnakeTheme.theme.boardXY().x + location.x * cell;
		int y = GTSnakeTheme.theme.boardXY().y + location.y * cell;
		return new Rect(x, y, x + w * cell, y + h * cell);
	}
	
	@SuppressWarnings("unchecked")
	private void drawSnake(Canvas c, Paint p) {
		Bitmap image_to_draw_head = snake_head_up;
		Bitmap image_to_draw_tail = snake_tail_up;
		Bitmap image_to_draw_body = snake_body;
		
		Vector snakeLocations = ((GTSnakeVirtualCanvas)virtualCanvas).getItemManager().getSnakeLocations();
		int snakeSize = snakeLocations.size();
		// An empty snake draws nothing. Below, element 0 is the head and the last element is the
		// tail, so a one-part snake shows only a head.
		if (snakeSize == 0) {
			return;
		}
		
		byte headDirection = ((GTSnakeBodyPart)snakeLocations.elementAt(0)).getDirection();
		// Direction 2 maps to down, 3 to right and 4 to left; any other value keeps the up image.
		// The tail switch below uses the same codes.
		switch (headDirection) {
		case 2:
			image_to_draw_head = snake_head_down;
			break;
		case 3:
			image_to_draw_head = snake_head_right;
			break;
		case 4:
			image_to_draw_head = snake_head_left;
			break;
		default:
			break;
		}
		
		byte tailDirection = ((GTSnakeBodyPart)snakeLocations.elementAt(snakeLocations.size() - 1)).getDirection();
		switch (tailDirection) {
		case 2:
			image_to_draw_tail = snake_tail_down;
			break;
		case 3:
			image_to_draw_tail = snake_tail_right;
			break;
		case 4:
			image_to_draw_tail = snake_tail_left;
			break;
		default:
			break;
		}

		// A null among the three chosen bitmaps stops the frame with a RuntimeException.
		if (image_to_draw_head == null || image_to_draw_body == null || image_to_draw_tail == null) {
			throw new RuntimeException("Snake images can not be null when drawing");
		}
		
		for (int i = 0; i < snakeSize; ++i) {
			GTPoint snakeLocation = ((GTSnakeBodyPart)snakeLocations.elementAt(i)).getLocation();
			Bitmap image = image_to_draw_body;
			if (i == 0) {
				image = image_to_draw_head;
			}
			else if (i == snakeSize - 1) {
				image = image_to_draw_tail;
			}
			c.drawBitmap(image, null, cellRect(snakeLocation, 1, 1), p);
		}
	}
	
	private void drawGameItems(Canvas c, Paint p, Hashtable locations, Bitmap image) {
		drawGameItems(c, p, locations, image, 1, 1);
	}
	
	/* Big enemies cover w x h cells from their anchor cell. */
	@SuppressWarnings("unchecked")
	private void drawGameItems(Canvas c, Paint p, Hashtable locations, Bitmap image, int w, int h) {
		// Only the table's keys are drawn, each as an anchor cell; the values are ignored. The
		// empty check comes first, so a null image throws only when there is something to draw.
		if (locations == null || locations.isEmpty()) {
			return;
		}
		
		if (image == null) {
			throw new RuntimeException("Image can not be null when drawing");
		}
		
		for (Enumeration locationList = locations.keys(); locationList.hasMoreElements();) {
			GTPoint location = (GTPoint)locationList.nextElement();
			c.drawBitmap(image, null, cellRect(location, w, h), p);
		}
		
	}
	
	@SuppressWarnings("unchecked")
	private void drawPlayerSeats(Canvas c, Paint p) {
		int cell = GTSnakeTheme.theme.cellSize();
		GTPoint xy = GTSnakeTheme.theme.playerBoardXY();
		c.drawBitmap(playerboard, null, new Rect(xy.x, xy.y, xy.x + 12 * cell, xy.y + 5 * cell), p);
		// One line a seated player, at most four.
		GTUserBrief[] users = virtualCanvas.getUsers();
		p.setColor(Color.WHITE);
		p.setTextSize(cell);
		// Text size is one cell, so each name line takes one cell. With cell 16 and the board at
		// (0, 100), player 0's line is drawn at x 8 on baseline 120 and player 1's on baseline
		// 136.
		for (int i = 0; i < users.length; i++) {
			c.drawText(users[i].getDisplayName() + "(" + users[i].getGtId() + ")", 
					xy.x + cell / 2, xy.y + (i + 1) * cell + cell / 4, p);
		}
	}
	
	/* Five hearts of two halves; each half is 10% of the time left without food. */
	private void drawHungryLevel(Canvas c, Paint p, int finishedPercentage) {
		int cell = GTSnakeTheme.theme.cellSize();
		GTPoint xy = GTSnakeTheme.theme.hungryLevelXY();
		c.drawBitmap(display_bar_ice, null, new Rect(xy.x, xy.y, xy.x + 5 * cell, xy.y + cell), p);
		// The full halves are the remaining percentage rounded up to tenths. 0% finished fills all
		// 10, 35% fills 7 (three and a half hearts), 91% fills 1 and 100% fills none.
		int fullHalves = (100 - finishedPercentage + 9) / 10;
		for (int i = 0; i < 10; i++) {
			Bitmap half;
			if (i % 2 == 0) {
				half = i < fullHalves ? heart_left_half_full : heart_left_half_empty;
			}
			else {
				half = i < fullHalves ? heart_right_half_full : heart_right_half_empty;
			}
			// Even halves use left images and odd halves right ones, each half a cell wide. With
			// cell 20, half 3 starts 30 pixels right of the bar.
			int x = xy.x + i * cell / 2;
			c.drawBitmap(half, null, new Rect(x, xy.y, x + cell / 2, xy.y + cell), p);
		}
	}
	
	private void drawSoundChatStatus(Canvas c, Paint p) {
		int cell = GTSnakeTheme.theme.cellSize();
		GTPoint xy = GTSnakeTheme.theme.soundChatXY();
		// The sound flag is read from the DAO on every frame, so a change shows on the next redraw
		// with no extra wiring.
		Bitmap soundImage = GTAndrStore.get().getTigerDao().loadSoundFlag() ? sound : sound_off;
		Bitmap talkImage = virtualCanvas.isTableChatAllowed() ? talk : talk_off;
		c.drawBitmap(soundImage, null, new Rect(xy.x, xy.y, xy.x + 2 * cell, xy.y + 2 * cell), p);
		// Both icons are 2x2 cells, with the talk icon directly right of the sound icon.
		c.drawBitmap(talkImage, null, new Rect(xy.x + 2 * cell, xy.y, xy.x + 4 * cell, xy.y + 2 * cell), p);
	}
	
	/* Load all bitmaps for the current resolution, plus portrait and landscape
	   variants of the background, background_ice and translucent images. */
	protected void loadImages() {
		GTPoint themeScreenResolution = getThemeScreenResolution();
		int w = themeScreenResolution.x;
		int h = themeScreenResolution.y;
		
		String resolution = w + "x" + h;
		background = createBitmap(resolution, "background.png");
		background_ice = createBitmap(resolution, "background_ice.png");
		flower = createBitmap(resolution, "flower.png");
		gold_coins = createBitmap(resolution, "gold_coins.png");
		diamond = createBitmap(resolution, "diamond.png");
		ice_crystal = createBitmap(resolution, "ice_crystal.png");
		crack = createBitmap(resolution, "crack.png");
		crack_vertical = createBitmap(resolution, "crack_vertical.png");
		hole = createBitmap(resolution, "hole.png");
		snake_head_up = createBitmap(resolution, "snake_head_up.png");
		snake_head_left = createBitmap(resolution, "snake_head_left.png");
		snake_head_down = createBitmap(resolution, "snake_head_down.png");
		snake_head_right = createBitmap(resolution, "snake_head_right.png");
		snake_body = createBitmap(resolution, "snake_body.png");
		snake_tail_up = createBitmap(resolution, "snake_tail_up.png");
		snake_tail_left = createBitmap(resolution, "snake_tail_left.png");
		snake_tail_down = createBitmap(resolution, "snake_tail_down.png");
		snake_tail_right = createBitmap(resolution, "snake_tail_right.png");
		start = createBitmap(resolution, "start.png");
		resume = createBitmap(resolution, "resume.png");
		pause = createBitmap(resolution, "pause.png");
		display_bar_ice = createBitmap(resolution, "display_bar_ice.png");
		heart_left_half_empty = createBitmap(resolution, "heart_left_half_empty.png");
		heart_left_half_full = createBitmap(resolution, "heart_left_half_full.png");
		heart_right_half_empty = createBitmap(resolution, "heart_right_half_empty.png");
		heart_right_half_full = createBitmap(resolution, "heart_right_half_full.png");
		translucent = createBitmap(resolution, "translucent.png");
		sound = createBitmap(resolution, "sound.png");
		sound_off = createBitmap(resolution, "sound_off.png");
		talk = createBitmap(resolution, "talk.png");
		talk_off = createBitmap(resolution, "talk_off.png");
		playerboard = createBitmap(resolution, "playerboard.png");
		back = createBitmap(resolution, "back.png");

		backgroundP = backgroundL = background;
		background_iceP = background_iceL = background_ice;
		// WH files match the current orientation and HW files the rotated one. The branch below
		// assigns them to portrait or landscape by whether width is below height; for example,
		// 480x800 makes the 480x800 files portrait and the 800x480 files landscape.
		Bitmap backgroundWH = createBitmap(w + "x" + h, "background.png");
		Bitmap backgroundHW = createBitmap(h + "x" + w, "background.png");
		Bitmap background_iceWH = createBitmap(w + "x" + h, "background_ice.png");
		Bitmap background_iceHW = createBitmap(h + "x" + w, "background_ice.png");
		Bitmap translucentWH = createBitmap(w + "x" + h, "translucent.png");
		Bitmap translucentHW = createBitmap(h + "x" + w, "translucent.png");
		
		if (w < h) {
			backgroundP = backgroundWH;
			backgroundL = backgroundHW;
			background_iceP = background_iceWH;
			background_iceL = background_iceHW;
			translucentP = translucentWH;
			translucentL = translucentHW;
		}
		else {
			backgroundP = backgroundHW;
			backgroundL = backgroundWH;
			background_iceP = background_iceHW;
			background_iceL = background_iceWH;
			translucentP = translucentHW;
			translucentL = translucentWH;
		}
	}
	
	@Override
	protected int getApplicationId() {
		// This is the same id, 113000, that GTSnakeHomeActivity uses for the snake model and the
		// chat log.
		return 113000;
	}
}
