/*
 * Shows the finished image that PosterActivity's saveBitmap left in AppConstants.finalBitmap, with
 * an adaptive banner ad and four share buttons. Each button is given a listener that holds this
 * activity, and the save slot gets one as well. Back opens MainActivity and finishes this screen.
 */
package com.garlafen.autocutouteditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.backgroundchanger.autocutouteditor.R;

import unnamed.AdHelper;
import unnamed.AdSizeHelper;
import unnamed.AdsInitializer;
import unnamed.AppConstants;
import unnamed.FacebookListener;
import unnamed.InstagramListener;
import unnamed.ShareButtonListener;
import unnamed.ShareSaveListener;
import unnamed.WhatsAppListener;

public class ShareActivity extends Activity {
    public Bitmap bitmap;
    public AdHelper adHelper;

    @Override
    public void onBackPressed() {
        // Goes to MainActivity rather than back to PosterActivity, which finishes itself after
        // saving.
        startActivity(new Intent(ShareActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Errors while setting up ads are swallowed, so the screen still lays out.
        try {
            AdsInitializer initializer = AdsInitializer.getInstance();
            initializer.initialize(this);
        }catch (Exception e){

        }
        setContentView(R.layout.activity_sharenew);


        adHelper = new AdHelper(this);
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        LinearLayout nativeAdLayout = findViewById(R.id.facebook_banner);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Pixels divided by density give the width in dp that the adaptive banner size takes; for
        // example, 1440 px at density 3.5 gives 411.
        float adWidth = adWidthPixels / density;
        adHelper.loadBanner(nativeAdLayout, adContainerView, AdSizeHelper.getAdaptiveSize(this, (int) adWidth));


        ImageButton what = findViewById(R.id.ib_what);
        ImageButton insta = findViewById(R.id.ib_insta);
        ImageButton face = findViewById(R.id.ib_face);
        ImageButton share = findViewById(R.id.ib_share);

        ImageView ivPreview = findViewById(R.id.image);
        ImageView iv_back = findViewById(R.id.back);
        ImageView iv_save = findViewById(R.id.save);
        TextView c_name = findViewById(R.id.c_name);

        // The save slot shows a home icon, the back icon is hidden, and the title is fixed text.
        iv_save.setImageResource(R.drawable.icon_home);

        c_name.setVisibility(View.VISIBLE);
        c_name.setText("Save Photo!!");

        iv_back.setVisibility(View.GONE);
        iv_save.setOnClickListener(new ShareSaveListener(this));


        // If no save has set the shared field yet, this is null and the preview stays empty.
        ivPreview.setImageBitmap(AppConstants.finalBitmap);
        bitmap = AppConstants.finalBitmap;

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();


        // Each listener is given the activity, through which it can reach the public bitmap field.
        what.setOnClickListener(new WhatsAppListener(this));
        insta.setOnClickListener(new InstagramListener(this));
        face.setOnClickListener(new FacebookListener(this));
        share.setOnClickListener(new ShareButtonListener(this));

    }

}
