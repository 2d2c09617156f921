package com.lanravo.livewallpaper.spectrumpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.MotionEvent;

import com.lanravo.util.ScreenInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The wallpaper as Android runs it: the service's engine, its surface, frames, offsets and touches. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEngine.class)
public class WallpaperTest {
	SpectrumWallpaperService service;
	SpectrumWallpaperService.SpectrumWallpaperEngine engine;
	SpectrumEngine scene;

	/** Android's order: engine created, surface created and changed, shown. */
	void show(int width, int height) throws InterruptedException {
		service = Robolectric.setupService(SpectrumWallpaperService.class);
		engine = (SpectrumWallpaperService.SpectrumWallpaperEngine) service.onCreateEngine();
		scene = engine.listener;
		engine.onCreate(engine.getSurfaceHolder());
		engine.onSurfaceCreated(engine.getSurfaceHolder());
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, width, height);
		engine.onVisibilityChanged(true);
		frames(3);
	}

	void frames(int count) throws InterruptedException {
		int until = engine.frames + count;
		for (int i = 0; i < 1000 && engine.frames < until; i++) {
			Thread.sleep(10);
		}
		assertTrue("frames are drawn", engine.frames >= until);
	}

	void touch(int action, float x, float y) {
		engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	void drag(int steps, float dx) {
		for (int i = 1; i <= steps; i++) {
			touch(MotionEvent.ACTION_MOVE, 200 + i * dx, 400);
		}
	}

	void offsets(float xOffset, int times) {
		for (int i = 0; i < times; i++) {
			engine.onOffsetsChanged(xOffset, 0, 0.25f, 0, 0, 0);
		}
	}

	void set(String key, Object value) {
		android.content.SharedPreferences.Editor editor = service.getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
		if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else {
			editor.putString(key, (String) value);
		}
		editor.commit();
	}

	@After
	public void destroy() {
		if (engine != null) {
			engine.onVisibilityChanged(false);
			engine.onDestroy();
		}
	}

	@Test
	public void drawsTheSceneEachFrameWhileVisible() throws InterruptedException {
		show(480, 800);
		assertEquals(GameState.Running, scene.state);
		assertEquals(18, scene.strips.length);
		assertEquals(20, scene.dust.length);
		assertEquals(60, scene.dots.length);
		assertSame(scene.resource.backgrounds[5], scene.resource.backgroundRegion);
		// ring, strips, dust, dots and shadow
		assertEquals(1 + 18 + 20 + 60 + 1, scene.batch.drawn);
		assertEquals(33, scene.frameMillis);

		engine.onVisibilityChanged(false);
		int hidden = engine.frames;
		Thread.sleep(100);
		assertEquals(hidden, engine.frames);
		engine.onVisibilityChanged(true);
		frames(2);

		engine.onDestroy();
		assertTrue(scene.batch.disposed);
		engine = null;
	}

	@Test
	public void turningTheDeviceRebuildsTheScene() throws InterruptedException {
		show(480, 800);
		ColorBar[] portrait = scene.strips;
		assertEquals(960, scene.ring.bounds.e, 0);

		RuntimeEnvironment.setQualifiers("+land");
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 800, 480);
		frames(2);
		assertTrue(ScreenInfo.landscape);
		assertNotSame(portrait, scene.strips);
		assertEquals(800, ScreenInfo.getWidth());
		assertEquals(1200, scene.ring.bounds.e, 0);
	}
}
