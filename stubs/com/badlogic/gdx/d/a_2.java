package com.badlogic.gdx.d;

/** Stand-in for the game engine's gesture detector: turns a touch down and each drag into its listener's calls. */
public class a_2 {
	final c listener;
	float lastX, lastY;

	public a_2(c listener) {
		this.listener = listener;
	}

	public void touchDown(float x, float y) {
		lastX = x;
		lastY = y;
		listener.a(x, y, 0, 0);
	}

	public void touchDragged(float x, float y) {
		float deltaX = x - lastX, deltaY = y - lastY;
		lastX = x;
		lastY = y;
		listener.a(x, y, deltaX, deltaY);
	}
}
