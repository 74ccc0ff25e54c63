/*
 * Sets up the text screen: it inflates the layout, finds the text field and the done button, and
 * gives the button a TextDoneClickListener that holds this activity.
 */
package com.garlafen.autocutouteditor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.backgroundchanger.autocutouteditor.R;

import unnamed.TextDoneClickListener;

/**
 * Text screen (request 22 from the photo editor): the user types a text, and done renders it into
 * textBitmap on a transparent background, which the editor adds as a sticker.
 */
public class TextActivity extends Activity {
    /**
     * Static, so the bitmap outlives this activity instance and any class can read it after the
     * screen closes.
     */
    public static Bitmap textBitmap;
    public EditText textInput;
    public Button doneButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_text_activity);
        textInput = (EditText) findViewById(R.id.text_input);
        doneButton = (Button) findViewById(R.id.done_button);
        doneButton.setOnClickListener(new TextDoneClickListener(this));
    }
}
