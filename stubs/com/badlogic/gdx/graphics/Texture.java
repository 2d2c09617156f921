package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;

import java.io.DataInputStream;
import java.io.IOException;

/** Stand-in for the game engine's texture: reads a PNG's size from the assets and keeps its filter. */
public class Texture {
	public final int width, height;
	public boolean smooth;

	public Texture(String path) {
		try (DataInputStream in = new DataInputStream(Gdx.files.open(path))) {
			// the PNG signature (8 bytes) and the IHDR chunk's length and type (8) come first
			in.skipBytes(16);
			width = in.readInt();
			height = in.readInt();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load texture " + path, e);
		}
	}

	/** Smooth (linear) or nearest filtering. */
	public void setFilter(boolean smooth) {
		// The engine's setFilter takes minification and magnification TextureFilters, not one
		// flag.
		this.smooth = smooth;
	}
}
