package com.lanravo.livewallpaper.spectrumpro;

import com.lanravo.engine.Sprite;

public class ParticleSprite extends Sprite {
	public final com.badlogic.gdx.math.Vector2 velocity;
	public final com.badlogic.gdx.math.Vector2 origin;
	final int width;
	final int height;
	
	float red = 1;
	float green = 1;
	float blue = 1;
	
	public ParticleSprite(float x, float y, float sizeX, float sizeY, int width, int height) {
		super(x,y,sizeX, sizeY);
		
		origin = new com.badlogic.gdx.math.Vector2(x, y);
		velocity = new com.badlogic.gdx.math.Vector2(0,0);
		
		this.width = width;
		this.height = height;
		
	}
	
	public void update(float factor) {
		// Each call draws a fresh value in [-3, 3) per argument, scaled by factor; factor 0.5
		// gives a range of [-1.5, 1.5).
		delta.b((float) (Math.random()*6 - 3) * factor, (float) (Math.random()*6 - 3) * factor);
		position.b(delta);
		// These are recorded before wrapAround, so they keep the position from before any jump to
		// the opposite edge.
		particle.lastX = position.g;
		particle.lastY = position.h_2;
		
		wrapAround();
	}

	public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch, com.badlogic.gdx.graphics.g2d.TextureRegion region) {
		batch.draw(region, position.g, position.h_2, particle.origin, particle.offset);
	}
	
	// Moves the sprite to the opposite edge once it has left the screen and stops its drift.
	public void wrapAround() {
		
		// The extra 20 units let the sprite leave the screen fully before it jumps. Zeroing delta
		// stops drift from carrying across the jump.
		if (position.g > width + 20 + particle.origin) {
			position.g = -particle.origin;
			delta.g = 0;
			delta.h_2 = 0;
		}
		else if (position.g < -particle.origin - 20) {
			position.g = width;
			delta.g = 0;
			delta.h_2 = 0;
		}

		if (position.h_2 < -particle.offset - 20) {
			position.h_2 = height;
			delta.g = 0;
			delta.h_2 = 0;
		} else if (position.h_2 > height + particle.offset + 20) {
			position.h_2 = -particle.offset;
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
