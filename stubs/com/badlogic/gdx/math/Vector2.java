package com.badlogic.gdx.math;

/** Stand-in for the game engine's 2-D vector. */
public class Vector2 {
	public float x, y;

	/**
	 * This is the only constructor; libGDX also offers Vector2().
	 */
	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vector2 set(Vector2 v) {
		return set(v.x, v.y);
	}

	public Vector2 set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public Vector2 add(Vector2 v) {
		return add(v.x, v.y);
	}

	public Vector2 add(float x, float y) {
		this.x += x;
		this.y += y;
		return this;
	}
}
