package com.sylerio.client.snake.theme;

/**
 * Layout values for a 480x360 screen: the 480x320 layout fits it unchanged.
 */
public class GTSnakeTheme480x360 extends GTSnakeTheme480x320 {
}
