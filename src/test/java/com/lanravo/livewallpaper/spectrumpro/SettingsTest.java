/*
 * Drives Settings under Robolectric. Each test builds the activity afresh, and its licence check
 * refuses at once, so tests that need the enabled screen call licensed() first. Dialogs are
 * reached as the latest one shown, and stored values are read straight from the "settings" file.
 */
package com.lanravo.livewallpaper.spectrumpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen, its licence check, the colour picker and saving and loading colours. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * A field initialiser, so setup() and the licence check run before each test body.
	 */
	Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
	SharedPreferences prefs = settings.getSharedPreferences("settings", Context.MODE_PRIVATE);

	/** Begins behind the licence check: what the check answers for a licensed copy. */
	void licensed() {
		new LicenseCallback(settings).a();
	}

	void click(String key) {
		settings.findPreference(key).performClick(settings.getPreferenceScreen());
	}

	View picker(int id) {
		return ShadowDialog.getLatestDialog().findViewById(id);
	}

	@Test
	public void theRefusedLicenceDisablesTheScreen() {
		// The refusal has already run during setup: the screen is disabled, the toast shown and
		// the spinner hidden.
		assertFalse(settings.getPreferenceScreen().isEnabled());
		assertEquals("Error...", ShadowToast.getTextOfLatestToast());
		View progress = settings.getWindow().getDecorView().findViewById(
				Resources.getSystem().getIdentifier("progress_circular", "id", "android"));
		assertEquals(View.GONE, progress.getVisibility());
		click("shadow_color");
		// A click on the disabled screen opens no dialog.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void aPickedColourIsStoredOnOkAndNotOnCancel() {
		licensed();
		click("shadow_color");
		// opens on the stored colour, black by default
		assertEquals("0", ((EditText) picker(R.id.red_text)).getText().toString());
		((EditText) picker(R.id.red_text)).setText("300");
		((EditText) picker(R.id.green_text)).setText("");
		((EditText) picker(R.id.blue_text)).setText("128");
		// The fields clamp as text is set: 300 shows 255, an empty field shows 0, and 128 also
		// moves the blue bar.
		assertEquals("255", ((EditText) picker(R.id.red_text)).getText().toString());
		assertEquals("0", ((EditText) picker(R.id.green_text)).getText().toString());
		assertEquals(128, ((SeekBar) picker(R.id.blue_bar)).getProgress());
		picker(R.id.ok).performClick();
		assertEquals(Color.rgb(255, 0, 128), prefs.getInt("shadow_color", 0));

		click("shadow_color");
		// Reopening shows the stored colour; an edit followed by Cancel leaves the stored value
		// unchanged.
		assertEquals("255", ((EditText) picker(R.id.red_text)).getText().toString());
		((EditText) picker(R.id.red_text)).setText("1");
		picker(R.id.cancel).performClick();
		assertEquals(Color.rgb(255, 0, 128), prefs.getInt("shadow_color", 0));
	}

	@Test
	public void savedColoursLoadBack() {
		licensed();
		click("load_colors");
		// Loading with nothing saved still sets bg_custom_color2, here to opaque white.
		assertEquals(0xffffffff, prefs.getInt("bg_custom_color2", 0));
		assertEquals("Colours loaded", ShadowToast.getTextOfLatestToast());

		prefs.edit().putInt("bg_custom_color1", 0xff00ff00).commit();
		// Save takes the current green, a later edit changes it, and load brings the green back.
		click("save_colors");
		assertEquals("Colours saved", ShadowToast.getTextOfLatestToast());
		prefs.edit().putInt("bg_custom_color1", 0xff0000ff).commit();
		click("load_colors");
		assertEquals(0xff00ff00, prefs.getInt("bg_custom_color1", 0));
	}
}
