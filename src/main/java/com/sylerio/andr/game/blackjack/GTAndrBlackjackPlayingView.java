/*
 * Renders each frame of a blackjack table onto an Android Canvas from the state held by a
 * GTBlackjackVirtualCanvas, and asks the player to confirm a surrender with a Yes/No dialog. The
 * constructor loads a portrait and a landscape bitmap set and builds a portrait and a landscape
 * theme from the short and long screen edges. Each onDraw picks the set and theme that match the
 * current resolution and stores the theme in the static GTBlackjackTheme.theme. Every draw helper
 * reads its positions from that shared theme, so it must be set before any helper runs. Drawing
 * goes back to front: background, table, dashboard, controls, seats and dealer hand, cursor,
 * status, then the wait image.
 */
package com.sylerio.andr.game.blackjack;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.sylerio.andr.GTAndrStore;
import com.sylerio.andr.game.GTAndrGameView;
import com.sylerio.client.blackjack.GTBlackjackVirtualCanvas;
import com.sylerio.client.blackjack.theme.GTBlackjackTheme;
import com.sylerio.client.blackjack.theme.GTBlackjackThemeSimpleFactory;
import com.sylerio.client.ui.GTVirtualCanvas;
import com.sylerio.clientserver.blackjack.GTBlackjackHand;
import com.sylerio.clientserver.blackjack.GTBlackjackSeat;
import com.sylerio.clientserver.blackjack.GTBlackjackTable;
import com.sylerio.clientserver.model.GTCard;
import com.sylerio.clientserver.model.GTGameSeat;
import com.sylerio.clientserver.model.GTHand;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTUser;
import com.sylerio.clientserver.model.GTVirtualCard;

public class GTAndrBlackjackPlayingView extends GTAndrGameView {
   /**
    * Active bitmap set read by the draw helpers; loadImages fills it for the starting resolution,
    * then onDraw reassigns these from the P or L fields on every frame.
    */
   protected Bitmap vegas, table, btn_bar, bigchip, buttons, balance, buychips;
   protected Bitmap cards;
   private Bitmap waiting;
   protected Bitmap digits;
   
   /**
    * Bitmaps for a portrait screen (short edge as width); loadImages fills each one alongside the
    * same file in the L set.
    */
   protected Bitmap vegasP, tableP, btn_barP, bigchipP, buttonsP, balanceP, buychipsP;
   protected Bitmap cardsP;
   protected Bitmap digitsP;
   
   /**
    * Bitmaps for a landscape screen (long edge as width).
    */
   protected Bitmap vegasL, tableL, btn_barL, bigchipL, buttonsL, balanceL, buychipsL;
   protected Bitmap cardsL;
   protected Bitmap digitsL;

   private byte handTotalOffsetY;
   
   /**
    * hand is the cursor image drawn by drawCursor.
    */
   private Bitmap hand, flyingcard, flippingcard;

   public GTAndrBlackjackPlayingView(Activity context_, GTVirtualCanvas virtualCanvas_) {
      super(context_, virtualCanvas_);
      // Images are loaded before either theme exists; loadImages depends only on
      // getThemeScreenResolution, not on GTBlackjackTheme.theme.
      loadImages();
   
      GTPoint tmpResolution = getThemeScreenResolution();
      int tmpWidth = tmpResolution.x;
      int tmpHeight = tmpResolution.y;
      
      // Both themes come from the same two edges, so rotating the device only selects between
      // them; for 800x480 or 480x800, themeP is built for 480x800 and themeL for 800x480.
      int shortEdge = Math.min(tmpWidth, tmpHeight);
      int longEdge = Math.max(tmpWidth, tmpHeight);
      
      themeP = GTBlackjackThemeSimpleFactory.createTheme(new GTPoint(shortEdge, longEdge));
      themeL = GTBlackjackThemeSimpleFactory.createTheme(new GTPoint(longEdge, shortEdge));
      
      themeP.screenWH = new GTPoint(shortEdge, longEdge);
      themeL.screenWH = new GTPoint(longEdge, shortEdge);
   }

   @Override
   protected void onDraw(Canvas canvas) {
      GTPoint tmpResolution = getThemeScreenResolution();

      // A square resolution (width equal to height) takes the landscape branch.
      if (tmpResolution.x < tmpResolution.y) {
         // portrait
         btn_bar = btn_barP;
         table = tableP;
         cards = cardsP;
         digits = digitsP;
         bigchip = bigchipP;
         buttons = buttonsP;
         balance = balanceP;
         buychips = buychipsP;
         vegas = vegasP;
         
         // This assignment is shared, static state: every helper called below reads positions
         // through GTBlackjackTheme.theme, so it must come before them.
         GTBlackjackTheme.theme = (GTBlackjackTheme) themeP;
      } else {
         // landscape
         btn_bar = btn_barL;
         table = tableL;
         cards = cardsL;
         digits = digitsL;
         bigchip = bigchipL;
         buttons = buttonsL;
         balance = balanceL;
         buychips = buychipsL;
         vegas = vegasL;

         GTBlackjackTheme.theme = (GTBlackjackTheme) themeL;
      }

      // The cast to short means each dimension has to stay within 32767.
      virtualCanvas.updateCanvasWH((short)tmpResolution.x, (short)tmpResolution.y);
      Paint paint = new Paint();
      paint.setFlags(Paint.ANTI_ALIAS_FLAG);
      paint.setTypeface(Typeface.SANS_SERIF);
      paint.setTextSize(GTBlackjackTheme.theme.defaultTextSize());
      
      // Called once the frame's theme is chosen and before anything is drawn, so it works on the
      // theme selected above.
      setThemeOffset(tmpResolution, canvas, paint, GTBlackjackTheme.theme);
      
      drawVegasBackGround(canvas, paint);
      
      // draw table background
      canvas.drawBitmap(table, GTBlackjackTheme.theme.themeOffset().x,
            GTBlackjackTheme.theme.tableLocation().y, paint);

      // draw dashboard
      int tileW = GTBlackjackTheme.theme.dashboardTileW();
      // The loop runs from numTiles down to 0, drawing numTiles + 1 tiles; with a width of 480 and
      // tileW 100, numTiles is 5, and tiles 0 to 5 cover x from 0 to 600, past the right edge.
      int numTiles = getWidth() / tileW + 1;
      for (int i = numTiles; i >= 0; i--) {
         // Only the leftmost tileW columns of btn_bar are copied, at full height, into each tile
         // slot along the dashboard row.
         Rect src = new Rect(0, 0, tileW, btn_bar.getHeight());
         Rect dst = new Rect(i * tileW, GTBlackjackTheme.theme.dashboardLocation().y, i * tileW + tileW,
               btn_bar.getHeight() + GTBlackjackTheme.theme.dashboardLocation().y);
         canvas.drawBitmap(btn_bar, src, dst, paint);
      }
      
      GTBlackjackTable blackjackTable = ((GTBlackjackVirtualCanvas)virtualCanvas).getBlackjackTable();
      
      // draw phoner balance
      GTUser phoner = GTAndrStore.get().getTigerDao().loadPhoner();
      
      // When loadPhoner returns null, the balance image and the action button panel are skipped,
      // though drawPhonerBalance below is still called.
      if (phoner != null) {
         int phonerAccountId = phoner.getAccountId();
         canvas.drawBitmap(balance, GTBlackjackTheme.theme.balanceLocation().x,
               GTBlackjackTheme.theme.balanceLocation().y, paint);

         int offset2Top;
         // The buttons bitmap stacks two panels vertically: the top half appears once the phoner
         // has finished adding a wager, the bottom half otherwise. With a height of 120, the
         // source rows are 0 to 60 or 60 to 120.
         boolean hit2Split2Dd2StandAreShowing = blackjackTable.finishedAddingWager(phonerAccountId);
         if (hit2Split2Dd2StandAreShowing) {
            offset2Top = 0;
         } else {
            offset2Top = buttons.getHeight() / 2;
         }
         
         Rect src = new Rect(0, offset2Top, buttons.getWidth(), offset2Top + buttons.getHeight() / 2);
         Rect dst = new Rect(GTBlackjackTheme.theme.buttonPanelLocation().x,
               GTBlackjackTheme.theme.buttonPanelLocation().y, GTBlackjackTheme.theme.buttonPanelLocation().x
               + buttons.getWidth(), GTBlackjackTheme.theme.buttonPanelLocation().y + buttons.getHeight() / 2);
         canvas.drawBitmap(buttons, src, dst, paint);
      }

      // Seats and the dealer hand are drawn after the dashboard and chip controls and before the
      // cursor, so the cursor is painted over cards and names.
      drawBuyChips(canvas, paint);
      drawChipStack(canvas, paint);
      
      drawSeats(canvas, paint);
      
      drawCursor(canvas, paint);
      drawPhonerBalance(canvas, paint, GTBlackjackTheme.theme.balanceLocation(), balance.getHeight());
      // The right edge passed in is the screen width shifted by the theme's ad offset x.
      drawChatSoundStatus(canvas, paint, tmpResolution.x + GTBlackjackTheme.theme.themeAdsOffset().x);

      // show the wait cursor if status is waiting.
      // should always be the last one to be drawn!
      if (virtualCanvas.waiting()) {
         canvas.drawBitmap(waiting, 150, 240, paint);
      }
   }

   /**
    * Draws the background image at the theme's ad offset, either whole or with its bottom rows
    * cropped.
    */
   private void drawVegasBackGround(Canvas canvas, Paint paint) {
      // draw vegas
      if (GTBlackjackTheme.theme.getAdsOffset().y != 0 && vegas.getHeight() != 1) {
         // below are ad
         Rect vegasSrc = new Rect(0, 0, vegas.getWidth(), vegas.getHeight()
            - GTBlackjackTheme.theme.getAdsOffset().y);
         
         Rect vegasDst = new Rect(GTBlackjackTheme.theme.themeAdsOffset().x,
            GTBlackjackTheme.theme.themeAdsOffset().y, GTBlackjackTheme.theme.themeAdsOffset().x
            + vegas.getWidth(), GTBlackjackTheme.theme.themeAdsOffset().y + vegas.getHeight());
        
         canvas.drawBitmap(vegas, vegasSrc, vegasDst, paint);
      } else {
         // on top of ad, or no ad at all
         canvas.drawBitmap(vegas, GTBlackjackTheme.theme.themeAdsOffset().x,
               GTBlackjackTheme.theme.themeAdsOffset().y, paint);
      }
   }
   
   @SuppressWarnings("unused")
   private void drawChatLog(Canvas canvas, Paint paint) {
      TextPaint textPaint = new TextPaint(paint);
      
      StaticLayout staticLayout = new StaticLayout("Unfortunately, it doesn’t provide a setMaxLines(int) function that could be used", textPaint, getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
      staticLayout.draw(canvas);
   }

   /**
    * Seat ids 0 to getNumSeats() - 2 are players and the last id is the dealer; with 6 seats,
    * players are 0 to 4 and the dealer is 5. Only occupied player seats are drawn.
    */
   private void drawSeats(Canvas canvas, Paint paint) {
      byte seatId = 0;
      // draw other hands
      GTBlackjackTable blackjackTable = ((GTBlackjackVirtualCanvas)virtualCanvas).getBlackjackTable();
      for (seatId = 0; seatId < blackjackTable.getNumSeats() - 1; seatId++) {
         GTGameSeat seat = ((GTBlackjackVirtualCanvas)virtualCanvas).getBlackjackTable().getSeatFromSeatId(seatId);

         if (seat.occupied()) {
            drawWagersAndHandsOfSeat(canvas, paint, seat);
            
            if (GTVirtualCanvas.TIGER_TIMER_ENABLED) {
               drawTimerGauge (canvas, paint, seat.getSeatId());
            }
            
            // The phoner's own name and second text line are drawn in yellow, other players' in
            // white.
            if (((GTBlackjackVirtualCanvas)virtualCanvas).isPhoner(seatId)) {
               paint.setColor(Color.YELLOW);
            } else {
               paint.setColor(Color.WHITE);
            }
            
            GTPoint seatXY = GTBlackjackTheme.theme.normalSeatLocation(seatId);
            GTPoint nameXY = new GTPoint(GTBlackjackTheme.theme.displayNameLocation(seatId).x, GTBlackjackTheme.theme.displayNameLocation(seatId).y);
            
            // The avatar is drawn 2 px left of the seat location; the name sits one text height
            // below the name location and the second line two text heights below it.
            canvas.drawBitmap(getAvatar(seat), seatXY.x - 2, seatXY.y, paint);
            canvas.drawText(seat.getDisplayName(), nameXY.x, nameXY.y + paint.getTextSize(), paint);
            
            // The second line shows the seat balance when all balances are shown, and the account
            // id otherwise.
            if (virtualCanvas.isShowAllBalances()) {
               canvas.drawText("$: " + seat.getBalance(), nameXY.x, nameXY.y + 2 * paint.getTextSize(), paint);
            } else {
               canvas.drawText("id " + seat.getAccountId(), nameXY.x, nameXY.y + 2 * paint.getTextSize(), paint);
            }
            
            // The colour is reset so the next seat and the dealer total start from white.
            paint.setColor(Color.WHITE);
         }
      }

      // draw dealer hand
      GTBlackjackSeat dealerBjSeat = (GTBlackjackSeat) ((GTBlackjackVirtualCanvas)virtualCanvas).getBlackjackTable().getSeatFromSeatId((byte)(blackjackTable.getNumSeats() - 1));
      GTBlackjackHand dealerHand = dealerBjSeat.getFirstHand();
      if (dealerHand.numCards() > 0) {
         GTPoint dealerHandXY = GTBlackjackTheme.theme.normalSeatLocation(blackjackTable.getNumSeats() - 1);
         // While the dealer card is hidden, no total is drawn, so the hidden value is not given
         // away. Card 0 is drawn face up, and a card back one nextCardOffset to its right stands
         // for the hole card while the hand has exactly two cards and that card is not turned up.
         if (((GTBlackjackVirtualCanvas)virtualCanvas).dealerCardHidden()) {
            GTCard card;
            card = dealerHand.getCard(0);
            drawCard(canvas, paint, card, dealerHandXY);
            if (dealerHand.numCards() == 2 && // the hole-card should still be hidden
                  !((GTBlackjackVirtualCanvas)virtualCanvas).hiddenCardTurnedUp()) // the hole-card has not been revealed yet
               drawCardBack(canvas, paint, new GTPoint(dealerHandXY.x + GTBlackjackTheme.theme.nextCardOffset(), 
                     dealerHandXY.y));
         } else {
            drawHand(canvas, paint, dealerHand, dealerHandXY);
            drawHandTotalText(canvas, paint, dealerHand.getTotal(), dealerHandXY);
         }
      }

   }

   /**
    * Draws a seat's countdown bar at the theme's timer location and plays warning sounds for the
    * phoner; the played-sound flags live on virtualCanvas so each sound plays once, not on every
    * frame.
    */
   private void drawTimerGauge(Canvas canvas, Paint paint, byte seatId) {
      GTPoint handXY = GTBlackjackTheme.theme.timerLocation(seatId);
      
      GTBlackjackTable blackjackTable = ((GTBlackjackVirtualCanvas) virtualCanvas).getBlackjackTable();
      int accountId = blackjackTable.getAccountId(seatId);
      // loadPhoner() may return null, as in onDraw; the phoner sounds are then skipped.
      GTUser phoner = GTAndrStore.get().getTigerDao().loadPhoner();
      int phonerAccountId = phoner == null ? 0 : phoner.getAccountId();

      // The bar shows during wagering for a seat that has not finished its wager, and after
      // everyone has wagered for the seat whose turn it is.
      if ((!blackjackTable.allFinishedAddingWager() && !blackjackTable.finishedAddingWager(accountId))
            || (blackjackTable.allFinishedAddingWager() && blackjackTable.isMyTurn(accountId))) {
         // During wagering, the "emergent" sound plays once the timer passes 60 percent, and only
         // while the phoner has not finished wagering.
         if (phoner != null && !blackjackTable.allFinishedAddingWager()
               && !blackjackTable.finishedAddingWager(phonerAccountId)
               && virtualCanvas.getFinishedTickedPercent() > 60
               && !virtualCanvas.timerBarCloseToEndSoundPlayed()) {
            playSound("emergent", 1);
            virtualCanvas.setTimerBarCloseToEndSoundPlayed(true);
         }

         // On the phoner's turn, "dang" plays first once the timer passes 1 percent. Because of
         // the else-if, "emergent" past 60 percent can only fire on a later frame after "dang" has
         // already been flagged.
         if (phoner != null && blackjackTable.allFinishedAddingWager() && blackjackTable.isMyTurn(phonerAccountId)) {
            if ((virtualCanvas.getFinishedTickedPercent() > 1)
                  && !virtualCanvas.timerBarStartedSoundPlayed()) {
               synchronized (virtualCanvas) {
                  virtualCanvas.setTimerBarStartedSoundPlayed(true);
                  playSound("dang", 1);
               }
            } else if (virtualCanvas.getFinishedTickedPercent() > 60
                  && !virtualCanvas.timerBarCloseToEndSoundPlayed()) {
               playSound("emergent", 1);
               virtualCanvas.setTimerBarCloseToEndSoundPlayed(true);
            }
         }

         drawRedProgressingBar(canvas, paint, handXY, virtualCanvas.getFinishedTickedPercent(), 
               GTBlackjackTheme.theme.maxGaugeLength(), GTBlackjackTheme.theme.timerBarHeight());
      }
   }

   /**
    * A total of zero or less gives an empty string. The text is drawn 21 px left of the hand, with
    * its baseline one text height down: a hand at (100, 200) with text size 16 puts it at (79,
    * 216).
    */
   private void drawHandTotalText(Canvas canvas, Paint paint, int total, GTPoint handXY) {
      String handTotalStr = "";
      
      if (total > 0) {
         handTotalStr += total;
      }
      
      int handTotalStrAdvance = 20;
      canvas.drawText(handTotalStr, handXY.x - handTotalStrAdvance - 1, handXY.y + paint.getTextSize(), paint);
   }

   /**
    * Cards are laid out left to right, each one nextCardOffset further along; with an offset of
    * 15, they sit at x, x + 15 and x + 30.
    */
   private void drawHand(Canvas canvas, Paint paint, GTHand mzHand, GTPoint handXY) {
      int numCards = mzHand.numCards();

      for (int i = 0; i < numCards; i++) {
         GTCard card = mzHand.getCard(i);
         drawCard(canvas, paint, card, new GTPoint(handXY.x + GTBlackjackTheme.theme.nextCardOffset() * i, handXY.y));
      }
   }

   private void drawCardBack(Canvas canvas, Paint paint, GTPoint cardXY) {
      // The cards sheet is split into 5 equal columns and the card back is taken from the fifth
      // one (index 4); for a width of 500, it is columns 400 to 500.
      int cardWidth = cards.getWidth() / 5;

      Rect src = new Rect(cardWidth * 4, 0, cardWidth * 4 + cardWidth, cards.getHeight());
      Rect dst = new Rect(cardXY.x, cardXY.y, cardXY.x + cardWidth, cardXY.y + cards.getHeight());

      canvas.drawBitmap(cards, src, dst, paint);
   }

   /**
    * GTVirtualCard works out, from the card id and the frame sizes, where the card face and its
    * digit lie in the two sprite sheets; the face is drawn first and the digit on top of it.
    */
   private void drawCard(Canvas canvas, Paint paint, GTCard card, GTPoint cardXY) {
      int cardWidth = cards.getWidth() / 5;
      int cardHeight = cards.getHeight();
      // The digits sheet is treated as 13 columns by 2 rows of equal frames.
      int digitWidth = digits.getWidth() / 13;
      int digitHeight = digits.getHeight() / 2;

      GTVirtualCard virtualCard = new GTVirtualCard(card.getCardId(), cardWidth, 
            cardHeight, digitWidth, digitHeight);
      
      Rect src = new Rect(virtualCard.getCardSuitFrameX_px(), 
            virtualCard.getCardSuitFrameY_px(), virtualCard
         .getCardSuitFrameX_px() + virtualCard.getCardSuitFrameW(), 
            virtualCard.getCardSuitFrameY_px() + virtualCard.getCardSuitFrameH());
      Rect dst = new Rect(cardXY.x, cardXY.y, cardXY.x + virtualCard.getCardSuitFrameW(),
            cardXY.y + virtualCard.getCardSuitFrameH());
      
      canvas.drawBitmap(cards, src, dst, paint);

      // digit
      Rect digitSrc = new Rect(virtualCard.getDigitFrameX_px(), virtualCard.getDigitFrameY_px(), virtualCard
         .getDigitFrameX_px()
            + virtualCard.getDigitFrameW(), virtualCard.getDigitFrameY_px() + virtualCard.getDigitFrameH());
      // The digit is inset 2 px right and 3 px down from the card's top-left corner.
      Rect digitDst = new Rect(cardXY.x + 2, cardXY.y + 3, cardXY.x + 2 + virtualCard.getDigitFrameW(),
            cardXY.y + 3 + virtualCard.getDigitFrameH());
      
      canvas.drawBitmap(digits, digitSrc, digitDst, paint);
   }

   /**
    * Draws one player seat's wager chips, wager amount and hand totals, then its cards, covering
    * both the single-hand and split cases.
    */
   private void drawWagersAndHandsOfSeat(Canvas canvas, Paint paint, GTGameSeat seat) {
      byte seatId = seat.getSeatId();

      GTBlackjackHand hand1st = ((GTBlackjackSeat) seat).getFirstHand();
      GTBlackjackHand hand2nd = ((GTBlackjackSeat) seat).getSecondHand();
      
      GTPoint wagerXY = GTBlackjackTheme.theme.normalWagerLocation(seatId);
      GTPoint handXY = GTBlackjackTheme.theme.normalHandLocation(seatId);
      GTPoint handDownXY = GTBlackjackTheme.theme.splitHandLocation(seatId);

      // player wager
      if (seat.getOriginalWager() > 0) {
         // GT icons/number are located right of the chip
         int iconXValue = wagerXY.x + chip.getWidth();
         int WagerYValue = wagerXY.y ;
         int WagerXValue = iconXValue + icons.getHeight();
         
         // The wager text baseline is set first and the icons are centred around it; with a
         // baseline of 300, icons 20 high and text size 16, the icon y is 300 - 18 = 282.
         int wagerTextYValue = wagerXY.y + handTotalOffsetY - GTBlackjackTheme.theme.wagerNumberToBottomDistance();
         int iconYValue = (int) (wagerTextYValue - (icons.getHeight() + paint.getTextSize()) / 2.0F);
         
         paint.setColor(Color.WHITE);
         // With no second hand, the stack and text show the actual wager; after a split, they show
         // twice the original wager.
         if (hand2nd == null) {
            // player wager
            drawWagerStack(canvas, paint, wagerXY.x, WagerYValue, ((GTBlackjackSeat) seat).getActualWager());
            drawGtIcons(canvas, paint, iconXValue, iconYValue, 0);
        
            String wagerStr = "" + ((GTBlackjackSeat) seat).getActualWager();
            canvas.drawText(wagerStr,  WagerXValue, wagerTextYValue, paint);
            // In the single-hand case the total is always passed on, so a zero total draws an
            // empty string.
            drawHandTotalText(canvas, paint, hand1st.getTotal(), handXY);
         } else {
            // player wager
            drawWagerStack(canvas, paint, wagerXY.x, WagerYValue, seat.getOriginalWager() * 2);
            drawGtIcons(canvas, paint, iconXValue, iconYValue, 0);
            
            String wagerStr = "" + seat.getOriginalWager() * 2;
            canvas.drawText(wagerStr, WagerXValue, wagerTextYValue, paint);

            // highlight the first hand's total while it is being played
            if (!((GTBlackjackSeat) seat).playingOnSecondHand()) {
               paint.setColor(Color.CYAN);
            } else {
               paint.setColor(Color.WHITE);
            }

            if (hand1st.getTotal() > 0) {
               drawHandTotalText(canvas, paint, hand1st.getTotal(), handXY);
            }

            // highlight the second hand's total while it is being played
            if (((GTBlackjackSeat) seat).playingOnSecondHand()) {
               paint.setColor(Color.CYAN);
            } else {
               paint.setColor(Color.WHITE);
            }

            if (hand2nd.getTotal() > 0) {
               drawHandTotalText(canvas, paint, hand2nd.getTotal(), handDownXY);
            }
         }

      }

      // GT/player cards
      if (hand2nd == null) {
         if (hand1st.numCards() > 0) {
            drawHand(canvas, paint, hand1st, handXY);
         }
      } else {
         drawHand(canvas, paint, hand1st, handXY);
         drawHand(canvas, paint, hand2nd, handDownXY);
      }
   }


   private void drawBuyChips(Canvas canvas, Paint paint) {
      canvas.drawBitmap(buychips, GTBlackjackTheme.theme.buyChipsButtonLocation().x,
            GTBlackjackTheme.theme.buyChipsButtonLocation().y, paint);
   }

   private void drawChipStack(Canvas canvas, Paint paint) {
      // The bigchip sheet holds chip frames side by side, picked by the current chip id; with a
      // frame width of 60 and id 2, the source is x 120 to 180.
      int indexOfFrame = ((GTBlackjackVirtualCanvas)virtualCanvas).getCurrentChipId();
      
      Rect src = new Rect(GTBlackjackTheme.theme.chipStackFrameWH().x * indexOfFrame, 0,
            (indexOfFrame + 1) * GTBlackjackTheme.theme.chipStackFrameWH().x,
            GTBlackjackTheme.theme.chipStackFrameWH().y);

      Rect dst = new Rect(GTBlackjackTheme.theme.chipStackLocation().x, 
            GTBlackjackTheme.theme.chipStackLocation().y,
            GTBlackjackTheme.theme.chipStackLocation().x + GTBlackjackTheme.theme.chipStackFrameWH().x,
            GTBlackjackTheme.theme.chipStackLocation().y + GTBlackjackTheme.theme.chipStackFrameWH().y);

      canvas.drawBitmap(bigchip, src, dst, paint);
   }
   
   private void drawCursor(Canvas canvas, Paint paint) {
      // The cursor image's top-left corner is placed at the cursor pixel location.
      canvas.drawBitmap(hand, 
            virtualCanvas.getCursorLocationPx().x, 
            virtualCanvas.getCursorLocationPx().y,
            paint);
   }

   /**
    * Loads every bitmap once: the unsuffixed fields come from the current resolution, and each
    * resizable image is also loaded for both the portrait and the landscape resolution strings.
    */
   private void loadImages() {
      
      GTPoint tmpResolution = getThemeScreenResolution();
      int canvasWidth = tmpResolution.x;
      int canvasHeight = tmpResolution.y;
      
      String tmpResolutionStr = canvasWidth + "x" + canvasHeight;
      
      vegas = createBitmap(tmpResolutionStr, "vegas.png");
      table = createBitmap(tmpResolutionStr, "table.png");
      btn_bar = createBitmap(tmpResolutionStr, "btn_bar.png");
      bigchip = createBitmap(tmpResolutionStr, "bigchip.png");
      buttons = createBitmap(tmpResolutionStr, "buttons.png");
      balance = createBitmap(tmpResolutionStr, "balance.png");
      hand = createBitmap(tmpResolutionStr, "hand.png");
      chip = createBitmap(tmpResolutionStr, "chip.png");
      flyingcard = createBitmap(tmpResolutionStr, "flyingcard.png");
      flippingcard = createBitmap(tmpResolutionStr, "flippingcard.png");
      cards = createBitmap(tmpResolutionStr, "cards.png");
      digits = createBitmap(tmpResolutionStr, "digits.png");
      waiting = createBitmap(tmpResolutionStr, "waiting.png");
      buychips = createBitmap(tmpResolutionStr, "buychips.png");
  
      // named for a portrait canvas; the branches below swap them otherwise
      String landscapeWidth = "" + canvasHeight;
      String landscapeHeight = "" + canvasWidth;
      String portraitWidth = "" + canvasWidth;
      String portraitHeight = "" + canvasHeight;
      
      // For a 480x800 canvas these strings are "480x800" and "800x480"; for 800x480 they are
      // "800x480" and "480x800".
      String portraitCanvasResolution = portraitWidth + "x" + portraitHeight;
      String landscapeCanvasResolution = landscapeWidth + "x" + landscapeHeight;
      

      Bitmap btn_bar_l = createBitmap(landscapeCanvasResolution, "btn_bar.png");
      Bitmap btn_bar_p = createBitmap(portraitCanvasResolution, "btn_bar.png");

      Bitmap table_l = createBitmap(landscapeCanvasResolution, "table.png");
      Bitmap table_p = createBitmap(portraitCanvasResolution, "table.png");

      Bitmap cards_l = createBitmap(landscapeCanvasResolution, "cards.png");
      Bitmap cards_p = createBitmap(portraitCanvasResolution, "cards.png");

      Bitmap digits_l = createBitmap(landscapeCanvasResolution, "digits.png");
      Bitmap digits_p = createBitmap(portraitCanvasResolution, "digits.png");

      Bitmap bigchip_l = createBitmap(landscapeCanvasResolution, "bigchip.png");
      Bitmap bigchip_p = createBitmap(portraitCanvasResolution, "bigchip.png");

      Bitmap buttons_l = createBitmap(landscapeCanvasResolution, "buttons.png");
      Bitmap buttons_p = createBitmap(portraitCanvasResolution, "buttons.png");

      Bitmap balance_l = createBitmap(landscapeCanvasResolution, "balance.png");
      Bitmap balance_p = createBitmap(portraitCanvasResolution, "balance.png");
         

      Bitmap buychips_l = createBitmap(landscapeCanvasResolution, "buychips.png");
      Bitmap buychips_p = createBitmap(portraitCanvasResolution, "buychips.png");

      Bitmap vegas_l = createBitmap(landscapeCanvasResolution, "vegas.png");
      Bitmap vegas_p = createBitmap(portraitCanvasResolution, "vegas.png");

      // The P fields must always get the short-edge-first images. On a landscape canvas, the
      // "landscape" strings already put the short edge first, so the pairs are swapped: for
      // 800x480, the P fields get the "480x800" images.
      if (canvasWidth < canvasHeight) {
         btn_barP = btn_bar_p;
         btn_barL = btn_bar_l;

         tableP = table_p;
         tableL = table_l;

         cardsP = cards_p;
         cardsL = cards_l;

         digitsP = digits_p;
         digitsL = digits_l;

         bigchipP = bigchip_p;
         bigchipL = bigchip_l;

         buttonsP = buttons_p;
         buttonsL = buttons_l;

         balanceP = balance_p;
         balanceL = balance_l;

         buychipsP = buychips_p;
         buychipsL = buychips_l;

         vegasP = vegas_p;
         vegasL = vegas_l;
      
      } else {
         btn_barP = btn_bar_l;
         btn_barL = btn_bar_p;

         tableP = table_l;
         tableL = table_p;

         cardsP = cards_l;
         cardsL = cards_p;

         digitsP = digits_l;
         digitsL = digits_p;

         bigchipP = bigchip_l;
         bigchipL = bigchip_p;

         buttonsP = buttons_l;
         buttonsL = buttons_p;

         balanceP = balance_l;
         balanceL = balance_p;

         buychipsP = buychips_l;
         buychipsL = buychips_p;

         vegasP = vegas_l;
         vegasL = vegas_p;
      }
      
   }

   private void drawChatSoundStatus(Canvas c_, Paint p_, int themeSceenRightSide_) {
      // The sound status icon is placed its own width plus 4 px left of the given right edge, and
      // its height plus 2 px above the dashboard.
      drawSoundStatus(c_, p_, themeSceenRightSide_ - settings.getWidth() - 4, 
            GTBlackjackTheme.theme.dashboardLocation().y - settings.getHeight() - 2);
   }
   
   @Override
   public void confirmAction(final int questionId, final String message) {
      // Only the surrender question is handled here; every other question id goes to the
      // superclass.
      if (questionId != GTBlackjackVirtualCanvas.QUESTION_SURRENDER) {
         super.confirmAction(questionId, message);
         return;
      }
      // Android dialogs must be created on the UI thread, so building and showing the dialog is
      // posted there.
      activity.runOnUiThread(new Runnable() {
         public void run() {
            // "No" has no listener, so it just closes the dialog; only "Yes" calls
            // surrenderConfirmed on the blackjack canvas.
            new AlertDialog.Builder(activity).setMessage(message).setNegativeButton("No", null)
               .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                     ((GTBlackjackVirtualCanvas) virtualCanvas).surrenderConfirmed();
                  }
               }).show();
         }
      });
   }

   @Override
   protected int getApplicationId() {
      return 103000;
   }
   

}
