/*
 * Shows a fixed list of question-and-answer rows using the platform's simple_list_item_1 layout.
 * Each TITLE_ constant holds a question heading, its CONENTT_ partner holds the answer, and the
 * static entries array joins each pair with a blank line between them. onCreate only binds that
 * array to an ArrayAdapter, so which rows appear and in what order is decided entirely by the
 * array.
 */
package com.sylerio.andr.help;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

public class GTAndrHelpFaqActivity extends ListActivity {
    
    /**
     * Pairs are matched by name suffix, not by position, so the answer shown under a heading is
     * whichever constant is concatenated next to it in entries.
     */
    static final String TITLE_is_it_free = "Is it free?";
    static final String CONENTT_is_it_free = 
            "Yes. You don't have to pay anything to sign up and to play games. If you want to buy extra virtual goods, you have to make the payment manually. There is no hidden charge.";
    
    static final String TITLE_free_chips = "Free game chips";
    /**
     * The daily chip figure for members appears in this answer and again in
     * CONENTT_gold_membership and CONENTT_gold_member_benefits. Changing it means editing all
     * three strings to keep the answers consistent.
     */
    static final String CONENTT_free_chips = "Replenishment happens every morning EST. Normal users get up to 1000 chips if their balance is under GT$1000. Gold Members always get 3000 chips.";
    
    static final String TITLE_buy_extra_chips = "Buy extra chips";
    static final String CONENTT_buy_extra_chips = "You need a PayPal account. Click \"Chips & Membership\" from mainmenu screen.";
    
    static final String TITLE_gold_membership = "Gold Membership";
    static final String CONENTT_gold_membership = "You can pay US$12.00 annual fee to get a Gold Membership(GM). With GM you will get 3000 free chips every single day(no need to play game or go online), view balance of other players, block in game chat, hide game screen ADs, etc. Other coming soon benefits include private table, unlimited bet, buddy list, invitation ...";
    
    static final String TITLE_buy_membership = "Buy membership more than 1 year";
    static final String CONENTT_buy_membership = "Your expire date will be automatically extended by 12 months every time you buy One Year Gold Membership";
    
    /**
     * $ is a legal identifier character in Java, so TITLE_gt$_chip and the other names containing
     * $ are ordinary constants.
     */
    static final String TITLE_gt$_chip = "What is GT$?";
    static final String CONENTT_gt$_chip = "They all mean the same thing: GT$, game chip, game token, game point.";
    
    static final String TITLE_pay_credit_card = "Can I pay with credit card?";
    static final String CONENTT_pay_credit_card = "No. Currently the only way to pay is via PayPal.";
    
    static final String TITLE_no_paypal = "What if I don't have a PayPal account?";
    static final String CONENTT_no_paypal = "As a workaround, some GT users ask their friends with a PayPal account for help.";
    
    static final String TITLE_gold_member_benefits = "Benefits of Gold Membership";
    static final String CONENTT_gold_member_benefits = "3000 chips per day. No need to go online or play a game. Free cool avatars. And more in future ...";
    
    static final String TITLE_phone_support = "Does GT provide telephone support?";
    static final String CONENTT_phone_support = "No. We only provide email support. Normally we respond within hours.";
    
    static final String TITLE_blackberry_iphone = "Does it support BlackBerry and iPhone?";
    static final String CONENTT_blackberry_iphone = "Yes. Available in App World and App Store.";
    
    static final String TITLE_transfer_chips = "Transfer chips to another GT account";
    static final String CONENTT_transfer_chips = "This is not allowed.";
    
    /**
     * TITLE_from_gt$_to_$ ends in $ and is referenced under exactly this spelling in entries.
     */
    static final String TITLE_from_gt$_to_$ = "From GT$ to real money";
    static final String CONENTT_from_gt$_to_$ = "GT$ cannot be used to redeem real money.";
    
    static final String TITLE_change_device = "Change device";
    static final String CONENTT_change_device = "Simply sign in with your GT ID. Your new device will be bundled with your GT ID automatically. Multiple devices can be bundled with a single GT ID.";
    
    static final String TITLE_multiple_devices = "Multiple devices";
    static final String CONENTT_multiple_devices = "Your GT ID identifies your Gold Thumb account, which is independent of devices. You can use as many devices as you like to play GT games.";
    
    static final String TITLE_multiple_GT_IDs = "Multiple GT IDs";
    /**
     * This answer constant has a double underscore after CONENTT, unlike its TITLE_ partner, and
     * every reference must use that exact name.
     */
    static final String CONENTT__multiple_GT_IDs = "This is not allowed. You own a single GT ID and stick on it.";
    
    static final String TITLE_hide_games = "Hide games you don't play";
    static final String CONENTT_hide_games = "Go to Settings screen, you can move up, move down, hide, show a game.";
    
    static final String TITLE_friends = "Gold Thumb friend?";
    static final String CONENTT_friends = "Select menu item 'Friend Invitation' on a game playing screen. Currently you cannot do too much with friends other than viewing your friend list.";
    
    /**
     * The screen shows rows in this array's order; the blank lines splitting it into groups of
     * five have no effect on the list. A heading and answer pair appears only if its joined string
     * is listed here, and the trailing comma after the last element is legal Java.
     */
    private static final String[] entries = new String[] {
        TITLE_is_it_free + "\n\n" + CONENTT_is_it_free,
        TITLE_free_chips + "\n\n" + CONENTT_free_chips,
        TITLE_buy_extra_chips + "\n\n" + CONENTT_buy_extra_chips,
        TITLE_gold_membership + "\n\n" + CONENTT_gold_membership,
        TITLE_buy_membership + "\n\n" + CONENTT_buy_membership,
        
        TITLE_gt$_chip + "\n\n" + CONENTT_gt$_chip,
        TITLE_pay_credit_card + "\n\n" + CONENTT_pay_credit_card,
        TITLE_no_paypal + "\n\n" + CONENTT_no_paypal,
        TITLE_gold_member_benefits + "\n\n" + CONENTT_gold_member_benefits,
        TITLE_phone_support + "\n\n" + CONENTT_phone_support,
        
        TITLE_blackberry_iphone + "\n\n" + CONENTT_blackberry_iphone,
        TITLE_transfer_chips + "\n\n" + CONENTT_transfer_chips,
        TITLE_from_gt$_to_$ + "\n\n" + CONENTT_from_gt$_to_$,
        TITLE_change_device + "\n\n" + CONENTT_change_device,
        TITLE_multiple_devices + "\n\n" + CONENTT_multiple_devices,
        
        TITLE_multiple_GT_IDs + "\n\n" + CONENTT__multiple_GT_IDs,
        TITLE_hide_games + "\n\n" + CONENTT_hide_games,
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter reads the static array as is and nothing in this class changes it, so every
        // instance shows the same rows.
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, entries));
    }

}
