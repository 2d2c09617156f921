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
		if (idleDuration > 0) {
			idleDuration -= factor;
		} else {
			elapsed += factor;
		}
	}

	boolean isOnScreen() {
		return coords.g > -bounds.e && coords.g < width && coords.h_2 > -bounds.f && coords.h_2 < height;
	}

	/** A touch at (x, y) in scene coordinates that hits the dot moves it one size away from the touch. */
	void onTouch(float x, float y) {
		float dx = coords.g + bounds.e / 2 - x;
		float dy = coords.h_2 + bounds.f / 2 - y;
		if (Math.abs(dx) < bounds.e / 2 && Math.abs(dy) < bounds.f / 2) {
			coords.b(dx < 0 ? -bounds.e : bounds.e, dy < 0 ? -bounds.f : bounds.f);
		}
	}
}
