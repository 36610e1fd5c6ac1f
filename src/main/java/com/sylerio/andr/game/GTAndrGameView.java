/*
 * Android view that links a platform-neutral virtual canvas to the device: the virtual canvas
 * calls back through the GTActualCanvas methods here to repaint regions, play sounds, vibrate,
 * show alerts and confirmations, and read screen sizes. Subclasses draw with the shared icon
 * bitmaps and drawing helpers. The icon bitmaps are decoded once in the constructor. Screen-size
 * lookups rescale the portrait and landscape themes the first time a laid-out size of each
 * orientation is seen. The menu and chat dialogs read stored flags and chat logs from the
 * GTAndrStore singleton, and send chat or server messages through the virtual canvas or the store.
 */
package com.sylerio.andr.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylerio.andr.GTAndrStore;
import com.sylerio.andr.GTAvatarListActivity;
import com.sylerio.andr.R;
import com.sylerio.andr.common.GTAndrUtils;
import com.sylerio.andr.common.GTAudioPlayer;
import com.sylerio.client.GTChatInfo;
import com.sylerio.client.GTGameController;
import com.sylerio.client.GTPhoner;
import com.sylerio.client.gamewidget.GTCasinoVirtualCanvas;
import com.sylerio.client.ui.GTActualCanvas;
import com.sylerio.client.ui.GTVirtualCanvas;
import com.sylerio.client.ui.theme.GTTheme;
import com.sylerio.client.ui.theme.GTThemeFactory;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTRect;
import com.sylerio.clientserver.model.GTSeat;
import com.sylerio.clientserver.model.GTUserBrief;
import com.sylerio.clientserver.protocol.GTXinyuan;
import com.sylerio.clientserver.util.GTUtils;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public abstract class GTAndrGameView  extends View implements GTActualCanvas {
	protected GTVirtualCanvas virtualCanvas;
	protected Activity activity;
	/**
	 * Shared player for every sound this view plays; dispose stops it.
	 */
	private GTAudioPlayer audioPlayer = new GTAudioPlayer();

	protected Bitmap s_goldenthumb;
	protected Bitmap s_speaker;
	protected Bitmap s_single;
	protected Bitmap s_group;
	protected Bitmap icons;
	protected Bitmap icons_s;
	protected Bitmap icons_xs;
	protected Bitmap settings;

	/**
	 * Portrait and landscape themes; both must be assigned before getDeviceScreenResolution sees a
	 * laid-out size, because updateViewResolution dereferences them.
	 */
	protected GTTheme themeP;
	protected GTTheme themeL;
	/**
	 * Each flag turns true once its theme has been rescaled, and after that this view never
	 * rescales that orientation again.
	 */
	private boolean portraitResolutionIsReset;
	private boolean landscapeResolutionIsReset;


	public GTAndrGameView(Activity activity, GTVirtualCanvas virtualCanvas) {
		super(activity);
		this.activity = activity;
		this.virtualCanvas = virtualCanvas;

		// Decoding here means the drawing helpers can rely on the icon bitmaps being loaded; chip
		// is not loaded here and must be set before drawWagerStack runs.
		loadImages();
	}

	public void dispose() {
		this.audioPlayer.stop();
	}

	/**
	 * Supplied by each subclass and passed to GTThemeFactory and the themes whenever resolutions
	 * are computed.
	 */
	protected abstract int getApplicationId();

	public void quitGame() {
		activity.finish();
	}

	public void alert(final String message) {	
		// Posting to the UI thread lets the virtual canvas call this from any thread, since
		// dialogs can only be shown from the UI thread.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(activity).setMessage(message).setNeutralButton("OK", null).show();
			}
		});
	}

	protected void showGamePlayingScreenMenu() {
		// Prepare menus
		String[] menuItems = new String[] {
				activity.getString(R.string.menu_change_avatar), activity.getString(R.string.menu_compose_table_chat), activity.getString(R.string.menu_block_table_chat),
				activity.getString(R.string.menu_turn_on_sound), activity.getString(R.string.menu_show_balance)};
		// change current (first time) the status of menu item according to table chat ban status
		int toggleChatControlMenuTextId = virtualCanvas.isTableChatAllowed() ? R.string.menu_block_table_chat : R.string.menu_allow_table_chat;
		// Items 2 to 4 are relabelled to offer the opposite of the current state; for example,
		// when sound is on, item 3 reads turn off. The click switch below dispatches by position,
		// so the array order and the cases must stay in step.
		menuItems[2] = activity.getString(toggleChatControlMenuTextId);

		int soundMenuTextId = R.string.menu_turn_on_sound;
		if (GTAndrStore.get().getTigerDao().loadSoundFlag())
			soundMenuTextId = R.string.menu_turn_off_sound; 
		menuItems[3] = activity.getString(soundMenuTextId);

		int toggleIdBalanceMenuTextId = R.string.menu_show_balance;
		if (virtualCanvas.isShowAllBalances()) {
			toggleIdBalanceMenuTextId = R.string.menu_show_gt_id; 
		}
		menuItems[4] = activity.getString(toggleIdBalanceMenuTextId);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.select_dialog_item, menuItems);
		Dialog dialog = new AlertDialog.Builder(activity)
		.setTitle("Select:")
		.setAdapter(adapter, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case 0:
					changeAvatar();					
					break;
				case 1:
					// Opens the chat dialog with no preset text.
					composeTableChat("");					
					break;
				case 2:
					GTAndrUtils.toggleChatControl(activity, virtualCanvas);
					break;
				case 3:
					GTAndrUtils.toggleSound(virtualCanvas);					
					break;
				case 4:
					GTAndrUtils.toggleIdBalance(activity, virtualCanvas);					
					break;
				}
			}
		}).create();
		dialog.show();
	}

	/**
	 * Runs on the UI thread, and questionId picks what each button does: 1 sends code 550 with
	 * payload byte 0 for No or 1 for Yes; 2 disposes the virtual canvas and quits on No, or on Yes
	 * sends code 100009 with the current game id as four bytes; QUESTION_BUY_CHIPS quits on No or
	 * opens chip buying on Yes. For any other id, both buttons only close the dialog.
	 */
	public void confirmAction(final int questionId,final String message) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder d = new AlertDialog.Builder(activity);
				d.setMessage(message);
				d.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						switch (questionId) {
						case 1:
							GTAndrStore.get().send(new GTXinyuan(550, new byte[1]));							
							break;
						case 2: 
							virtualCanvas.dispose();
							quitGame();
							break;
						case GTActualCanvas.QUESTION_BUY_CHIPS:
							quitGame();
							break;
						}
					}
				});
				d.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						switch (questionId) {
						case 1:
							GTAndrStore.get().send(new GTXinyuan(550, new byte[]{1}));						
							break;
						case 2:
							GTAndrStore.get().send(new GTXinyuan(100009, GTUtils.intToFourBytes(GTAndrStore.get().getCurrentGameController().gameId())));
							break;
						case GTActualCanvas.QUESTION_BUY_CHIPS:
							virtualCanvas.goBuyChips(true);
							break;
						}
					}
				});						

				d.show();				
			}
		});
	}

	public void notifiFriendInvitation(int inviterId, int inviteeId) {
	}

	public void doRepaint(int x, int y, int w, int h) {
		// Converts width and height into the right and bottom edges that postInvalidate expects;
		// for example, (10, 20, 100, 50) invalidates x 10 to 110 and y 20 to 70.
		postInvalidate(x, y, x + w, y + h); // canvases repaint from their animation threads too
	}

	/**
	 * Returns the view's laid-out size, or the whole screen size while the view is still
	 * unmeasured at 0 by 0. Once a real size appears, each call also runs the one-time theme
	 * rescale for that orientation until both orientations are done.
	 */
	public GTPoint getDeviceScreenResolution() {
		GTPoint screenResolution = GTAndrUtils.getViewActualResolution(this);

		GTPoint screenWH = GTAndrUtils.getScreenWH(activity);

		// Initially, the view does not have an actual resolution yet.
		if (screenResolution.x == 0 && screenResolution.y == 0) {
			screenResolution = screenWH;
		} else {
			if (!this.portraitResolutionIsReset || !this.landscapeResolutionIsReset) {
				updateViewResolution(screenResolution);
			}
		}
		return screenResolution;
	}
	/**
	 * Lets the theme factory map the device resolution to one of the theme sizes available for
	 * this application id.
	 */
	public GTPoint getThemeScreenResolution() {
		return GTThemeFactory.getAvailableActualThemeScreenWH(getApplicationId(), getDeviceScreenResolution());
	}

	/**
	 * Only the orientation implied by the given size is handled: width less than height resets the
	 * portrait theme, width greater than height resets the landscape theme, and a square size
	 * resets neither. Each theme is reset at most once; for example, 480 by 800 resets themeP, a
	 * later 800 by 480 resets themeL, and further calls do nothing.
	 */
	public void updateViewResolution(GTPoint screenResolution) {
		GTPoint fullScr = GTAndrUtils.getScreenWH(activity);

		if (!this.portraitResolutionIsReset || !this.landscapeResolutionIsReset) {				
			if (!this.portraitResolutionIsReset && screenResolution.x < screenResolution.y) {
				this.themeP.resetThemeResolution(getApplicationId(), new GTPoint(screenResolution.x, screenResolution.y), fullScr);
				this.portraitResolutionIsReset = true;
			} else if (!this.landscapeResolutionIsReset && screenResolution.x > screenResolution.y) {
				this.themeL.resetThemeResolution(getApplicationId(), new GTPoint(screenResolution.x, screenResolution.y), fullScr);
				this.landscapeResolutionIsReset = true;
			}
		}
	}

	/**
	 * The stored sound flag is read on every call, so toggling sound takes effect on the next
	 * sound played.
	 */
	public void playSound(String soundName, int loopCount) {
		if (GTAndrStore.get().getTigerDao().loadSoundFlag()) {
			audioPlayer.play(activity, soundName, loopCount);
		}
	}

	/**
	 * Builds a POST request description for the browser helper; every key and value must be a
	 * String or the casts throw. Parameters are joined as name=value& in Hashtable enumeration
	 * order, which leaves a trailing ampersand; for example, {a=1} gives a=1&.
	 */
	public void  quitAppLaunchBrowser(String url, Hashtable requestParameterTypes) {
		Bundle urlInfo = new Bundle(); 
		urlInfo.putString("baseUrl", url); 
		urlInfo.putString("httpMethod", "POST"); 
		String urlParameters = "";
		Enumeration e = requestParameterTypes.keys();
		while (e.hasMoreElements()) {
			String requestParameterName = (String)e.nextElement();
			String requestParameterValue = (String)requestParameterTypes.get(requestParameterName);
			urlParameters += requestParameterName + "=" + requestParameterValue + "&";
		}
		urlInfo.putString("urlParameter", urlParameters);
		GTAndrUtils.openBrowser(activity, urlInfo);
	}

	/**
	 * Paints the whole view black, then centres the theme frame and clips drawing to it. For
	 * example, an 800 by 480 view with a 720 by 480 theme gives offset (40, 0) and a clip of x 40
	 * to 760. A theme larger than the view gives negative offsets. The clip stays on the canvas
	 * until it is restored.
	 */
	protected void setThemeOffset(GTPoint themeScreenResolution, Canvas canvas, Paint paint, GTTheme theme) {
		// fill background in case resolution is smaller than the screen.
		paint.setColor(Color.BLACK); 
		canvas.drawRect(0, 0, this.getWidth(), this.getHeight(), paint);

		// center frame if screen resolution is larger than theme resolution
		int xOffset = 0, yOffset = 0;
		if (themeScreenResolution.x != this.getWidth() || themeScreenResolution.y != this.getHeight()) {
			xOffset = (this.getWidth() - themeScreenResolution.x)/2;
			yOffset = (this.getHeight() - themeScreenResolution.y)/2;
		}
		theme.setThemeOffset(new GTPoint(xOffset, yOffset));
		canvas.clipRect(xOffset, yOffset, themeScreenResolution.x + xOffset, themeScreenResolution.y + yOffset);
	}

	protected void drawSoundStatus(Canvas canvas, Paint paint, int destX, int destY) {
		canvas.drawBitmap(settings, destX, destY, paint);
	}

	// icons are square tiles laid out horizontally; index selects the tile
	protected void drawGtIcons(Canvas canvas, Paint paint, int destX, int destY, int index) {
		Rect src = new Rect(icons.getHeight() * index, 0, icons.getHeight() * index + icons.getHeight(), icons.getHeight());
		Rect dest = new Rect(destX, destY, icons.getHeight() + destX, icons.getHeight() + destY);
		canvas.drawBitmap(icons, src, dest, paint);
	}

	/**
	 * Uses the same square-tile layout as drawGtIcons, taken from the extra-small sheet.
	 */
	protected void drawGtExtraSmallIcons(Canvas canvas, Paint paint, int destX, int destY, int index) {
		Rect src = new Rect(icons_xs.getHeight() * index, 0, icons_xs.getHeight() * index + icons_xs.getHeight(), icons_xs.getHeight());
		Rect dest = new Rect(destX, destY, icons_xs.getHeight() + destX, icons_xs.getHeight() + destY);
		canvas.drawBitmap(icons_xs, src, dest, paint);
	} 

	private void drawGtExtraSmallIcons_(Canvas canvas, Paint paint, int destX, int destY, int index) {
		Rect src = new Rect(icons_xs.getWidth() * index/4, 0, icons_xs.getWidth() * index/4 + icons_xs.getWidth()/4, icons_xs.getHeight());
		Rect dest = new Rect(destX, destY, icons_xs.getWidth()/4 + destX, icons_xs.getHeight() + destY);
		canvas.drawBitmap(icons_xs, src, dest, paint);
	}

	protected Bitmap chip;
	/**
	 * Draws one chip per entry from chipsToPlaceInPile, bottom chip first, each one 4 pixels
	 * higher than the one before, with the first chip's bottom edge at destY. Chips are squares
	 * whose side equals the chip bitmap's width, and each denomination index selects a row of the
	 * sheet. For example, side 20 and destY 100 put chip 0 at y 80 to 100 and chip 1 at 76 to 96.
	 */
	protected void drawWagerStack(Canvas canvas, Paint paint, int destX, int destY, int amount) {
		Vector chipsInPile = GTCasinoVirtualCanvas.chipsToPlaceInPile(amount);
		int chipHeight = chip.getWidth();
		for (int i = 0; i < chipsInPile.size(); i++) {
			int denominationIndex = ((Integer)chipsInPile.elementAt(i)).intValue();
			Rect src = new Rect(0, chipHeight * denominationIndex, chipHeight, chipHeight + chipHeight * denominationIndex);
			Rect dest = new Rect(destX, destY - chipHeight - i*4, destX + chipHeight, 
					destY - chipHeight - i*4 + chipHeight);
			canvas.drawBitmap(chip, src, dest, paint);
		}
	}

	public void timerTick(GTRect rect) {
		// Invalidates only the timer's rectangle, converting its width and height to right and
		// bottom edges.
		postInvalidate(rect.x, rect.y, rect.x + rect.w, rect.y + rect.h);
	}	

	/**
	 * Draws a white track of maxGaugeLength, then overlays red for gaugePercent of it. Multiplying
	 * before dividing keeps integer precision; for example, 25 percent of 200 gives 50 pixels.
	 */
	protected void drawRedProgressingBar(Canvas canvas, Paint paint, GTPoint timerLocation, int gaugePercent, int maxGaugeLength, int timerBerHeight) {	
		paint.setColor(Color.WHITE); 
		canvas.drawRect(timerLocation.x, timerLocation.y, timerLocation.x + maxGaugeLength, timerLocation.y + timerBerHeight, paint);
		paint.setColor(Color.RED); 
		canvas.drawRect(timerLocation.x, timerLocation.y, timerLocation.x + gaugePercent * maxGaugeLength / 100, timerLocation.y + timerBerHeight, paint);
	}

	public void vibrate(int milliseconds) {
		Vibrator v = (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(milliseconds);
	}

	private void loadImages() {
		this.s_goldenthumb = BitmapFactory.decodeResource(getResources(), R.drawable.s_goldenthumb);
		this.s_speaker = BitmapFactory.decodeResource(getResources(), R.drawable.s_speaker);
		this.s_single = BitmapFactory.decodeResource(getResources(), R.drawable.s_single);
		this.s_group = BitmapFactory.decodeResource(getResources(), R.drawable.s_group);
		this.icons = BitmapFactory.decodeResource(getResources(), R.drawable.icons);
		this.icons_s = BitmapFactory.decodeResource(getResources(), R.drawable.icons_s);
		this.icons_xs = BitmapFactory.decodeResource(getResources(), R.drawable.icons_xs);
		this.settings = BitmapFactory.decodeResource(getResources(), R.drawable.settings);
	}

	/**
	 * Picks the seat's avatar: id 0 with sex 1 gives the default female avatar; ids of 50 and
	 * above give the default female avatar for sex 1 and stored avatar 0 otherwise; any other id
	 * indexes the stored avatar array directly, so id 0 with another sex also gives avatar 0.
	 */
	protected Bitmap getAvatar(GTSeat seat) {
		Bitmap bm = null;
		// avatar ids of 50 and above fall back to a default avatar
		int avatarId = seat.getAvatarId();
		if (avatarId == 0 && seat.getSex() == 1) {
			bm = GTAndrStore.get().getDefaultFemaleAvatar();
		} else if (avatarId >= 50) {
			if (seat.getSex() == 1) {
				bm = GTAndrStore.get().getDefaultFemaleAvatar();
			} else {
				bm = GTAndrStore.get().getAvatarBitmaps()[0];
			}
		} else {
			bm = GTAndrStore.get().getAvatarBitmaps()[avatarId];
		}

		return bm;
	}

	/**
	 * Draws the GT icon centred vertically in the balance area, then the balance text to its right
	 * with a 4-pixel gap. For example, a 30-pixel area with a 20-pixel icon gives an icon offset
	 * of 5, and text size 16 gives a baseline offset of (30 - 16)/2 + 16 - 2 = 21.
	 */
	protected void drawPhonerBalance(Canvas canvas, Paint paint, GTPoint balanceXY, int balanceImageHeight) {
		// draw GT icon
		int gt_y_offset = (balanceImageHeight - icons.getHeight())/2;
		drawGtIcons(canvas, paint, balanceXY.x + 2, balanceXY.y + gt_y_offset, 0);

		int int_x_offset = icons.getHeight() + 4;
		// vertically center the text baseline within the balance image
		int int_y_offset = (int)((balanceImageHeight - paint.getTextSize())/2 + paint.getTextSize() - 2);

		// When signed in, the balance comes from the virtual canvas; otherwise it is the stored
		// balance plus the stored offline delta.
		int phonerBalance = 0;
		if (GTAndrStore.get().isSignedInServer()) {
			phonerBalance = this.virtualCanvas.getPhonerBalance();
		} else {
			GTPhoner phoner = GTAndrStore.get().getTigerDao().loadPhoner();
			phonerBalance = phoner.getBalance() + phoner.getOfflineBalanceDelta();			
		}

		canvas.drawText("" + phonerBalance, balanceXY.x + int_x_offset, balanceXY.y + int_y_offset, paint);
	}
	/**
	 * Decodes the image bytes that the current game controller returns for the given resolution
	 * string and image name.
	 */
	protected Bitmap createBitmap(String screenRes, String endImageName) {
		GTGameController gameController = GTAndrStore.get().getCurrentGameController();
		byte[] data = gameController.getResData(screenRes, endImageName);
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		return bitmap;
	}

	/**
	 * Repaints the full device area through whichever actual canvas the virtual canvas holds.
	 */
	protected void refresh() {
		GTActualCanvas ac = this.virtualCanvas.getActualCanvas();
		ac.doRepaint(0, 0, ac.getDeviceScreenResolution().x, ac.getDeviceScreenResolution().y);
	}

	private void changeAvatar() {
		activity.startActivity(new Intent(activity, GTAvatarListActivity.class));
	}

	private void composeTableChat(String content) {
		final Dialog chatDialog = new Dialog(activity);
		chatDialog.setContentView(R.layout.composetablechat);
		chatDialog.setTitle("Table Chat");
		chatDialog.setCancelable(true);

		//------------------SpinnerView begins----------------------------------
        // first entry (-1) targets all users at the table
        GTUserBrief[] users = this.virtualCanvas.getUsers();
        // gtIds runs parallel to the spinner entries: position 0 is All with id -1, and position
        // i+1 is users[i]. For example, two users give ids {-1, a, b}.
        final int[] gtIds = new int[users.length+1];
        gtIds[0] = -1;
        List<String> spinnerArray =  new ArrayList<String>(gtIds.length+1);
        spinnerArray.add("All");

        for (int i = 0; i < users.length; i++) {
        	int gtId = users[i].getGtId();
        	gtIds[i+1] = gtId;
        	spinnerArray.add(displayNameAndGtId(users[i]));
        }

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, spinnerArray);
        final Spinner targetSpinner = (Spinner)chatDialog.findViewById(R.id.target_user);
        targetSpinner.setAdapter(spinnerArrayAdapter);
        //------------------SpinnerView ends------------------------------------

        //------------------EditText begins------------------------------------
        final EditText tableChatText = (EditText)chatDialog.findViewById(R.id.tableChatText);
        tableChatText.setText(content);
        //------------------EditText ends---------------------------------------	

        //------------------Send button begins--------------------------------
        Button sendButton = (Button)chatDialog.findViewById(R.id.table_chat_send_button);
        sendButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
    				// Text that is empty after trimming leaves the dialog open and sends nothing;
    				// longer text is cut to its first 255 characters.
    				String content = tableChatText.getText().toString().trim();
    				if (content == null || content.length() == 0) {
    					return;
    				} else if (content.length() > 255) {
    					content = content.substring(0, 255);
    				}

    				int spinnerItemPos = targetSpinner.getSelectedItemPosition();
    				// The selected position indexes gtIds directly, relying on the parallel layout
    				// built above.
    				int gtId = gtIds[spinnerItemPos];
    				GTAndrGameView.this.virtualCanvas.c2sChat(content, gtId);

    				// Only direct chats are saved locally, with a "me to" prefix; chats sent to
    				// All are not saved here.
    				if (spinnerItemPos > 0) { // user chose one by one chat option (X -> Y)
    					GTAndrStore store = GTAndrStore.get();					
    					int gameId = store.getCurrentGameController().gameId();
    					GTUserBrief target = GTAndrGameView.this.virtualCanvas.getUser(gtId);
    					String oneByOneMsg = "me to " + displayNameAndGtId(target) + ": " + content;
    					store.getTigerDao().saveChat(gameId, oneByOneMsg);
    				}
    				chatDialog.dismiss();
            }
        });
        //------------------Send button ends-----------------------------------

        //------------------Cancel button begins-------------------------------
        Button cancelButton = (Button)chatDialog.findViewById(R.id.table_chat_cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
				chatDialog.dismiss();
            }
        });
        //------------------Cancel button ends---------------------------------

        //------------------Last Chat TextView begins--------------------------
        TextView lastChatTextView = (TextView)chatDialog.findViewById(R.id.table_chat_last_chat_textview);
        // Shows the start of this game's stored chat log, as built by buildShortHistory.
        lastChatTextView.setText(buildShortHistory());
        //------------------Last Chat TextView ends----------------------------
        
        chatDialog.show();
   
	}
	
	/**
	 * Joins the first CHAT_TO_DISPLAY messages of this game's stored log with newlines between
	 * them and none at the end; a null or empty log gives an empty string. With the limit at 1,
	 * only the first entry is shown.
	 */
	private String buildShortHistory() {
		GTAndrStore store = GTAndrStore.get();					
		int gameId = store.getCurrentGameController().gameId();
		Vector chatLog = store.getTigerDao().loadChatLog(gameId);  
		if (chatLog == null || chatLog.size() == 0) {
			return "";
		}

		final int numChatsToShow = Math.min(CHAT_TO_DISPLAY, chatLog.size());
		StringBuffer chatText = new StringBuffer();
		for (int i = 0; i < numChatsToShow; i++) {
			GTChatInfo chatInfo = (GTChatInfo)chatLog.elementAt(i);
			chatText.append(chatInfo.getMessage());
			if (i != numChatsToShow - 1) {
				chatText.append('\n');
			}
		}
		return chatText.toString();
	}
	private final static int CHAT_TO_DISPLAY = 1;

	/**
	 * Formats a user as name(id); for example, id 42 gives name(42).
	 */
	private static String displayNameAndGtId(GTUserBrief user) {
		return user.getDisplayName() + "(" + user.getGtId() + ")";
	}
}
