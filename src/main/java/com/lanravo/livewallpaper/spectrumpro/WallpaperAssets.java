package com.lanravo.livewallpaper.spectrumpro;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.c;

import java.util.ArrayList;

/** The textures that SpectrumEngine draws, read from the assets' data folder. */
class WallpaperAssets {
	final ArrayList<Texture> textures = new ArrayList<Texture>();
	c[] backgrounds, shadows;

	c backgroundRegion, shadowRegion, itemRegion, glowRegion, dotRegion, pixelRegion;
	Animation dotAnimation;

	void loadTextures() {
		backgrounds = regions("ring", 6);
		shadows = regions("shadow", 3);
		itemRegion = regions("item", 1)[0];
		glowRegion = regions("glow", 1)[0];
		dotRegion = regions("dot", 1)[0];
		pixelRegion = regions("pixel", 1)[0];
		// The dot animation's frames stand side by side in one texture.
		Texture dots = load("data/dots.png");
		c[] frames = new c[4];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = new c(dots, i * dots.width / frames.length, 0, dots.width / frames.length, dots.height);
		}
		dotAnimation = new Animation(0.1f, frames);
	}

	/** "Type N" picks the N-th ring. */
	void setBackground(String type) {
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

	/** data/name.png when count is 1, else data/name1.png to data/nameN.png. */
	private c[] regions(String name, int count) {
		c[] regions = new c[count];
		for (int i = 0; i < count; i++) {
			regions[i] = new c(load("data/" + name + (count == 1 ? "" : String.valueOf(i + 1)) + ".png"));
		}
		return regions;
	}

	private Texture load(String path) {
		Texture texture = new Texture(path);
		textures.add(texture);
		return texture;
	}
}
