package com.badlogic.gdx;

import android.content.res.AssetManager;

import com.badlogic.gdx.graphics.GL;

/**
 * Stand-in for the game engine's global access point: the wallpaper service sets its graphics
 * (b), input (d), GL (g) and the assets that textures are read from.
 */
public class g {
	public static Graphics b;
	public static Input d;
	public static GL g;
	public static AssetManager files;
}
