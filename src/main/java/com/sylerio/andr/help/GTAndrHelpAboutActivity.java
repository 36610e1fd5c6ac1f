/*
 * Shows a fixed list of three text rows: a title line ending in the app's version name, a
 * description block and a support contact block. The last two are built once, each as heading,
 * blank line, body, while the first row is rewritten in onCreate before the list adapter is
 * attached.
 */
package com.sylerio.andr.help;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.sylerio.andr.common.GTAndrUtils;

public class GTAndrHelpAboutActivity extends ListActivity {
    
    static final String TITLE_about = "Gold Thumb for Android\n\nVersion ";
    static final String CONENTT_about = "";
    
    static final String TITLE_about_gt = "About Gold Thumb";
    static final String CONENTT_about_gt = "Gold Thumb™ is striving to provide the best online mobile games you can play with real people around the world. By leveraging the power of smartphone mobile world, we will give you great fun whenever you have time; Give you a chance to play with your friends wherever you go; Give you a community you can always enjoy life together.\n"
            + "\n"
            + "With our efforts to give you more games, we hope you will join us to build the best GT World together. Gold Thumb™ team will always stand behind you to provide the best support you expect and we sure try to make the world a better one for you.";
    
    static final String TITLE_support = "Gold Thumb Support";
    static final String CONENTT_support = "support@company.example";
    
    private static final String[] entries = new String[] {
            CONENTT_about,
            TITLE_about_gt + "\n\n" + CONENTT_about_gt,
            TITLE_support + "\n\n" + CONENTT_support
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The version name can only be read at runtime through a Context, so slot 0 is rebuilt
        // here before the adapter is created. Because entries is static, every instance writes
        // into the same shared array, and the first row always shows the prefix followed by the
        // current version name.
        entries[0] = TITLE_about + GTAndrUtils.getAppVersionName(this); 
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, entries));
    }

}
