package com.badlogic.gdx.graphics.g2d;

/**
 * Stand-in for the game engine's sprite batch. It renders nothing: it counts the regions drawn
 * between begin (b) and end (d), and notes its disposal (c).
 */
public class b {
	/** Regions drawn in the pass under way and in the last finished one. */
	public int drawing, drawn;
	public boolean disposed;

	public void b() {
		drawing = 0;
	}

	public void d() {
		drawn = drawing;
	}

	public void c() {
		disposed = true;
	}

	/** Colour. */
	public void a(float red, float green, float blue, float alpha) {
	}

	/** Blend function. */
	public void a(int source, int destination) {
	}

	/** Blending off. */
	public void f() {
	}

	/** Blending on. */
	public void g() {
	}

	/** Projection matrix. */
	public void a(float[] projection) {
	}

	public void a(c region, float x, float y, float width, float height) {
		drawing++;
	}
}
