/*
 * Copies the seven colors stored under "saved_bg_custom_color1" to "saved_bg_custom_color7" back
 * onto the live "bg_custom_color1" to "bg_custom_color7" keys in the private "settings"
 * preferences, then shows a short toast. SaveColorsClickListener writes the saved keys, so if
 * nothing has been saved yet, the defaults are restored instead.
 */
package com.lanravo.livewallpaper.spectrumpro;

import android.content.SharedPreferences;
import android.preference.Preference;
import android.widget.Toast;

class LoadColorsClickListener implements Preference.OnPreferenceClickListener {
    final Settings settings;

    LoadColorsClickListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        // fetch values to restore
        final int color1 = settings.getSharedPreferences("settings", settings.MODE_PRIVATE).getInt(
                "saved_bg_custom_color1", 0xffff0000);
        final int color2 = settings.getSharedPreferences("settings", settings.MODE_PRIVATE).getInt(
                "saved_bg_custom_color2", 0xffffffff);
        final int color3 = settings.getSharedPreferences("settings", settings.MODE_PRIVATE).getInt(
                "saved_bg_custom_color3", 0xffff0000);
        final int color4 = settings.getSharedPreferences("settings", settings.MODE_PRIVATE).getInt(
                "saved_bg_custom_color4", 0xffffffff);
        final int color5 = settings.getSharedPreferences("settings", settings.MODE_PRIVATE).getInt(
                "saved_bg_custom_color5", 0xffff0000);
        final int color6 = settings.getSharedPreferences("settings", settings.MODE_PRIVATE).getInt(
                "saved_bg_custom_color6", 0xffffffff);
        final int color7 = settings.getSharedPreferences("settings", settings.MODE_PRIVATE).getInt(
                "saved_bg_custom_color7", 0xffff0000);

        final SharedPreferences.Editor prefs = settings.getSharedPreferences("settings",
                settings.MODE_PRIVATE).edit();
        // restore
        prefs.putInt("bg_custom_color1", color1);
        prefs.putInt("bg_custom_color2", color2);
        prefs.putInt("bg_custom_color3", color3);
        prefs.putInt("bg_custom_color4", color4);
        prefs.putInt("bg_custom_color5", color5);
        prefs.putInt("bg_custom_color6", color6);
        prefs.putInt("bg_custom_color7", color7);
        // commit writes synchronously, but its success flag is not checked, so the toast shows
        // even if the write fails.
        prefs.commit();

        Toast.makeText(settings.getApplicationContext(), R.string.load_color_title_label,
                Toast.LENGTH_SHORT).show();

        // Returning true marks the click as handled.
        return true;
    }
}
