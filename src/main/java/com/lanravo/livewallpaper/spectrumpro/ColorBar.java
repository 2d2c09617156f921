package com.lanravo.livewallpaper.spectrumpro;

import android.graphics.Color;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.lanravo.engine.Sprite;

public class ColorBar extends Sprite
{
	int mode = 1;				// 1 = Linear translation; 2 = on touch ease	
	TextureRegion texture; 			// the texture for this sprite
	int frameCount = 0;
	float rotation = 0;
	float alpha = 1;			// alpha of the sprite
	float easeRate = 0.3f;
	float red = 1;
	float green = 1;
	float blue = 1;
	float speed = 0f;
	public float progress = 0;

	final int screenWidth, height;
	final Vector2 position, target, start;

	/** Creates a bar at the given position and size; the screen width is used for wrapping around. */
	public ColorBar(float x, float y, float spriteWidth, float spriteHeight, int screenWidth, int screenHeight) 
	{
		super(x, y, spriteWidth, spriteHeight);
		position = new Vector2(x, y);
		target = new Vector2(x, y);
		start = new Vector2(0, 0);
		this.screenWidth = screenWidth;
		this.height = screenHeight;
	}

	public void update(float frameTime)
	{
		if(mode == 1){
			// bounds.x and bounds.y are copied from coords after the call, so they match the new
			// coords before wrap runs.
			coords.add(delta.x * frameTime, delta.y * frameTime);
			bounds.x = coords.x;
			bounds.y = coords.y;

			wrap();
		} else if (mode == 2) {
			// Closes 30% of the horizontal gap per call, so a gap of 100 becomes 70. bounds is not
			// updated in this mode.
			coords.x += (target.x - coords.x) * easeRate;
		}
	}
	
	/** Draws the bar tinted with its color and alpha.
	 *
	 * @param spriteBatch		The batch for drawing
	 */
	public void draw(SpriteBatch spriteBatch)
	{
		spriteBatch.setColor(red, green, blue, alpha);
		spriteBatch.draw(
			texture, 
			coords.x, 
			coords.y, 
			bounds.width, 
			bounds.height
		);
	}

	/** Moves the bar to the opposite side once it has left the screen and resets its velocity. */
	public void wrap()
	{
		// The 32 margin lets the bar leave fully before it jumps. Each jump resets coords.y to 0
		// and velocity to start.
		if (coords.x < -bounds.width - 32 ) {
			coords.x = screenWidth;
			coords.y = 0;
			delta.x = start.x;
			delta.y = start.y;
		}

		if (coords.x > screenWidth + 32){
			coords.x = -bounds.width;
			coords.y = 0;
			delta.x = start.x;
			delta.y = start.y;
		}
	}
	public void setColor(int color){
		// Channels of 0–255 become 0–1. For example, 255 gives 1.0 and 128 gives about 0.502.
		red = Color.red(color) / 255f;
		green = Color.green(color) / 255f;
		blue = Color.blue(color) / 255f;
	}
}
