package com.badlogic.gdx;

import android.view.MotionEvent;

import com.badlogic.gdx.input.GestureDetector;

/** Stand-in for the game engine's input: the touch state, with touches handed to its processor. */
public class Input {
	GestureDetector processor;
	volatile boolean touched;
	volatile int x, y;

	public void setInputProcessor(GestureDetector processor) {
		this.processor = processor;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public boolean isTouched() {
		return touched;
	}

	public void onTouchEvent(MotionEvent event) {
		x = (int) event.getX();
		y = (int) event.getY();
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				touched = true;
				processor.touchDown(x, y);
				break;
			case MotionEvent.ACTION_MOVE:
				processor.touchDragged(x, y);
				break;
			// Release is not passed on, whereas the engine also calls the processor's touchUp.
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				touched = false;
				break;
		}
	}
}
