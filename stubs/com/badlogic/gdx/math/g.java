package com.badlogic.gdx.math;

/** Stand-in for the game engine's 3-D vector: x, y, z are a, b, c. */
public class g {
	public float a, b, c;

	public g a(float x, float y, float z) {
		a = x;
		b = y;
		c = z;
		return this;
	}
}
