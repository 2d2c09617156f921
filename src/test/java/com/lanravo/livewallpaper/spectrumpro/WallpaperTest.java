/*
 * Drives one SpectrumWallpaperService engine through Android's callbacks in order and waits on its
 * real render thread rather than stepping frames by hand. show() is the shared setup, set() writes
 * the "settings" file that the scene reads, and touches are given in surface pixels with y down.
 */
package com.lanravo.livewallpaper.spectrumpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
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
		// Three frames make sure create, resize and the first renders are done before a test reads
		// the scene.
		frames(3);
	}

	void frames(int count) throws InterruptedException {
		// Waits up to 1000 sleeps of 10 ms, about 10 s, for count more frames, and fails instead
		// of hanging if the thread has stopped.
		int until = engine.frames + count;
		for (int i = 0; i < 1000 && engine.frames < until; i++) {
			Thread.sleep(10);
		}
		assertTrue("frames are drawn", engine.frames >= until);
	}

	void touch(int action, float x, float y) {
		// A zero-time event at (x, y); Gdx.input handles it at once, on the test thread.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	void drag(int steps, float dx) {
		for (int i = 1; i <= steps; i++) {
			// Each move lands dx further right of x 200: a drag of 3 by 10 sends 210, 220 and 230.
			touch(MotionEvent.ACTION_MOVE, 200 + i * dx, 400);
		}
	}

	void offsets(float xOffset, int times) {
		for (int i = 0; i < times; i++) {
			// Only xOffset varies; a step of 0.25 means five pages.
			engine.onOffsetsChanged(xOffset, 0, 0.25f, 0, 0, 0);
		}
	}

	void set(String key, Object value) {
		SharedPreferences.Editor editor = service.getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
		if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else {
			editor.putString(key, (String) value);
		}
		// Some asserts follow a set with no frame awaited, so they rely on the scene reacting to
		// the commit itself.
		editor.commit();
	}

	@After
	public void destroy() {
		ShadowEngine.preview = false;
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
		// Portrait 480 wide: the ring spans the scene, 480 × 2 = 960.
		assertEquals(960, scene.ring.bounds.width, 0);

		RuntimeEnvironment.setQualifiers("+land");
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 800, 480);
		frames(2);
		assertTrue(ScreenInfo.landscape);
		assertNotSame(portrait, scene.strips);
		assertEquals(800, ScreenInfo.getWidth());
		// Landscape 800 wide: 800 × 3 / 2 = 1200.
		assertEquals(1200, scene.ring.bounds.width, 0);
	}

	@Test
	public void changedSettingsReachTheRunningWallpaper() throws InterruptedException {
		show(480, 800);
		set("theme", "Type 2");
		set("shadow", "Type 3");
		set("dot_number", "20");
		set("smooth", true);
		frames(3);
		// Type 2 and Type 3 give indices 1 and 2; smoothing reaches every texture and is checked
		// on the first.
		assertSame(scene.resource.backgrounds[1], scene.resource.backgroundRegion);
		assertSame(scene.resource.shadows[2], scene.resource.shadowRegion);
		assertEquals(20, scene.dots.length);
		assertTrue(scene.resource.textures.get(0).smooth);

		set("strip_show", false);
		assertFalse(scene.stripsVisible);
		set("fps", "15");
		assertEquals(66, scene.frameMillis);

		// the custom bars stand in for the ring
		set("bg_custom_color", true);
		frames(3);
		// Five custom bars stand in for the ring, or seven with the 7-colour option, beside 20
		// dust, 20 dots and the shadow; the strips are hidden.
		assertEquals(5 + 20 + 20 + 1, scene.batch.drawn);
		set("bg_custom_7_colors", true);
		frames(3);
		assertEquals(7 + 20 + 20 + 1, scene.batch.drawn);
	}

	@Test
	public void pageOffsetsMoveTheSceneAfterTheFirstCalls() throws InterruptedException {
		show(480, 800);
		float home = scene.ring.coords.x;
		offsets(0.25f, 4);
		// The first four calls leave the target at the centred (480 - 960) / 2 = -240.
		assertEquals(-240, scene.ring.target.x, 0);
		offsets(0.25f, 1);
		// (width - scene width) * xOffset, and the strips by (0.5 - xOffset) * 480
		assertEquals(-120, scene.ring.target.x, 0);
		assertEquals(-120, scene.shadow.target.x, 0);
		assertEquals(-120, scene.light.target.x, 0);
		assertEquals(scene.strips[11].position.x + 120, scene.strips[11].target.x, 0.001f);
		frames(3);
		assertTrue(scene.ring.coords.x > home);

		set("camera_movement", false);
		offsets(0.75f, 1);
		// With camera movement off, the ring goes back to the centred -240 and the strips go home,
		// whatever xOffset is.
		assertEquals(-240, scene.ring.target.x, 0);
		assertEquals(scene.strips[11].position.x, scene.strips[11].target.x, 0);
	}

	@Test
	public void dragsStepTheSceneWhereTheLauncherSendsNoOffsets() throws InterruptedException {
		show(480, 800);
		touch(MotionEvent.ACTION_DOWN, 200, 400);
		drag(3, 10);
		// Three moves of 10 pixels each step the ring, shadow and strips by 6: -240 + 18 = -222.
		assertEquals(-222, scene.ring.target.x, 0);
		assertEquals(-222, scene.shadow.target.x, 0);
		assertEquals(scene.strips[0].position.x + 18, scene.strips[0].target.x, 0.001f);
	}

	@Test
	public void dragsStayWithinOnePageAndTheSceneAndRestartOnReversal() throws InterruptedException {
		show(480, 800);
		// one page is (960 - 480) / 4 = 120, twenty steps
		touch(MotionEvent.ACTION_DOWN, 200, 400);
		drag(25, 10);
		// Twenty-five moves stop at one page: -240 + 120 = -120; a new touch-down allows another
		// page.
		assertEquals(-120, scene.ring.target.x, 0);
		touch(MotionEvent.ACTION_DOWN, 200, 400);
		drag(25, 10);
		assertEquals(0, scene.ring.target.x, 0);
		assertEquals(scene.strips[0].position.x + 240, scene.strips[0].target.x, 0.001f);
		// the first step back only clears the count
		drag(1, -10);
		assertEquals(0, scene.ring.target.x, 0);
		drag(2, -10);
		// Only the moves after that count: two more take the target from 0 to -6.
		assertEquals(-6, scene.ring.target.x, 0);
	}

	@Test
	public void thePreviewStaysCentred() throws InterruptedException {
		ShadowEngine.preview = true;
		show(480, 800);
		touch(MotionEvent.ACTION_DOWN, 200, 400);
		drag(3, 10);
		assertEquals(-240, scene.ring.target.x, 0);
	}

	@Test
	public void aTouchMovesTheDotItHitsAndNoFarOne() throws InterruptedException {
		show(480, 800);
		Particle hit = null, far = null;
		for (Particle dot : scene.dots) {
			// hit is a dot over 25 wide in scene y 60..400, and far is any dot in y 520..740, well
			// apart from it.
			if (dot.bounds.width > 25 && dot.coords.x > 60 && dot.coords.x < 400 && dot.coords.y > 60 && dot.coords.y < 400) {
				hit = dot;
			}
			if (dot.coords.x > 60 && dot.coords.x < 400 && dot.coords.y > 520 && dot.coords.y < 740) {
				far = dot;
			}
		}
		float hitX = hit.coords.x, farX = far.coords.x;
		// the surface is the scene's size, with y down
		float x = hitX + hit.bounds.width / 2, y = 800 - (hit.coords.y + hit.bounds.height / 2);
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(3);
		touch(MotionEvent.ACTION_UP, x, y);
		// A push moves a dot by its full width, over 25 here, so a change of more than 15 shows
		// it; far may only drift by its own motion.
		assertTrue(Math.abs(hit.coords.x - hitX) > 15);
		assertEquals(farX, far.coords.x, 10);
	}
}
