package com.badlogic.gdx;

import android.content.res.AssetManager;

import com.badlogic.gdx.graphics.GL;

/**
 * Stand-in for the game engine's global access point: the wallpaper service sets its graphics,
 * input, GL and the assets that textures are read from.
 */
public class Gdx {
	public static Graphics graphics;
	public static Input input;
	public static GL gl;
	/**
	 * Android's AssetManager here; the engine's Gdx.files is its own Files type.
	 */
	public static AssetManager files;
}
