/*
 * Home screen that sends each feature button to the system image picker and routes the picked
 * image to the matching editor screen by request code. onClick starts the picker with a code, and
 * onActivityResult stores the image's Uri and file path in static fields or AppConstants before
 * starting the next activity. onCreate requests missing permissions, loads a native ad, creates
 * the storage folder when permissions are already held, and wires up the buttons. Back presses
 * open a confirmation dialog instead of closing straight away.
 */
package com.garlafen.autocutouteditor;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.backgroundchanger.autocutouteditor.R;
import com.facebook.ads.NativeAdLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdHelper;
import unnamed.AdsInitializer;
import unnamed.AppConstants;

public class MainActivity extends Activity implements View.OnClickListener {
    public RelativeLayout cutButton, stickerButton, posterButton, editButton, rateButton, creationButton;
    /**
     * Public and static, so the value written in onActivityResult is held per process rather than
     * per instance of this activity.
     */
    public static Uri selectedUri;
    public static String selectedPath;
    public ImageView previewImage;
    /**
     * Folder named CutCut at the root of external storage; onCreate creates only this last level
     * with mkdir.
     */
    public File mainFolder = new File(Environment.getExternalStorageDirectory(), "CutCut");
    public AdHelper adHelper;
    public String adsCode;

    /**
     * Looks up the DATA column for the Uri through the content resolver and returns the first
     * row's value; a null Uri gives null, and when the query returns no cursor the Uri's own path
     * is used instead.
     */
    public String getPathFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String path = cursor.getString(columnIndex);
            cursor.close();
            return path;
        }
        return uri.getPath();
    }

    /**
     * Returns true only when all five permissions are already granted. Otherwise it starts the
     * system request with request code 1 for just the missing ones and returns false at once
     * without waiting for the answer. For example, if only CAMERA is missing, a one-element array
     * is requested and the caller sees false.
     */
    public final boolean checkAndRequestPermissions() {
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int wifiPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_WIFI_STATE);
        int wallpaperPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.SET_WALLPAPER);
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (wifiPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_WIFI_STATE);
        }
        if (wallpaperPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.SET_WALLPAPER);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
            return false;
        }
        return true;
    }

    /**
     * Exit confirmation: the delete-labelled button closes the dialog and then finishes the
     * activity, while the cancel button only closes the dialog.
     */
    public void showBackDialog() {
        Dialog dialog1 = new Dialog(MainActivity.this);
        dialog1.setContentView(R.layout.back_dialog);
        dialog1.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        LinearLayout cancle_button = dialog1.findViewById(R.id.cancle_button);
        ImageView gif_view = dialog1.findViewById(R.id.gif_view);

        LinearLayout delele_button = dialog1.findViewById(R.id.delele_button);
        RelativeLayout ad_layout = dialog1.findViewById(R.id.ad_layout);
        FrameLayout adContainer = dialog1.findViewById(R.id.adContainer);
        NativeAdLayout dialogNativeAdContainer = dialog1.findViewById(R.id.native_ad_container);

        // When ads can be shown, the native ad is loaded into the dialog's containers; otherwise
        // ad_layout is made visible instead.
        if (adHelper.canShowAds()) {
            adHelper.loadNativeAd(adContainer,R.layout.big_native_adavance, dialogNativeAdContainer, R.layout.native_big);
        } else {
            ad_layout.setVisibility(View.VISIBLE);
        }
        delele_button.setOnClickListener(v -> {
            // The dialog is dismissed before finish so its window is not left attached to a
            // finishing activity.
            dialog1.dismiss();
            finish();
        });
        cancle_button.setOnClickListener(v -> {
            dialog1.dismiss();
        });
        dialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog1.show();
    }

    // Request codes: 0 cut, 1 sticker, 2 poster, 3 photo editor
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Cancelled or failed picks are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                // The cut flow hands its picked image over through AppConstants, not through
                // selectedUri.
                AppConstants.selectedImageUri = intent.getData();
                selectedPath = getPathFromUri(AppConstants.selectedImageUri);
                startActivity(new Intent(MainActivity.this, CutPasteActivity.class));
            } else if (requestCode != 1) {
                if (requestCode != 2) {
                    if (requestCode != 3) {
                        return;
                    }
                    selectedUri = intent.getData();
                    selectedPath = getPathFromUri(selectedUri);
                    try {
                        // The decoded bitmap is not kept; the call only decides whether the next
                        // screen opens, because an IOException while reading the image skips
                        // startActivity.
                        MediaStore.Images.Media.getBitmap(getContentResolver(), selectedUri);
                        startActivity(new Intent(MainActivity.this, PhotoeditorActivity.class));
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                selectedUri = intent.getData();
                selectedPath = getPathFromUri(selectedUri);
                try {
                    MediaStore.Images.Media.getBitmap(getContentResolver(), selectedUri);
                    startActivity(new Intent(MainActivity.this, PosterActivity.class));
                    return;
                } catch (IOException e2) {
                    e2.printStackTrace();
                    return;
                }
            } else {
                // Code 1 (sticker) opens PipActivity after the same read check.
                selectedUri = intent.getData();
                selectedPath = getPathFromUri(selectedUri);
                try {
                    MediaStore.Images.Media.getBitmap(getContentResolver(), selectedUri);
                    startActivity(new Intent(MainActivity.this, PipActivity.class));
                    return;
                } catch (IOException e3) {
                    e3.printStackTrace();
                    return;
                }
            }


        }
    }






    @Override
    public void onBackPressed() {
        // Back never leaves directly; leaving happens only through the dialog's confirm button.
        showBackDialog();
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.creation_button:
                startActivity(new Intent(MainActivity.this, CreationActivity.class));
                return;
            case R.id.cut_button:

                // Each picker button builds the same image-only pick intent, and only the request
                // code differs, which onActivityResult uses to choose the destination.
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Select File"), 0);
                return;
            case R.id.edit_button:
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Select File"), 3);
                return;
            case R.id.poster_button:
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Select File"), 2);
                return;
            case R.id.rate_button:
                // Opens this app's own store page through the market scheme; if no installed app
                // handles that scheme, a toast is shown instead.
                Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                try {
                    startActivity(marketIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.sticker_button:
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Select File"), 1);
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The no-title feature must be requested before setContentView or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        adsCode = getIntent().getStringExtra("ads_code");
        // Ads are initialized only when the launching intent carries the exact extra value checked
        // here, and any failure during initialization is ignored so the screen still opens.
        if ("ads_code".equals(adsCode)) {
            try {
                AdsInitializer.getInstance().initialize(this);
            } catch (Exception e) {
            }
        }
        // setContentView must come before the findViewById calls below, which would otherwise
        // return null.
        setContentView(R.layout.main_activity);


        // Runs before the folder step because the folder is created only when every permission was
        // already granted; on a launch that triggers the request, no folder is made in this
        // onCreate.
        boolean granted = checkAndRequestPermissions();


        adHelper = new AdHelper(this);
        FrameLayout adContainer = findViewById(R.id.adContainer);
        NativeAdLayout dialogNativeAdContainer = findViewById(R.id.native_ad_container);
        adHelper.loadNativeAd(adContainer,R.layout.big_native_adavance, dialogNativeAdContainer, R.layout.native_big);

        if (granted) {
            try {
                // mkdir returns false both when creation fails and when the folder already exists,
                // so the "not created" message also appears on later launches.
                boolean success = mainFolder.mkdir();
                if (success) {
                    System.out.println("Directory created");
                } else {
                    System.out.println("Directory is not created");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.rateButton = findViewById(R.id.rate_button);
        this.cutButton = findViewById(R.id.cut_button);
        this.stickerButton = findViewById(R.id.sticker_button);
        this.posterButton = findViewById(R.id.poster_button);
        this.editButton = findViewById(R.id.edit_button);
        this.creationButton = findViewById(R.id.creation_button);
        previewImage = findViewById(R.id.pv);
        // Tapping the preview image sends the user to the home screen in a new task, leaving this
        // activity in the background.
        previewImage.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        this.editButton.setOnClickListener(this);
        this.cutButton.setOnClickListener(this);
        this.stickerButton.setOnClickListener(this);
        this.posterButton.setOnClickListener(this);
        this.creationButton.setOnClickListener(this);
        this.rateButton.setOnClickListener(this);
    }
}
