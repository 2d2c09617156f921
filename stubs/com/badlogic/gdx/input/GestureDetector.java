package com.badlogic.gdx.input;

import com.badlogic.gdx.math.Vector2;

/** Stand-in for the game engine's gesture detector: turns a touch down and each drag into its listener's calls. */
public class GestureDetector {
	final GestureListener listener;
	float lastX, lastY;

	public GestureDetector(GestureListener listener) {
		this.listener = listener;
	}

	public void touchDown(float x, float y) {
		lastX = x;
		lastY = y;
		listener.touchDown(x, y, 0, 0);
	}

	public void touchDragged(float x, float y) {
		float deltaX = x - lastX, deltaY = y - lastY;
		lastX = x;
		lastY = y;
		// Pans on every drag, unlike libGDX, which pans only once the finger leaves the tap
		// square.
		listener.pan(x, y, deltaX, deltaY);
	}

	/** Stand-in for the game engine's gesture listener. */
	public interface GestureListener {
		boolean touchDown(float x, float y, int pointer, int button);

		boolean tap(float x, float y, int count, int button);

		boolean longPress(float x, float y);

		boolean fling(float velocityX, float velocityY, int button);

		/** The finger moved by deltaX, deltaY. */
		boolean pan(float x, float y, float deltaX, float deltaY);

		boolean pinch(Vector2 initialFirstPointer, Vector2 initialSecondPointer, Vector2 firstPointer, Vector2 secondPointer);

		boolean zoom(float initialDistance, float distance);
	}
}
