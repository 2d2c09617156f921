package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.g;

/**
 * Stand-in for the game engine's orthographic camera: viewport j x k centred on position a; f is
 * the projection that the renderer would take.
 */
public class j {
	public float j, k;
	public final g a = new g();
	public final float[] f = new float[16];

	public j(float viewportWidth, float viewportHeight) {
		j = viewportWidth;
		k = viewportHeight;
		a.a(j / 2, k / 2, 0);
	}

	/** Updates the projection; the renderer would take it, and nothing here draws, so it stays as it is. */
	public void a() {
	}

	/** Turns a point on the surface (y down) into scene coordinates (y up), in place. */
	public g a(g point) {
		com.badlogic.gdx.Graphics screen = com.badlogic.gdx.g.b;
		return point.a(a.a + (point.a / screen.width - 0.5f) * j,
				a.b + (0.5f - point.b / screen.height) * k, 0);
	}
}
