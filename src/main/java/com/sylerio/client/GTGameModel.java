/*
 * Names the resource files each game needs and checks that the platform store holds all of them.
 * Subclasses supply the store through the four get and put methods. resourceList picks a game's
 * file list from gameId, and the availability checks look up every listed file and every default
 * avatar under both the WxH and the swapped HxW resolution strings built from the screen size.
 * getResData reads game art and falls back to the avatars.
 */
package com.sylerio.client;

/**
 * A game's art and the default avatars, kept by the platform under "WxH" and the swapped "HxW"
 * resolution; both must be present before a game can be played.
 */
public abstract class GTGameModel {

	/**
	 * Shared by every model: 51 names, 0.png to 49.png followed by 00.png.
	 */
	public static final String[] RES_LIST_AVATAR = avatarList();

	private static final String[] RES_LIST_SLOTS = { "payout.png", "balance.png", "machine.png", "handle.png",
		"frames3.png", "buttons.png", "fruits.png", "btn_bar.png", "bet.png" };
	private static final String[] RES_LIST_BLACKJACK = { "vegas.png", "table.png", "btn_bar.png", "bigchip.png",
		"buttons.png", "balance.png", "hand.png", "chip.png", "flyingcard.png", "flippingcard.png", "cards.png",
		"digits.png", "waiting.png", "buychips.png" };
	private static final String[] RES_LIST_ROULETTE = { "board.png", "smallwheel.png", "balance.png", "bigchip.png",
		"hand.png", "bigwheel.png", "bigwheelcore.png", "bigwheelcore8.png", "ball.png", "chip.png", "emptychip.png",
		"emptychipgreen.png", "bluegreenchip.png" };
	private static final String[] RES_LIST_TEXASHOLDEM = { "table.png", "chip.png", "waiting.png", "action_bg.png",
		"avatar_bg.png", "buttons.png", "buttons_selected.png", "buychips.png", "cards.png", "digits.png",
		"icon_buttons.png", "phoner_action_bg.png", "phoner_bg.png", "pot.png", "pop_bg.png", "cards_small.png",
		"digits_small.png" };
	private static final String[] RES_LIST_WARSHIP = { "avatar_bg.png", "backgroundD.png", "backgroundP.png",
		"balance.png", "bigexplosion.png", "cursor.png", "destroyerHorizontal.png", "destroyerVertical.png", "fire.png", "grid.png",
		"hiticon.png", "mediumexplosion.png", "missicon.png", "patrolboatHorizontal.png", "patrolboatVertical.png", "rotate.png",
		"smallexplosion.png", "submarineHorizontal.png", "submarineVertical.png", "time_bg_left.png", "time_bg_mid.png", "time_bg_right.png",
		"time_left.png", "time_mid.png", "time_right.png" };
	private static final String[] RES_LIST_LINKFOUR = { "background.png", "board.png", "pieces.png" };
	private static final String[] RES_LIST_SNAKE = { "background.png", "background_ice.png", "flower.png",
		"gold_coins.png", "diamond.png", "ice_crystal.png", "crack.png", "crack_vertical.png", "hole.png",
		"snake_head_up.png", "snake_head_left.png", "snake_head_down.png", "snake_head_right.png", "snake_body.png",
		"snake_tail_up.png", "snake_tail_left.png", "snake_tail_down.png", "snake_tail_right.png", "start.png",
		"resume.png", "pause.png", "display_bar_ice.png", "heart_left_half_empty.png", "heart_left_half_full.png",
		"heart_right_half_empty.png", "heart_right_half_full.png", "translucent.png", "sound.png", "sound_off.png",
		"talk.png", "talk_off.png", "playerboard.png", "back.png" };
	/**
	 * Returned for unknown game ids; with it, allResourcesAvailabeLocally finds nothing missing
	 * and reports true.
	 */
	private static final String[] RES_LIST_NONE = {};

	protected int screenW;
	protected int screenH;
	protected int gameId;
	protected boolean isPortrait;

	public GTGameModel(int screenWidth, int screenHeight, int gameId, boolean isPortrait) {
		this.screenW = screenWidth;
		this.screenH = screenHeight;
		this.gameId = gameId;
		this.isPortrait = isPortrait;
	}

	private static String[] avatarList() {
		String[] list = new String[51];
		// Only the first 50 slots are numbered; the last is filled separately with 00.png.
		for (int i = 0; i < 50; i++) {
			list[i] = i + ".png";
		}
		list[50] = "00.png";
		return list;
	}

	/**
	 * A null result is read as missing by the checks and by getResData.
	 */
	protected abstract byte[] getResource(String resolution, String resName);

	protected abstract void putResource(String resolution, String resName, byte[] resData);

	protected abstract byte[] getDefaultAvatar(String resolution, String resName);

	protected abstract void putDefaultAvatar(String resolution, String resName, byte[] resData);

	/** Nothing is cached: resources are read from the platform store when drawn. */
	protected void loadResources(int w, int h, boolean isPortrait) {
	}

	protected void loadDefaultAvatar(int w, int h, boolean isPortrait) {
	}

	public int getScreenW() {
		return screenW;
	}

	public int getScreenH() {
		return screenH;
	}

	public int getGameId() {
		return gameId;
	}

	public String[] resourceList() {
		// Each known game id maps to its own list, for example 110000 to the three Link Four
		// files; any other id gets the empty list.
		switch (gameId) {
		case 102000:
			return RES_LIST_ROULETTE;
		case 103000:
			return RES_LIST_BLACKJACK;
		case 106000:
			return RES_LIST_SLOTS;
		case 107000:
			return RES_LIST_WARSHIP;
		case 108000:
			return RES_LIST_TEXASHOLDEM;
		case 110000:
			return RES_LIST_LINKFOUR;
		case 113000:
			return RES_LIST_SNAKE;
		default:
			return RES_LIST_NONE;
		}
	}

	/** Game art first, then the default avatars under the same name. */
	public byte[] getResData(String resolution, String resName) {
		byte[] data = getResource(resolution, resName);
		// A null from the game art sends the lookup to the default avatars, which may also give
		// null.
		if (data == null) {
			data = getDefaultAvatar(resolution, resName);
		}
		return data;
	}

	public void saveResource(String resolution, String resName, byte[] resData) {
		putResource(resolution, resName, resData);
	}

	public void saveDefaultAvatar(String resolution, String resName, byte[] resData) {
		putDefaultAvatar(resolution, resName, resData);
	}

	public boolean allResourcesAvailabeLocally() {
		String[] list = resourceList();
		for (int i = 0; i < list.length; i++) {
			// Each file must exist in both orientations; the first name missing under either one
			// ends the check with false.
			if (getResource(resolution(false), list[i]) == null || getResource(resolution(true), list[i]) == null) {
				return false;
			}
		}
		return true;
	}

	public boolean allDefaultAvatarsAvailabeLocally() {
		// The same rule as for game art, over all 51 avatar names, so a complete set takes 102
		// lookups.
		for (int i = 0; i < RES_LIST_AVATAR.length; i++) {
			if (getDefaultAvatar(resolution(false), RES_LIST_AVATAR[i]) == null
					|| getDefaultAvatar(resolution(true), RES_LIST_AVATAR[i]) == null) {
				return false;
			}
		}
		return true;
	}

	public boolean allResourcesAndDefaultAvatarsAvailabeLocally() {
		// Short-circuits: the avatars are checked only when the game art is complete.
		return allResourcesAvailabeLocally() && allDefaultAvatarsAvailabeLocally();
	}

	/** "WxH", or the swapped "HxW", as GTGameController asks the server for them. */
	private String resolution(boolean swapped) {
		// Example: screenW 480 and screenH 800 give 480x800, or 800x480 when swapped.
		return swapped ? screenH + "x" + screenW : screenW + "x" + screenH;
	}
}
