/*
 * Shows a bitmap left by the photo editor on an adjustment screen with four tabs: saturation,
 * contrast, brightness and hue. Each tab has an icon, a label and a seek bar, and the screen also
 * has save and back buttons and an adaptive banner ad. onCreate inflates the layout, sizes and
 * loads the ad, stores the views in public fields and passes this activity to the click and
 * seek-bar listeners, which then work on those fields. highliteImage and highliteText tint the
 * selected tab and reset the others to white, so they rely on onCreate having filled tabImages and
 * tabTexts first.
 */
package com.garlafen.autocutouteditor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.backgroundchanger.autocutouteditor.R;

import unnamed.AdHelper;
import unnamed.AdSizeHelper;
import unnamed.AdjustBackClickListener;
import unnamed.AdjustSaveClickListener;
import unnamed.BrightnessImageClickListener;
import unnamed.BrightnessSeekBarListener;
import unnamed.ContrastImageClickListener;
import unnamed.HueImageClickListener;
import unnamed.SaturationImageClickListener;

public class AdjustmenActivity extends Activity {

    public AdHelper adHelper;
    public static Bitmap sourceBitmap;
    public ImageView hueImage, brightnessImage, saturationImage;
    public SeekBar brightnessSeekBar, saturationSeekBar, hueSeekBar, contrastSeekBar;
    public ImageView contrastImage;
    public ImageView pickedImage;
    public RelativeLayout backButton, saveButton, tackSaveLayout;
    /**
     * Four slots that onCreate fills; calling highliteImage before then fails on a null entry.
     */
    public ImageView[] tabImages = new ImageView[4];
    public TextView[] tabTexts = new TextView[4];

    /**
     * Matches by view id, not by index, so clickId should be one of the four tab image ids; any
     * other id tints all four white. MULTIPLY with white keeps the icon's own colours, while
     * click_color shifts the icon toward that colour.
     */
    public void highliteImage(int clickId) {

        for (int i = 0; i < tabImages.length; i++) {
            if (tabImages[i].getId() == clickId) {
                tabImages[i].setColorFilter(getResources().getColor(R.color.click_color), PorterDuff.Mode.MULTIPLY);
            } else {
                tabImages[i].setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
            }

        }
    }

    /**
     * Uses the same id matching for the labels; an id that matches none turns every label white.
     */
    public void highliteText(int textId) {
        for (int i = 0; i < tabTexts.length; i++) {
            if (tabTexts[i].getId() == textId)
                tabTexts[i].setTextColor(getResources().getColor(R.color.click_color));
            else
                tabTexts[i].setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title request has to come before the content view is set or the framework rejects
        // it; here it even comes before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.adjust_main_activity);
        adHelper = new AdHelper(this);
        FrameLayout adContainerView = (FrameLayout)findViewById(R.id.ad_view_container);
        LinearLayout adNativeContainerView = (LinearLayout) findViewById(R.id.facebook_banner);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width from pixels to dp for the adaptive banner, truncating: 1080 px
        // at density 2.625 gives 411.43, so 411.
        int adWidth = (int) (widthPixels / density);

        AdSizeHelper adSize = AdSizeHelper.getAdaptiveSize(this, adWidth);
        adHelper.loadBanner(adNativeContainerView, adContainerView, adSize);

        tackSaveLayout = (RelativeLayout) findViewById(R.id.tack_save);
        backButton = (RelativeLayout) findViewById(R.id.back_button);
        saveButton = (RelativeLayout) findViewById(R.id.save_button);
        TextView britnessText = (TextView) findViewById(R.id.britness_text);
        TextView contrastText = (TextView) findViewById(R.id.contrast_text);
        TextView saturationText = (TextView) findViewById(R.id.saturation_text);
        TextView hueText = (TextView) findViewById(R.id.hue_text);
        brightnessSeekBar = (SeekBar) findViewById(R.id.britness_seekbar);
        saturationSeekBar = (SeekBar) findViewById(R.id.satur_seekbar);
        hueSeekBar = (SeekBar) findViewById(R.id.hue_seekbar);
        SeekBar blurSeekBar = (SeekBar) findViewById(R.id.blur_seekbar);
        contrastSeekBar = (SeekBar) findViewById(R.id.contrast_seekbar);

        saturationImage = (ImageView) findViewById(R.id.s_image);
        contrastImage = (ImageView) findViewById(R.id.c_image);
        brightnessImage = (ImageView) findViewById(R.id.b_image);
        hueImage = (ImageView) findViewById(R.id.h_image);


        pickedImage = (ImageView) findViewById(R.id.pick_image);
        // Reads a static bitmap that PhotoeditorActivity sets; if it is null the view shows
        // nothing.
        pickedImage.setImageBitmap(PhotoeditorActivity.previousAdjustBitmap);

        // The two arrays are filled in different orders (saturation first for images, brightness
        // first for labels). This works because the highlight methods compare ids, not positions.
        tabImages[0] = (ImageView) findViewById(R.id.s_image);
        tabImages[1] = (ImageView) findViewById(R.id.c_image);
        tabImages[2] = (ImageView) findViewById(R.id.b_image);
        tabImages[3] = (ImageView) findViewById(R.id.h_image);

        tabTexts[0] = (TextView) findViewById(R.id.britness_text);
        tabTexts[1] = (TextView) findViewById(R.id.contrast_text);
        tabTexts[2] = (TextView) findViewById(R.id.saturation_text);
        tabTexts[3] = (TextView) findViewById(R.id.hue_text);

        // Each listener receives this activity, which gives it access to the public views and seek
        // bars.
        saveButton.setOnClickListener(new AdjustSaveClickListener(this));

        backButton.setOnClickListener(new AdjustBackClickListener(this));

        brightnessImage.setOnClickListener(new BrightnessImageClickListener(this));

        brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this));

        contrastImage.setOnClickListener(new ContrastImageClickListener(this));

        saturationImage.setOnClickListener(new SaturationImageClickListener(this));

        hueImage.setOnClickListener(new HueImageClickListener(this));


    }
}
