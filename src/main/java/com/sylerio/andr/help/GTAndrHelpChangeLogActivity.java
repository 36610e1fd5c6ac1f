/*
 * Displays a read-only list of release notes, one row per version, through an ArrayAdapter with
 * the platform's simple_list_item_1 layout. Each version has a TITLE_ constant holding its version
 * string and a CONENTT_ constant holding its notes. Every note string starts with a newline, so
 * joining the two puts the version on the first line of the row and the bullet lines beneath it.
 */
package com.sylerio.andr.help;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

public class GTAndrHelpChangeLogActivity extends ListActivity {
    
    /**
     * Each CONENTT_ value begins with \n and separates several items with \n-, so a single row can
     * hold more than one bullet line, as the 1.4.0 and 1.2.5 rows do.
     */
    static final String TITLE_150 = "1.5.0";
    static final String CONENTT_150 = "\n- polished game Jumper";
    
    static final String TITLE_149 = "1.4.9";
    static final String CONENTT_149 = "\n- added new game Jumper";
    
    static final String TITLE_148 = "1.4.8";
    static final String CONENTT_148 = "\n- added VIP rooms for slots";
    
    static final String TITLE_147 = "1.4.7";
    static final String CONENTT_147 = "\n- fixed missing option menu on some devices";
    
    static final String TITLE_146 = "1.4.6";
    static final String CONENTT_146 = "\n- fixed black screen on some devices";
    
    static final String TITLE_145 = "1.4.5";
    static final String CONENTT_145 = "\n- improved blackjack screen";
    
    static final String TITLE_144 = "1.4.4";
    static final String CONENTT_144 = "\n- fixed missing slots screen quit confirmation";
    
    static final String TITLE_143 = "1.4.3";
    static final String CONENTT_143 = "\n- fixed missing options menu on game playing screens";
    
    static final String TITLE_142 = "1.4.2";
    static final String CONENTT_142 = "\n- fixed black screen freezing on some Android devices";
    
    static final String TITLE_141 = "1.4.1";
    static final String CONENTT_141 = "\n- fixed slots performance issue in v1.4.0";
    
    static final String TITLE_140 = "1.4.0";
    static final String CONENTT_140 = "\n- fixed crash issue on some Android devices\n- added swipe on jackpot winner detail screen ";
    
    static final String TITLE_130 = "1.3.0";
    static final String CONENTT_130 = "\n- fixed sound on/off bug in v 1.2.9";
    
    static final String TITLE_129 = "1.2.9";
    static final String CONENTT_129 = "\n- fixed TexasHoldem crash in v 1.2.8";
    
    static final String TITLE_128 = "1.2.8";
    static final String CONENTT_128 = "\n- added Top 10 screen";

    static final String TITLE_127 = "1.2.7";
    static final String CONENTT_127 = "\n- removed QRCode scanner";
    
    static final String TITLE_126 = "1.2.6";
    static final String CONENTT_126 = "\n- supports private chat";
    
    static final String TITLE_125 = "1.2.5";
    static final String CONENTT_125 = "\n- added new avatars\n- added jackpot winner list\n- supports blocking chat";
    
    static final String TITLE_124 = "1.2.4";
    static final String CONENTT_124 = "\n- added help screen\n- added bug report button";
    
    /**
     * Rows appear exactly in this array's order, which runs by descending version string; nothing
     * sorts them. To show a new version first, declare its pair above and add its concatenation at
     * the top of this array.
     */
    private static final String[] entries = new String[] {
            TITLE_150 + CONENTT_150,
            TITLE_149 + CONENTT_149,
            TITLE_148 + CONENTT_148,
            TITLE_147 + CONENTT_147,
            TITLE_146 + CONENTT_146,
            TITLE_145 + CONENTT_145,
            TITLE_144 + CONENTT_144,
            TITLE_143 + CONENTT_143,
            TITLE_142 + CONENTT_142,
            TITLE_141 + CONENTT_141,
            TITLE_140 + CONENTT_140,
            TITLE_130 + CONENTT_130,
            TITLE_129 + CONENTT_129,
            TITLE_128 + CONENTT_128,
            TITLE_127 + CONENTT_127,
            TITLE_126 + CONENTT_126,
            TITLE_125 + CONENTT_125,
            TITLE_124 + CONENTT_124,
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter reads the static array as is and nothing in this class changes it, so every
        // instance shows the same rows.
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, entries));
    }

}
