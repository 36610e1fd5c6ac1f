/*
 * Picks and instantiates a theme class for a game and screen size, caching one theme per game and
 * orientation. getThemeScreen maps a screen size to a "WxH" key from the screensGroup table. It
 * tries the height plus a 48-pixel status bar first, then the nearest smaller listed height, then
 * smaller listed widths. createAvailableTheme loads the class that GTThemeList names for that key.
 * On ClassNotFoundException it tries a status-bar-taller size, then smaller sizes through
 * createSmallerThemes, which calls back into createAvailableTheme. Each theme gets its resolution
 * key and screenWH set after reflective creation.
 */
package com.sylerio.client.ui.theme;

import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.util.GTLogger;
import com.sylerio.clientserver.util.GTUtils;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class GTThemeFactory {
	public static final String THEME_PORTRAIT_KEY = "P";
	public static final String THEME_LANDSCAPE_KEY = "L"; 
	/**
	 * Separator inside resolution keys such as "480x800"; getThemeScreenWH splits on its first
	 * occurrence.
	 */
	private static String THEME_SCREEN_X = "x";
	
	//Maps a screen width to the theme screen heights available for that width
	private static Hashtable screensGroup = new Hashtable();
	static{
		// Every height list is ascending, which matchAvailableScreenHeight relies on to keep the
		// largest listed height below the target.
		screensGroup.put(new Integer(240), new int[]{260, 320});
		screensGroup.put(new Integer(320), new int[]{240, 480});
		screensGroup.put(new Integer(360), new int[]{400, 480});
		screensGroup.put(new Integer(480), new int[]{320, 360,
				640, 800, 854});
		screensGroup.put(new Integer(540), new int[]{960});
		screensGroup.put(new Integer(600), new int[]{1024});
		screensGroup.put(new Integer(640), new int[]{480});
		screensGroup.put(new Integer(720), new int[]{1280});
		screensGroup.put(new Integer(800), new int[]{480, 1280});
		screensGroup.put(new Integer(854), new int[]{480});
		screensGroup.put(new Integer(960), new int[]{540});
		screensGroup.put(new Integer(1024), new int[]{600});
		screensGroup.put(new Integer(1280), new int[]{720, 800});
	}
	
	/**
	 * Keyed by game id plus orientation key, so one theme is kept per game and orientation
	 * whatever its exact resolution.
	 */
	private static Hashtable themesCache = new Hashtable();
	
	//Height of the honeycomb status bar
	private static int HONEYCOMB_STATUS_BAR_HEIGHT = 48;

	/**
	 * Returns null when the game id has no display name. Otherwise it looks in the cache under
	 * game id plus orientation key, then builds a theme.
	 */
	private static GTTheme createTheme(int gameId, GTPoint screenWH) {
		String appName = GTUtils.gameIdToGameDisplayName(gameId);
		GTTheme theme;
		if(!GTUtils.isEmpty(appName)){
			// The key is the numeric game id plus "P" or "L", as createAvailableTheme stores it.
			theme = (GTTheme)themesCache.get(new StringBuffer().append(gameId).append(getThemeOrientationKey(screenWH)).toString());
			if(theme == null){
				// A cache miss starts with mustMatch true, so the exact size is tried before any
				// fallback.
				theme = createAvailableTheme(gameId, screenWH, true);
			}
		}else{
			GTLogger.getInstance().warn(new StringBuffer("The application [").append(appName)
					.append("]is not supported yet.").toString());
			theme = null;
		}
		return theme;
	}

	private static GTTheme createAvailableTheme(int gameId, GTPoint screenWH, boolean mustMatch){
		String themeScreen = getThemeScreen(screenWH);
		// Null when neither the screen's width nor any smaller listed width yields a height match.
		if(themeScreen == null){
			return null;
		}
		GTPoint themeWH = getThemeScreenWH(themeScreen);
		GTTheme theme;
		if(mustMatch){
			try {
				theme = createThemeClass(gameId, themeWH);
				if(theme != null){
					theme.screenWH = themeWH;
				}
			} catch (ClassNotFoundException e) {
				GTLogger.getInstance().info(new StringBuffer("Did not find the class for appId [").append(gameId)
						.append("] and screen size [").append(screenWH.toString()).append("]. Will try to find a honeycomb theme first.").toString());
				// The real screen height plus the status bar is tried as a class key, e.g.
				// 1280x752 becomes 1280x800.
				GTPoint honeycombThemeScreenWH = new GTPoint(screenWH.x, screenWH.y + HONEYCOMB_STATUS_BAR_HEIGHT);
				try {
					theme = createThemeClass(gameId, honeycombThemeScreenWH);
					if(theme != null){
						theme.screenWH = honeycombThemeScreenWH;
					}
				} catch (ClassNotFoundException e1) {
					GTLogger.getInstance().info(new StringBuffer("Did not find the for appId [").append(gameId)
							.append("] and screen size [").append(honeycombThemeScreenWH.toString()).append("]. Will try to find a smaller theme.").toString());
					theme = createSmallerThemes(gameId, screenWH, themeWH);
				}
			}
		}else{
			// The recursive call from createSmallerThemes passes false, so it shrinks further from
			// that size instead of loading it directly.
			theme = createSmallerThemes(gameId, screenWH, themeWH);
		}
		if(theme != null){
			themesCache.put(new StringBuffer().append(gameId).append(getThemeOrientationKey(screenWH)).toString(), theme);
		}else{
			theme = null;
		}
		return theme;
	}

	private static GTTheme createSmallerThemes(int gameId, GTPoint screenWH, GTPoint themeWH) {
		GTPoint originalThemeScreenWH = themeWH;
		GTTheme theme;
		//try the width or the height first, whichever is closer, then both width and height
		String themeScreenXOffset = getThemeScreen(screenWH.offset(-1, 0));
		String themeScreenYOffset = getThemeScreen(screenWH.offset(0, -1));
		if(themeScreenXOffset == null && themeScreenYOffset == null){
			return null;
		}
		// If one probe found nothing, both candidates take the other's size.
		GTPoint themeWHXOffset = getThemeScreenWH(themeScreenXOffset != null ? themeScreenXOffset : themeScreenYOffset);
		
		GTPoint themeWHYOffset = getThemeScreenWH(themeScreenYOffset != null ? themeScreenYOffset : themeScreenXOffset);
		GTPoint newThemeWH;
		// Sum of relative shrinks decides which candidate goes first. Against 480x800, 360x480
		// scores 0.25+0.4=0.65 and 480x640 scores 0+0.2=0.2, so the height-reduced size is tried
		// first.
		if(getDistanceRate(originalThemeScreenWH, themeWHXOffset) <= getDistanceRate(originalThemeScreenWH, themeWHYOffset)){
			newThemeWH = themeWHXOffset;
			theme = createSmallerTheme(gameId, originalThemeScreenWH, themeWH, themeWHXOffset);
			if(theme == null && !themeWHYOffset.equals(themeWHXOffset)){
				newThemeWH = themeWHYOffset;
				theme = createSmallerTheme(gameId, originalThemeScreenWH, themeWH, themeWHYOffset);
			}
		}else{
			newThemeWH = themeWHYOffset;
			theme = createSmallerTheme(gameId, originalThemeScreenWH, themeWH, themeWHYOffset);
			if(theme == null && !themeWHXOffset.equals(themeWHYOffset)){
				newThemeWH = themeWHXOffset;
				theme = createSmallerTheme(gameId, originalThemeScreenWH, themeWH, themeWHXOffset);
			}
		}
		if(theme == null){
			// Last probe shrinks both dimensions, used only when it yields a size different from
			// both single-dimension candidates.
			String themeScreenOffsetBoth = getThemeScreen(screenWH.offset(-1, -1));
			GTPoint themeWHOffseBoth = themeScreenOffsetBoth != null ? getThemeScreenWH(themeScreenOffsetBoth) : themeWHXOffset;
			if(!themeWHOffseBoth.equals(themeWHXOffset) && !themeWHOffseBoth.equals(themeWHYOffset)){
				newThemeWH = themeWHOffseBoth;
				theme = createSmallerTheme(gameId, originalThemeScreenWH, themeWH, themeWHOffseBoth);
			}
		}
		if(theme == null){
			// Recurses from the last candidate size, so the search keeps stepping down until
			// getThemeScreen finds no smaller sizes or a class loads.
			theme = createAvailableTheme(gameId, newThemeWH, false);
		}
		return theme;
	}

	private static GTTheme createSmallerTheme(int appId, GTPoint screenWH,
			GTPoint previousThemeWH, GTPoint themeWH) {
		// A candidate equal to the original or previous theme size is skipped and returns null, so
		// the caller moves to its next candidate.
		if(!screenWH.equals(themeWH) && !previousThemeWH.equals(themeWH)){
			GTTheme theme = null;
			try {
				theme = createThemeClass(appId, themeWH);
				if(theme != null){
					theme.screenWH = themeWH;
				}
			} catch (ClassNotFoundException e1) {
				GTLogger.getInstance().info(new StringBuffer("Did not find the class for appId [").append(appId)
						.append("] and screen size [").append(themeWH.toString()).append("]. Will try to find a smaller theme.").toString());
			}
			return theme;
		}else{
			return null;
		}
	}

	private static GTTheme createThemeClass(int gameId, GTPoint screenWH) throws ClassNotFoundException {
		// Resolution key in "WxH" form; it also becomes the theme's resolution resource key.
		String resolution = new StringBuffer().append(screenWH.x).append(THEME_SCREEN_X).append(screenWH.y).toString();
		String themeClassName = GTThemeList.getThemeClassName(gameId, resolution);
		if(themeClassName == null){
			// A missing class name is raised as ClassNotFoundException so callers fall back
			// exactly as for an unloadable class.
			throw new ClassNotFoundException();
		}
		try {
			Class themeClass = Class.forName(themeClassName);
			
			if(themeClass != null){
				// Needs an accessible no-argument constructor. Access or instantiation failures
				// are logged and yield null. Unlike ClassNotFoundException, that null does not
				// trigger the fallbacks in createAvailableTheme.
				GTTheme theme = (GTTheme)themeClass.newInstance();
				theme.setResolutionResourceKey(resolution);
				return theme;
			}
		}catch (ClassNotFoundException cnfe) {
			throw cnfe;
		} catch (IllegalAccessException e) {
			GTLogger.getInstance().error(new StringBuffer("Got IllegalAccessException while try to initialse the class [")
				.append(themeClassName).append("]. Give up!").toString());
		} catch (InstantiationException e) {
			GTLogger.getInstance().error(new StringBuffer("Got InstantiationException while try to initialse the class [")
				.append(themeClassName).append("]. Give up!").toString());
		}
		return null;
	}

	public static String getThemeScreen(GTPoint screenWH) {
		//try to find the closest match resolution
		Integer screenWidthInt = new Integer(screenWH.x);
		String result;
		if(screensGroup.containsKey(screenWidthInt)){
			//honeycomb 48
			result = matchAvailableScreenHeight(screenWidthInt, 
					new GTPoint(screenWH.x, screenWH.y + HONEYCOMB_STATUS_BAR_HEIGHT), false);
			if (result != null) {
				return result;
			}
			// Second pass at the same width accepts the largest listed height below the screen
			// height.
			result = matchAvailableScreenHeight(screenWidthInt, screenWH, true);
			if (result != null) {
				return result;
			}
		}
		//otherwise try the smaller screen widths, biggest first
		Vector screenWidthList = new Vector();
		Enumeration screenWidthEnum = screensGroup.keys();
		while (screenWidthEnum.hasMoreElements()) {
			screenWidthList.addElement(screenWidthEnum.nextElement());
		}
		Integer[] screenWidthArray = new Integer[screenWidthList.size()];
		int i;
		for (i = 0; i < screenWidthList.size(); i++) {
			screenWidthArray[i] = (Integer) screenWidthList.elementAt(i);
		}
		sort(screenWidthArray);
		result = null;
		for(i = screenWidthArray.length - 1; i >= 0 ; i--){
			if(screenWidthArray[i].intValue() < screenWidthInt.intValue()){
				result = matchAvailableScreenHeight(screenWidthArray[i], screenWH, true);
				if (result != null) {
					break;
				}
			}
		}
		return result;
	}
	
	/**
	 * Ascending bubble sort in place on the int values.
	 */
	private static void sort(Integer[] screensArray){
		for(int i = screensArray.length - 1; i >= 1; i--){
			for(int j = 0; j < i; j++){
				if(screensArray[j].intValue() > screensArray[j + 1].intValue()){
					Integer temp = screensArray[j];
					screensArray[j] = screensArray[j + 1];
					screensArray[j + 1] = temp;
				}
			}
		}
	}

	/**
	 * Returns "WxH" for an exact height match at this width. Otherwise, when
	 * useSmallerScreenHeight is set, it returns the largest listed height below the target. That
	 * fallback is used only if the width/height pair has the same orientation as the screen. For
	 * example, width 800, screen 800x600 and heights {480,1280} give "800x480".
	 */
	private static String matchAvailableScreenHeight(Integer screenWidthInt, GTPoint screenWH, boolean useSmallerScreenHeight) {
		int[] screenHeightArray = (int[]) screensGroup.get(screenWidthInt);
		String screenWidthStr = String.valueOf(screenWidthInt);
		String screenHeightStr = "";
		int smallerScreenHeight = 0;
		boolean foundMatch = false;
		String themeScreen;
		for (int i = 0; i < screenHeightArray.length; i++) {
			if (screenHeightArray[i] < screenWH.y) {
				smallerScreenHeight = screenHeightArray[i];
			}
			if (screenHeightArray[i] == screenWH.y) {
				screenHeightStr = new StringBuffer(screenHeightStr).append(screenHeightArray[i]).toString();
				themeScreen = new StringBuffer(screenWidthStr).append(THEME_SCREEN_X).append(screenHeightStr).toString();
				return themeScreen;
			}
		}
		boolean proportionalCorrect = false;
		// Strict comparisons mean equal width and height, on either side, never count as matching
		// orientation.
		if ((screenWidthInt.intValue() >  smallerScreenHeight && screenWH.x > screenWH.y)||(screenWidthInt.intValue() <  smallerScreenHeight && screenWH.x < screenWH.y)) {
			proportionalCorrect = true;
		}
		if (!foundMatch && smallerScreenHeight != 0 && proportionalCorrect && useSmallerScreenHeight) {
			screenHeightStr = new StringBuffer(screenHeightStr).append(smallerScreenHeight).toString();
			themeScreen = new StringBuffer(screenWidthStr).append(THEME_SCREEN_X).append(screenHeightStr).toString();
		}else{
			themeScreen = null;
		}
		return themeScreen;
	}
	
	public static GTPoint getAvailableActualThemeScreenWH(int gameId, GTPoint realScreenWH) {
		GTTheme theme = createTheme(gameId, realScreenWH);
		// Parses the chosen theme's resolution key back into a size, or returns null when no theme
		// was found.
		return theme != null ? getThemeScreenWH(theme.getResolutionResourceKey()) : null;
	}
	
	private static GTPoint getThemeScreenWH(String themeScreen){
		return new GTPoint(Integer.parseInt(themeScreen.substring(0, themeScreen.indexOf(THEME_SCREEN_X))), 
				Integer.parseInt(themeScreen.substring(themeScreen.indexOf(THEME_SCREEN_X) + 1, themeScreen.length())));
	}
	
	private static float getDistanceRate(GTPoint originalPoint, GTPoint newPoint){
		// Each term is the fraction a dimension shrinks by, so smaller totals mean closer sizes;
		// negative terms mean growth.
		return (float)(originalPoint.x - newPoint.x) / originalPoint.x + (float)(originalPoint.y - newPoint.y) / originalPoint.y;
	}
	
	private static String getThemeOrientationKey(GTPoint screenWH){
		// Square sizes count as landscape.
		return screenWH.x < screenWH.y ? THEME_PORTRAIT_KEY : THEME_LANDSCAPE_KEY;
	}

}
