/*
 * Gives every scene sprite three final objects that callers change in place rather than replace:
 * coords and bounds both start at (x, y), and delta starts at zero.
 */
package com.lanravo.engine;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * The base of the scene's sprites: where a sprite is (coords), how far it moves per step (delta)
 * and the rectangle it covers (bounds).
 */
public class Sprite {
	public final Vector2 coords;
	public final Vector2 delta;
	public final Rectangle bounds;

	public Sprite(float x, float y, float width, float height) {
		coords = new Vector2(x, y);
		delta = new Vector2(0, 0);
		bounds = new Rectangle(x, y, width, height);
	}
}
