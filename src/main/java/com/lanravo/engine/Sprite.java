package com.lanravo.engine;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.f;

/**
 * The base of the scene's sprites: where a sprite is (coords), how far it moves per step (delta)
 * and the rectangle it covers (bounds).
 */
public class Sprite {
	public final f coords;
	public final f delta;
	public final Rectangle bounds;

	public Sprite(float x, float y, float width, float height) {
		coords = new f(x, y);
		delta = new f(0, 0);
		bounds = new Rectangle(x, y, width, height);
	}
}
