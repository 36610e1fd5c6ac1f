package com.sylerio.client.snake.theme;

/**
 * Layout values for a 360x480 screen: the 320x480 layout fits it unchanged.
 */
public class GTSnakeTheme360x480 extends GTSnakeTheme320x480 {
}
