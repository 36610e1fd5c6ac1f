/*
 * Playing screen that routes device keys and the options menu to the game canvas held in
 * virtualCanvas. Back asks before quitting. D-pad and Enter keys become canvas moves, and number
 * or letter keys open the table-chat dialog with that character already typed. The options menu is
 * rebuilt before each showing from the stored sound flag, the sign-in state and the canvas
 * settings. Helpers convert game rectangles, map a touch to a chip slot and push the view
 * resolution when the window gains focus, and onDestroy disposes both canvases.
 */
package com.sylerio.andr.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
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
import com.sylerio.client.GTChatInfo;
import com.sylerio.client.ui.GTActualCanvas;
import com.sylerio.client.ui.GTVirtualCanvas;
import com.sylerio.client.ui.theme.GTTheme;
import com.sylerio.clientserver.model.GTRect;
import com.sylerio.clientserver.model.GTUserBrief;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class GTGamePlayingActivity_ extends Activity
{
	
	/**
	 * Key, menu, focus and destroy handling all dereference this, so it must be set before any of
	 * them run.
	 */
	protected GTVirtualCanvas virtualCanvas;
	
	/**
	 * Kept from the last onPrepareOptionsMenu so makeMenu can clear and refill it.
	 */
	private Menu menu;
    
	// MENU_ACTIONS
	private static final int MENU_CHANGE_AVATAR = Menu.FIRST + 1;
	private static final int MENU_COMPOSE_TABLE_CHAT = Menu.FIRST + 2;
	private static final int MENU_CONTROL_TABLE_CHAT = Menu.FIRST + 3;
	private static final int MENU_TOGGLE_SOUND = Menu.FIRST + 4;
	private static final int MENU_TOGGLE_ID_BALANCE = Menu.FIRST + 5;
	
	@Override 
	protected void onDestroy() 
	{
		super.onDestroy();
		// The drawing surface is disposed first, then the virtual canvas it was taken from.
		virtualCanvas.getActualCanvas().dispose();
		virtualCanvas.dispose();
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		this.menu = menu;
		// Rebuilding on every prepare keeps labels such as sound on/off and block/allow chat
		// matched to the current state.
		makeMenu();
    	return super.onPrepareOptionsMenu(menu);
	}
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) 
    {
    	// Items handled here report true; any other item gets the framework's answer.
    	boolean ret = true;

		switch (item.getItemId())
		{
		// MENU_ACTIONS
		case MENU_CHANGE_AVATAR:
			changeAvatar();
			break;
		case MENU_COMPOSE_TABLE_CHAT:
			composeTableChat("");
			break;
		case MENU_CONTROL_TABLE_CHAT:
			GTAndrUtils.toggleChatControl(this, virtualCanvas);
			break;
		case MENU_TOGGLE_SOUND:
			toggleSound(virtualCanvas);
			break;
		case MENU_TOGGLE_ID_BALANCE:
			GTAndrUtils.toggleIdBalance(this, virtualCanvas);
			break;
		default:
			ret = super.onOptionsItemSelected(item);
		}

		return ret;
	}
    
    /**
     * Flips the stored sound flag, then invalidates the given canvas's view so the next draw shows
     * the new setting.
     */
    protected void toggleSound (GTVirtualCanvas virtualCanvas)
	{
		if (GTAndrStore.get().getTigerDao().loadSoundFlag())
		{
			GTAndrStore.get().getTigerDao().saveSoundFlag(false);
		}
		else
		{
			GTAndrStore.get().getTigerDao().saveSoundFlag(true);
		}
		View view = (View)virtualCanvas.getActualCanvas();
		view.invalidate();
	}
	
	/** Asks before leaving the game; Yes finishes the playing screen. */
	static void confirmQuit(final Activity activity)
	{
		new AlertDialog.Builder(activity)
		.setMessage(R.string.quit_game_confirmation)
		.setPositiveButton(R.string.yes,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int whichButton) 
					{
						// Only this activity is finished; No has a null listener and just closes
						// the dialog.
						activity.finish();
					}
		}).setNegativeButton(R.string.no, null).show();
	}

	/** Hands a D-pad or Enter key to the canvas as a move; false for any other key. */
	static boolean navigate(GTVirtualCanvas virtualCanvas, int keyCode)
	{
		int keyDirection;
		if (keyCode == KeyEvent.KEYCODE_DPAD_UP || 
				 keyCode == KeyEvent.KEYCODE_DPAD_DOWN ||
				 keyCode == KeyEvent.KEYCODE_DPAD_LEFT || 
				 keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ||
				 keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
				 keyCode == KeyEvent.KEYCODE_ENTER)
		{
			// navigation directions: 0 center, 1 up, 2 right, 3 down, 4 left
			switch (keyCode) 
			{
			case KeyEvent.KEYCODE_DPAD_UP:
				keyDirection = 1;
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				keyDirection = 3;
				break;
			case KeyEvent.KEYCODE_DPAD_LEFT:
				keyDirection = 4;
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				keyDirection = 2;
				break;
			case KeyEvent.KEYCODE_DPAD_CENTER:
			case KeyEvent.KEYCODE_ENTER:
				keyDirection = 0;
				break;
			default:
				keyDirection = -1;
			}
			// Passes the mapped direction, for example 2 for DPAD_RIGHT, then invalidates the view
			// so the move is drawn; the first argument is always 1 here.
			virtualCanvas.navigate(1, keyDirection);
			View view = (View)virtualCanvas.getActualCanvas();
			view.invalidate();
			return true;
		}
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean val;
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Back is consumed, so leaving happens only through the confirmation dialog.
			confirmQuit(this);
			
			val = true;
		}
		else if (navigate(virtualCanvas, keyCode))
		{
			val = true;
		}
		// a number key, or a letter key
		else if ((keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) || 
				(keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z))
		{
			// The key's character becomes the preset chat text, and the event still goes on to the
			// default handling.
			String chatText = "" + (char)event.getUnicodeChar();
			composeTableChat(chatText);
			val = super.onKeyDown(keyCode, event);
		}
		else
		{
			val = super.onKeyDown(keyCode, event);
		}
		
		return val;
	}
	
	private void changeAvatar () 
	{
    	Intent i = new Intent(GTGamePlayingActivity_.this, GTAvatarListActivity.class);
		startActivity(i);
    }
	
	/**
	 * Used for both the spinner entries and the saved chat line, giving for example "name(42)".
	 */
	private static String displayNameAndGtId(GTUserBrief user)
    {
    	return user.getDisplayName() + "(" + user.getGtId() + ")";
    }
	
	private void composeTableChat(String presetText)
	{
		final Dialog chatDialog = new Dialog(this);
		chatDialog.setContentView(R.layout.composetablechat);
		chatDialog.setTitle("Table Chat");
		chatDialog.setCancelable(true);
		
		GTUserBrief[] users = virtualCanvas.getUsers();
		// Slot 0 holds -1 for the "All" entry and slot i+1 holds user i, so a spinner position
		// indexes gtIds directly; with two users, position 2 targets the second user's id.
		final int[] gtIds = new int[ users.length + 1 ];
		gtIds[0] = -1;
		List<String> userDisplayNames = new ArrayList<String>( gtIds.length + 1 );
        userDisplayNames.add("All");
        for (int i=0; i<users.length; i++)
        {
        	int gtId = users[i].getGtId();
        	gtIds[i+1] = gtId;
        	userDisplayNames.add(displayNameAndGtId(users[i]));
        }
         
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, userDisplayNames);
        final Spinner targetSpinner = (Spinner) chatDialog.findViewById(R.id.target_user);
        targetSpinner.setAdapter(spinnerAdapter);
		
		final EditText tableChatText = (EditText) chatDialog.findViewById(R.id.tableChatText);
		tableChatText.setText(presetText);
		
		Button button = (Button) chatDialog.findViewById(R.id.table_chat_send_button);
		button.setOnClickListener(new View.OnClickListener() { 
			public void onClick(View v) {
				// Blank or whitespace-only text sends nothing and leaves the dialog open.
				String chatMsg = tableChatText.getText().toString().trim();
				if (chatMsg == null || chatMsg.length() == 0)
				{
					return;
				}
				// Longer text is cut to its first 255 characters before sending.
				if (chatMsg.length() > 255)
				{
					chatMsg = chatMsg.substring(0, 255);
				}
				
				int selectedPos = targetSpinner.getSelectedItemPosition();
				int targetGtId = gtIds[selectedPos];
				virtualCanvas.c2sChat(chatMsg, targetGtId);
				
				// Only chat to one user (position above 0) is saved to the local log, as "me to
				// name(id): text"; chat to All is not saved here.
				if (selectedPos > 0)
				{
					int gameId = GTAndrStore.get().getCurrentGameController().gameId();
					GTUserBrief target = virtualCanvas.getUser(targetGtId);
					String whoAndWhat = "me to " + displayNameAndGtId(target) + ": " + chatMsg;
					GTAndrStore.get().getTigerDao().saveChat(gameId, whoAndWhat);
				}
				chatDialog.dismiss();
			}
		});
		
		button = (Button) chatDialog.findViewById(R.id.table_chat_cancel_button);
		button.setOnClickListener(new View.OnClickListener() { 
			public void onClick(View v) {
				chatDialog.dismiss();
			}
		});
		
		TextView lastChatTextView = (TextView) chatDialog.findViewById(R.id.table_chat_last_chat_textview);
		// Shows the first stored chat of the current game above the input, or nothing when the log
		// is empty.
		lastChatTextView.setText(buildShortHistory());
		
		chatDialog.show();
	}
	
	private String buildShortHistory()
	{
		String chatHistory;
		int gameId = GTAndrStore.get().getCurrentGameController().gameId();
		Vector<GTChatInfo> chats = GTAndrStore.get().getTigerDao().loadChatLog(gameId);
		if (chats == null || chats.size()==0)
		{
			chatHistory = "";
		}
		else
		{
			// With numLines at 1, only the first entry is used and no newline is added; a larger
			// value joins entries with newlines, with none after the last.
			int numLines = 1;
			numLines = Math.min(numLines, chats.size());
			StringBuffer strBufer = new StringBuffer();
			for (int i=0; i<numLines; i++)
			{
				GTChatInfo chatInfo = chats.elementAt(i);
				strBufer.append(chatInfo.getMessage());
				
				if ( i != numLines-1 )
				{
					strBufer.append('\n');
				}
			}
			chatHistory = strBufer.toString();
		}
		return chatHistory;
	}
	
	private void makeMenu()
    {
    	menu.clear();
	
    	int textId;
    	
		// The label names the action a tap would take, so sound that is on shows the turn-off
		// text.
		if (GTAndrStore.get().getTigerDao().loadSoundFlag())
		{
			textId = R.string.menu_turn_off_sound;
		}
		else
		{
			textId = R.string.menu_turn_on_sound;
		}
		
		menu.add(Menu.NONE, MENU_TOGGLE_SOUND, Menu.NONE, textId);

		// Avatar, chat and id/balance items exist only while signed in; the sound item is always
		// offered.
		if (GTAndrStore.get().isSignedInServer())
		{
			menu.add(Menu.NONE, MENU_CHANGE_AVATAR, Menu.NONE, R.string.menu_change_avatar);
			menu.add(Menu.NONE, MENU_COMPOSE_TABLE_CHAT, Menu.NONE, R.string.menu_compose_table_chat);
			
			// As with sound, each label offers the opposite of the current canvas setting.
			if (virtualCanvas.isTableChatAllowed())
			{
				textId = R.string.menu_block_table_chat;
			}
			else
			{
				textId = R.string.menu_allow_table_chat;
			}
			menu.add(Menu.NONE, MENU_CONTROL_TABLE_CHAT, Menu.NONE, textId);
			
			if (virtualCanvas.isShowAllBalances())
			{
				textId = R.string.menu_show_gt_id;
			}
			else
			{
				textId = R.string.menu_show_balance;
			}
			menu.add(Menu.NONE, MENU_TOGGLE_ID_BALANCE, Menu.NONE, textId);
		}
    }
	
	protected void setGameContentView (View gameview, GTTheme theme)
	{
		setContentView(gameview);
	}
	
	protected void refresh()
	{
		GTActualCanvas actualCanvas = (GTActualCanvas)virtualCanvas.getActualCanvas();
		// Repaints the whole screen, from the origin out to the device resolution's width and
		// height.
		actualCanvas.doRepaint(0, 0, actualCanvas.getDeviceScreenResolution().x, actualCanvas.getDeviceScreenResolution().y);
	}
	
	protected static Rect toRect(GTRect gtRect) 
	{
		// Right and bottom are the last covered pixel: x 10 with w 20 gives left 10 and right 29.
		return new Rect(gtRect.x, gtRect.y, gtRect.x + gtRect.w - 1, gtRect.y + gtRect.h - 1);
	}
	
	/**
	 * Splits the panel height into five equal bands counted up from its bottom and returns 1 to 4
	 * for the second to fifth band, otherwise 0. For a panel from y 0 to 100 each band is 20: y 70
	 * lies 30 above the bottom and gives 1, and y 10 gives 4. Both y 90 and a point on a band edge
	 * such as y 60 match no test and give 0.
	 */
	protected int getTouchedChipID(Rect chipPanelRect, int x, int y) {
		int chipID = 0;// default 0: touched empty
		int chipPanelBottom = chipPanelRect.centerY() + chipPanelRect.height() / 2;
		int chipShiftBottom = chipPanelBottom - y;
		int chipRegion = chipPanelRect.height() / 5;
		if (chipShiftBottom > chipRegion && chipShiftBottom < 2 * chipRegion)
			chipID = 1;
		else if (chipShiftBottom > 2 * chipRegion && chipShiftBottom < 3
				* chipRegion)
			chipID = 2;
		else if (chipShiftBottom > 3 * chipRegion && chipShiftBottom < 4
				* chipRegion)
			chipID = 3;
		else if (chipShiftBottom > 4 * chipRegion)
			chipID = 4;
		return chipID;
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) 
	{
		super.onWindowFocusChanged(hasFocus); 
		if (hasFocus)
		{
			// The actual canvas must be a GTAndrGameView here; it is given the resolution measured
			// from the view each time the window gains focus.
			GTAndrGameView gameView = (GTAndrGameView)virtualCanvas.getActualCanvas();
			gameView.updateViewResolution(GTAndrUtils.getViewActualResolution(gameView));
		}
	}
}
