package com.lanravo.livewallpaper.spectrumpro;

import android.graphics.Color;

import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.graphics.g2d.c;
import com.badlogic.gdx.math.f;
import com.lanravo.engine.Sprite;

public class ColorBar extends Sprite
{
	int mode = 1;				// 1 = Linear translation; 2 = on touch ease	
	c texture; 			// the texture for this sprite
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
	final f position, target, start;

	/** Creates a bar at the given position and size; the screen width is used for wrapping around. */
	public ColorBar(float x, float y, float spriteWidth, float spriteHeight, int screenWidth, int screenHeight) 
	{
		super(x, y, spriteWidth, spriteHeight);
		position = new f(x, y);
		target = new f(x, y);
		start = new f(0, 0);
		this.screenWidth = screenWidth;
		this.height = screenHeight;
	}

	public void update(float frameTime)
	{
		if(mode == 1){
			// bounds.c and bounds.d are copied from coords after the call, so they match the new
			// coords before wrap runs.
			coords.b(delta.g * frameTime, delta.h_2 * frameTime);
			bounds.c = coords.g;
			bounds.d = coords.h_2;

			wrap();
		} else if (mode == 2) {
			// Closes 30% of the horizontal gap per call, so a gap of 100 becomes 70. bounds is not
			// updated in this mode.
			coords.g += (target.g - coords.g) * easeRate;
		}
	}
	
	/** Draws the bar tinted with its color and alpha.
	 *
	 * @param spriteBatch		The batch for drawing
	 */
	public void draw(b spriteBatch)
	{
		spriteBatch.a(red, green, blue, alpha);
		spriteBatch.a(
			texture, 
			coords.g, 
			coords.h_2, 
			bounds.e, 
			bounds.f
		);
	}

	/** Moves the bar to the opposite side once it has left the screen and resets its velocity. */
	public void wrap()
	{
		// The 32 margin lets the bar leave fully before it jumps. Each jump resets coords.h_2 to 0
		// and velocity to start.
		if (coords.g < -bounds.e - 32 ) {
			coords.g = screenWidth;
			coords.h_2 = 0;
			delta.g = start.g;
			delta.h_2 = start.h_2;
		}

		if (coords.g > screenWidth + 32){
			coords.g = -bounds.e;
			coords.h_2 = 0;
			delta.g = start.g;
			delta.h_2 = start.h_2;
		}
	}
	public void setColor(int color){
		// Channels of 0–255 become 0–1. For example, 255 gives 1.0 and 128 gives about 0.502.
		red = Color.red(color) / 255f;
		green = Color.green(color) / 255f;
		blue = Color.blue(color) / 255f;
	}
}
