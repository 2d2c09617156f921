package com.badlogic.gdx.graphics;

/** Stand-in for the renderer's GL calls: there is no GL context, so nothing is cleared. */
public class GL {
	public void glClearColor(float red, float green, float blue, float alpha) {
	}

	public void glClear(int mask) {
	}
}
