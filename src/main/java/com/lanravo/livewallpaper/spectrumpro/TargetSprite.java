package com.lanravo.livewallpaper.spectrumpro;

import com.lanravo.engine.Sprite;

public class TargetSprite extends Sprite {

	public final com.badlogic.gdx.math.Vector2 target;

	float red = 1;
	float green = 1;
	float blue = 1;

	public TargetSprite(float x, float y, float sizeX, float sizeY) {
		super(x, y, sizeX, sizeY);
		// The target starts at the spawn point, so easing does nothing until the target is moved.
		target = new com.badlogic.gdx.math.Vector2(x, y);
	}

	// Moves the horizontal position a tenth of the way toward the target.
	public void update() {
		// With target 100 and position 0, one call moves position to (100 - 0) * 0.1 = 10.
		coords.x += (target.x - coords.x) * 0.1f;
	}

	public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch, com.badlogic.gdx.graphics.g2d.TextureRegion region) {
		batch.draw(region, coords.x, coords.y, bounds.width, bounds.height);
	}

	public void setColor(int color) {
		// Each 0–255 channel maps to 0..1; for example, 128 becomes about 0.502.
		red = android.graphics.Color.red(color) / 255f;
		green = android.graphics.Color.green(color) / 255f;
		blue = android.graphics.Color.blue(color) / 255f;
	}
}
