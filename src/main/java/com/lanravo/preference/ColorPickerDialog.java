/*
 * Lets the user pick an RGB color. Three seek bars and three number fields edit the same red,
 * green and blue values, each kept in step with its partner, and a preview view shows the opaque
 * result. onCreate loads the layout and seeds the bars, fields and preview from the initial color,
 * then registers the dialog itself as every listener. OK hands the color to the ColorListener and
 * dismisses, while Cancel only dismisses.
 */
package com.lanravo.preference;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.lanravo.livewallpaper.spectrumpro.R;

public class ColorPickerDialog extends Dialog implements TextWatcher, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    SeekBar redBar, greenBar, blueBar;
    EditText redText, greenText, blueText;
    /**
     * Initial color. Only its red, green and blue channels are read, and it is not updated while
     * the user edits.
     */
    int color;
    Button okButton, cancelButton;
    ImageView preview;
    /** Callback when color is selected */
    private ColorListener listener;

    public ColorPickerDialog(Context context, ColorListener listener, int color) {
        super(context);
        this.listener = listener;
        this.color = color;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.color_picker);
        setTitle(R.string.color_picker_dialog_label);

        redBar = findViewById(R.id.red_bar);
        redText = findViewById(R.id.red_text);

        greenBar = findViewById(R.id.green_bar);
        greenText = findViewById(R.id.green_text);

        blueBar = findViewById(R.id.blue_bar);
        blueText = findViewById(R.id.blue_text);

        okButton = findViewById(R.id.ok);
        cancelButton = findViewById(R.id.cancel);
        preview = findViewById(R.id.color_preview);

        // The initial color's alpha is dropped, so the preview is always fully opaque.
        int red = Color.red(color), green = Color.green(color), blue = Color
                .blue(color);
        preview.setBackgroundColor(Color.argb(255, red, green, blue));

        redBar.setProgress(red);
        greenBar.setProgress(green);
        blueBar.setProgress(blue);

        redText.setText(String.valueOf(red));
        greenText.setText(String.valueOf(green));
        blueText.setText(String.valueOf(blue));

        // Listeners are attached only after the initial values are set, so setup fires no seek bar
        // or text callbacks.
        redBar.setOnSeekBarChangeListener(this);
        greenBar.setOnSeekBarChangeListener(this);
        blueBar.setOnSeekBarChangeListener(this);

        redText.addTextChangedListener(this);
        greenText.addTextChangedListener(this);
        blueText.addTextChangedListener(this);

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // The back key and outside touches cannot close the dialog, so the user closes it with OK
        // or Cancel.
        setCancelable(false);
    }

    /**
     * Called for user drags and for programmatic setProgress alike. Only a user drag writes the
     * number into the matching field; that edit fires afterTextChanged, which sets the same
     * progress again. Either way, the preview is rebuilt from all three bars.
     */
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        if (fromUser) {
            switch (seekBar.getId()) {
                case R.id.red_bar:
                    redText.setText(Integer.toString(progress));
                    break;
                case R.id.green_bar:
                    greenText.setText(Integer.toString(progress));
                    break;
                case R.id.blue_bar:
                    blueText.setText(Integer.toString(progress));
                    break;
            }
        }
        preview.setBackgroundColor(Color.argb(255,
                redBar.getProgress(),
                greenBar.getProgress(),
                blueBar.getProgress()));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Runs after an edit to any field and re-checks all three. An empty field becomes "0" and a
     * value above 255 becomes "255" before its bar is set; typing 300 in the red field, for
     * example, leaves red text and bar at 255. Those setText calls fire the watcher again, and the
     * second pass finds only valid values.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (!redText.getText().toString().equals("")) {
            if (Integer.parseInt(redText.getText().toString()) > 255) {
                redText.setText("255");
            }
            redBar.setProgress(Integer.parseInt(redText.getText().toString()));
        } else {
            redText.setText("0");
            redBar.setProgress(0);
        }

        if (!greenText.getText().toString().equals("")) {
            if (Integer.parseInt(greenText.getText().toString()) > 255) {
                greenText.setText("255");
            }
            greenBar.setProgress(Integer.parseInt(greenText.getText()
                    .toString()));
        } else {
            greenText.setText("0");
            greenBar.setProgress(0);
        }

        if (!blueText.getText().toString().equals("")) {
            if (Integer.parseInt(blueText.getText().toString()) > 255) {
                blueText.setText("255");
            }
            blueBar.setProgress(Integer
                    .parseInt(blueText.getText().toString()));
        } else {
            blueText.setText("0");
            blueBar.setProgress(0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * OK reports the bars' values as a fully opaque color, then closes. Cancel only closes, so the
     * listener is not called.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                listener.onColorSelected(Color.argb(255, redBar.getProgress(),
                        greenBar.getProgress(), blueBar.getProgress()));
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }
}
