package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector3;

/**
 * Stand-in for the game engine's orthographic camera: a viewport centred on position; combined is
 * the projection that the renderer would take.
 */
public class OrthographicCamera {
	public float viewportWidth, viewportHeight;
	public final Vector3 position = new Vector3();
	public final float[] combined = new float[16];

	public OrthographicCamera(float viewportWidth, float viewportHeight) {
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
		// The engine's constructor leaves position at the origin; only setToOrtho centres it.
		position.set(viewportWidth / 2, viewportHeight / 2, 0);
	}

	/** Updates the projection; the renderer would take it, and nothing here draws, so it stays as it is. */
	public void update() {
	}

	/** Turns a point on the surface (y down) into scene coordinates (y up), in place. */
	public Vector3 unproject(Vector3 point) {
		return point.set(position.x + (point.x / Gdx.graphics.width - 0.5f) * viewportWidth,
				position.y + (0.5f - point.y / Gdx.graphics.height) * viewportHeight, 0);
	}
}
