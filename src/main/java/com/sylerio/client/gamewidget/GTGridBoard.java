/*
 * Maps grid cell coordinates to pixels as origin plus cell index times cell size; origin (10,20),
 * cells 50x40 and cell (3,2) give (160,100).
 */
package com.sylerio.client.gamewidget;

import com.sylerio.clientserver.model.GTPoint;

public class GTGridBoard {
	public static GTPoint toPixel(GTPoint boardXY, GTPoint gridWH, GTPoint p) {
		return new GTPoint(boardXY.x + p.x * gridWH.x,
							boardXY.y + p.y * gridWH.y);
	}
	
	public static int xToPixel(GTPoint boardXY, GTPoint gridWH, int gridX) {
		return boardXY.x + gridWH.x * gridX;
	}

	public static int yToPixel(GTPoint boardXY, GTPoint gridWH, int gridY) {
		return boardXY.y + gridWH.y * gridY;
	}	
}
