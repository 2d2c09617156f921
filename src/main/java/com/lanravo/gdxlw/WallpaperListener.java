/*
 * Declares the calls a wallpaper engine makes on its scene. SpectrumWallpaperService calls create
 * once on the first surface and resize on each surface change, resume and pause as visibility
 * changes, render from its own thread, and dispose on destroy.
 */
package com.lanravo.gdxlw;

/**
 * What the wallpaper service drives: the game engine's application callbacks and the launcher's
 * page offsets.
 */
public abstract class WallpaperListener {
	/** Set while the wallpaper shows in the picker's preview, where the scene stays centred. */
	public boolean preview = false;

	public abstract void create();

	public abstract void render();

	public abstract void resize(int width, int height);

	public abstract void pause();

	public abstract void resume();

	public abstract void dispose();

	public abstract void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
			float yOffsetStep, int xPixelOffset, int yPixelOffset);
}
