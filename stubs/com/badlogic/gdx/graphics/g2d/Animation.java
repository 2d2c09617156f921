package com.badlogic.gdx.graphics.g2d;

/** Stand-in for the game engine's animation: frames shown frameDuration seconds each. */
public class Animation {
	final float frameDuration;
	final TextureRegion[] frames;

	public Animation(float frameDuration, TextureRegion... frames) {
		this.frameDuration = frameDuration;
		this.frames = frames;
	}

	/** The frame at stateTime; looping starts again after the last, else the last one stays. */
	public TextureRegion getKeyFrame(float stateTime, boolean looping) {
		int frame = (int) (stateTime / frameDuration);
		return frames[looping ? frame % frames.length : Math.min(frame, frames.length - 1)];
	}
}
