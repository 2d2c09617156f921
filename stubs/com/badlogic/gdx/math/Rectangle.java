package com.badlogic.gdx.math;

/** Stand-in for the game engine's rectangle: x, y, width, height are c, d, e, f. */
public class Rectangle {
	public float c, d, e, f;

	public Rectangle(float x, float y, float width, float height) {
		c = x;
		d = y;
		e = width;
		f = height;
	}
}
