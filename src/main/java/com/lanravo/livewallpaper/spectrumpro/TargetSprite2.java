package com.lanravo.livewallpaper.spectrumpro;

import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.graphics.g2d.c;
import com.badlogic.gdx.math.f;
import com.lanravo.engine.Sprite;

public class TargetSprite2 extends Sprite
{
	public final f target;

	/** Creates the sprite at the given position and size; the target starts at the same position. */
	public TargetSprite2(float x, float y, float spriteWidth, float spriteHeight) 
	{
		super(x, y, spriteWidth, spriteHeight);
		target = new f(x, y);
	}

	public void update()
	{
		// Closes 2% of the gap per call, so 100 becomes 98. The speed depends on how often update
		// is called, not on elapsed time.
		coords.g +=(target.g - coords.g) * 0.02f;
	}
	
	/** Draws the sprite to the batch with the given texture.
	 *
	 * @param spriteBatch		The batch for drawing
	 * @param texture		The texture to draw
	 */
	public void draw(b spriteBatch, c texture)
	{
		spriteBatch.a(texture, this.coords.g, this.coords.h_2, bounds.e, bounds.f);
	}
}
