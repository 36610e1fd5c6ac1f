package com.sylerio.andr.welcome;

/**
 * The welcome screen: the spinning textured cube of GTCubeGame.
 */
public class GTWelcomeFragment extends GTCubeGame
{
}
