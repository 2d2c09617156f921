package com.badlogic.gdx.math;

/** Stand-in for the game engine's 3-D vector. */
public class Vector3 {
	/**
	 * Only the default constructor, unlike libGDX.
	 */
	public float x, y, z;

	public Vector3 set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}
}
