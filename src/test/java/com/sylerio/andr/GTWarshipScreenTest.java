package com.sylerio.andr;

import static com.sylerio.andr.GTTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.sylerio.andr.game.warship.GTWarshipHomeActivity;
import com.sylerio.andr.game.warship.GTWarshipPlayingActivity;
import com.sylerio.client.warship.GTWarshipFocusOnOpponentBoard;
import com.sylerio.client.warship.GTWarshipVirtualCanvas;
import com.sylerio.client.warship.theme.GTWarshipTheme;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.warship.GTShip;
import com.sylerio.clientserver.warship.GTWarshipGrid;
import com.sylerio.stubs.GTStandInLobby;
import com.sylerio.stubs.GTStandInWarship;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class GTWarshipScreenTest extends GTBoardGameScreenTest {

	@Test
	public void deployFireUntilAFleetIsSunkPlayAgainAndLeave() throws Exception {
		ActivityController<GTWarshipPlayingActivity> screen = playFromHome(GTWarshipHomeActivity.class, GTWarshipPlayingActivity.class);
		GTWarshipPlayingActivity play = screen.get();
		GTWarshipVirtualCanvas canvas = (GTWarshipVirtualCanvas) canvas(play);
		// Deployment only begins once an opponent is seated, so the account id must be above 0
		// before any tap counts.
		waitFor(() -> canvas.isDeploying() && !canvas.isWaiting() && canvas.getOpponentAccountId() > 0, 10000);
		assertEquals("First, place the destroyer.", canvas.getMessage());
		draw(canvas);

		// the destroyer along the top row, by tap; the submarine comes up over it and is refused
		tap(play, GTWarshipTheme.theme.phonerBoardTapArea(), 5, 5, 0, 0);
		assertEquals("Next, place the submarine.", canvas.getMessage());
		// Spaces inputs 350 ms apart, as the hold'em test does, so the next one is not dropped as
		// key mashing.
		Thread.sleep(350);
		tap(play, GTWarshipTheme.theme.phonerBoardTapArea(), 5, 5, 0, 0);
		// The second tap hits the same square as the destroyer, so the placement is refused with a
		// dialog and the submarine is still the ship being placed.
		assertEquals("Ships cannot overlap!", dialogMessage());
		Thread.sleep(350);
		// A different square is free, so the submarine is placed and the dock moves on to the last
		// ship.
		tap(play, GTWarshipTheme.theme.phonerBoardTapArea(), 5, 5, 1, 1);
		assertEquals("Finally, place the patrol boat.", canvas.getMessage());

		// the patrol boat by D-pad, turned on the dock: (0,2)-(0,3)
		key(play, KeyEvent.KEYCODE_DPAD_DOWN);
		key(play, KeyEvent.KEYCODE_DPAD_DOWN);
		// Rotating acts on the ship still on the dock, which turns it from horizontal to vertical
		// before it is placed.
		tap(play, GTWarshipTheme.theme.rotateBoardTapArea(), 1, 1, 0, 0);
		assertFalse(canvas.getPhonerGrid().getCurrentShip().isHorizontal());
		key(play, KeyEvent.KEYCODE_DPAD_LEFT);
		Thread.sleep(350);
		key(play, KeyEvent.KEYCODE_DPAD_CENTER);
		// Focus moves to the opponent's board only after the last ship is placed and the firing
		// phase starts.
		waitFor(() -> canvas.getCurrentFocus() instanceof GTWarshipFocusOnOpponentBoard, 10000);
		draw(canvas);

		// one miss, then every square of the stand-in's fleet
		GTStandInWarship.Table table = (GTStandInWarship.Table) app.state.get(GTStandInWarship.KEY);
		GTWarshipGrid fleet = table.grid(table.opponent);
		// One fleet is sunk once hits reach the total of the three ships' lengths, and that ends
		// the loop.
		int sections = GTShip.DESTROYER + GTShip.SUBMARINE + GTShip.PATROLBOAT;
		while (canvas.getOpponentGrid().getLocationsHit().size() < sections
				&& canvas.getPhonerGrid().getLocationsHit().size() < sections) {
			waitFor(() -> canvas.isPhonerTurn(), 20000);
			GTPoint target = nextTarget(fleet, canvas.getOpponentGrid());
			tap(play, GTWarshipTheme.theme.opponentBoardTapArea(), 5, 5, target.x, target.y);
			// A shot counts as fired once the square shows as guessed on the opponent grid,
			// whether it hit or missed.
			waitFor(() -> canvas.getOpponentGrid().alreadyGuessed(target), 20000);
			draw(canvas);
			waitFor(() -> canvas.isPhonerTurn() || table.over, 20000);
		}
		// nextTarget aims the first shot at water, so there is always at least one miss.
		assertFalse(canvas.getOpponentGrid().getLocationsMissed().isEmpty());
		waitFor(() -> dialogMessage().startsWith("You win!") || dialogMessage().startsWith("You lose!"), 20000);
		assertTrue(table.over);

		// play again: a new round starts with the deployment
		answer(DialogInterface.BUTTON_POSITIVE);
		// The new round is recognised by an empty list of hits on the opponent grid as well as by
		// deployment.
		waitFor(() -> canvas.isDeploying() && !canvas.isWaiting() && canvas.getOpponentGrid().getLocationsHit().isEmpty(), 10000);
		assertEquals("First, place the destroyer.", canvas.getMessage());
		assertFalse(table.over);

		// leave
		key(play, KeyEvent.KEYCODE_BACK);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(play.isFinishing());
		screen.pause().stop().destroy();
		waitFor(() -> GTStandInLobby.tableOf(app) == null, 5000);
	}

	/** A square of the fleet not fired at yet, after a first shot beside the fleet. */
	private static GTPoint nextTarget(GTWarshipGrid fleet, GTWarshipGrid shots) {
		// Scans column by column: x is the outer loop and y the inner one.
		for (int x = 0; x < GTWarshipGrid.GRID_SIZE; x++) {
			for (int y = 0; y < GTWarshipGrid.GRID_SIZE; y++) {
				GTPoint p = new GTPoint(x, y);
				boolean ship = fleet.getGridSquare(x, y).getFirstGamePiece() != null;
				// While no shot has missed, isEmpty is true, so only water squares (ship false)
				// match. After a miss, only untried ship squares match. So the first shot is the
				// first water square in scan order, and every later shot is a hit.
				if (!shots.alreadyGuessed(p) && (ship != shots.getLocationsMissed().isEmpty())) {
					return p;
				}
			}
		}
		// Reached only when no untried square matches, which the caller's loop ends before.
		return null;
	}
}
