package com.lanravo.livewallpaper.spectrumpro;

import com.android.vending.licensing.LicenseCheckerCallback;
import com.android.vending.licensing.m;

/**
 * Passes the outcome of the license check on to the settings screen.
 */
class LicenseCallback implements LicenseCheckerCallback {

    final Settings settings;

    LicenseCallback(Settings settings) {
        this.settings = settings;
    }

    /**
     * Enables the settings when the license check succeeds.
     */
    @Override
    public void a() {

        // The isFinishing() guard skips updating a settings activity that is already closing.
        if (!settings.isFinishing())
            settings.showLicenseResult(
                    "",
                    true);
    }

    /**
     * Disables the settings and reports an error.
     */
    @Override
    public void b() {
        if (!settings.isFinishing()) {
            settings.showLicenseResult(
                    "Error...",
                    false);
        }
    }

    /**
     * The code argument is never read. This path disables the settings with the same "Error..."
     * message as b().
     */
    @Override
    public void a(m code) {

        if (!settings.isFinishing()) {
            settings.showLicenseResult(
                    "Error...",
                    false);
        }
    }

}
