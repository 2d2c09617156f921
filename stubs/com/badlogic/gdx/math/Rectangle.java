package com.badlogic.gdx.math;

/** Stand-in for the game engine's rectangle. */
public class Rectangle {
	public float x, y, width, height;

	/**
	 * No no-argument constructor, unlike libGDX.
	 */
	public Rectangle(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
