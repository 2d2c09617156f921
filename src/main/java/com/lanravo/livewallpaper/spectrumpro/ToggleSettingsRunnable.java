/*
 * Hides the indeterminate progress indicator, sets whether the "settings" preference is enabled,
 * and shows the message in a long toast only when disabling.
 */
package com.lanravo.livewallpaper.spectrumpro;

import android.widget.Toast;

class ToggleSettingsRunnable implements Runnable {

    final Settings settings;
    private final Boolean enabled;
    private final String message;

    ToggleSettingsRunnable(Settings settings, Boolean enabled, String message) {
        this.settings = settings;
        this.enabled = enabled;
        this.message = message;
    }

    @Override
    public void run() {
        settings.setProgressBarIndeterminateVisibility(false);
        settings.findPreference("settings").setEnabled(enabled);
        // enabled is unboxed here and in the line above, so it must not be null.
        if (!enabled) {
            Toast.makeText(settings, message, Toast.LENGTH_LONG).show();
        }
    }
}
