/*
 * The dialog opens on the stored colour or, before any is stored, on the default; only the
 * dialog's callback writes a colour.
 */
package com.lanravo.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;

/** A colour setting: opens ColorPickerDialog on its stored colour and stores what OK picks. */
public class ColorPreference extends Preference implements ColorListener {
	int defaultColor = 0xffffffff;

	public ColorPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		// With no XML default, this gives opaque white.
		return a.getInt(index, defaultColor);
	}

	@Override
	protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
		if (!restorePersistedValue) {
			// Nothing is stored yet, so the default is kept for the dialog but not written.
			defaultColor = (Integer) defaultValue;
		}
	}

	@Override
	protected void onClick() {
		new ColorPickerDialog(getContext(), this, getPersistedInt(defaultColor)).show();
	}

	@Override
	public void onColorSelected(int color) {
		persistInt(color);
	}
}
