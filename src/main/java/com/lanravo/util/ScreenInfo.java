/*
 * Static state that setSize and setLandscape must fill before any getter is called; the getters
 * swap the stored sides to match the orientation.
 */
package com.lanravo.util;

/**
 * The fixed virtual screen that the scene is laid out on, turned with the device. The scene is
 * wider than the screen: 1.5 screens in landscape, 2 in portrait.
 */
public class ScreenInfo {
	public static boolean landscape = false;
	static int longSide, shortSide;

	public static void setLandscape(boolean landscape) {
		ScreenInfo.landscape = landscape;
	}

	/** The size in landscape; portrait swaps the two. */
	public static void setSize(int width, int height) {
		longSide = width;
		shortSide = height;
	}

	public static int getWidth() {
		return landscape ? longSide : shortSide;
	}

	public static int getHeight() {
		return landscape ? shortSide : longSide;
	}

	public static int getSceneWidth() {
		// Integer maths: portrait 480 wide gives 960, and landscape 800 wide gives 1200.
		return landscape ? getWidth() * 3 / 2 : getWidth() * 2;
	}
}
