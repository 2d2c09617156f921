/*
 * Replaces Engine.isPreview in tests that list it in @Config; the flag is static, so WallpaperTest
 * resets it after each test.
 */
package com.lanravo.livewallpaper.spectrumpro;

import android.service.wallpaper.WallpaperService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** What the system tells an attached engine, which Robolectric does not attach: whether it is the picker's preview. */
@Implements(WallpaperService.Engine.class)
public class ShadowEngine {
	static boolean preview = false;

	@Implementation
	protected boolean isPreview() {
		return preview;
	}
}
