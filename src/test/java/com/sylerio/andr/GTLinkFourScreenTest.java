/*
 * Plays a whole Link Four game on the playing screen, using GTBoardGameScreenTest for sign-in and
 * playFromHome. The test waits until the canvas stops waiting and the server holds a table for
 * this client, then checks the sound and chat corner taps. It drops pieces on the player's turns
 * until the server's table is over, then checks the result dialog and that declining both offers
 * leaves the table. Taps are computed from GTLinkFourTheme geometry, which is set when the view is
 * drawn.
 */
package com.sylerio.andr;

import static com.sylerio.andr.GTTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.sylerio.andr.game.linkfour.GTLinkFourHomeActivity;
import com.sylerio.andr.game.linkfour.GTLinkFourPlayingActivity;
import com.sylerio.client.linkfour.GTLinkFourVirtualCanvas;
import com.sylerio.client.linkfour.theme.GTLinkFourTheme;
import com.sylerio.clientserver.linkfour.GTLinkFourTable;
import com.sylerio.clientserver.model.GTRect;
import com.sylerio.stubs.GTStandInLobby;
import com.sylerio.stubs.GTStandInLinkFour;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class GTLinkFourScreenTest extends GTBoardGameScreenTest {

	@Test
	public void dropPiecesUntilTheGameIsOverAndDeclineToPlayAgain() throws Exception {
		ActivityController<GTLinkFourPlayingActivity> screen = playFromHome(GTLinkFourHomeActivity.class, GTLinkFourPlayingActivity.class);
		GTLinkFourPlayingActivity play = screen.get();
		GTLinkFourVirtualCanvas canvas = (GTLinkFourVirtualCanvas) canvas(play);
		// The server's table state appears only once the table is set up, so it is read after
		// waiting for both conditions.
		waitFor(() -> !canvas.isWaiting() && app.state.get(GTStandInLinkFour.KEY) != null, 10000);
		GTStandInLinkFour.Table table = (GTStandInLinkFour.Table) app.state.get(GTStandInLinkFour.KEY);
		draw(canvas);

		// the corner taps: sound off and on again; blocking table chat is for gold members only
		boolean sound = GTAndrStore.get().getTigerDao().loadSoundFlag();
		tap(play, GTLinkFourTheme.theme.soundTapArea(), 1, 1, 0, 0);
		assertEquals(!sound, GTAndrStore.get().getTigerDao().loadSoundFlag());
		tap(play, GTLinkFourTheme.theme.soundTapArea(), 1, 1, 0, 0);
		tap(play, GTLinkFourTheme.theme.chatTapArea(), 1, 1, 0, 0);
		assertEquals(play.getString(R.string.gold_member_only_message), dialogMessage());
		// Being refused the block leaves table chat allowed; the neutral button just closes the
		// dialog.
		assertTrue(canvas.isTableChatAllowed());
		answer(DialogInterface.BUTTON_NEUTRAL);

		// the player drops into the leftmost column with room, by touch above the board
		GTLinkFourTable board = canvas.getConnectFourTable();
		// table.over is the server's view; the loop also breaks after the wait so a game ended by
		// the opponent's move is not left waiting for a turn.
		while (!table.over) {
			waitFor(() -> canvas.isPhonerTurn() || table.over, 20000);
			if (table.over) {
				break;
			}
			int column = 0;
			// Picks the leftmost column whose lowest empty space is not null: with columns 0 and 1
			// full it picks column 2.
			while (board.lowestEmptySpaceInColumn(column) == null) {
				column++;
			}
			// The piece count before the tap lets the wait below see the move applied, whichever
			// colour the player has.
			int pieces = board.getRedPieceLocations().size() + board.getBlackPieceLocations().size();
			GTRect area = GTLinkFourTheme.theme.movingPieceTouchArea();
			// x lies 5 past the left edge of the chosen column on the board; y is the middle of
			// the moving-piece touch area above the board.
			tap(play, GTLinkFourTheme.theme.logicalBoardXY().x + column * GTLinkFourTheme.theme.gridWidth() + 5, area.y + area.h / 2);
			waitFor(() -> board.getRedPieceLocations().size() + board.getBlackPieceLocations().size() > pieces, 20000);
			draw(canvas);
		}
		waitFor(() -> dialogMessage().matches("(You win!|You lose!|It's a tie!) Play again with Captain Stand-in\\?.*"), 20000);
		assertTrue(board.isGameOver());
		// The screen's board and the server's table must agree on the winner.
		assertEquals(table.table.getWinner(), board.getWinner());

		// not again with this opponent, nor with another player: the screen leaves the table
		answer(DialogInterface.BUTTON_NEGATIVE);
		waitFor(() -> dialogMessage().equals("Play again with other player?"), 10000);
		answer(DialogInterface.BUTTON_NEGATIVE);
		// Declining both offers finishes the screen; destroying it must make the server drop this
		// client's lobby table.
		assertTrue(play.isFinishing());
		screen.pause().stop().destroy();
		waitFor(() -> GTStandInLobby.tableOf(app) == null, 5000);
	}
}
