/*
 * Turns horizontal pan gestures into x targets for the ring, shadow, light and twelve strips of
 * the shared SpectrumEngine, and for its background bars when custom colors are on. initLayout
 * must run first. It centers screen.scrollOffset, sets screen.parallaxOffset and records each
 * sprite's start x. Each pan event then moves the stored offsets by a fixed step, clamps them and
 * writes them into the sprites' target fields. touchDown clears the accumulated drag, and every
 * handler returns false, so no gesture is consumed.
 */
package com.lanravo.livewallpaper.spectrumpro;

import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.Vector2;
import com.lanravo.util.ScreenInfo;

class SpectrumScroller implements GestureListener {
	
	final SpectrumEngine screen;
	boolean dragging;
	/**
	 * Current, highest and lowest target x for each background bar. These are created only in
	 * initLayout.
	 */
	float barX[], maxBarX[], minBarX[];
	/**
	 * The same three arrays for the strips. They are sized for exactly twelve entries, so
	 * screen.strips needs at least twelve.
	 */
	float stripX[], maxStripX[], minStripX[];
	int count;
	float minEdge;
	float ringX, shadowX, lightX;
	float maxRingX, maxShadowX;
	float pendingScroll;
	float minRingX, minShadowX, minLightX;
	float step;
	/**
	 * Sum of steps in the current direction since the last touchDown or reversal. Movement stops
	 * once its size passes limit.
	 */
	float pendingDelta;
	float limit;
	float dragSpeed;
	int index;
	
	SpectrumScroller(SpectrumEngine screen) {
		this.screen = screen;
		dragging = false;
		count = 5;
		minEdge = ringX = shadowX = lightX = 0;
		maxRingX = maxShadowX = 0;
		pendingScroll = 0;
		minRingX = minShadowX = minLightX = 0;
		step = 0;
		pendingDelta = limit = 0;
		dragSpeed = 6.0f;
		index = 0;
	}

	public void initLayout(int imageWidth) {
		this.minEdge = ScreenInfo.getSceneWidth();
		// For example, a 480 wide screen, a 960 wide scene and imageWidth 5 give |(480 - 960) / 4|
		// = 120. The division is floating-point, so imageWidth 1 yields an infinite limit rather
		// than an exception.
		this.limit = Math.abs((ScreenInfo.getWidth() - this.minEdge) / (imageWidth - 1));
		// With the same numbers the offset is -240, halfway between the -480 minimum and the 0
		// maximum set below.
		screen.scrollOffset = (ScreenInfo.getWidth() - ScreenInfo.getSceneWidth()) / 2.0f;
		
		this.ringX = screen.scrollOffset;
		this.shadowX = screen.scrollOffset;
		this.lightX = screen.scrollOffset;
		this.stripX = new float[12];
		index = 0;
		while( index < 12 ){
			this.stripX[index] = screen.strips[index].position.x;
			index++;
		}

		// Positive half of the overflow, 240 in that example. Each strip and bar may drift that
		// far either way from its start.
		screen.parallaxOffset = (0.5f * (ScreenInfo.getSceneWidth() - ScreenInfo.getWidth()));
		this.maxRingX = 0;
		this.maxShadowX = 0;
		this.pendingScroll = 0;
		this.maxStripX = new float[12];
		index = 0;
		while( index < 12 ){
			this.maxStripX[index] = screen.strips[index].position.x + screen.parallaxOffset;
			index++;
		}

		// Camera offsets are clamped between screen minus world (for example -480) and maxRingX or
		// maxShadowX, which are 0.
		this.minRingX = ScreenInfo.getWidth() - ScreenInfo.getSceneWidth();
		this.minShadowX = ScreenInfo.getWidth() - ScreenInfo.getSceneWidth();
		this.minLightX = ScreenInfo.getWidth() - ScreenInfo.getSceneWidth();
		this.minStripX = new float[12];
		index = 0;
		while( index < 12 ){
			this.minStripX[index] = screen.strips[index].position.x - screen.parallaxOffset;
			index++;
		}
		// The bar arrays exist only when customColorEnabled is set. Turning it on later without
		// calling initLayout again leaves them null.
		if( screen.customColorEnabled) {
			barX = new float[screen.bgBars.length];
			maxBarX = new float[screen.bgBars.length];
			minBarX = new float[screen.bgBars.length];
			index = 0;
			while (index < screen.bgBars.length) {
				barX[index] = screen.bgBars[index].position.x;
				maxBarX[index] = screen.bgBars[index].position.x + screen.parallaxOffset;
				minBarX[index] = screen.bgBars[index].position.x - screen.parallaxOffset;
				index++;
			}
		}
	}
	/**
	 * A new touch while Running starts a fresh drag, so the previous gesture's distance no longer
	 * limits movement.
	 */
	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		if (screen.state == GameState.Running) {
			dragging = false;
			pendingDelta = 0;
		}
		return false;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		dragging = true;
		return false;
	}

	/**
	 * Does nothing until state is Running and screen.cameraReady is set.
	 */
	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		if (screen.state != GameState.Running) {
			return false;
		}
		if (screen.cameraReady) {
			if (screen.preview || !screen.cameraMovement) {
				// lock camera
				screen.scrollOffset = (ScreenInfo.getWidth() - ScreenInfo.getSceneWidth()) / 2.0f;
				// Resetting the stored offsets as well means a later drag starts from the center,
				// not from the last dragged spot.
				ringX = screen.scrollOffset;
				shadowX = screen.scrollOffset;
				lightX = screen.scrollOffset;

				screen.ring.target.x = ringX;
				screen.shadow.target.x = shadowX;
				screen.light.target.x = lightX;

				index = 0;
				while( index < 12 ){
					screen.strips[index].target.x = screen.strips[index].position.x;
					index++;
				}
				if( screen.customColorEnabled){
					index = 0;
					while (index < screen.bgBars.length) {
						screen.bgBars[index].target.x = screen.bgBars[index].position.x;
						index++;
					}
				}
				return false;
			}
			if (deltaX == 0) {
				return false;
			}
			// Only the sign of deltaX matters; each event moves exactly dragSpeed (6) whatever the
			// finger's speed.
			step = deltaX > 0 ? dragSpeed : -dragSpeed;
			pendingDelta += step;			

			// move in fixed steps while the accumulated drag stays within one page
			if (step < 0) {
				// A leftward step while pendingDelta is still positive means the drag reversed, so
				// the sum is zeroed and nothing moves on this event. With limit 120, a steady
				// right drag moves on 20 events (sum 6 to 120) and stops at 126. The first left
				// event gives 120, which is zeroed, and the next one moves left.
				if (pendingDelta > 0) {
					pendingDelta = 0;
				} else if (pendingDelta >= -limit) {
					// lightX is never stepped, so the light keeps its centred target.
					this.ringX += step;
					this.shadowX += step;
					index = 0;
					while( index < 12 ){
						this.stripX[index] += step;
						index++;
					}
					if(screen.customColorEnabled) {
						index = 0;
						while (index < screen.bgBars.length) {
							this.barX[index] += step;
							index++;
						}
					}
				}
			} else if (step > 0) {
				if (pendingDelta < 0) {
					pendingDelta = 0;
				} else if (pendingDelta <= limit) {
					this.ringX += step;
					this.shadowX += step;
					index = 0;
					while( index < 12 ){
						this.stripX[index] += step;
						index++;
					}
					if(screen.customColorEnabled){
						index = 0;
						while (index < screen.bgBars.length) {
							this.barX[index] += step;
							index++;
						}
					}
				}
			}
			// Ring and shadow stay within [min, 0], for example [-480, 0], because the step limit
			// alone lets several gestures add up past it.
			if (this.ringX >= this.maxRingX) {
				this.ringX = this.maxRingX;
			} else if (this.ringX <= this.minRingX) {
				this.ringX = this.minRingX;
			}

			if (this.shadowX >= this.maxShadowX) {
				this.shadowX = this.maxShadowX;
			} else if (this.shadowX <= this.minShadowX) {
				this.shadowX = this.minShadowX;
			}
			// Each strip is clamped to start ± parallaxOffset before it becomes the target. For
			// example, a strip starting at 100 stays within [-140, 340].
			for( int i = 0; i < 12; i++ ){
				if (this.stripX[i] >= this.maxStripX[i]) {
					this.stripX[i] = this.maxStripX[i];
				} else if (this.stripX[i] <= this.minStripX[i]) {
					this.stripX[i] = this.minStripX[i];
				}
				screen.strips[i].target.x = this.stripX[i];
			}
			if(screen.customColorEnabled){
				index = 0;
				while (index < screen.bgBars.length) {
					if (this.barX[index] >= this.maxBarX[index]) {
						this.barX[index] = this.maxBarX[index];
					} else if (this.barX[index] <= this.minBarX[index]) {
						this.barX[index] = this.minBarX[index];
					}
					screen.bgBars[index].target.x = this.barX[index];
					index++;
				}
			}

			screen.ring.target.x = ringX;
			screen.shadow.target.x = shadowX;
			screen.light.target.x = lightX;
		}
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialFirstPointer,
			Vector2 initialSecondPointer, Vector2 firstPointer,
			Vector2 secondPointer) {
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		return false;
	}
}
