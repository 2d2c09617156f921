package com.lanravo.livewallpaper.spectrumpro;

import com.lanravo.engine.Sprite;

public class ParticleSprite extends Sprite {
	public final com.badlogic.gdx.math.f velocity;
	public final com.badlogic.gdx.math.f origin;
	final int width;
	final int height;
	
	float red = 1;
	float green = 1;
	float blue = 1;
	
	public ParticleSprite(float x, float y, float sizeX, float sizeY, int width, int height) {
		super(x,y,sizeX, sizeY);
		
		origin = new com.badlogic.gdx.math.f(x, y);
		velocity = new com.badlogic.gdx.math.f(0,0);
		
		this.width = width;
		this.height = height;
		
	}
	
	public void update(float factor) {
		// Each call draws a fresh value in [-3, 3) per argument, scaled by factor; factor 0.5
		// gives a range of [-1.5, 1.5).
		delta.b((float) (Math.random()*6 - 3) * factor, (float) (Math.random()*6 - 3) * factor);
		coords.b(delta);
		// These are recorded before wrapAround, so they keep the position from before any jump to
		// the opposite edge.
		bounds.c = coords.g;
		bounds.d = coords.h_2;
		
		wrapAround();
	}

	public void draw(com.badlogic.gdx.graphics.g2d.b batch, com.badlogic.gdx.graphics.g2d.c region) {
		batch.a(region, coords.g, coords.h_2, bounds.e, bounds.f);
	}
	
	// Moves the sprite to the opposite edge once it has left the screen and stops its drift.
	public void wrapAround() {
		
		// The extra 20 units let the sprite leave the screen fully before it jumps. Zeroing delta
		// stops drift from carrying across the jump.
		if (coords.g > width + 20 + bounds.e) {
			coords.g = -bounds.e;
			delta.g = 0;
			delta.h_2 = 0;
		}
		else if (coords.g < -bounds.e - 20) {
			coords.g = width;
			delta.g = 0;
			delta.h_2 = 0;
		}

		if (coords.h_2 < -bounds.f - 20) {
			coords.h_2 = height;
			delta.g = 0;
			delta.h_2 = 0;
		} else if (coords.h_2 > height + bounds.f + 20) {
			coords.h_2 = -bounds.f;
			delta.g = 0;
			delta.h_2 = 0;
		}
	}

	public void setColor(int color) {
		red = (float) android.graphics.Color.red(color) / 255f;
		green = (float) android.graphics.Color.green(color) / 255f;
		blue = (float) android.graphics.Color.blue(color) / 255f;
	}
}
