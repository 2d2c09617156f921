/*
 * Runs one lifecycle through WallpaperTest's helpers on a 1080 by 2340 surface and prints what the
 * scene holds. It then opens the settings activity named in the service's meta-data, as the picker
 * would.
 */
package com.lanravo.livewallpaper.spectrumpro;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.lanravo.util.ScreenInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: runs the wallpaper as Android runs it and opens its settings as the wallpaper
 * picker does, printing what happens. Run with mvn -B test -Dtest=StartWallpaper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEngine.class)
public class StartWallpaper {

	@Test
	public void start() throws Exception {
		// A plain instance, so its @After never runs here; the engine is hidden and destroyed by
		// hand below.
		WallpaperTest wallpaper = new WallpaperTest();
		wallpaper.show(1080, 2340);
		// Frames run freely for 3 s, so the printed count depends on the scene's own pacing.
		Thread.sleep(3000);
		SpectrumEngine scene = wallpaper.scene;
		System.out.println("frames drawn in 3 s: " + wallpaper.engine.frames + " (fps setting " + scene.fps + ")");
		System.out.println("state " + scene.state + ", screen " + ScreenInfo.getWidth() + " x " + ScreenInfo.getHeight()
				+ ", scene width " + ScreenInfo.getSceneWidth() + ", ring " + scene.ring.bounds.width + " x " + scene.ring.bounds.height);
		System.out.println("strips " + scene.strips.length + ", dust " + scene.dust.length + ", dots " + scene.dots.length
				+ ", regions drawn in the last frame " + scene.batch.drawn);
		System.out.println("ring at " + scene.ring.coords.x + ", its target " + scene.ring.target.x);

		// Down at 200, five moves of 10, then up at 250: one drag to the right.
		wallpaper.touch(MotionEvent.ACTION_DOWN, 200, 400);
		wallpaper.drag(5, 10);
		wallpaper.touch(MotionEvent.ACTION_UP, 250, 400);
		System.out.println("after a drag of 5 moves to the right, the ring's target is " + scene.ring.target.x);
		// Five calls at xOffset 1; the first calls do not move the scene, then 30 frames let the
		// ring ease toward its target.
		wallpaper.offsets(1, 5);
		wallpaper.frames(30);
		System.out.println("after page scrolls to the last page, the ring's target is " + scene.ring.target.x
				+ " and the ring is at " + scene.ring.coords.x);

		wallpaper.engine.onVisibilityChanged(false);
		int frames = wallpaper.engine.frames;
		// The thread was joined when the wallpaper was hidden, so the count should stay the same.
		Thread.sleep(500);
		System.out.println("hidden: frames drawn in 0.5 s " + (wallpaper.engine.frames - frames));
		wallpaper.engine.onDestroy();
		System.out.println("destroyed: batch disposed " + scene.batch.disposed);

		// the picker's settings button: the wallpaper's meta-data names the settings activity
		PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
		// Takes the first service that answers the wallpaper intent; WallpaperInfo parses its
		// meta-data and throws if that is missing or malformed.
		ResolveInfo service = packages.queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE),
				PackageManager.GET_META_DATA).get(0);
		WallpaperInfo info = new WallpaperInfo(RuntimeEnvironment.getApplication(), service);
		Intent intent = new Intent().setComponent(new ComponentName(info.getPackageName(), info.getSettingsActivity()));
		// Loading the class by the name in the meta-data checks that the name points to a real
		// Activity.
		Activity settings = Robolectric.buildActivity(Class.forName(info.getSettingsActivity()).asSubclass(Activity.class),
				intent).setup().get();
		// The licence check refuses here, so this prints a disabled screen and the refusal's
		// toast.
		System.out.println("settings " + info.getSettingsActivity() + " opened; enabled "
				+ ((Settings) settings).getPreferenceScreen().isEnabled() + ", toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
	}
}
