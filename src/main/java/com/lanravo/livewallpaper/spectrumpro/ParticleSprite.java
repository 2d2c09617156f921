/*
 * A particle sprite that moves by a random walk on its per-frame step and jumps to the opposite
 * edge of a width by height area once it drifts more than 20 pixels past an edge. It also keeps
 * its own color as channels from 0 to 1.
 */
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
		// Each axis of the step gains a random value in [-3, 3) scaled by factor; with factor 0.5
		// the change lies in [-1.5, 1.5). The step accumulates, so speed can build up over frames.
		delta.add((float) (Math.random()*6 - 3) * factor, (float) (Math.random()*6 - 3) * factor);
		coords.add(delta);
		bounds.x = coords.x;
		bounds.y = coords.y;
		
		wrapAround();
	}

	public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch, com.badlogic.gdx.graphics.g2d.TextureRegion region) {
		batch.draw(region, coords.x, coords.y, bounds.width, bounds.height);
	}
	
	// Moves the sprite to the opposite edge once it has left the screen and stops its drift.
	public void wrapAround() {
		
		// With width 480 and sprite width 10, x above 510 jumps to -10, and the step is zeroed so
		// the drift restarts from rest.
		if (coords.x > width + 20 + bounds.width) {
			coords.x = -bounds.width;
			delta.x = 0;
			delta.y = 0;
		}
		else if (coords.x < -bounds.width - 20) {
			coords.x = width;
			delta.x = 0;
			delta.y = 0;
		}

		if (coords.y < -bounds.height - 20) {
			coords.y = height;
			delta.x = 0;
			delta.y = 0;
		} else if (coords.y > height + bounds.height + 20) {
			coords.y = -bounds.height;
			delta.x = 0;
			delta.y = 0;
		}
	}

	public void setColor(int color) {
		// Each 0 to 255 channel becomes 0 to 1: 255 gives 1.0 and 128 gives about 0.5.
		red = android.graphics.Color.red(color) / 255f;
		green = android.graphics.Color.green(color) / 255f;
		blue = android.graphics.Color.blue(color) / 255f;
	}
}
