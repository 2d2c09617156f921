/*
 * Keeps the start point as position, apart from coords, and tints the batch before each draw.
 */
package com.lanravo.livewallpaper.spectrumpro;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

/** A custom-colour background bar: eases toward target from its fixed home, position, and draws in its tint. */
public class TintedSprite extends TargetSprite2 {
	public final Vector2 position;

	float red = 1;
	float green = 1;
	float blue = 1;

	public TintedSprite(float x, float y, float spriteWidth, float spriteHeight) {
		super(x, y, spriteWidth, spriteHeight);
		position = new Vector2(x, y);
	}

	public void setTint(int color) {
		// Takes the RGB channels of an Android colour int, scaled to 0..1, and drops alpha:
		// 0xff00ff00 gives 0, 1, 0.
		red = android.graphics.Color.red(color) / 255f;
		green = android.graphics.Color.green(color) / 255f;
		blue = android.graphics.Color.blue(color) / 255f;
	}

	@Override
	public void draw(SpriteBatch spriteBatch, TextureRegion texture) {
		// The colour stays on the batch afterwards, so later draws take it unless they set their
		// own.
		spriteBatch.setColor(red, green, blue, 1);
		super.draw(spriteBatch, texture);
	}
}
