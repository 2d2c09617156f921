package com.badlogic.gdx.graphics.g2d;

/**
 * Stand-in for the game engine's sprite batch. It renders nothing: it counts the regions drawn
 * between begin and end, and notes its disposal.
 */
public class SpriteBatch {
	/** Regions drawn in the pass under way and in the last finished one. */
	public int drawing, drawn;
	public boolean disposed;

	public void begin() {
		drawing = 0;
	}

	public void end() {
		drawn = drawing;
	}

	public void dispose() {
		disposed = true;
	}

	/**
	 * Ignored here, whereas the engine's batch tints every region drawn after this call.
	 */
	public void setColor(float red, float green, float blue, float alpha) {
	}

	public void setBlendFunction(int source, int destination) {
	}

	public void disableBlending() {
	}

	public void enableBlending() {
	}

	public void setProjectionMatrix(float[] projection) {
	}

	public void draw(TextureRegion region, float x, float y, float width, float height) {
		drawing++;
	}
}
