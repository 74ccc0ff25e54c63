/*
 * Lets the user trace a cut-out on a picture chosen earlier and hands the result to
 * EraserActivity. onCreate fills the two-button highlight arrays and calls initViews. initViews
 * records the screen size in static fields, takes the picture's Uri from
 * AppConstants.selectedImageUri, clears the static cutBitmap, calls loadImage and builds the
 * feather dialog once. loadImage decodes the picture, scales it and places it in a CutView inside
 * cropLayout, then sets up an uncached image request and the cut and reset listeners. The feather
 * dialog's Yes and No listeners take the cut from cutView, store it in cutBitmap and start
 * EraserActivity.
 */
package com.garlafen.autocutouteditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import com.backgroundchanger.autocutouteditor.R;
import com.garlafen.autocutouteditor.Crop.SomeView;

import unnamed.AppConstants;
import unnamed.CacheStrategy;
import unnamed.CutBackClickListener;
import unnamed.CutClickListener;
import unnamed.CutSaveClickListener;
import unnamed.CutSession;
import unnamed.CutView;
import unnamed.ExitCancelListener;
import unnamed.ExitConfirmListener;
import unnamed.FeatherDialog;
import unnamed.ImageLoadCallback;
import unnamed.ImageLoader;
import unnamed.ImageTarget;
import unnamed.RequestBuilder;
import unnamed.RequestTracker;
import unnamed.ResetClickListener;

public class CutPasteActivity extends Activity {

    /**
     * Static and public; initViews sets them in pixels from the default display.
     */
    public static int screenWidth, screenHeight;

    public Uri imageUri;
    public RelativeLayout cropLayout;
    public LinearLayout cutLayout, resetLayout;
    public CutView cutView;
    /**
     * Static hand-off of the cut picture. initViews resets it to null for each new picture and the
     * feather listeners fill it.
     */
    public static Bitmap cutBitmap;
    public TextView titleText;
    public ImageView saveImage, backImage;
    public SomeView cropView;
    /**
     * The cut returned by cutView; it becomes cutBitmap when the saved file cannot be decoded.
     */
    public Bitmap cutResult;
    public FeatherDialog.FeatherDialogBuilder builder;
    public FeatherDialog dialog;
    public RelativeLayout cropViewLayout;
    /**
     * Index 0 is reset and index 1 is cut in both arrays; onCreate fills them.
     */
    public ImageView buttonImages[] = new ImageView[2];
    public TextView[] buttonTexts = new TextView[2];

    public interface MarkerInterface {

    }

    /**
     * Not cancelable, so only the two buttons close it; each button listener receives this
     * activity.
     */
    public void showExitDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("Do you want to close this application ?").setCancelable(false)
                .setPositiveButton("Exit", new ExitConfirmListener(this))
                .setNegativeButton("Next", new ExitCancelListener(this));

        builder.show();
    }

    @Override
    public void onBackPressed() {
        // The back key never finishes this activity directly; it always opens the exit dialog.
        showExitDialog();
    }

    /**
     * Tints the button whose view id equals id with click_color and the other white; an id that
     * matches neither leaves both white.
     */
    public void highliteImage(int id) {
        for (int i = 0; i < buttonImages.length; i++) {
            if (buttonImages[i].getId() == id)
                buttonImages[i].setColorFilter(getResources().getColor(R.color.click_color), PorterDuff.Mode.MULTIPLY);
            else
                buttonImages[i].setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);

        }
    }

    @SuppressLint("ResourceType")
    public void highliteText(int id) {
        for (int i = 0; i < buttonImages.length; i++) {
            if (buttonTexts[i].getId() == id)
                buttonTexts[i].setTextColor(getResources().getColor(R.color.click_color));
            else
                buttonTexts[i].setTextColor(getResources().getColor(R.color.white));

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes after super.onCreate but before setContentView, which is the last point at which a
        // window feature can be requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_cutpaste);
        ConnectivityManager cms = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        cms.getActiveNetworkInfo();

        TextView resetTextView = (TextView) findViewById(R.id.reset_text);
        TextView cutTextView = (TextView) findViewById(R.id.cut_text);
        ImageView resetImageView = (ImageView) findViewById(R.id.reset_button);
        ImageView cutImageView = (ImageView) findViewById(R.id.cut_image);

        buttonTexts[0] = (TextView) findViewById(R.id.reset_text);
        buttonTexts[1] = (TextView) findViewById(R.id.cut_text);

        buttonImages[0] = (ImageView) findViewById(R.id.reset_button);
        buttonImages[1] = (ImageView) findViewById(R.id.cut_image);

        // initViews assigns saveImage and backImage, so it must run before their listeners are set
        // below.
        initViews();
        saveImage.setOnClickListener(new CutSaveClickListener(this));
        backImage.setOnClickListener(new CutBackClickListener(this));
    }

    public void initViews() {

        titleText = (TextView) findViewById(R.id.c_name);
        titleText.setVisibility(View.VISIBLE);
        saveImage = (ImageView) findViewById(R.id.save);
        backImage = (ImageView) findViewById(R.id.back);

        titleText.setText("Cut Out");

        DisplayMetrics mDisplayMetrics = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);

        screenWidth = mDisplayMetrics.widthPixels;
        screenHeight = mDisplayMetrics.heightPixels;

        // The Uri comes from a static that an earlier screen set; loadImage decodes from it.
        imageUri = AppConstants.selectedImageUri;
        cutBitmap = null; // a new picture has no cut yet, so the tick asks for one
        cropViewLayout = (RelativeLayout) findViewById(R.id.lout_croview);
        cropView = (SomeView) findViewById(R.id.ivImg);
        cropView.getCrop();

        cropLayout = (RelativeLayout) findViewById(R.id.crop);
        cutLayout = (LinearLayout) findViewById(R.id.cut);
        resetLayout = (LinearLayout) findViewById(R.id.reset);

        // loadImage uses screenWidth, screenHeight, imageUri and the layouts found above, so it
        // must run after they are set.
        loadImage();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new FeatherDialog.FeatherDialogBuilder(this);
        } else {
            builder = new FeatherDialog.FeatherDialogBuilder(this);
        }

        // The dialog's title, message and buttons are written straight into the builder's
        // AlertParams before create. The resulting dialog is kept in a field, and both listeners
        // dismiss it.
        AlertController.AlertParams params = this.builder.params;
        params.mTitle = "Feather";
        params.mMessage = "Do you want to apply feather effect";
        params.mPositiveButtonText = "Yes";
        params.mPositiveButtonListener = new FeatherYesListener(this);
        params.mNegativeButtonText = "No";
        params.mNegativeButtonListener = new FeatherNoListener(this);

        this.dialog = this.builder.create();

    }

    public void loadImage() {

        // here full size bitmap load and add to layout
        cropViewLayout.setVisibility(View.GONE);
        ImageView child_imageView = (ImageView) findViewById(R.id.drawing);

        // Asks for a garbage collection before decoding a full-size picture.
        System.gc();
        Bitmap display_bitmap = null;

        // to set bitmap
        try {
            // Decodes the whole picture at full resolution; on failure the exception is logged and
            // display_bitmap stays null.
            display_bitmap = MediaStore.Images.Media.getBitmap(
                    getContentResolver(), imageUri);
        } catch (Exception e) {
            try {

                Log.e("error in::::", "bitmap creation from uri");
                e.printStackTrace();

            } catch (Exception ignored) {
            }
        }

        // Scales to the full screen width and the screen height minus one 4.5th of it: 1080 x 1920
        // gives 1080 x 1493 (1920 - 426.67 = 1493.33, truncated). If display_bitmap is null the
        // scale call throws, the empty catch swallows it and no CutView is added.
        try {
            // to resize bitmap
            Bitmap resized = Bitmap.createScaledBitmap(display_bitmap,
                    screenWidth, (int) (screenHeight - ((double) screenHeight / 4.5)), true);
            // A new CutView replaces the field each time loadImage runs.
            cutView = new CutView(this);
            cutView.setBitmap(resized);

            // add loaded bitmap to layout
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            cropLayout.addView(cutView, lp);
        } catch (Exception e) {
        }

        Log.d("TAG", "initImg: " + imageUri);

        // Builds a request for the same Uri with the disk cache off and the memory cache skipped,
        // so each load reads from the Uri; ImageLoadCallback receives this activity.
        RequestBuilder requestBuilder = ImageLoader.instance.with(this).load(imageUri);
        RequestTracker.Handle trackerHandle = requestBuilder.trackerHandle;
        ImageTarget target = new ImageTarget<>(requestBuilder, requestBuilder.manager,
                requestBuilder.resultType, trackerHandle);
        target.diskCacheStrategy(CacheStrategy.NONE);
        target.skipMemoryCache(true);
        target.listener(new ImageLoadCallback(this));

        cutLayout.setOnClickListener(new CutClickListener(this));

        resetLayout.setOnClickListener(new ResetClickListener(this));
    }

    /**
     * Handles the Yes button of the feather dialog, reaching the activity's cutView, fields and
     * dialog through the stored reference.
     */
    class FeatherYesListener implements android.content.DialogInterface.OnClickListener {
        public final CutPasteActivity activity;

        public FeatherYesListener(CutPasteActivity cutPasteActivity) {
            this.activity = cutPasteActivity;
        }

        /**
         * Turns feathering on before asking for the cut. If a cut exists, it starts a CutSession
         * and EraserActivity, then loads the file at cutView.getUrl() into cutBitmap, falling back
         * to the in-memory cut. cutBitmap is set after startActivity but still within this click
         * callback, before the main thread goes on to create the new activity.
         */
        public void onClick(DialogInterface dialog, int which) {

            activity.cutView.setFeater(true);
            activity.cutResult = activity.cutView.getCutBitmap();
            // With a null cut, nothing is started and the dialog only closes.
            if (activity.cutResult != null) {

                CutSession.start(CutPasteActivity.this);

                activity.startActivity(new Intent(activity.getApplicationContext(),EraserActivity.class));

                try {
                    String imgUri = activity.cutView.getUrl();
                    activity.cutBitmap = BitmapFactory.decodeFile(imgUri);
                    // decodeFile returns null instead of throwing when the file is missing or is
                    // not an image, so that case gets the same fallback.
                    if (activity.cutBitmap == null) activity.cutBitmap = activity.cutResult;
                } catch (Exception e) {
                    // If reading the saved file fails, the in-memory cut is used instead.
                    activity.cutBitmap = activity.cutResult;
                }

            }
            // Dismissed in every case, whether or not a cut was made.
            activity.dialog.dismiss();
        }

    }

    /**
     * Same flow as FeatherYesListener but without feathering: it stores the decoded file in
     * cutBitmap and opens EraserActivity.
     */
    class FeatherNoListener implements android.content.DialogInterface.OnClickListener {
        public final CutPasteActivity activity;

        /**
         * Keeps the activity whose cutView and dialog the click works on.
         */
        public FeatherNoListener(CutPasteActivity cutPasteActivity) {
            this.activity = cutPasteActivity;
        }
        /**
         * Unlike the Yes path, this fills cutBitmap before starting EraserActivity, and the decode
         * is not inside a try.
         */
        public void onClick(DialogInterface dialog, int which) {

            activity.cutView.setFeater(false);
            activity.cutResult = activity.cutView.getCutBitmap();
            if (activity.cutResult != null) {

                CutSession.start(CutPasteActivity.this);
                String imgUri = activity.cutView.getUrl();

                activity.cutBitmap = BitmapFactory.decodeFile(imgUri);
                // A null decode falls back to the in-memory cut.
                if (activity.cutBitmap == null) activity.cutBitmap = activity.cutResult;
                activity.startActivity(new Intent(activity.getApplicationContext(), EraserActivity.class));
            }
            // Closes the dialog whether or not a cut was produced.
            activity.dialog.dismiss();
        }

    }
}
