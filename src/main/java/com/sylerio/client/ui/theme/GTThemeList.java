/*
 * Maps a game application id plus a screen-size key such as "480x800" to the fully qualified name
 * of a theme class for that game and size. getThemeClassName is the entry point. The first time it
 * sees an id, it calls initAppThemeList, which loads each theme class with Class.forName, caches
 * the Class in a static field and records the class name under a "WxH" key in a fresh Hashtable.
 * That table is stored in appThemeGroup under the id, so later calls for that id are two Hashtable
 * lookups with no class loading. A missing theme class or an unsupported id throws, and nothing is
 * then stored for the id.
 */
package com.sylerio.client.ui.theme;

import java.util.Hashtable;

/**
 * Everything here is static: the cache lives in static fields and both methods are static. Callers
 * use GTThemeList.getThemeClassName directly, and every caller in the process shares one cache.
 * Once a table is built for an id, nothing in this class clears it.
 */
public class GTThemeList {

    /**
     * Outer level of a two-level cache: each key is an Integer app id and each value is a
     * Hashtable mapping a "WxH" string to a theme class name. initAppThemeList adds an id only
     * after building that id's whole table, so any table found here is complete. Because the types
     * are raw, getThemeClassName casts the inner table and its String value by hand. Hashtable
     * synchronizes each call on its own, but the look-up, build, look-up sequence in
     * getThemeClassName is not a single atomic step.
     */
    private static Hashtable appThemeGroup = new Hashtable();
    
    /**
     * Cached Class objects for the roulette themes, one per supported size, read and written only
     * by case 102000. Each starts null and is set the first time its block runs, and a later build
     * of the roulette table skips Class.forName for any field already set. Nothing in this class
     * resets them, so a loaded class stays referenced for as long as GTThemeList itself is loaded.
     */
    static Class rouletteTheme240x260Class;
    static Class rouletteTheme240x320Class;
    static Class rouletteTheme320x240Class;
    static Class rouletteTheme320x480Class;
    static Class rouletteTheme360x400Class;
    static Class rouletteTheme360x480Class;
    static Class rouletteTheme480x320Class;
    static Class rouletteTheme480x360Class;
    static Class rouletteTheme480x640Class;
    static Class rouletteTheme480x800Class;
    static Class rouletteTheme480x854Class;
    static Class rouletteTheme540x960Class;
    static Class rouletteTheme600x1024Class;
    static Class rouletteTheme640x480Class;
    static Class rouletteTheme720x1280Class;
    static Class rouletteTheme800x1280Class;
    static Class rouletteTheme800x480Class;
    static Class rouletteTheme854x480Class;
    static Class rouletteTheme960x540Class;
    static Class rouletteTheme1024x600Class;
    static Class rouletteTheme1280x720Class;
    static Class rouletteTheme1280x800Class;
    
    /**
     * Blackjack counterparts of the roulette fields, used only by case 103000 and covering the
     * same 22 sizes. Each field is set as soon as its own load succeeds. So a failure partway
     * through that case leaves the earlier fields filled and the later ones still null.
     */
    static Class blackjackTheme240x260Class;
    static Class blackjackTheme240x320Class;
    static Class blackjackTheme320x240Class;
    static Class blackjackTheme320x480Class;
    static Class blackjackTheme360x400Class;
    static Class blackjackTheme360x480Class;
    static Class blackjackTheme480x320Class;
    static Class blackjackTheme480x360Class;
    static Class blackjackTheme480x640Class;
    static Class blackjackTheme480x800Class;
    static Class blackjackTheme480x854Class;
    static Class blackjackTheme540x960Class;
    static Class blackjackTheme600x1024Class;
    static Class blackjackTheme640x480Class;
    static Class blackjackTheme720x1280Class;
    static Class blackjackTheme800x1280Class;
    static Class blackjackTheme800x480Class;
    static Class blackjackTheme854x480Class;
    static Class blackjackTheme960x540Class;
    static Class blackjackTheme1024x600Class;
    static Class blackjackTheme1280x720Class;
    static Class blackjackTheme1280x800Class;

    /**
     * Slots fields for case 106000. The width-by-height order in each name matches the key written
     * for it. So slotsTheme480x800Class backs key "480x800", while "800x480" is a separate key
     * with its own field, slotsTheme800x480Class, and its own theme class.
     */
    static Class slotsTheme240x260Class;
    static Class slotsTheme240x320Class;
    static Class slotsTheme320x240Class;
    static Class slotsTheme320x480Class;
    static Class slotsTheme360x400Class;
    static Class slotsTheme360x480Class;
    static Class slotsTheme480x320Class;
    static Class slotsTheme480x360Class;
    static Class slotsTheme480x640Class;
    static Class slotsTheme480x800Class;
    static Class slotsTheme480x854Class;
    static Class slotsTheme540x960Class;
    static Class slotsTheme600x1024Class;
    static Class slotsTheme640x480Class;
    static Class slotsTheme720x1280Class;
    static Class slotsTheme800x1280Class;
    static Class slotsTheme800x480Class;
    static Class slotsTheme854x480Class;
    static Class slotsTheme960x540Class;
    static Class slotsTheme1024x600Class;
    static Class slotsTheme1280x720Class;
    static Class slotsTheme1280x800Class;

    /**
     * Warship fields for case 107000. The 22 sizes form ten portrait and landscape pairs, such as
     * 480x854 with 854x480 or 720x1280 with 1280x720. The remaining two, 240x260 and 360x400, have
     * no swapped twin in this list.
     */
    static Class warshipTheme240x260Class;
    static Class warshipTheme240x320Class;
    static Class warshipTheme320x240Class;
    static Class warshipTheme320x480Class;
    static Class warshipTheme360x400Class;
    static Class warshipTheme360x480Class;
    static Class warshipTheme480x320Class;
    static Class warshipTheme480x360Class;
    static Class warshipTheme480x640Class;
    static Class warshipTheme480x800Class;
    static Class warshipTheme480x854Class;
    static Class warshipTheme540x960Class;
    static Class warshipTheme600x1024Class;
    static Class warshipTheme640x480Class;
    static Class warshipTheme720x1280Class;
    static Class warshipTheme800x1280Class;
    static Class warshipTheme800x480Class;
    static Class warshipTheme854x480Class;
    static Class warshipTheme960x540Class;
    static Class warshipTheme1024x600Class;
    static Class warshipTheme1280x720Class;
    static Class warshipTheme1280x800Class;

    /**
     * Texas Holdem fields for case 108000, covering the same 22 sizes as roulette. Their classes
     * live in com.sylerio.client.texasholdem.theme with the GTTexasHoldemTheme prefix. Moving or
     * renaming those classes means editing the 22 string literals in that case; these field names
     * play no part in the lookup.
     */
    static Class texasHoldemTheme240x260Class;
    static Class texasHoldemTheme240x320Class;
    static Class texasHoldemTheme320x240Class;
    static Class texasHoldemTheme320x480Class;
    static Class texasHoldemTheme360x400Class;
    static Class texasHoldemTheme360x480Class;
    static Class texasHoldemTheme480x320Class;
    static Class texasHoldemTheme480x360Class;
    static Class texasHoldemTheme480x640Class;
    static Class texasHoldemTheme480x800Class;
    static Class texasHoldemTheme480x854Class;
    static Class texasHoldemTheme540x960Class;
    static Class texasHoldemTheme600x1024Class;
    static Class texasHoldemTheme640x480Class;
    static Class texasHoldemTheme720x1280Class;
    static Class texasHoldemTheme800x1280Class;
    static Class texasHoldemTheme800x480Class;
    static Class texasHoldemTheme854x480Class;
    static Class texasHoldemTheme960x540Class;
    static Class texasHoldemTheme1024x600Class;
    static Class texasHoldemTheme1280x720Class;
    static Class texasHoldemTheme1280x800Class;

    /**
     * LinkFour fields for case 110000. Here 360x480 is declared before 360x400, and the case loads
     * them in that same order. Neither order matters to lookups, since the table is searched by
     * key and a Hashtable keeps no insertion order.
     */
    static Class linkFourTheme240x260Class;
    static Class linkFourTheme240x320Class;
    static Class linkFourTheme320x240Class;
    static Class linkFourTheme320x480Class;
    static Class linkFourTheme360x480Class;
    static Class linkFourTheme360x400Class;
    static Class linkFourTheme480x320Class;
    static Class linkFourTheme480x360Class;
    static Class linkFourTheme480x640Class;
    static Class linkFourTheme480x800Class;
    static Class linkFourTheme480x854Class;
    static Class linkFourTheme540x960Class;
    static Class linkFourTheme600x1024Class;
    static Class linkFourTheme640x480Class;
    static Class linkFourTheme720x1280Class;
    static Class linkFourTheme800x1280Class;
    static Class linkFourTheme800x480Class;
    static Class linkFourTheme854x480Class;
    static Class linkFourTheme960x540Class;
    static Class linkFourTheme1024x600Class;
    static Class linkFourTheme1280x720Class;
    static Class linkFourTheme1280x800Class;

    /**
     * Only ten Tetris fields, matching the ten load-and-put blocks of case 112000. Adding a Tetris
     * size takes three matching changes: a field here, a block in that case with the key spelled
     * exactly as callers pass it, and the theme class itself.
     */
    static Class tetrisTheme240x260Class;
    static Class tetrisTheme240x320Class;
    static Class tetrisTheme320x240Class;
    static Class tetrisTheme320x480Class;
    static Class tetrisTheme360x400Class;
    static Class tetrisTheme360x480Class;
    static Class tetrisTheme480x320Class;
    static Class tetrisTheme480x360Class;
    static Class tetrisTheme480x640Class;
    static Class tetrisTheme640x480Class;
    
    /**
     * Eleven Snake fields for case 113000, including the 480x800 and 800x480 pair that the Tetris
     * list does not have. Each field is tied to one block of that case and to no other game.
     */
    static Class snakeTheme240x260Class;
    static Class snakeTheme240x320Class;
    static Class snakeTheme320x240Class;
    static Class snakeTheme320x480Class;
    static Class snakeTheme360x480Class;
    static Class snakeTheme480x320Class;
    static Class snakeTheme480x360Class;
    static Class snakeTheme480x640Class;
    static Class snakeTheme480x800Class;
    static Class snakeTheme640x480Class;
    static Class snakeTheme800x480Class;
    
    /**
     * Returns the theme class name for one game and one size. Trace for getThemeClassName(103000,
     * "854x480") on a fresh cache: the first lookup gives null, and initAppThemeList builds and
     * stores the 22-entry blackjack table. The second lookup finds it, and the call returns
     * "com.sylerio.client.blackjack.theme.GTBlackjackTheme854x480". A later call with the same id
     * skips the build and costs two Hashtable lookups. The size string must match a key exactly,
     * so "854X480" or "854 x 480" finds nothing.
     */
    public static String getThemeClassName(int appId, String screenWH) {
        // new Integer(appId) is a fresh object on each call. Hashtable compares keys with equals
        // and hashCode, so it still matches the Integer that initAppThemeList stored for the same
        // int value.
        Object themeList = appThemeGroup.get(new Integer(appId));
        
        // A null here means no table has been built for this id yet. Either this is the first
        // request, or every earlier attempt threw before storing one; both cases simply attempt
        // the build again.
        if (themeList == null) {
            // On an unsupported id this call throws RuntimeException, and on a theme class that
            // cannot be found it throws NoClassDefFoundError. Either one leaves getThemeClassName
            // at once, so the code below runs only after a table for the id has been stored.
            initAppThemeList(appId);
            // Looked up again because initAppThemeList returns nothing and publishes its table
            // only through appThemeGroup. If two threads both saw null above, each builds a table
            // and the later put replaces the earlier. Both tables hold the same names, so either
            // thread's lookup yields the same answer.
            themeList = appThemeGroup.get(new Integer(appId));
        }
        
        // Returns null when the app's table has no entry for this screen size. Snake has no
        // 360x400, 480x854, 540x960 or any size above 800x480, and Tetris none above 640x480, so
        // callers must handle null. A null screenWH throws NullPointerException, because Hashtable
        // rejects null keys.
        return (String)((Hashtable)themeList).get(screenWH);
    }
    
    /**
     * Builds the size-to-class-name table for one app id and stores it in appThemeGroup. Each case
     * runs the same pattern once per size: load the theme class into its static field if that
     * field is still null, then put the class's name under its "WxH" key. After the last size, the
     * case stores the finished table under the id. Roulette, Blackjack, Slots, Warship, Texas
     * Holdem and LinkFour add 22 keys each, Tetris 10 and Snake 11.
     */
    private static void initAppThemeList(int appId) {
        // Kept local until the end of a case. An Error thrown while loading any one class discards
        // this partial table, so appThemeGroup never holds a half-filled entry for the id.
        Hashtable appThemeList = new Hashtable();

        // Ids are matched as exact int values, and only 102000, 103000, 106000, 107000, 108000,
        // 110000, 112000 and 113000 have a case. A value such as 104000 or 102001 goes to default
        // and throws.
        switch(appId) {
            // Roulette: 22 blocks, one per size. Example result: getThemeClassName(102000,
            // "360x400") finds key "360x400", which maps to
            // "com.sylerio.client.roulette.theme.GTRouletteTheme360x400".
            case 102000: // Roulette
                // The load runs only while the field is null. When an earlier build stopped on a
                // missing class, the fields set before that point stay set. The retry then calls
                // Class.forName only for the sizes from the failed one onward.
                if (rouletteTheme240x260Class == null) {
                    try {
                        // The one-argument Class.forName loads the named class and initializes it.
                        // Its static initializers therefore run now, during the table build,
                        // rather than when a theme is later created from the returned name.
                        rouletteTheme240x260Class = Class.forName("com.sylerio.client.roulette.theme.GTRouletteTheme240x260"); 
                    } catch (ClassNotFoundException ex) {
                        // Converts the checked ClassNotFoundException into an unchecked Error
                        // carrying the same message, so neither this method nor getThemeClassName
                        // declares a throws clause. The Error goes straight out through
                        // getThemeClassName to its caller.
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                // getName of a class loaded by name returns that same fully qualified name, so the
                // stored value equals the literal given to Class.forName. The load's effect is to
                // prove the class is present and initialized before its name is handed out. Key
                // "240x260" becomes the first entry of the roulette table.
                appThemeList.put("240x260", rouletteTheme240x260Class.getName());
                
                // Each block is independent of the one above: it tests its own field and writes
                // its own key. Removing or reordering one block affects only that size.
                if (rouletteTheme240x320Class == null) {
                    try {
                        rouletteTheme240x320Class = Class.forName("com.sylerio.client.roulette.theme.GTRouletteTheme240x320"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("240x320", rouletteTheme240x320Class.getName());
                
                if (rouletteTheme320x240Class == null) {
                    try {
                        rouletteTheme320x240Class = Class.forName("com.sylerio.client.roulette.theme.GTRouletteTheme320x240"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("320x240", rouletteTheme320x240Class.getName());
                
                if (rouletteTheme320x480Class == null) {
                    try {
                        rouletteTheme320x480Class = Class.forName("com.sylerio.client.roulette.theme.GTRouletteTheme320x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("320x480", rouletteTheme320x480Class.getName());
                
                // 360x400 has no landscape twin here, since no block writes a "400x360" key. So
                // getThemeClassName(102000, "400x360") returns null.
                if (rouletteTheme360x400Class == null) {
                    try {
                        rouletteTheme360x400Class = Class.forName("com.sylerio.client.roulette.theme.GTRouletteTheme360x400"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("360x400", rouletteTheme360x400Class.getName());
                
                if (rouletteTheme360x480Class == null) {
                    try {
                        rouletteTheme360x480Class = Class.forName("com.sylerio.client.roulette.theme.GTRouletteTheme360x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("360x480", rouletteTheme360x480Class.getName());
                
                if (rouletteTheme480x320Class == null) {
                    try {
                        rouletteTheme480x320Class = Class.forName("com.sylerio.client.roulette.theme.GTRouletteTheme480x320"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x320", rouletteTheme480x320Class.getName());
                
                // Key "480x360" maps to
                // "com.sylerio.client.roulette.theme.GTRouletteTheme480x360", the landscape twin
                // of the 360x480 entry put just above.
                if (rouletteTheme480x360Class == null) {
                    try {
                        rouletteTheme480x360Class = Class.forName("com.sylerio.client.roulette.theme.GTRouletteTheme480x360"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x360", rouletteTheme480x360Class.getName());
                
                if (rouletteTheme480x640Class == null) {
                    try {
                        rouletteTheme480x640Class = Class.forName("com.sylerio.client.roulette.theme.GTRouletteTheme480x640"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x640", rouletteTheme480x640Class.getName());
                
                if (rouletteTheme480x800Class == null) {
                    try {
                        rouletteTheme480x800Class = Class.forName("com.sylerio.client.roulette.theme.GTRouletteTheme480x800"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x800", rouletteTheme480x800Class.getName());
                
                // The 480x854 load follows 480x800 here. If the 480x854 class is missing, the
                // first ten roulette fields stay set and the rest stay null until a later call
                // retries.
                if (rouletteTheme480x854Class == null) {
                    try {
                        rouletteTheme480x854Class = Class.forName("com.sylerio.client.roulette.theme.GTRouletteTheme480x854"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x854", rouletteTheme480x854Class.getName());
                
                if (rouletteTheme540x960Class == null) {
                    try {
                        rouletteTheme540x960Class = Class.forName("com.sylerio.client.roulette.theme.GTRouletteTheme540x960"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("540x960", rouletteTheme540x960Class.getName());
                
                if (rouletteTheme600x1024Class == null) {
                    try {
                        rouletteTheme600x1024Class = Class.forName("com.sylerio.client.roulette.theme.GTRouletteTheme600x1024"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("600x1024", rouletteTheme600x1024Class.getName());
                
                // 640x480 is the landscape form of 480x640 but is a separate key with a separate
                // class. No code here swaps width and height to find a near match.
                if (rouletteTheme640x480Class == null) {
                    try {
                        rouletteTheme640x480Class = Class.forName("com.sylerio.client.roulette.theme.GTRouletteTheme640x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("640x480", rouletteTheme640x480Class.getName());
                
                if (rouletteTheme720x1280Class == null) {
                    try {
                        rouletteTheme720x1280Class = Class.forName("com.sylerio.client.roulette.theme.GTRouletteTheme720x1280"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("720x1280", rouletteTheme720x1280Class.getName());
                
                // 800x1280 is put before 800x480 even though the numbers sort the other way. The
                // order of puts is free because each key is distinct and a Hashtable lookup does
                // not depend on insertion order.
                if (rouletteTheme800x1280Class == null) {
                    try {
                        rouletteTheme800x1280Class = Class.forName("com.sylerio.client.roulette.theme.GTRouletteTheme800x1280"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("800x1280", rouletteTheme800x1280Class.getName());
                
                if (rouletteTheme800x480Class == null) {
                    try {
                        rouletteTheme800x480Class = Class.forName("com.sylerio.client.roulette.theme.GTRouletteTheme800x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("800x480", rouletteTheme800x480Class.getName());
                
                if (rouletteTheme854x480Class == null) {
                    try {
                        rouletteTheme854x480Class = Class.forName("com.sylerio.client.roulette.theme.GTRouletteTheme854x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("854x480", rouletteTheme854x480Class.getName());
                
                if (rouletteTheme960x540Class == null) {
                    try {
                        rouletteTheme960x540Class = Class.forName("com.sylerio.client.roulette.theme.GTRouletteTheme960x540"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("960x540", rouletteTheme960x540Class.getName());
                
                if (rouletteTheme1024x600Class == null) {
                    try {
                        rouletteTheme1024x600Class = Class.forName("com.sylerio.client.roulette.theme.GTRouletteTheme1024x600"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("1024x600", rouletteTheme1024x600Class.getName());
                
                // Key "1280x720" maps to
                // "com.sylerio.client.roulette.theme.GTRouletteTheme1280x720", the landscape twin
                // of the 720x1280 entry put earlier in this case.
                if (rouletteTheme1280x720Class == null) {
                    try {
                        rouletteTheme1280x720Class = Class.forName("com.sylerio.client.roulette.theme.GTRouletteTheme1280x720"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("1280x720", rouletteTheme1280x720Class.getName());
                
                if (rouletteTheme1280x800Class == null) {
                    try {
                        rouletteTheme1280x800Class = Class.forName("com.sylerio.client.roulette.theme.GTRouletteTheme1280x800"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("1280x800", rouletteTheme1280x800Class.getName());
                
                // Publishes the complete roulette table; only from here on does getThemeClassName
                // find id 102000 without rebuilding. The table holds 22 entries at this point,
                // since the 22 keys put above are all different.
                appThemeGroup.put(new Integer(appId), appThemeList);
                // Without this break, control would run on through every later case into default
                // and throw RuntimeException. Before that, it would store under 102000 a table
                // whose roulette names had been overwritten by later games' names under the same
                // keys.
                break;
            // Blackjack. getThemeClassName(103000, "320x240") returns
            // "com.sylerio.client.blackjack.theme.GTBlackjackTheme320x240". "240x320" instead
            // returns the portrait class GTBlackjackTheme240x320 from the block above it.
            case 103000: // Blackjack
                // The blackjack fields are filled only in this case, so an earlier roulette build
                // does nothing for blackjack. A first request for 103000 still performs all 22
                // Class.forName calls.
                if (blackjackTheme240x260Class == null) {
                    try {
                        blackjackTheme240x260Class = Class.forName("com.sylerio.client.blackjack.theme.GTBlackjackTheme240x260"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("240x260", blackjackTheme240x260Class.getName());
                
                if (blackjackTheme240x320Class == null) {
                    try {
                        blackjackTheme240x320Class = Class.forName("com.sylerio.client.blackjack.theme.GTBlackjackTheme240x320"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("240x320", blackjackTheme240x320Class.getName());
                
                if (blackjackTheme320x240Class == null) {
                    try {
                        blackjackTheme320x240Class = Class.forName("com.sylerio.client.blackjack.theme.GTBlackjackTheme320x240"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("320x240", blackjackTheme320x240Class.getName());
                
                if (blackjackTheme320x480Class == null) {
                    try {
                        blackjackTheme320x480Class = Class.forName("com.sylerio.client.blackjack.theme.GTBlackjackTheme320x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("320x480", blackjackTheme320x480Class.getName());
                
                // Like roulette, blackjack has a 360x400 size with no "400x360" counterpart. The
                // key set of this table therefore matches the roulette key set exactly.
                if (blackjackTheme360x400Class == null) {
                    try {
                        blackjackTheme360x400Class = Class.forName("com.sylerio.client.blackjack.theme.GTBlackjackTheme360x400"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("360x400", blackjackTheme360x400Class.getName());
                
                if (blackjackTheme360x480Class == null) {
                    try {
                        blackjackTheme360x480Class = Class.forName("com.sylerio.client.blackjack.theme.GTBlackjackTheme360x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("360x480", blackjackTheme360x480Class.getName());
                
                if (blackjackTheme480x320Class == null) {
                    try {
                        blackjackTheme480x320Class = Class.forName("com.sylerio.client.blackjack.theme.GTBlackjackTheme480x320"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x320", blackjackTheme480x320Class.getName());
                
                if (blackjackTheme480x360Class == null) {
                    try {
                        blackjackTheme480x360Class = Class.forName("com.sylerio.client.blackjack.theme.GTBlackjackTheme480x360"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x360", blackjackTheme480x360Class.getName());
                
                if (blackjackTheme480x640Class == null) {
                    try {
                        blackjackTheme480x640Class = Class.forName("com.sylerio.client.blackjack.theme.GTBlackjackTheme480x640"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x640", blackjackTheme480x640Class.getName());
                
                if (blackjackTheme480x800Class == null) {
                    try {
                        blackjackTheme480x800Class = Class.forName("com.sylerio.client.blackjack.theme.GTBlackjackTheme480x800"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x800", blackjackTheme480x800Class.getName());
                
                // Key "480x854" maps to
                // "com.sylerio.client.blackjack.theme.GTBlackjackTheme480x854". The swapped size
                // "854x480" is added further down by its own block.
                if (blackjackTheme480x854Class == null) {
                    try {
                        blackjackTheme480x854Class = Class.forName("com.sylerio.client.blackjack.theme.GTBlackjackTheme480x854"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x854", blackjackTheme480x854Class.getName());
                
                if (blackjackTheme540x960Class == null) {
                    try {
                        blackjackTheme540x960Class = Class.forName("com.sylerio.client.blackjack.theme.GTBlackjackTheme540x960"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("540x960", blackjackTheme540x960Class.getName());
                
                if (blackjackTheme600x1024Class == null) {
                    try {
                        blackjackTheme600x1024Class = Class.forName("com.sylerio.client.blackjack.theme.GTBlackjackTheme600x1024"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("600x1024", blackjackTheme600x1024Class.getName());
                
                if (blackjackTheme640x480Class == null) {
                    try {
                        blackjackTheme640x480Class = Class.forName("com.sylerio.client.blackjack.theme.GTBlackjackTheme640x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("640x480", blackjackTheme640x480Class.getName());
                
                if (blackjackTheme720x1280Class == null) {
                    try {
                        blackjackTheme720x1280Class = Class.forName("com.sylerio.client.blackjack.theme.GTBlackjackTheme720x1280"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("720x1280", blackjackTheme720x1280Class.getName());
                
                if (blackjackTheme800x1280Class == null) {
                    try {
                        blackjackTheme800x1280Class = Class.forName("com.sylerio.client.blackjack.theme.GTBlackjackTheme800x1280"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("800x1280", blackjackTheme800x1280Class.getName());
                
                if (blackjackTheme800x480Class == null) {
                    try {
                        blackjackTheme800x480Class = Class.forName("com.sylerio.client.blackjack.theme.GTBlackjackTheme800x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("800x480", blackjackTheme800x480Class.getName());
                
                if (blackjackTheme854x480Class == null) {
                    try {
                        blackjackTheme854x480Class = Class.forName("com.sylerio.client.blackjack.theme.GTBlackjackTheme854x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("854x480", blackjackTheme854x480Class.getName());
                
                if (blackjackTheme960x540Class == null) {
                    try {
                        blackjackTheme960x540Class = Class.forName("com.sylerio.client.blackjack.theme.GTBlackjackTheme960x540"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("960x540", blackjackTheme960x540Class.getName());
                
                // getThemeClassName(103000, "1024x600") returns
                // "com.sylerio.client.blackjack.theme.GTBlackjackTheme1024x600", the landscape
                // twin of the 600x1024 entry put earlier.
                if (blackjackTheme1024x600Class == null) {
                    try {
                        blackjackTheme1024x600Class = Class.forName("com.sylerio.client.blackjack.theme.GTBlackjackTheme1024x600"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("1024x600", blackjackTheme1024x600Class.getName());
                
                if (blackjackTheme1280x720Class == null) {
                    try {
                        blackjackTheme1280x720Class = Class.forName("com.sylerio.client.blackjack.theme.GTBlackjackTheme1280x720"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("1280x720", blackjackTheme1280x720Class.getName());
                
                if (blackjackTheme1280x800Class == null) {
                    try {
                        blackjackTheme1280x800Class = Class.forName("com.sylerio.client.blackjack.theme.GTBlackjackTheme1280x800"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("1280x800", blackjackTheme1280x800Class.getName());
                
                // Stored under the Integer for 103000. The blackjack and roulette tables are
                // separate Hashtable objects that share all 22 keys, so an entry in one never
                // shadows the other.
                appThemeGroup.put(new Integer(appId), appThemeList);
                break;
            // Slots. getThemeClassName(106000, "1024x600") returns
            // "com.sylerio.client.slots.theme.GTSlotsTheme1024x600", while "600x1024" returns the
            // separate GTSlotsTheme600x1024 name. The two keys differ only in which number comes
            // first.
            case 106000: // Slots
                if (slotsTheme240x260Class == null) {
                    try {
                        slotsTheme240x260Class = Class.forName("com.sylerio.client.slots.theme.GTSlotsTheme240x260"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("240x260", slotsTheme240x260Class.getName());
                
                if (slotsTheme240x320Class == null) {
                    try {
                        slotsTheme240x320Class = Class.forName("com.sylerio.client.slots.theme.GTSlotsTheme240x320"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("240x320", slotsTheme240x320Class.getName());
                
                if (slotsTheme320x240Class == null) {
                    try {
                        slotsTheme320x240Class = Class.forName("com.sylerio.client.slots.theme.GTSlotsTheme320x240"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("320x240", slotsTheme320x240Class.getName());
                
                if (slotsTheme320x480Class == null) {
                    try {
                        slotsTheme320x480Class = Class.forName("com.sylerio.client.slots.theme.GTSlotsTheme320x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("320x480", slotsTheme320x480Class.getName());
                
                // Key "360x400" maps to "com.sylerio.client.slots.theme.GTSlotsTheme360x400"; as
                // in the other 22-size games, no "400x360" key is written.
                if (slotsTheme360x400Class == null) {
                    try {
                        slotsTheme360x400Class = Class.forName("com.sylerio.client.slots.theme.GTSlotsTheme360x400"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("360x400", slotsTheme360x400Class.getName());
                
                if (slotsTheme360x480Class == null) {
                    try {
                        slotsTheme360x480Class = Class.forName("com.sylerio.client.slots.theme.GTSlotsTheme360x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("360x480", slotsTheme360x480Class.getName());
                
                if (slotsTheme480x320Class == null) {
                    try {
                        slotsTheme480x320Class = Class.forName("com.sylerio.client.slots.theme.GTSlotsTheme480x320"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x320", slotsTheme480x320Class.getName());
                
                if (slotsTheme480x360Class == null) {
                    try {
                        slotsTheme480x360Class = Class.forName("com.sylerio.client.slots.theme.GTSlotsTheme480x360"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x360", slotsTheme480x360Class.getName());
                
                if (slotsTheme480x640Class == null) {
                    try {
                        slotsTheme480x640Class = Class.forName("com.sylerio.client.slots.theme.GTSlotsTheme480x640"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x640", slotsTheme480x640Class.getName());
                
                // The 480x800 key here and the 800x480 key put later in this case are distinct
                // strings. Both survive in the table, and neither put overwrites the other.
                if (slotsTheme480x800Class == null) {
                    try {
                        slotsTheme480x800Class = Class.forName("com.sylerio.client.slots.theme.GTSlotsTheme480x800"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x800", slotsTheme480x800Class.getName());
                
                if (slotsTheme480x854Class == null) {
                    try {
                        slotsTheme480x854Class = Class.forName("com.sylerio.client.slots.theme.GTSlotsTheme480x854"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x854", slotsTheme480x854Class.getName());
                
                if (slotsTheme540x960Class == null) {
                    try {
                        slotsTheme540x960Class = Class.forName("com.sylerio.client.slots.theme.GTSlotsTheme540x960"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("540x960", slotsTheme540x960Class.getName());
                
                if (slotsTheme600x1024Class == null) {
                    try {
                        slotsTheme600x1024Class = Class.forName("com.sylerio.client.slots.theme.GTSlotsTheme600x1024"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("600x1024", slotsTheme600x1024Class.getName());
                
                // Key "640x480" maps to "com.sylerio.client.slots.theme.GTSlotsTheme640x480". It
                // is put after 600x1024 and before 720x1280, an order that has no effect on
                // lookups.
                if (slotsTheme640x480Class == null) {
                    try {
                        slotsTheme640x480Class = Class.forName("com.sylerio.client.slots.theme.GTSlotsTheme640x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("640x480", slotsTheme640x480Class.getName());
                
                if (slotsTheme720x1280Class == null) {
                    try {
                        slotsTheme720x1280Class = Class.forName("com.sylerio.client.slots.theme.GTSlotsTheme720x1280"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("720x1280", slotsTheme720x1280Class.getName());
                
                if (slotsTheme800x1280Class == null) {
                    try {
                        slotsTheme800x1280Class = Class.forName("com.sylerio.client.slots.theme.GTSlotsTheme800x1280"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("800x1280", slotsTheme800x1280Class.getName());
                
                if (slotsTheme800x480Class == null) {
                    try {
                        slotsTheme800x480Class = Class.forName("com.sylerio.client.slots.theme.GTSlotsTheme800x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("800x480", slotsTheme800x480Class.getName());
                
                if (slotsTheme854x480Class == null) {
                    try {
                        slotsTheme854x480Class = Class.forName("com.sylerio.client.slots.theme.GTSlotsTheme854x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("854x480", slotsTheme854x480Class.getName());
                
                if (slotsTheme960x540Class == null) {
                    try {
                        slotsTheme960x540Class = Class.forName("com.sylerio.client.slots.theme.GTSlotsTheme960x540"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("960x540", slotsTheme960x540Class.getName());
                
                if (slotsTheme1024x600Class == null) {
                    try {
                        slotsTheme1024x600Class = Class.forName("com.sylerio.client.slots.theme.GTSlotsTheme1024x600"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("1024x600", slotsTheme1024x600Class.getName());
                
                // getThemeClassName(106000, "1280x720") returns
                // "com.sylerio.client.slots.theme.GTSlotsTheme1280x720". Only the 1280x800 block
                // still follows in this case.
                if (slotsTheme1280x720Class == null) {
                    try {
                        slotsTheme1280x720Class = Class.forName("com.sylerio.client.slots.theme.GTSlotsTheme1280x720"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("1280x720", slotsTheme1280x720Class.getName());
                
                if (slotsTheme1280x800Class == null) {
                    try {
                        slotsTheme1280x800Class = Class.forName("com.sylerio.client.slots.theme.GTSlotsTheme1280x800"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("1280x800", slotsTheme1280x800Class.getName());
                
                // After this put, the slots table answers all 22 keys. A size outside them, for
                // example "720x1080", makes getThemeClassName return null even though slots is
                // supported.
                appThemeGroup.put(new Integer(appId), appThemeList);
                break;
            // Warship. Failure trace: suppose GTWarshipTheme480x800 cannot be found. The nine
            // blocks before it have already cached their Class objects, the Error propagates, and
            // no table for 107000 is stored. The next call for 107000 rebuilds: the first nine
            // loads are skipped, and Class.forName runs again from 480x800 onward.
            case 107000: // Warship
                if (warshipTheme240x260Class == null) {
                    try {
                        warshipTheme240x260Class = Class.forName("com.sylerio.client.warship.theme.GTWarshipTheme240x260"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("240x260", warshipTheme240x260Class.getName());
                
                if (warshipTheme240x320Class == null) {
                    try {
                        warshipTheme240x320Class = Class.forName("com.sylerio.client.warship.theme.GTWarshipTheme240x320"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("240x320", warshipTheme240x320Class.getName());
                
                if (warshipTheme320x240Class == null) {
                    try {
                        warshipTheme320x240Class = Class.forName("com.sylerio.client.warship.theme.GTWarshipTheme320x240"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("320x240", warshipTheme320x240Class.getName());
                
                if (warshipTheme320x480Class == null) {
                    try {
                        warshipTheme320x480Class = Class.forName("com.sylerio.client.warship.theme.GTWarshipTheme320x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("320x480", warshipTheme320x480Class.getName());
                
                if (warshipTheme360x400Class == null) {
                    try {
                        warshipTheme360x400Class = Class.forName("com.sylerio.client.warship.theme.GTWarshipTheme360x400"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("360x400", warshipTheme360x400Class.getName());
                
                if (warshipTheme360x480Class == null) {
                    try {
                        warshipTheme360x480Class = Class.forName("com.sylerio.client.warship.theme.GTWarshipTheme360x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("360x480", warshipTheme360x480Class.getName());
                
                // Key "480x320" maps to "com.sylerio.client.warship.theme.GTWarshipTheme480x320".
                // A caller on a 320x480 portrait screen passes "320x480" instead and gets the
                // class from the block further up.
                if (warshipTheme480x320Class == null) {
                    try {
                        warshipTheme480x320Class = Class.forName("com.sylerio.client.warship.theme.GTWarshipTheme480x320"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x320", warshipTheme480x320Class.getName());
                
                if (warshipTheme480x360Class == null) {
                    try {
                        warshipTheme480x360Class = Class.forName("com.sylerio.client.warship.theme.GTWarshipTheme480x360"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x360", warshipTheme480x360Class.getName());
                
                if (warshipTheme480x640Class == null) {
                    try {
                        warshipTheme480x640Class = Class.forName("com.sylerio.client.warship.theme.GTWarshipTheme480x640"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x640", warshipTheme480x640Class.getName());
                
                // This is the tenth warship block. An exception here skips all later puts and the
                // appThemeGroup.put at the end of the case.
                if (warshipTheme480x800Class == null) {
                    try {
                        warshipTheme480x800Class = Class.forName("com.sylerio.client.warship.theme.GTWarshipTheme480x800"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x800", warshipTheme480x800Class.getName());
                
                if (warshipTheme480x854Class == null) {
                    try {
                        warshipTheme480x854Class = Class.forName("com.sylerio.client.warship.theme.GTWarshipTheme480x854"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x854", warshipTheme480x854Class.getName());
                
                if (warshipTheme540x960Class == null) {
                    try {
                        warshipTheme540x960Class = Class.forName("com.sylerio.client.warship.theme.GTWarshipTheme540x960"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("540x960", warshipTheme540x960Class.getName());
                
                if (warshipTheme600x1024Class == null) {
                    try {
                        warshipTheme600x1024Class = Class.forName("com.sylerio.client.warship.theme.GTWarshipTheme600x1024"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("600x1024", warshipTheme600x1024Class.getName());
                
                if (warshipTheme640x480Class == null) {
                    try {
                        warshipTheme640x480Class = Class.forName("com.sylerio.client.warship.theme.GTWarshipTheme640x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("640x480", warshipTheme640x480Class.getName());
                
                if (warshipTheme720x1280Class == null) {
                    try {
                        warshipTheme720x1280Class = Class.forName("com.sylerio.client.warship.theme.GTWarshipTheme720x1280"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("720x1280", warshipTheme720x1280Class.getName());
                
                if (warshipTheme800x1280Class == null) {
                    try {
                        warshipTheme800x1280Class = Class.forName("com.sylerio.client.warship.theme.GTWarshipTheme800x1280"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("800x1280", warshipTheme800x1280Class.getName());
                
                if (warshipTheme800x480Class == null) {
                    try {
                        warshipTheme800x480Class = Class.forName("com.sylerio.client.warship.theme.GTWarshipTheme800x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("800x480", warshipTheme800x480Class.getName());
                
                if (warshipTheme854x480Class == null) {
                    try {
                        warshipTheme854x480Class = Class.forName("com.sylerio.client.warship.theme.GTWarshipTheme854x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("854x480", warshipTheme854x480Class.getName());
                
                // Key "960x540" maps to "com.sylerio.client.warship.theme.GTWarshipTheme960x540",
                // the landscape twin of the 540x960 entry.
                if (warshipTheme960x540Class == null) {
                    try {
                        warshipTheme960x540Class = Class.forName("com.sylerio.client.warship.theme.GTWarshipTheme960x540"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("960x540", warshipTheme960x540Class.getName());
                
                if (warshipTheme1024x600Class == null) {
                    try {
                        warshipTheme1024x600Class = Class.forName("com.sylerio.client.warship.theme.GTWarshipTheme1024x600"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("1024x600", warshipTheme1024x600Class.getName());
                
                if (warshipTheme1280x720Class == null) {
                    try {
                        warshipTheme1280x720Class = Class.forName("com.sylerio.client.warship.theme.GTWarshipTheme1280x720"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("1280x720", warshipTheme1280x720Class.getName());
                
                if (warshipTheme1280x800Class == null) {
                    try {
                        warshipTheme1280x800Class = Class.forName("com.sylerio.client.warship.theme.GTWarshipTheme1280x800"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("1280x800", warshipTheme1280x800Class.getName());
                
                // Reached only when all 22 warship loads succeeded. From then on,
                // getThemeClassName finds the table first, so these static fields are not
                // consulted for 107000 again.
                appThemeGroup.put(new Integer(appId), appThemeList);
                break;
            // Texas Holdem. Key "240x260" maps to
            // "com.sylerio.client.texasholdem.theme.GTTexasHoldemTheme240x260". Asking for
            // "260x240" returns null, as no block in this case writes that key.
            case 108000: // Texas Holdem
                if (texasHoldemTheme240x260Class == null) {
                    try {
                        texasHoldemTheme240x260Class = Class.forName("com.sylerio.client.texasholdem.theme.GTTexasHoldemTheme240x260"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("240x260", texasHoldemTheme240x260Class.getName());
                
                if (texasHoldemTheme240x320Class == null) {
                    try {
                        texasHoldemTheme240x320Class = Class.forName("com.sylerio.client.texasholdem.theme.GTTexasHoldemTheme240x320"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("240x320", texasHoldemTheme240x320Class.getName());
                
                if (texasHoldemTheme320x240Class == null) {
                    try {
                        texasHoldemTheme320x240Class = Class.forName("com.sylerio.client.texasholdem.theme.GTTexasHoldemTheme320x240"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("320x240", texasHoldemTheme320x240Class.getName());
                
                // Key "320x480" maps to
                // "com.sylerio.client.texasholdem.theme.GTTexasHoldemTheme320x480". Its landscape
                // twin "480x320" is written three blocks below.
                if (texasHoldemTheme320x480Class == null) {
                    try {
                        texasHoldemTheme320x480Class = Class.forName("com.sylerio.client.texasholdem.theme.GTTexasHoldemTheme320x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("320x480", texasHoldemTheme320x480Class.getName());
                
                if (texasHoldemTheme360x400Class == null) {
                    try {
                        texasHoldemTheme360x400Class = Class.forName("com.sylerio.client.texasholdem.theme.GTTexasHoldemTheme360x400"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("360x400", texasHoldemTheme360x400Class.getName());
                
                if (texasHoldemTheme360x480Class == null) {
                    try {
                        texasHoldemTheme360x480Class = Class.forName("com.sylerio.client.texasholdem.theme.GTTexasHoldemTheme360x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("360x480", texasHoldemTheme360x480Class.getName());
                
                if (texasHoldemTheme480x320Class == null) {
                    try {
                        texasHoldemTheme480x320Class = Class.forName("com.sylerio.client.texasholdem.theme.GTTexasHoldemTheme480x320"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x320", texasHoldemTheme480x320Class.getName());
                
                if (texasHoldemTheme480x360Class == null) {
                    try {
                        texasHoldemTheme480x360Class = Class.forName("com.sylerio.client.texasholdem.theme.GTTexasHoldemTheme480x360"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x360", texasHoldemTheme480x360Class.getName());
                
                if (texasHoldemTheme480x640Class == null) {
                    try {
                        texasHoldemTheme480x640Class = Class.forName("com.sylerio.client.texasholdem.theme.GTTexasHoldemTheme480x640"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x640", texasHoldemTheme480x640Class.getName());
                
                if (texasHoldemTheme480x800Class == null) {
                    try {
                        texasHoldemTheme480x800Class = Class.forName("com.sylerio.client.texasholdem.theme.GTTexasHoldemTheme480x800"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x800", texasHoldemTheme480x800Class.getName());
                
                if (texasHoldemTheme480x854Class == null) {
                    try {
                        texasHoldemTheme480x854Class = Class.forName("com.sylerio.client.texasholdem.theme.GTTexasHoldemTheme480x854"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x854", texasHoldemTheme480x854Class.getName());
                
                if (texasHoldemTheme540x960Class == null) {
                    try {
                        texasHoldemTheme540x960Class = Class.forName("com.sylerio.client.texasholdem.theme.GTTexasHoldemTheme540x960"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("540x960", texasHoldemTheme540x960Class.getName());
                
                // Key "600x1024" maps to
                // "com.sylerio.client.texasholdem.theme.GTTexasHoldemTheme600x1024". The key is
                // matched as a string, so a padded form such as "0600x1024" finds nothing.
                if (texasHoldemTheme600x1024Class == null) {
                    try {
                        texasHoldemTheme600x1024Class = Class.forName("com.sylerio.client.texasholdem.theme.GTTexasHoldemTheme600x1024"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("600x1024", texasHoldemTheme600x1024Class.getName());
                
                if (texasHoldemTheme640x480Class == null) {
                    try {
                        texasHoldemTheme640x480Class = Class.forName("com.sylerio.client.texasholdem.theme.GTTexasHoldemTheme640x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("640x480", texasHoldemTheme640x480Class.getName());
                
                if (texasHoldemTheme720x1280Class == null) {
                    try {
                        texasHoldemTheme720x1280Class = Class.forName("com.sylerio.client.texasholdem.theme.GTTexasHoldemTheme720x1280"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("720x1280", texasHoldemTheme720x1280Class.getName());
                
                if (texasHoldemTheme800x1280Class == null) {
                    try {
                        texasHoldemTheme800x1280Class = Class.forName("com.sylerio.client.texasholdem.theme.GTTexasHoldemTheme800x1280"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("800x1280", texasHoldemTheme800x1280Class.getName());
                
                if (texasHoldemTheme800x480Class == null) {
                    try {
                        texasHoldemTheme800x480Class = Class.forName("com.sylerio.client.texasholdem.theme.GTTexasHoldemTheme800x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("800x480", texasHoldemTheme800x480Class.getName());
                
                // getThemeClassName(108000, "854x480") returns
                // "com.sylerio.client.texasholdem.theme.GTTexasHoldemTheme854x480".
                if (texasHoldemTheme854x480Class == null) {
                    try {
                        texasHoldemTheme854x480Class = Class.forName("com.sylerio.client.texasholdem.theme.GTTexasHoldemTheme854x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("854x480", texasHoldemTheme854x480Class.getName());
                
                if (texasHoldemTheme960x540Class == null) {
                    try {
                        texasHoldemTheme960x540Class = Class.forName("com.sylerio.client.texasholdem.theme.GTTexasHoldemTheme960x540"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("960x540", texasHoldemTheme960x540Class.getName());
                
                if (texasHoldemTheme1024x600Class == null) {
                    try {
                        texasHoldemTheme1024x600Class = Class.forName("com.sylerio.client.texasholdem.theme.GTTexasHoldemTheme1024x600"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("1024x600", texasHoldemTheme1024x600Class.getName());
                
                if (texasHoldemTheme1280x720Class == null) {
                    try {
                        texasHoldemTheme1280x720Class = Class.forName("com.sylerio.client.texasholdem.theme.GTTexasHoldemTheme1280x720"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("1280x720", texasHoldemTheme1280x720Class.getName());
                
                if (texasHoldemTheme1280x800Class == null) {
                    try {
                        texasHoldemTheme1280x800Class = Class.forName("com.sylerio.client.texasholdem.theme.GTTexasHoldemTheme1280x800"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("1280x800", texasHoldemTheme1280x800Class.getName());
                
                // Stores the Texas Holdem table under 108000. Every entry put above uses a
                // distinct key, so the stored table has exactly 22 entries.
                appThemeGroup.put(new Integer(appId), appThemeList);
                break;
            // LinkFour. getThemeClassName(110000, "960x540") returns
            // "com.sylerio.client.linkfour.theme.GTLinkFourTheme960x540". The structure matches
            // the roulette case, except that the 360x480 block runs before the 360x400 block.
            case 110000: // LinkFour
                if (linkFourTheme240x260Class == null) {
                    try {
                        linkFourTheme240x260Class = Class.forName("com.sylerio.client.linkfour.theme.GTLinkFourTheme240x260"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("240x260", linkFourTheme240x260Class.getName());
                
                if (linkFourTheme240x320Class == null) {
                    try {
                        linkFourTheme240x320Class = Class.forName("com.sylerio.client.linkfour.theme.GTLinkFourTheme240x320"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("240x320", linkFourTheme240x320Class.getName());
                
                if (linkFourTheme320x240Class == null) {
                    try {
                        linkFourTheme320x240Class = Class.forName("com.sylerio.client.linkfour.theme.GTLinkFourTheme320x240"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("320x240", linkFourTheme320x240Class.getName());
                
                if (linkFourTheme320x480Class == null) {
                    try {
                        linkFourTheme320x480Class = Class.forName("com.sylerio.client.linkfour.theme.GTLinkFourTheme320x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("320x480", linkFourTheme320x480Class.getName());
                
                // Loaded before 360x400, unlike in the other 22-size games. If the 360x480 class
                // is missing, the 360x400 class is not loaded in that attempt, since the Error
                // leaves the case before reaching that block.
                if (linkFourTheme360x480Class == null) {
                    try {
                        linkFourTheme360x480Class = Class.forName("com.sylerio.client.linkfour.theme.GTLinkFourTheme360x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("360x480", linkFourTheme360x480Class.getName());
                
                if (linkFourTheme360x400Class == null) {
                    try {
                        linkFourTheme360x400Class = Class.forName("com.sylerio.client.linkfour.theme.GTLinkFourTheme360x400"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("360x400", linkFourTheme360x400Class.getName());
                
                if (linkFourTheme480x320Class == null) {
                    try {
                        linkFourTheme480x320Class = Class.forName("com.sylerio.client.linkfour.theme.GTLinkFourTheme480x320"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x320", linkFourTheme480x320Class.getName());
                
                if (linkFourTheme480x360Class == null) {
                    try {
                        linkFourTheme480x360Class = Class.forName("com.sylerio.client.linkfour.theme.GTLinkFourTheme480x360"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x360", linkFourTheme480x360Class.getName());
                
                if (linkFourTheme480x640Class == null) {
                    try {
                        linkFourTheme480x640Class = Class.forName("com.sylerio.client.linkfour.theme.GTLinkFourTheme480x640"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x640", linkFourTheme480x640Class.getName());
                
                if (linkFourTheme480x800Class == null) {
                    try {
                        linkFourTheme480x800Class = Class.forName("com.sylerio.client.linkfour.theme.GTLinkFourTheme480x800"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x800", linkFourTheme480x800Class.getName());
                
                // Key "480x854" maps to
                // "com.sylerio.client.linkfour.theme.GTLinkFourTheme480x854"; its landscape twin
                // "854x480" is put later in this case.
                if (linkFourTheme480x854Class == null) {
                    try {
                        linkFourTheme480x854Class = Class.forName("com.sylerio.client.linkfour.theme.GTLinkFourTheme480x854"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x854", linkFourTheme480x854Class.getName());
                
                if (linkFourTheme540x960Class == null) {
                    try {
                        linkFourTheme540x960Class = Class.forName("com.sylerio.client.linkfour.theme.GTLinkFourTheme540x960"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("540x960", linkFourTheme540x960Class.getName());
                
                if (linkFourTheme600x1024Class == null) {
                    try {
                        linkFourTheme600x1024Class = Class.forName("com.sylerio.client.linkfour.theme.GTLinkFourTheme600x1024"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("600x1024", linkFourTheme600x1024Class.getName());
                
                if (linkFourTheme640x480Class == null) {
                    try {
                        linkFourTheme640x480Class = Class.forName("com.sylerio.client.linkfour.theme.GTLinkFourTheme640x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("640x480", linkFourTheme640x480Class.getName());
                
                if (linkFourTheme720x1280Class == null) {
                    try {
                        linkFourTheme720x1280Class = Class.forName("com.sylerio.client.linkfour.theme.GTLinkFourTheme720x1280"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("720x1280", linkFourTheme720x1280Class.getName());
                
                // getThemeClassName(110000, "800x1280") returns
                // "com.sylerio.client.linkfour.theme.GTLinkFourTheme800x1280", a key that Snake
                // and Tetris do not have.
                if (linkFourTheme800x1280Class == null) {
                    try {
                        linkFourTheme800x1280Class = Class.forName("com.sylerio.client.linkfour.theme.GTLinkFourTheme800x1280"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("800x1280", linkFourTheme800x1280Class.getName());
                
                if (linkFourTheme800x480Class == null) {
                    try {
                        linkFourTheme800x480Class = Class.forName("com.sylerio.client.linkfour.theme.GTLinkFourTheme800x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("800x480", linkFourTheme800x480Class.getName());
                
                if (linkFourTheme854x480Class == null) {
                    try {
                        linkFourTheme854x480Class = Class.forName("com.sylerio.client.linkfour.theme.GTLinkFourTheme854x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("854x480", linkFourTheme854x480Class.getName());
                
                if (linkFourTheme960x540Class == null) {
                    try {
                        linkFourTheme960x540Class = Class.forName("com.sylerio.client.linkfour.theme.GTLinkFourTheme960x540"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("960x540", linkFourTheme960x540Class.getName());
                
                if (linkFourTheme1024x600Class == null) {
                    try {
                        linkFourTheme1024x600Class = Class.forName("com.sylerio.client.linkfour.theme.GTLinkFourTheme1024x600"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("1024x600", linkFourTheme1024x600Class.getName());
                
                if (linkFourTheme1280x720Class == null) {
                    try {
                        linkFourTheme1280x720Class = Class.forName("com.sylerio.client.linkfour.theme.GTLinkFourTheme1280x720"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("1280x720", linkFourTheme1280x720Class.getName());
                
                if (linkFourTheme1280x800Class == null) {
                    try {
                        linkFourTheme1280x800Class = Class.forName("com.sylerio.client.linkfour.theme.GTLinkFourTheme1280x800"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("1280x800", linkFourTheme1280x800Class.getName());
                
                // Publishes the LinkFour table under 110000 after its last load. A failure in any
                // of the 22 blocks above would have left this line unreached.
                appThemeGroup.put(new Integer(appId), appThemeList);
                break;
            // Tetris, ten blocks. The build runs once per id no matter which size triggers it. So
            // a first request for a size Tetris lacks still loads all ten classes and stores the
            // table, and later requests reuse it.
            case 112000: // Tetris
                if (tetrisTheme240x260Class == null) {
                    try {
                        tetrisTheme240x260Class = Class.forName("com.sylerio.client.tetris.theme.GTTetrisTheme240x260"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("240x260", tetrisTheme240x260Class.getName());
                
                if (tetrisTheme240x320Class == null) {
                    try {
                        tetrisTheme240x320Class = Class.forName("com.sylerio.client.tetris.theme.GTTetrisTheme240x320"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("240x320", tetrisTheme240x320Class.getName());
                
                if (tetrisTheme320x240Class == null) {
                    try {
                        tetrisTheme320x240Class = Class.forName("com.sylerio.client.tetris.theme.GTTetrisTheme320x240"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("320x240", tetrisTheme320x240Class.getName());
                
                // Key "320x480" maps to "com.sylerio.client.tetris.theme.GTTetrisTheme320x480";
                // the landscape key "480x320" is added three blocks below.
                if (tetrisTheme320x480Class == null) {
                    try {
                        tetrisTheme320x480Class = Class.forName("com.sylerio.client.tetris.theme.GTTetrisTheme320x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("320x480", tetrisTheme320x480Class.getName());
                
                if (tetrisTheme360x400Class == null) {
                    try {
                        tetrisTheme360x400Class = Class.forName("com.sylerio.client.tetris.theme.GTTetrisTheme360x400"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("360x400", tetrisTheme360x400Class.getName());
                
                if (tetrisTheme360x480Class == null) {
                    try {
                        tetrisTheme360x480Class = Class.forName("com.sylerio.client.tetris.theme.GTTetrisTheme360x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("360x480", tetrisTheme360x480Class.getName());
                
                // Key "480x320" maps to "com.sylerio.client.tetris.theme.GTTetrisTheme480x320",
                // the twin of the 320x480 entry above.
                if (tetrisTheme480x320Class == null) {
                    try {
                        tetrisTheme480x320Class = Class.forName("com.sylerio.client.tetris.theme.GTTetrisTheme480x320"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x320", tetrisTheme480x320Class.getName());
                
                if (tetrisTheme480x360Class == null) {
                    try {
                        tetrisTheme480x360Class = Class.forName("com.sylerio.client.tetris.theme.GTTetrisTheme480x360"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x360", tetrisTheme480x360Class.getName());
                
                // 480x640 and the 640x480 block after it form the largest pair in the Tetris
                // table. Their keys are separate, so each resolves to its own class.
                if (tetrisTheme480x640Class == null) {
                    try {
                        tetrisTheme480x640Class = Class.forName("com.sylerio.client.tetris.theme.GTTetrisTheme480x640"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x640", tetrisTheme480x640Class.getName());
                
                if (tetrisTheme640x480Class == null) {
                    try {
                        tetrisTheme640x480Class = Class.forName("com.sylerio.client.tetris.theme.GTTetrisTheme640x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("640x480", tetrisTheme640x480Class.getName());
                
                // The stored Tetris table has ten entries. getThemeClassName(112000, "640x480")
                // gives "com.sylerio.client.tetris.theme.GTTetrisTheme640x480", while any of the
                // twelve other sizes that the 22-size games accept gives null.
                appThemeGroup.put(new Integer(appId), appThemeList);
                break;
            // Snake, eleven blocks. getThemeClassName(113000, "800x480") returns
            // "com.sylerio.client.snake.theme.GTSnakeTheme800x480", the last key this case adds.
            case 113000: // Snake
                if (snakeTheme240x260Class == null) {
                    try {
                        snakeTheme240x260Class = Class.forName("com.sylerio.client.snake.theme.GTSnakeTheme240x260"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("240x260", snakeTheme240x260Class.getName());
                
                if (snakeTheme240x320Class == null) {
                    try {
                        snakeTheme240x320Class = Class.forName("com.sylerio.client.snake.theme.GTSnakeTheme240x320"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("240x320", snakeTheme240x320Class.getName());
                
                // Key "320x240" maps to "com.sylerio.client.snake.theme.GTSnakeTheme320x240", the
                // landscape twin of the 240x320 entry just above.
                if (snakeTheme320x240Class == null) {
                    try {
                        snakeTheme320x240Class = Class.forName("com.sylerio.client.snake.theme.GTSnakeTheme320x240"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("320x240", snakeTheme320x240Class.getName());
                
                if (snakeTheme320x480Class == null) {
                    try {
                        snakeTheme320x480Class = Class.forName("com.sylerio.client.snake.theme.GTSnakeTheme320x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("320x480", snakeTheme320x480Class.getName());

                // Loaded right after the 320x480 block. A new Snake size can be inserted anywhere
                // in this case, since put order has no effect, as long as its field, its
                // class-name literal and its key agree.
                if (snakeTheme360x480Class == null) {
                    try {
                        snakeTheme360x480Class = Class.forName("com.sylerio.client.snake.theme.GTSnakeTheme360x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("360x480", snakeTheme360x480Class.getName());
                
                if (snakeTheme480x320Class == null) {
                    try {
                        snakeTheme480x320Class = Class.forName("com.sylerio.client.snake.theme.GTSnakeTheme480x320"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x320", snakeTheme480x320Class.getName());
                
                if (snakeTheme480x360Class == null) {
                    try {
                        snakeTheme480x360Class = Class.forName("com.sylerio.client.snake.theme.GTSnakeTheme480x360"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x360", snakeTheme480x360Class.getName());
                
                if (snakeTheme480x640Class == null) {
                    try {
                        snakeTheme480x640Class = Class.forName("com.sylerio.client.snake.theme.GTSnakeTheme480x640"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x640", snakeTheme480x640Class.getName());
                
                // Key "480x800" maps to "com.sylerio.client.snake.theme.GTSnakeTheme480x800". The
                // Tetris table lacks this key, so the answer for one size depends on the id as
                // well.
                if (snakeTheme480x800Class == null) {
                    try {
                        snakeTheme480x800Class = Class.forName("com.sylerio.client.snake.theme.GTSnakeTheme480x800"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("480x800", snakeTheme480x800Class.getName());
                
                if (snakeTheme640x480Class == null) {
                    try {
                        snakeTheme640x480Class = Class.forName("com.sylerio.client.snake.theme.GTSnakeTheme640x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("640x480", snakeTheme640x480Class.getName());
                
                // The last Snake block. Its key "800x480" is the landscape twin of the 480x800
                // entry above, and a failure here still discards the whole Snake table built so
                // far.
                if (snakeTheme800x480Class == null) {
                    try {
                        snakeTheme800x480Class = Class.forName("com.sylerio.client.snake.theme.GTSnakeTheme800x480"); 
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                }
                appThemeList.put("800x480", snakeTheme800x480Class.getName());
                
                // Stores the eleven-entry Snake table. As in the other cases, the stored key is
                // built from the appId parameter, so getThemeClassName finds it again with the
                // same int value.
                appThemeGroup.put(new Integer(appId), appThemeList);
                break;
            // Any id without a case, including 0 or a negative number, lands here before anything
            // is stored. Because appThemeGroup still has no entry for the id, each later call with
            // it reaches this throw again; the failure is never cached.
            default:
                // The message embeds the id, for example "Application ID [104000] is not
                // supported". RuntimeException is unchecked, so getThemeClassName passes it to its
                // caller without declaring it.
                throw new RuntimeException("Application ID [" + appId
                            + "] is not supported");
        }
    }
    
}
