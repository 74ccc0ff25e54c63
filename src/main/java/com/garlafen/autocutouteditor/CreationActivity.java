/*
 * Lists the files in the CutCut folder on external storage and shows them in a grid under an
 * adaptive banner ad. onCreate fills the parallel lists names and paths from the folder, passes
 * paths to ImageGridAdapter and sets a grid click listener that receives this activity.
 * showItemDialog opens a full-screen dialog for one grid position: it loads that file into a
 * preview and wires share, delete and home buttons whose listeners get the activity, the position
 * and, for delete, the dialog. getAdSize serves both the activity banner and the dialog banner.
 */
package com.garlafen.autocutouteditor;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.backgroundchanger.autocutouteditor.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.AdHelper;
import unnamed.AdSizeHelper;
import unnamed.CreationSaveClickListener;
import unnamed.GridItemClickListener;
import unnamed.ImageGridAdapter;
import unnamed.ImageLoader;
import unnamed.ItemDeleteClickListener;
import unnamed.ItemHomeClickListener;
import unnamed.ItemShareClickListener;

public class CreationActivity extends Activity {

    /**
     * Raw result of listFiles, which is null when the folder cannot be listed.
     */
    public File[] files;
    /**
     * paths and names grow together, one entry per file, so index i in both lists and grid
     * position i all refer to the same file.
     */
    public ArrayList<String> paths = new ArrayList<String>();
    public ArrayList<String> names = new ArrayList<String>();
    /**
     * Resolved when the activity object is constructed, against the device's external storage
     * root.
     */
    public File cutDir = new File(Environment.getExternalStorageDirectory(), "CutCut");
    public GridView gridView;
    public ImageGridAdapter adapter;
    public TextView titleText;
    public ImageView homeImage, backImage;
    public AdHelper adLoader;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.creation_activity);
        adLoader = new AdHelper(this);

        FrameLayout adContainerView = (FrameLayout)findViewById(R.id.ad_view_container);
        LinearLayout adNativeContainerView = (LinearLayout) findViewById(R.id.facebook_banner);
        adLoader.loadBanner(adNativeContainerView, adContainerView, getAdSize());

        backImage = (ImageView) findViewById(R.id.back);
        // Reuses the shared header layout: the back icon is removed (GONE frees its space) and the
        // save icon becomes a home button.
        backImage.setVisibility(View.GONE);

        homeImage = (ImageView) findViewById(R.id.save);
        homeImage.setImageResource(R.drawable.icon_home);
        titleText = (TextView) findViewById(R.id.c_name);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText("Creation");
        homeImage.setOnClickListener(new CreationSaveClickListener(this));

        ConnectivityManager cms = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        cms.getActiveNetworkInfo();

        // The folder is listed only while paths is empty. If the folder is missing or can't be
        // listed the grid stays empty. Items appear in whatever order listFiles returns.
        if (paths.size() == 0 && cutDir.isDirectory()) {
            files = cutDir.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                names.add(files[i].getName());
                paths.add(files[i].getAbsolutePath());

            }
        }

        gridView = (GridView) findViewById(R.id.creation);
        // The adapter gets this same list, so the positions it reports are indexes into paths.
        adapter = new ImageGridAdapter(this, paths);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new GridItemClickListener(this));

    }

    /**
     * Returns an adaptive banner size for the full screen width in dp: 720 px at density 2.0 gives
     * 360.
     */
    public final AdSizeHelper getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSizeHelper.getAdaptiveSize(this, adWidth);
    }

    /**
     * position must be a valid index into paths, or paths.get throws before the dialog appears. A
     * separate AdHelper loads a second banner into the dialog's own ad containers.
     */
    public void showItemDialog(int position) {
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.item_click_dialog, null);

        final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_DarkActionBar);

        // Must come before setContentView on the dialog, for the same reason as on an activity.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(dialogLayout);

        AdHelper dialogAdHelper = new AdHelper(this);

        // The views live in the inflated dialog layout, so they are looked up through the dialog
        // and not the activity.
        FrameLayout adContainerView = (FrameLayout)dialog.findViewById(R.id.ad_view_container);
        LinearLayout adNativeContainerView = (LinearLayout) dialog.findViewById(R.id.facebook_banner);
        dialogAdHelper.loadBanner(adNativeContainerView, adContainerView, getAdSize());

        ImageView shareImage = (ImageView) dialog.findViewById(R.id.share_image);
        ImageView viewImage = (ImageView) dialog.findViewById(R.id.view_image);
        ImageView deleteImage = (ImageView) dialog.findViewById(R.id.d);

        ImageView backImage = (ImageView) dialog.findViewById(R.id.back);
        // INVISIBLE hides the back icon but keeps its space, unlike the GONE used in the activity
        // header.
        backImage.setVisibility(View.INVISIBLE);

        ImageView homeImage = (ImageView) dialog.findViewById(R.id.save);
        TextView titleText = (TextView) dialog.findViewById(R.id.c_name);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText("View");
        homeImage.setImageResource(R.drawable.icon_home);

        // Loads the file at this grid position into the preview through the shared ImageLoader
        // instance.
        ImageLoader.instance.with(this).load(paths.get(position)).into(viewImage);

        shareImage.setOnClickListener(new ItemShareClickListener(this, position));
        deleteImage.setOnClickListener(new ItemDeleteClickListener(this, position, dialog));

        homeImage.setOnClickListener(new ItemHomeClickListener(this));

        dialog.show();

    }


}
