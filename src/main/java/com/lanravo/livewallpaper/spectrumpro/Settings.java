/*
 * Builds the screen over the "settings" file, wires the save and load colour items, then starts
 * the licence check with the spinner on.
 */
package com.lanravo.livewallpaper.spectrumpro;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.Window;

import com.android.vending.licensing.LicenseChecker;

/**
 * The wallpaper's settings, stored in the "settings" file that SpectrumEngine reads. The screen
 * waits on the licence check, which enables or disables it.
 */
public class Settings extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before super.onCreate, which sets the content view; Android refuses window
		// features after that.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(savedInstanceState);
		// Set before the preferences are added, so they bind to this file and not the default one.
		getPreferenceManager().setSharedPreferencesName("settings");
		addPreferencesFromResource(R.xml.settings);
		findPreference("save_colors").setOnPreferenceClickListener(new SaveColorsClickListener(this));
		findPreference("load_colors").setOnPreferenceClickListener(new LoadColorsClickListener(this));

		setProgressBarIndeterminateVisibility(true);
		new LicenseChecker(this).checkAccess(new LicenseCallback(this));
	}

	void showLicenseResult(String message, boolean enabled) {
		runOnUiThread(new ToggleSettingsRunnable(this, enabled, message));
	}
}
