/*
 * Adds to ParticleSprite's step an idle countdown that runs before the animation clock, plus a
 * test for overlapping the screen and a push away from a touch.
 */
package com.lanravo.livewallpaper.spectrumpro;

/**
 * A dot: drifts and wraps like dust, waits idleDuration seconds before its looping animation runs
 * (elapsed), and moves out from under a touch that hits it.
 */
public class Particle extends ParticleSprite {
	float idleDuration = 0;
	float elapsed = 0;

	public Particle(float x, float y, float sizeX, float sizeY, int width, int height) {
		super(x, y, sizeX, sizeY, width, height);
	}

	@Override
	public void update(float factor) {
		super.update(factor);
		// Time feeds the countdown while it is positive; elapsed does not get the step that takes
		// it to zero or below.
		if (idleDuration > 0) {
			idleDuration -= factor;
		} else {
			elapsed += factor;
		}
	}

	boolean isOnScreen() {
		return coords.x > -bounds.width && coords.x < width && coords.y > -bounds.height && coords.y < height;
	}

	/** A touch at (x, y) in scene coordinates that hits the dot moves it one size away from the touch. */
	void onTouch(float x, float y) {
		float dx = coords.x + bounds.width / 2 - x;
		float dy = coords.y + bounds.height / 2 - y;
		// A 30-wide dot at x 100 touched at x 110 has dx 5, so it jumps 30 to the right; a dx of
		// exactly 0 also goes right.
		if (Math.abs(dx) < bounds.width / 2 && Math.abs(dy) < bounds.height / 2) {
			coords.add(dx < 0 ? -bounds.width : bounds.width, dy < 0 ? -bounds.height : bounds.height);
		}
	}
}
