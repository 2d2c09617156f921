/*
 * Receives the opaque color that ColorPickerDialog passes when OK is pressed.
 */
package com.lanravo.preference;

public interface ColorListener {

    void onColorSelected(int color);
}
