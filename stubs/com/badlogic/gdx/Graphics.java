package com.badlogic.gdx;

/** Stand-in for the game engine's graphics: the surface size and the time the last frame took. */
public class Graphics {
	/**
	 * The engine's Graphics is an interface with getWidth and getHeight, not fields.
	 */
	public int width, height;
	public float frameTime;

	/** The last frame's time in seconds. */
	public float getDeltaTime() {
		return frameTime;
	}
}
