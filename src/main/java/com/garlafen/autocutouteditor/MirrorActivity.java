/*
 * Mirror editor screen that shows the bitmap held in PhotoeditorActivity.previousMirrorBitmap in a
 * main preview and in eight smaller image views, with a horizontal list of mirror frame drawables
 * below. It loads an adaptive banner sized to the screen width. The save dialog's save button
 * captures the tack_save view into the static bitmap3 and finishes with RESULT_OK, while its other
 * three buttons only close the dialog.
 */
package com.garlafen.autocutouteditor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.backgroundchanger.autocutouteditor.R;

import unnamed.AdHelper;
import unnamed.AdSizeHelper;
import unnamed.FrameAdapter;
import unnamed.MirrorItemClickListener;
import unnamed.RecyclerHelper;

public class MirrorActivity extends Activity {
    /**
     * Effect layouts found in onCreate; only eff1Layout is changed here, being made visible.
     */
    public LinearLayout efLayout, eff2Layout, eff3Layout, eff1Layout;
    public ImageView re_mirror_image;
    public Bitmap bitmap;
    /**
     * Static so the captured image is still reachable after this activity finishes.
     */
    public static Bitmap bitmap3;
    public RecyclerView re_mirror_recycleview;
    public RelativeLayout save_button, back_button, tack_save;
    /**
     * Twelve frame drawable ids in display order, which is not numeric order; passed as-is to
     * FrameAdapter.
     */
    public int[] mirror = {R.drawable.m_0, R.drawable.m_1, R.drawable.m_3, R.drawable.m_4, R.drawable.m_2, R.drawable.m_9, R.drawable.m_5, R.drawable.m_6, R.drawable.m_8, R.drawable.m_13, R.drawable.m_14, R.drawable.m_15};

    public AdHelper adHelper;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.mirror_dialog);

        adHelper = new AdHelper(this);
        FrameLayout adviewcontainer = findViewById(R.id.ad_view_container);
        LinearLayout fbBanner = findViewById(R.id.facebook_banner);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // The banner width is given in dp, so pixels are divided by density: for example, 1080 px
        // at density 3.0 gives 360.
        float density  = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int)(adWidthPixels / density);

        adHelper.loadBanner(fbBanner, adviewcontainer, AdSizeHelper.getAdaptiveSize(MirrorActivity.this,adWidth));


        efLayout = findViewById(R.id.eff_layput);
        eff2Layout = findViewById(R.id.eff2_layput);
        eff3Layout = findViewById(R.id.eff3_layout);
        ef3xbottom = findViewById(R.id.ef3xbottom);
        ef3ybottom = findViewById(R.id.ef3ybottom);
        ef3xtop = findViewById(R.id.ef3xtop);
        ef3ytop = findViewById(R.id.ef3ytop);
        ef2x = findViewById(R.id.ef2x);
        ef2y = findViewById(R.id.ef2y);
        ef1x = findViewById(R.id.ef1x);
        ef1y = findViewById(R.id.ef1y);
        re_mirror_image = findViewById(R.id.re_mirror_image);
        save_button = findViewById(R.id.save_button);
        back_button = findViewById(R.id.back_button);
        tack_save = findViewById(R.id.tack_save);
        re_mirror_recycleview = findViewById(R.id.re_mirror_recycleview);
        eff1Layout = findViewById(R.id.ef_layout);
        // PhotoeditorActivity must set this static bitmap before this screen starts; a null value
        // leaves all nine image views empty.
        bitmap = PhotoeditorActivity.previousMirrorBitmap;
        ef1x.setImageBitmap(bitmap);
        ef1y.setImageBitmap(bitmap);
        ef2x.setImageBitmap(bitmap);
        ef2y.setImageBitmap(bitmap);
        ef3ytop.setImageBitmap(bitmap);
        ef3xtop.setImageBitmap(bitmap);
        ef3ybottom.setImageBitmap(bitmap);
        ef3xbottom.setImageBitmap(bitmap);
        re_mirror_image.setImageBitmap(bitmap);
        back_button.setOnClickListener(v -> finish());
        save_button.setOnClickListener(v -> {
            Dialog dialog = new Dialog(MirrorActivity.this);
            dialog.setContentView(R.layout.save_layout);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            RelativeLayout save = dialog.findViewById(R.id.gerlly_Savee);
            RelativeLayout Share = dialog.findViewById(R.id.share);
            RelativeLayout Preview = dialog.findViewById(R.id.preview);
            RelativeLayout Back = dialog.findViewById(R.id.backK);

            dialog.show();
            Back.setOnClickListener(v1 -> {
                dialog.dismiss();
            });
            Preview.setOnClickListener(v1 -> {

                dialog.dismiss();
            });
            Share.setOnClickListener(v1 -> {

                dialog.dismiss();

            });
            // Captures tack_save into bitmap3, which PhotoeditorActivity reads, and returns RESULT_OK.
            save.setOnClickListener(v12 -> {
                dialog.dismiss();
                // The drawing cache is enabled only for the capture and switched off right after
                // it.
                tack_save.setDrawingCacheEnabled(true);
                bitmap3 = Bitmap.createBitmap(tack_save.getDrawingCache());
                tack_save.setDrawingCacheEnabled(false);
                setResult(RESULT_OK);
                finish();
            });


        });

        // The first effect layout is shown from the start, independent of any frame being picked.
        eff1Layout.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(MirrorActivity.this, LinearLayoutManager.HORIZONTAL, false);
        re_mirror_recycleview.setLayoutManager(layoutManager);
        // The list is horizontal and holds one item per entry of the mirror array.
        FrameAdapter adapter = new FrameAdapter(MirrorActivity.this, mirror);
        re_mirror_recycleview.setAdapter(adapter);
        // Item clicks are handled through the object returned by RecyclerHelper.addTo, which is
        // given a MirrorItemClickListener built with this activity.
        RecyclerHelper.addTo(re_mirror_recycleview).onItemClickListener = (new MirrorItemClickListener(MirrorActivity.this));
    }





    /**
     * All eight are given the same source bitmap in onCreate.
     */
    public ImageView ef1x, ef1y, ef2x, ef2y, ef3xtop, ef3ytop, ef3xbottom, ef3ybottom;

}
