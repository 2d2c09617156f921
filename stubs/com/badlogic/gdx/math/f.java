package com.badlogic.gdx.math;

/** Stand-in for the game engine's 2-D vector: x is g, y is h_2. */
public class f {
	public float g, h_2;

	public f(float x, float y) {
		g = x;
		h_2 = y;
	}

	public f a(f v) {
		return a(v.g, v.h_2);
	}

	public f a(float x, float y) {
		g = x;
		h_2 = y;
		return this;
	}

	public f b(f v) {
		return b(v.g, v.h_2);
	}

	public f b(float x, float y) {
		g += x;
		h_2 += y;
		return this;
	}
}
