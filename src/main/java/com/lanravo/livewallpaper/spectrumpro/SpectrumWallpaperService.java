/*
 * Runs each engine's scene on its own render thread. Android's callbacks set the game engine's
 * static globals, create the scene once, pass on size, offsets and touches, and start or join the
 * thread as the wallpaper shows or hides.
 */
package com.lanravo.livewallpaper.spectrumpro;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL;

/** The live wallpaper: each engine drives a SpectrumEngine as the game engine's backend does. */
public class SpectrumWallpaperService extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new SpectrumWallpaperEngine();
	}

	class SpectrumWallpaperEngine extends Engine implements Runnable {
		final SpectrumEngine listener = new SpectrumEngine(SpectrumWallpaperService.this);
		boolean created = false;
		/** Draws frames while the wallpaper is visible; SpectrumEngine paces them. */
		volatile Thread renderThread;
		volatile int frames = 0;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			setTouchEventsEnabled(true);
			listener.preview = isPreview();
			Gdx.graphics = new Graphics();
			Gdx.input = new Input();
			Gdx.gl = new GL();
			Gdx.files = getAssets();
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			// A surface may be created again; the flag limits create() to the first one.
			if (!created) {
				created = true;
				listener.create();
			}
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			// Set before resize, so code that reads Gdx.graphics during resize sees the new size.
			Gdx.graphics.width = width;
			Gdx.graphics.height = height;
			listener.resize(width, height);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			if (visible) {
				listener.resume();
				// Showing the wallpaper again while a thread is live starts no second one.
				if (renderThread == null) {
					renderThread = new Thread(this, "render");
					renderThread.start();
				}
			} else {
				// Frames stop, and the thread is joined, before pause runs.
				stopFrames();
				listener.pause();
			}
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
				float yOffsetStep, int xPixelOffset, int yPixelOffset) {
			listener.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			Gdx.input.onTouchEvent(event);
		}

		@Override
		public void onDestroy() {
			stopFrames();
			listener.dispose();
			super.onDestroy();
		}

		void stopFrames() {
			Thread thread = renderThread;
			// Clearing the field first ends the loop in run(), which compares it on every frame;
			// join then waits for the frame in progress to finish.
			renderThread = null;
			if (thread != null) {
				try {
					thread.join();
				} catch (InterruptedException e) {
				}
			}
		}

		@Override
		public void run() {
			long last = System.nanoTime();
			while (renderThread == Thread.currentThread()) {
				long now = System.nanoTime();
				// Seconds since the previous frame, e.g. 33 ms gives 0.033; the loop itself does
				// not wait between frames.
				Gdx.graphics.frameTime = (now - last) / 1e9f;
				last = now;
				listener.render();
				frames++;
			}
		}
	}
}
