/*
 * Describes a theme's screen size, resolution key and the offsets that shift its drawing origin;
 * allOffset adds the theme, ads and status bar offsets in that order. The ads offset and ads
 * position are static, so setting them through any instance changes them for every theme.
 * resetThemeResolution shrinks screenWH toward a requested size and moves statusBarOffset by the
 * difference, asking GTThemeFactory for the best-fitting theme size when the theme is not
 * device-sized.
 */
package com.sylerio.client.ui.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTTheme {
	public final static int ADS_POSITION_TOP = 1;
	public final static int ADS_POSITION_BOTTOM = 2;
	public final static int ADS_TYPE_BANNER = 1;
	public final static int ADS_TYPE_RECTANGLE = 2;
			
	private static int adsPosition = ADS_POSITION_BOTTOM;
	
	private String resolutionResourceKey;
	private GTPoint themeOffset = new GTPoint(0, 0);
	private static GTPoint adsOffset = new GTPoint(0, 0);
	public GTPoint statusBarOffset = new GTPoint(0, 0);
	public GTPoint screenWH;
			
	public boolean showAds(){
		return true;
	}

	public String getResolutionResourceKey() {
		return resolutionResourceKey;
	}

	public void setResolutionResourceKey(String resolutionKey) {
		this.resolutionResourceKey = resolutionKey;
	}
	
	public GTPoint getAdsOffset() {
		// While showAds returns true the stored offset is always returned; a subclass whose
		// showAds returns false gets a fresh zero point instead, unless the stored offset is
		// already zero.
		if(showAds() || adsOffset.equals(new GTPoint(0, 0))){
			return adsOffset;
		}else{
			return new GTPoint(0, 0);
		}
	}
	
	public void setAdsOffset(GTPoint adsOffset) {
		GTTheme.adsOffset = adsOffset;
	}
	
	public int getAdsPosition(){
		return adsPosition;
	}
	
	public void setAdsPosition(int adsPosition){
		GTTheme.adsPosition = adsPosition;
	}
	
	public GTPoint allOffset() {
		return themeAdsOffset().offset(statusBarOffset);
	}
	
	public GTPoint themeAdsOffset() {
		return themeOffset.offset(getAdsOffset());
	}

	public GTPoint themeOffset() {
		return themeOffset;
	}

	public void setThemeOffset(GTPoint themeOffset) {
		this.themeOffset = themeOffset;
	}

	/**
	 * Resets the screen size and adjusts the status bar offset accordingly.
	 * @param gameId
	 * @param resetScreenWH
	 * @param deviceScreenWH
	 */
	public void resetThemeResolution(int gameId, GTPoint resetScreenWH, GTPoint deviceScreenWH) {
		// Device size minus requested size; for example, device 480x854 and reset 480x800 give
		// (0,54), so statusBarOffset moves by (0,-54).
		GTPoint resetOffset = new GTPoint(deviceScreenWH.x - resetScreenWH.x, deviceScreenWH.y - resetScreenWH.y);
		if(screenWH.equals(deviceScreenWH)){
			//Theme uses devices' resolution, new screen resolution will be used from now on.
			screenWH = resetScreenWH;
			statusBarOffset = statusBarOffset.offset(-resetOffset.x, -resetOffset.y);
		}else{
			GTPoint themeWH = GTThemeFactory.getAvailableActualThemeScreenWH(gameId, resetScreenWH);
			if(screenWH.isBigger(themeWH)){
				screenWH = themeWH;
			}
			if (screenWH.equals(themeWH) && !resetScreenWH.isBigger(screenWH)
					&& !resetScreenWH.equals(screenWH)) {
				// Only one dimension is clamped, with width checked first, before the shrink is
				// measured against the theme size.
				if(resetScreenWH.x > screenWH.x){
					resetScreenWH.x = screenWH.x;
				}else if(resetScreenWH.y > screenWH.y){
					resetScreenWH.y = screenWH.y;
				}
				GTPoint resetOffset1 = new GTPoint(screenWH.x - resetScreenWH.x, screenWH.y - resetScreenWH.y);
				screenWH = resetScreenWH;
				statusBarOffset = statusBarOffset.offset(-resetOffset1.x, -resetOffset1.y);
			}
		}
	}
}
