package com.badlogic.gdx.d;

import com.badlogic.gdx.math.f;

/** Stand-in for the game engine's gesture listener. */
public interface c {
	/** A touch went down. */
	boolean a(float x, float y, int pointer, int button);

	/** A tap. */
	boolean b(float x, float y, int count, int button);

	/** A long press. */
	boolean a(float x, float y);

	/** A fling. */
	boolean a(float velocityX, float velocityY, int button);

	/** A pan: the finger moved by deltaX, deltaY. */
	boolean a(float x, float y, float deltaX, float deltaY);

	/** A pinch. */
	boolean a(f initialFirstPointer, f initialSecondPointer, f firstPointer, f secondPointer);

	/** A zoom. */
	boolean b(float initialDistance, float distance);
}
