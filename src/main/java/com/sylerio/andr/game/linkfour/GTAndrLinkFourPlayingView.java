/*
 * Renders the link four table onto an Android canvas from the state held by the virtual canvas,
 * choosing a portrait or landscape theme and background on every draw. The constructor loads the
 * bitmaps for the current resolution and builds both themes once. onDraw then sets the static
 * GTLinkFourTheme.theme, which every drawing helper reads for positions and sizes, so it must be
 * set before any of them runs. Pieces and cursors are cut from one pieces strip whose frame width
 * equals its height. Seat details, the timer bar and the phoner's balance are drawn over the
 * board.
 */
package com.sylerio.andr.game.linkfour;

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
import com.sylerio.client.linkfour.GTLinkFourVirtualCanvas;
import com.sylerio.client.linkfour.theme.GTLinkFourTheme;
import com.sylerio.client.linkfour.theme.GTLinkFourThemeSimpleFactory;
import com.sylerio.client.ui.GTVirtualCanvas;
import com.sylerio.clientserver.linkfour.GTLinkFourTable;
import com.sylerio.clientserver.model.GTGameSeat;
import com.sylerio.clientserver.model.GTPoint;

import java.util.Vector;

public class GTAndrLinkFourPlayingView extends GTAndrGameView {

    /**
     * Side of one square frame in the pieces strip, taken from the strip's height in loadImages;
     * it is used both as the source frame width and as the drawn piece size.
     */
    protected int pieceSize;
    /**
     * background is swapped on each draw between backgroundP and backgroundL; board and pieces are
     * loaded once, for the resolution at construction.
     */
    private Bitmap background, backgroundP, backgroundL, board, pieces;
    /**
     * Cleared again whenever a frame is drawn outside the waiting state, so the next wait shows
     * the toast again.
     */
    private boolean waitingToastShown;

    public GTAndrLinkFourPlayingView(Activity context, GTVirtualCanvas virtualCanvas) {
        super(context, virtualCanvas);
        loadImages();

        GTPoint themeScreenResolution = getThemeScreenResolution();
        int w = themeScreenResolution.x;
        int h = themeScreenResolution.y;
        // Both themes are built from the same two sides, smallest first for portrait and largest
        // first for landscape: for 480x800, themeP gets 480x800 and themeL gets 800x480, whichever
        // way the device is held.
        int small = Math.min(w, h);
        int large = Math.max(w, h);
        themeP = GTLinkFourThemeSimpleFactory.createTheme(new GTPoint(small, large));
        themeL = GTLinkFourThemeSimpleFactory.createTheme(new GTPoint(large, small));
        themeP.screenWH = new GTPoint(small, large);
        themeL.screenWH = new GTPoint(large, small);
    }

    protected int getApplicationId() {
        // link four application id
        return 110000;
    }

    protected void onDraw(Canvas c) {
        GTPoint themeScreenResolution = getThemeScreenResolution();
        // The theme and background are picked on every frame from the current width and height, so
        // rotating switches layout without rebuilding anything; equal sides use landscape.
        if (themeScreenResolution.x < themeScreenResolution.y) {
            GTLinkFourTheme.theme = (GTLinkFourTheme) themeP;
            background = backgroundP;
        } else {
            GTLinkFourTheme.theme = (GTLinkFourTheme) themeL;
            background = backgroundL;
        }
        // Keeps the virtual canvas dimensions in step with the theme chosen for this frame; the
        // values are narrowed to short.
        virtualCanvas.updateCanvasWH((short) themeScreenResolution.x, (short) themeScreenResolution.y);

        Paint p = new Paint();
        p.setFlags(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(Typeface.SANS_SERIF);
        p.setTextSize(GTLinkFourTheme.theme.defaultTextSize());

        // The draw order sets stacking: background, board, sound status and seats first, then
        // pieces, cursor and balance on top.
        setThemeOffset(themeScreenResolution, c, p, GTLinkFourTheme.theme);
        c.drawBitmap(background, GTLinkFourTheme.theme.themeOffset().x, GTLinkFourTheme.theme.themeOffset().y, p);
        c.drawBitmap(board, GTLinkFourTheme.theme.physicalBoardXY().x, GTLinkFourTheme.theme.physicalBoardXY().y, p);
        // The right edge passed in is the screen width shifted by the theme's ads offset.
        drawSoundChatStatus(c, p, themeScreenResolution.x + GTLinkFourTheme.theme.themeAdsOffset().x);

        drawSeats(c, p);
        // While waiting for an opponent, only the seats and balance are drawn, and a toast is
        // shown once per wait.
        if (((GTLinkFourVirtualCanvas) virtualCanvas).isWaiting()) {
            if (!waitingToastShown) {
                Toast.makeText(activity, R.string.waiting_for_another_player, Toast.LENGTH_LONG).show();
                waitingToastShown = true;
            }
        } else {
            waitingToastShown = false;
            drawPieces(c, p);
            drawFallingPiece(c, p);

            // Once the game is over no cursor is drawn, but placed and falling pieces still are.
            if (!((GTLinkFourVirtualCanvas) virtualCanvas).getConnectFourTable().isGameOver()) {
                drawCursor(c, p, ((GTLinkFourVirtualCanvas) virtualCanvas).isPhonerTurn());
            }
        }
        drawBalance(c, p);
    }

    private void drawSoundChatStatus(Canvas c, Paint p, int themeSceenRightSide) {
        int iconSpace = GTLinkFourTheme.theme.iconSpace();
        // The icon sits 2 pixels above the bottom of the themed screen, after the ads offset.
        int iconY = GTLinkFourTheme.theme.screenWH.y + GTLinkFourTheme.theme.themeAdsOffset().y - settings.getHeight() - 2;
        // Placed two icon spaces in from the right edge, minus the settings icon's own width.
        drawSoundStatus(c, p, themeSceenRightSide - settings.getWidth() - iconSpace * 2, iconY);
    }

    private void drawCursor(Canvas c, Paint p, boolean phonerTurn) {
        GTPoint cursorLocation = virtualCanvas.getCursorLocationPx();
        // Centres the piece in its grid column: with a grid width of 50 and pieceSize 40, cursorX
        // is the column's left edge plus 5.
        int cursorX = cursorLocation.x + (GTLinkFourTheme.theme.gridWidth() - pieceSize) / 2;
        // Outside the phoner's turn the cursor uses the ordinary piece frames (3 for red, 2 for
        // black); on the phoner's turn it switches to frames 1 and 0.
        int redCursorImageX = pieceSize * 3;
        int blackCursorImageX = pieceSize * 2;

        if (phonerTurn) {
            redCursorImageX = pieceSize;
            blackCursorImageX = 0;
        }

        if (cursorLocation != null) {
            // The cursor always shows the phoner's own colour, even during the opponent's turn.
            if (((GTLinkFourVirtualCanvas) virtualCanvas).phonerIsRed()) {
                Rect src = new Rect(redCursorImageX, 0, redCursorImageX + pieceSize, pieceSize);
                Rect dst = new Rect(cursorX, cursorLocation.y, cursorX + pieceSize, cursorLocation.y + pieceSize);
                c.drawBitmap(pieces, src, dst, p);

                // On the phoner's turn, a vertical guide line in the phoner's colour runs the full
                // board height through the cursor's centre.
                if (phonerTurn) {
                    p.setColor(Color.RED);
                    p.setStyle(Paint.Style.FILL);
                    c.drawLine(cursorX + (pieceSize / 2), GTLinkFourTheme.theme.physicalBoardXY().y, cursorX + (pieceSize / 2),
                            GTLinkFourTheme.theme.physicalBoardXY().y + board.getHeight(), p);
                }
            } else {
                Rect src = new Rect(blackCursorImageX, 0, blackCursorImageX + pieceSize, pieceSize);
                Rect dst = new Rect(cursorX, cursorLocation.y, cursorX + pieceSize, cursorLocation.y + pieceSize);
                c.drawBitmap(pieces, src, dst, p);

                if (phonerTurn) {
                    p.setColor(Color.BLACK);
                    p.setStyle(Paint.Style.FILL);
                    c.drawLine(cursorX + (pieceSize / 2), GTLinkFourTheme.theme.physicalBoardXY().y, cursorX + (pieceSize / 2),
                            GTLinkFourTheme.theme.physicalBoardXY().y + board.getHeight(), p);
                }
            }
        }
    }

    private void drawBalance(Canvas c, Paint p) {
        int balanceX = GTLinkFourTheme.theme.themeAdsOffset().x + GTLinkFourTheme.theme.iconSpace();
        // Balance row sits 2 pixels above the bottom of the themed screen, one icon space in from
        // the left.
        int balanceY = GTLinkFourTheme.theme.screenWH.y + GTLinkFourTheme.theme.themeAdsOffset().y - icons.getHeight() - 2;

        drawGtIcons(c, p, balanceX, balanceY, 0);

        p.setColor(Color.WHITE);
        // Centres the text on the icon: with an icon 24 high and text size 16, offsetY is 4 and
        // the baseline lands at balanceY + 18.
        int offsetY = (int) ((icons.getHeight() - p.getTextSize()) / 2f);
        c.drawText("" + virtualCanvas.getPhonerBalance(), balanceX + icons.getHeight() + 1, balanceY + offsetY +
                p.getTextSize() - 2f, p);
    }

    private void drawRedPiece(Canvas c, Paint p, GTPoint pieceLocation) {
        // Red pieces use the fourth frame of the strip: with pieceSize 40 the source runs from x
        // 120 to 160.
        Rect src = new Rect(pieceSize * 3, 0, pieceSize * 3 + pieceSize, pieceSize);
        Rect dst = new Rect(pieceLocation.x, pieceLocation.y, pieceLocation.x + pieceSize, pieceLocation.y + pieceSize);
        c.drawBitmap(pieces, src, dst, p);
    }

    private void drawBlackPiece(Canvas c, Paint p, GTPoint pieceLocation) {
        // Black pieces use the third frame, from x 80 to 120 when pieceSize is 40.
        Rect src = new Rect(pieceSize * 2, 0, pieceSize * 2 + pieceSize, pieceSize);
        Rect dst = new Rect(pieceLocation.x, pieceLocation.y, pieceLocation.x + pieceSize, pieceLocation.y + pieceSize);
        c.drawBitmap(pieces, src, dst, p);
    }

    private void drawFallingPiece(Canvas c, Paint p) {
        int row = ((GTLinkFourVirtualCanvas) virtualCanvas).getFallingPieceRow();
        int column = ((GTLinkFourVirtualCanvas) virtualCanvas).getFallingPieceColumn();
        boolean isRed = ((GTLinkFourVirtualCanvas) virtualCanvas).getNewPieceIsRed();

        // A row of -1 means no piece is falling; otherwise its column and row are converted to
        // pixels on every frame.
        if (row != -1) {
            GTPoint toPixel = ((GTLinkFourVirtualCanvas) virtualCanvas).toPixel(new GTPoint(column, row));
            if (isRed) {
                drawRedPiece(c, p, toPixel);
            } else {
                drawBlackPiece(c, p, toPixel);
            }
        }
    }

    /**
     * All red pieces are drawn before black ones, and each one is skipped if readyToDraw rejects
     * it.
     */
    private void drawPieces(Canvas c, Paint p) {
        Vector redPieces = ((GTLinkFourVirtualCanvas) virtualCanvas).getRedPieceLocationsPx();

        for (int i = 0; i < redPieces.size(); i++) {
            GTPoint pieceLocation = (GTPoint) redPieces.elementAt(i);
            if (readyToDraw(pieceLocation)) {
                drawRedPiece(c, p, pieceLocation);
            }
        }

        Vector blackPieces = ((GTLinkFourVirtualCanvas) virtualCanvas).getBlackPieceLocationsPx();
        for (int i = 0; i < blackPieces.size(); i++) {
            GTPoint pieceLocation = (GTPoint) blackPieces.elementAt(i);
            if (readyToDraw(pieceLocation)) {
                drawBlackPiece(c, p, pieceLocation);
            }
        }
    }

    private boolean readyToDraw(GTPoint pieceLocation) {
        // while the connected four isn't being shown, don't show the winning pieces
        Vector winningPieces = ((GTLinkFourVirtualCanvas) virtualCanvas).getWinningPieceLocationsPx();
        // With no winning line, every piece is drawn.
        if (winningPieces.isEmpty()) {
            return true;
        }

        // check if the point is one of the winning pieces locations
        GTPoint winningLocation;
        // A piece is hidden only when it lies on a winning location while the connected four is
        // not being shown; while it is shown, every piece is drawn.
        for (int i = 0; i < winningPieces.size(); i++) {
            winningLocation = (GTPoint) winningPieces.elementAt(i);
            if (!((GTLinkFourVirtualCanvas) virtualCanvas).isShowConnectedFour()) {
                if (pieceLocation.equals(winningLocation)) {
                    return false;
                }
            }
        }
        return true;
    }

    private void drawSeats(Canvas c, Paint p) {
        // postcondition: all members and guests are visable, including phoner
        GTLinkFourTable connectFourTable = ((GTLinkFourVirtualCanvas) virtualCanvas).getConnectFourTable();
        // Nothing is drawn while the table is null.
        if (connectFourTable != null) {
            for (byte i = 0; i < connectFourTable.getNumSeats(); i++) {
                GTGameSeat seat = connectFourTable.getSeatFromSeatId(i);
                // Empty seats get no avatar or text.
                if (seat.occupied()) {
                    boolean showTimerBar = false;
                    if (connectFourTable.getCurrentPlayingSeat().getSeatId() == seat.getSeatId()) {
                        // show the timer bar for the player if its his turn
                        showTimerBar = true;
                    }
                    // Seat 0 is laid out against the right side, and every other seat against the
                    // left.
                    if (i == 0) {
                        drawSeatInfo(c, p, seat, true, showTimerBar);
                    } else {
                        drawSeatInfo(c, p, seat, false, showTimerBar);
                    }
                    // Resets the colour changed inside drawSeatInfo (yellow for the phoner, red
                    // for the timer bar) before the next seat.
                    p.setColor(Color.WHITE);
                }
            }
        }
    }

    /**
     * @param rightSide is true -> align the member info to the right side of the screen
     * @param showTimerBar is true -> display the timer bar to count down the given time
     */
    private void drawSeatInfo(Canvas c, Paint p, GTGameSeat seat, boolean rightSide, boolean showTimerBar) {
        int avatarX = GTLinkFourTheme.theme.avatarOffsetX(), textX = GTLinkFourTheme.theme.textOffsetX(), timerX = textX;
        // Avatar size is read from the first stored avatar bitmap.
        int avatarSize = GTAndrStore.get().getAvatarBitmaps()[0].getWidth();
        if (rightSide) {
            // Right-side positions are mirrored from the view width: with width 480, a 48-pixel
            // avatar and an offset of 10, the avatar starts at 422; the timer bar then ends at the
            // text's right edge.
            avatarX = getWidth() - avatarSize - avatarX;
            textX = getWidth() - textX;
            timerX = textX - GTLinkFourTheme.theme.timerBarWidth();
        }
        c.drawBitmap(getAvatar(seat), avatarX, GTLinkFourTheme.theme.avatarY(), p);

        int xOffset = 0;
        if (virtualCanvas.isPhoner(seat.getSeatId())) {
            p.setColor(Color.YELLOW);
        } else {
            p.setColor(Color.WHITE);
        }

        if (rightSide) {
            // Right-aligned names are moved left by their advance so they end at textX.
            xOffset = GTAndrUtils.getAdvance(p, seat.getDisplayName());
        }
        c.drawText(seat.getDisplayName(), textX - xOffset, GTLinkFourTheme.theme.textY() + p.getTextSize(), p);

        int iconOffsetY = 0;
        // On views 320 pixels wide or less, the icon is raised 2 more pixels.
        if (getWidth() <= 320) {
            iconOffsetY = 2;
        }
        int iconOffsetX = 0;
        // The second line shows either the seat's balance with icon 0 or its account id: members
        // get icon 1 before the id, and guests get the text "id " with no icon. On the right side,
        // the icon and text width are subtracted so the line ends at textX; on the left, the text
        // moves right by the icon height.
        if (virtualCanvas.isShowAllBalances()) {
            xOffset = 0;
            int fontAdvance = 0;
            if (rightSide) {
                fontAdvance = GTAndrUtils.getAdvance(p, "" + seat.getBalance());
                xOffset = icons.getHeight() + fontAdvance;
            } else {
                iconOffsetX = icons.getHeight();
            }

            drawGtIcons(c, p, textX - xOffset, (int) (GTLinkFourTheme.theme.textY() + p.getTextSize() - iconOffsetY), 0);
            c.drawText("" + seat.getBalance(), textX + iconOffsetX - fontAdvance, GTLinkFourTheme.theme.textY() + 2 * p.getTextSize(), p);
        } else {
            xOffset = 0;
            int fontAdvance = 0;
            if (rightSide) {
                if (seat.isMember()) {
                    fontAdvance = GTAndrUtils.getAdvance(p, "" + seat.getAccountId());
                    xOffset = icons.getHeight() + fontAdvance;
                } else {
                    fontAdvance = GTAndrUtils.getAdvance(p, "id " + seat.getAccountId());
                    xOffset = fontAdvance;
                }
            } else {
                iconOffsetX = icons.getHeight();
            }

            if (seat.isMember()) {
                drawGtIcons(c, p, textX - xOffset, (int) (GTLinkFourTheme.theme.textY() + p.getTextSize() - iconOffsetY), 1);
                c.drawText("" + seat.getAccountId(), textX + iconOffsetX - fontAdvance, GTLinkFourTheme.theme.textY() + 2 * p.getTextSize(), p);
            } else {
                c.drawText("id " + seat.getAccountId(), textX - xOffset, GTLinkFourTheme.theme.textY() + 2 * p.getTextSize(), p);
            }
        }

        // The bar appears only when the timer is enabled, for the seat whose turn it is, while the
        // game is not over, below the two text lines.
        if (GTVirtualCanvas.TIGER_TIMER_ENABLED) {
            if (showTimerBar) {
                if (!((GTLinkFourVirtualCanvas) virtualCanvas).getConnectFourTable().isGameOver()) {
                    drawProgressingBar(c, p, timerX, (int) (GTLinkFourTheme.theme.textY() + p.getTextSize() * 2 + GTLinkFourTheme.theme.timerBarSpace()),
                            virtualCanvas.getFinishedTickedPercent(), GTLinkFourTheme.theme.timerBarWidth());
                }
            }
        }
    }

    private void drawProgressingBar(Canvas c, Paint p, int x, int y, int gaugePercent, int maxGaugeLength) {
        p.setColor(Color.WHITE);
        p.setStyle(Paint.Style.FILL);
        c.drawRect(x, y, x + maxGaugeLength, y + GTLinkFourTheme.theme.timerBarHeight(), p);

        p.setColor(Color.RED);
        // Multiplying before dividing keeps integer precision: 40 percent of a 120 track fills 48
        // pixels instead of 0.
        c.drawRect(x, y, x + ((gaugePercent * maxGaugeLength) / 100), y + GTLinkFourTheme.theme.timerBarHeight(), p);
    }

    private void loadImages() {
        GTPoint themeScreenResolution = getThemeScreenResolution();
        int w = themeScreenResolution.x;
        int h = themeScreenResolution.y;

        // load the images for the current screen resolution
        String resolution = w + "x" + h;
        // The three main bitmaps come from the resolution named like 480x800.
        background = createBitmap(resolution, "background.png");
        board      = createBitmap(resolution, "board.png");
        pieces     = createBitmap(resolution, "pieces.png");
        // The strip height sets the piece size, so each frame is read as a square.
        pieceSize  = pieces.getHeight();

        Bitmap backgroundWH = createBitmap(w + "x" + h, "background.png");
        Bitmap backgroundHW = createBitmap(h + "x" + w, "background.png");
        // The background whose width is less than its height becomes backgroundP: for w 480 and h
        // 800, 480x800 is portrait and 800x480 is landscape. Square sizes take the else branch,
        // with both loaded at the same resolution.
        if (w < h) {
            backgroundP = backgroundWH;
            backgroundL = backgroundHW;
        } else {
            backgroundP = backgroundHW;
            backgroundL = backgroundWH;
        }
    }
}
