package com.lanravo.livewallpaper.spectrumpro;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.lanravo.engine.Sprite;

public class TargetSprite2 extends Sprite
{
	public final Vector2 target;

	/** Creates the sprite at the given position and size; the target starts at the same position. */
	public TargetSprite2(float x, float y, float spriteWidth, float spriteHeight) 
	{
		super(x, y, spriteWidth, spriteHeight);
		target = new Vector2(x, y);
	}

	public void update()
	{
		// Closes 2% of the gap per call, so 100 becomes 98. The speed depends on how often update
		// is called, not on elapsed time.
		coords.x +=(target.x - coords.x) * 0.02f;
	}
	
	/** Draws the sprite to the batch with the given texture.
	 *
	 * @param spriteBatch		The batch for drawing
	 * @param texture		The texture to draw
	 */
	public void draw(SpriteBatch spriteBatch, TextureRegion texture)
	{
		spriteBatch.draw(texture, this.coords.x, this.coords.y, bounds.width, bounds.height);
	}
}
