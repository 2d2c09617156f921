/*
 * Loads all textures once, recording each one, and keeps the current ring and shadow regions that
 * the settings pick; loadTextures must run before the setters, which index its arrays.
 */
package com.lanravo.livewallpaper.spectrumpro;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

/** The textures that SpectrumEngine draws, read from the assets' data folder. */
class WallpaperAssets {
	final ArrayList<Texture> textures = new ArrayList<Texture>();
	TextureRegion[] backgrounds, shadows;

	TextureRegion backgroundRegion, shadowRegion, itemRegion, glowRegion, dotRegion, pixelRegion;
	Animation dotAnimation;

	void loadTextures() {
		backgrounds = new TextureRegion[6];
		for (int i = 0; i < backgrounds.length; i++) {
			backgrounds[i] = new TextureRegion(load("ring" + (i + 1)));
		}
		shadows = new TextureRegion[3];
		for (int i = 0; i < shadows.length; i++) {
			shadows[i] = new TextureRegion(load("shadow" + (i + 1)));
		}
		itemRegion = new TextureRegion(load("item"));
		glowRegion = new TextureRegion(load("glow"));
		dotRegion = new TextureRegion(load("dot"));
		pixelRegion = new TextureRegion(load("pixel"));
		// The dot animation's frames stand side by side in one texture.
		Texture dots = load("dots");
		TextureRegion[] frames = new TextureRegion[4];
		// Four equal frames across the strip; integer division drops any remainder, e.g. a
		// 130-pixel strip gives 32-pixel frames and leaves 2 pixels unused.
		int width = dots.width / frames.length;
		for (int i = 0; i < frames.length; i++) {
			frames[i] = new TextureRegion(dots, i * width, 0, width, dots.height);
		}
		// 0.1 s per frame, so the four frames take 0.4 s.
		dotAnimation = new Animation(0.1f, frames);
	}

	/** "Type N" picks the N-th ring. */
	void setBackground(String type) {
		// Reads from the sixth character: "Type 2" gives index 1; any other form, or a number
		// outside 1 to 6, throws.
		backgroundRegion = backgrounds[Integer.parseInt(type.substring(5)) - 1];
	}

	/** "Type N" picks the N-th shadow. */
	void setShadow(String type) {
		shadowRegion = shadows[Integer.parseInt(type.substring(5)) - 1];
	}

	void setFiltering(boolean smooth) {
		for (Texture texture : textures) {
			texture.setFilter(smooth);
		}
	}

	private Texture load(String name) {
		Texture texture = new Texture("data/" + name + ".png");
		// Recording every texture lets setFiltering reach all of them, the dots strip included.
		textures.add(texture);
		return texture;
	}
}
