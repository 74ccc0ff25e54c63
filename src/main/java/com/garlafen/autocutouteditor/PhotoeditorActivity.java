/*
 * Runs the photo editing screen. It loads the picture whose path MainActivity left in a static
 * field, turns it upright from its EXIF tag, and keeps it in currentBitmap. That bitmap feeds the
 * main view and twenty-two filter previews, while a tool strip, sticker strips, adjustment icons
 * and a blur seek bar are wired to listener objects that each get this activity. Results from the
 * crop, mirror, adjust and text screens come back through onActivityResult, mostly via static
 * bitmap fields of those activities. Saving copies the save_screen view into a JPEG on external
 * storage, registers it in the media store, opens ShareActivity and closes this screen.
 */
package com.garlafen.autocutouteditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.backgroundchanger.autocutouteditor.R;
import com.soundcloud.android.crop.Crop;
import com.xiaopo.flying.sticker.StickerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Random;

import unnamed.EffectTenClick;
import unnamed.EffectElevenClick;
import unnamed.EffectTwelveClick;
import unnamed.EffectThirteenClick;
import unnamed.EffectFourteenClick;
import unnamed.EffectFifteenClick;
import unnamed.EffectSixteenClick;
import unnamed.EffectSeventeenClick;
import unnamed.EffectEighteenClick;
import unnamed.EffectNineteenClick;
import unnamed.IconRecycleListener;
import unnamed.EffectTwentyClick;
import unnamed.EffectTwentyOneClick;
import unnamed.EffectTwentyTwoClick;
import unnamed.SaveNegativeClick;
import unnamed.ExitPositiveClick;
import unnamed.AdHelper;
import unnamed.StickerAndViewListener;
import unnamed.FxLightListener;
import unnamed.StickerRecycleListener;
import unnamed.AppConstants;
import unnamed.BrightnessSeekListener;
import unnamed.BrightnessIconClick;
import unnamed.ContrastIconClick;
import unnamed.RecyclerHelper;
import unnamed.AdSizeHelper;
import unnamed.SaturationIconClick;
import unnamed.HueIconClick;
import unnamed.BlurSeekListener;
import unnamed.StickerOperationListener;
import unnamed.BackButtonClick;
import unnamed.EffectOneClick;
import unnamed.EffectTwoClick;
import unnamed.ToolAdapter;
import unnamed.EffectThreeClick;
import unnamed.EffectFourClick;
import unnamed.EffectFiveClick;
import unnamed.EffectSixClick;
import unnamed.EffectSevenClick;
import unnamed.EffectEightClick;
import unnamed.EffectNineClick;
import unnamed.SaveButtonClick;
import unnamed.StickerIcon;
import unnamed.CloseIconEvent;
import unnamed.FlipIconEvent;
import unnamed.TextSticker;
import unnamed.ScaleIconEvent;

/**
 * Every listener, adapter and dialog button built here gets this activity as an argument, and the
 * state it can reach is the public fields below.
 */
public class PhotoeditorActivity extends Activity {

    /**
     * Main image view. onCreate and the mirror and adjust results show currentBitmap in it, and a
     * successful crop shows cropResultBitmap.
     */
    public ImageView pickImage;
    /**
     * Holds the saturation, contrast, brightness and hue icons in that order. They are the same
     * views as saturationIcon, contrastIcon, brightnessIcon and hueIcon, looked up again by the
     * same ids.
     */
    public ImageView[] adjustIcons = new ImageView[4];
    public StickerView stickerView;
    public TextSticker textSticker;
    public RecyclerView iconRecycler, stickerRecycler, stickerAndViewRecycler, fxLightRecycler;
    public LinearLayout blurLayout;

    /**
     * effectImage1 to effectImage22 are the filter previews: bindEffectViews gives each one
     * currentBitmap, applies the matching AppConstants effect and attaches the matching click
     * listener.
     */
    public ImageView frameImage, saturationIcon, hueIcon, contrastIcon, brightnessIcon,effectImage1, effectImage2, effectImage3, effectImage4, effectImage5, effectImage6, effectImage7, effectImage8, effectImage9, effectImage10, effectImage11, effectImage12, effectImage13, effectImage14, effectImage15, effectImage16, effectImage17, effectImage18, effectImage19, effectImage20, effectImage21, effectImage22;
    /**
     * currentBitmap is the working image, set by loadImageFromPath and replaced by the mirror and
     * adjust results. cropResultBitmap is set only by a successful crop.
     */
    public Bitmap cropResultBitmap, currentBitmap;
    /**
     * Static, and recycled by the request 10 and 12 branches of onActivityResult after the new
     * bitmap is shown, so each has to be non-null by the time that result arrives.
     */
    public static Bitmap previousMirrorBitmap, previousAdjustBitmap;

    public RelativeLayout saveScreen;
    public HorizontalScrollView filterAddScroll;
    public RelativeLayout saveButton, backButton;
    /**
     * Paired by index with toolIcons, nine entries each, and both go to ToolAdapter. Index 0 is
     * "Filter" with effect_filter, and index 8 is "Frame" with blank_square.
     */
    public String[] toolNames = {"Filter", "Blur", "Mirror", "Text", "Sticker", "FX light", "Crop", "Adjust", "Frame"};
    /**
     * Twenty-four sticker drawables, sticker7 to sticker30.
     */
    public int[] stickerIds = {R.drawable.sticker7, R.drawable.sticker8, R.drawable.sticker9, R.drawable.sticker10,
            R.drawable.sticker11, R.drawable.sticker12, R.drawable.sticker13, R.drawable.sticker14, R.drawable.sticker15, R.drawable.sticker16,
            R.drawable.sticker17, R.drawable.sticker18, R.drawable.sticker19, R.drawable.sticker20, R.drawable.sticker21, R.drawable.sticker22,
            R.drawable.sticker23, R.drawable.sticker24, R.drawable.sticker25, R.drawable.sticker26, R.drawable.sticker27, R.drawable.sticker28,
            R.drawable.sticker29, R.drawable.sticker30};
    /**
     * Twenty sample drawables, image1 to image20.
     */
    public int[] sampleImageIds = {R.drawable.image1, R.drawable.image2, R.drawable.image3, R.drawable.image4,
            R.drawable.image5, R.drawable.image6, R.drawable.image7, R.drawable.image8, R.drawable.image9,
            R.drawable.image10, R.drawable.image11, R.drawable.image12, R.drawable.image13, R.drawable.image14,
            R.drawable.image15, R.drawable.image16, R.drawable.image17, R.drawable.image18, R.drawable.image19,
            R.drawable.image20};
    public SeekBar brightnessSeekBar, saturationSeekBar, blurSeekBar, hueSeekBar, contrastSeekBar;
    public int[] toolIcons = new int[]{
            R.drawable.effect_filter,
            R.drawable.blur,
            R.drawable.mirror,
            R.drawable.font,
            R.drawable.smile,
            R.drawable.clean,
            R.drawable.cropimage,
            R.drawable.controls,
            R.drawable.blank_square
    };

    /**
     * Twenty-three frame drawables: lance1 to lance22 followed by lance28.
     */
    public int[] frameIds = new int[]{
            R.drawable.lance1,
            R.drawable.lance2,
            R.drawable.lance3,
            R.drawable.lance4,
            R.drawable.lance5,
            R.drawable.lance6,
            R.drawable.lance7,
            R.drawable.lance8,
            R.drawable.lance9,
            R.drawable.lance10,
            R.drawable.lance11,
            R.drawable.lance12,
            R.drawable.lance13,
            R.drawable.lance14,
            R.drawable.lance15,
            R.drawable.lance16,
            R.drawable.lance17,
            R.drawable.lance18,
            R.drawable.lance19,
            R.drawable.lance20,
            R.drawable.lance21,
            R.drawable.lance22,
            R.drawable.lance28

    };

    /**
     * Created anew by each showLoadingDialog call. saveBitmapToFile calls isShowing on it, so
     * showLoadingDialog has to run before a save. Otherwise that call lands in the
     * NullPointerException branch and returns an empty string after the file is written but before
     * sharing and media registration.
     */
    public ProgressDialog progressDialog;

    public AdHelper adHelper;

    /**
     * The order of calls matters. initStickerView binds pickImage, the recyclers, the seek bars
     * and the adjustment icons that the later lines use, and loadImageFromPath has to set
     * currentBitmap before it is shown and before bindEffectViews copies it into the previews.
     */
    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar so the editor fills the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.photo_editior);

        // Banner ad
        this.adHelper = new AdHelper(PhotoeditorActivity.this);

        // The banner goes into one of these two containers, and its adaptive size is worked out
        // from the screen width below.
        FrameLayout adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        LinearLayout facebookBannerView = (LinearLayout) findViewById(R.id.facebook_banner);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The width is passed in density-independent units: 1080 pixels at density 3.0 gives 360.
        this.adHelper.loadBanner(facebookBannerView, adContainer, AdSizeHelper.getAdaptiveSize(
                PhotoeditorActivity.this, (int) (((float) outMetrics.widthPixels) / outMetrics.density)));

        initStickerView();
        ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        this.saveButton = (RelativeLayout) findViewById(R.id.save_button);
        this.backButton = (RelativeLayout) findViewById(R.id.back_button);
        this.saveScreen = (RelativeLayout) findViewById(R.id.save_screen);
        // MainActivity.selectedPath has to hold a readable image file path before this activity
        // starts.
        loadImageFromPath(MainActivity.selectedPath);
        pickImage.setImageBitmap(currentBitmap);
        // Each RecyclerView gets its own LinearLayoutManager because a layout manager can be
        // attached to only one RecyclerView at a time. Reusing one would throw.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        iconRecycler.setLayoutManager(layoutManager);
        LinearLayoutManager stickerLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        stickerRecycler.setLayoutManager(stickerLayoutManager);
        LinearLayoutManager stickerAndViewLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        stickerAndViewRecycler.setLayoutManager(stickerAndViewLayoutManager);
        LinearLayoutManager fxLightLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        fxLightRecycler.setLayoutManager(fxLightLayoutManager);
        ToolAdapter toolAdapter = new ToolAdapter(this, toolNames, toolIcons);
        iconRecycler.setAdapter(toolAdapter);

        // Filled here, after initStickerView, so highlightSelectedTab can loop over the four icons
        // by index.
        adjustIcons[0] = (ImageView) findViewById(R.id.s_image);
        adjustIcons[1] = (ImageView) findViewById(R.id.c_image);
        adjustIcons[2] = (ImageView) findViewById(R.id.b_image);
        adjustIcons[3] = (ImageView) findViewById(R.id.h_image);

        bindEffectViews();

        this.backButton.setOnClickListener(new BackButtonClick(this));
        this.saveButton.setOnClickListener(new SaveButtonClick(this));

        // The sticker strip and the brightness seek bar start hidden, and listeners show them when
        // their tool is picked.
        this.stickerRecycler.setVisibility(View.GONE);
        this.brightnessSeekBar.setVisibility(View.GONE);
        // RecyclerHelper.addTo returns an object whose onItemClickListener field receives taps on
        // that list. The tool strip's listener also gets toolAdapter.
        RecyclerHelper.addTo(iconRecycler).onItemClickListener = new IconRecycleListener(this, toolAdapter);
        RecyclerHelper.addTo(stickerAndViewRecycler).onItemClickListener = new StickerAndViewListener(this);
        RecyclerHelper.addTo(fxLightRecycler).onItemClickListener = new FxLightListener(this);
        RecyclerHelper.addTo(stickerRecycler).onItemClickListener = new StickerRecycleListener(this);
        this.brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
        this.brightnessIcon.setOnClickListener(new BrightnessIconClick(this));
        this.contrastIcon.setOnClickListener(new ContrastIconClick(this));
        this.saturationIcon.setOnClickListener(new SaturationIconClick(this));
        this.hueIcon.setOnClickListener(new HueIconClick(this));
        this.blurSeekBar.setOnSeekBarChangeListener(new BlurSeekListener(this));
    }

    /**
     * Called by onCreate and again after each crop, mirror or adjust result. Each preview gets
     * currentBitmap before its applyEffect call, so the effect works on a view that already shows
     * the current image. setOnClickListener replaces the previous listener, so repeated calls
     * leave one listener per preview.
     */
    public void bindEffectViews() {
        this.effectImage1 = (ImageView) findViewById(R.id.effect_1);
        this.effectImage2 = (ImageView) findViewById(R.id.effect_2);
        this.effectImage3 = (ImageView) findViewById(R.id.effect_3);
        this.effectImage4 = (ImageView) findViewById(R.id.effect_4);
        this.effectImage5 = (ImageView) findViewById(R.id.effect_5);
        this.effectImage6 = (ImageView) findViewById(R.id.effect_6);
        this.effectImage7 = (ImageView) findViewById(R.id.effect_7);
        this.effectImage8 = (ImageView) findViewById(R.id.effect_8);
        this.effectImage9 = (ImageView) findViewById(R.id.effect_9);
        this.effectImage10 = (ImageView) findViewById(R.id.effect_10);
        this.effectImage11 = (ImageView) findViewById(R.id.effect_11);
        this.effectImage12 = (ImageView) findViewById(R.id.effect_12);
        this.effectImage13 = (ImageView) findViewById(R.id.effect_13);
        this.effectImage14 = (ImageView) findViewById(R.id.effect_14);
        this.effectImage15 = (ImageView) findViewById(R.id.effect_15);
        this.effectImage16 = (ImageView) findViewById(R.id.effect_16);
        this.effectImage17 = (ImageView) findViewById(R.id.effect_17);
        this.effectImage18 = (ImageView) findViewById(R.id.effect_18);
        this.effectImage19 = (ImageView) findViewById(R.id.effect_19);
        this.effectImage20 = (ImageView) findViewById(R.id.effect_20);
        this.effectImage21 = (ImageView) findViewById(R.id.effect_21);
        this.effectImage22 = (ImageView) findViewById(R.id.effect_22);


        effectImage1.setImageBitmap(currentBitmap);
        this.effectImage1.setImageBitmap(currentBitmap);
        this.effectImage2.setImageBitmap(currentBitmap);
        this.effectImage3.setImageBitmap(currentBitmap);
        this.effectImage4.setImageBitmap(currentBitmap);
        this.effectImage5.setImageBitmap(currentBitmap);
        this.effectImage6.setImageBitmap(currentBitmap);
        this.effectImage7.setImageBitmap(currentBitmap);
        this.effectImage8.setImageBitmap(currentBitmap);
        this.effectImage9.setImageBitmap(currentBitmap);
        this.effectImage10.setImageBitmap(currentBitmap);
        this.effectImage11.setImageBitmap(currentBitmap);
        this.effectImage12.setImageBitmap(currentBitmap);
        this.effectImage13.setImageBitmap(currentBitmap);
        this.effectImage14.setImageBitmap(currentBitmap);
        this.effectImage15.setImageBitmap(currentBitmap);
        this.effectImage16.setImageBitmap(currentBitmap);
        this.effectImage17.setImageBitmap(currentBitmap);
        this.effectImage18.setImageBitmap(currentBitmap);
        this.effectImage19.setImageBitmap(currentBitmap);
        this.effectImage20.setImageBitmap(currentBitmap);
        this.effectImage21.setImageBitmap(currentBitmap);
        this.effectImage22.setImageBitmap(currentBitmap);

        AppConstants.applyEffect1(this.effectImage1);
        AppConstants.applyEffect2(this.effectImage2);
        AppConstants.applyEffect3(this.effectImage3);
        AppConstants.applyEffect4(this.effectImage4);
        AppConstants.applyEffect5(this.effectImage5);
        AppConstants.applyEffect6(this.effectImage6);
        AppConstants.applyEffect7(this.effectImage7);
        AppConstants.applyEffect8(this.effectImage8);
        AppConstants.applyEffect9(this.effectImage9);
        AppConstants.applyEffect10(this.effectImage10);
        AppConstants.applyEffect11(this.effectImage11);
        AppConstants.applyEffect12(this.effectImage12);
        AppConstants.applyEffect13(this.effectImage13);
        AppConstants.applyEffect14(this.effectImage14);
        AppConstants.applyEffect15(this.effectImage15);
        AppConstants.applyEffect16(this.effectImage16);
        AppConstants.applyEffect17(this.effectImage17);
        AppConstants.applyEffect18(this.effectImage18);
        AppConstants.applyEffect19(this.effectImage19);
        AppConstants.applyEffect20(this.effectImage20);
        AppConstants.applyEffect21(this.effectImage21);
        AppConstants.applyEffect22(this.effectImage22);


        this.effectImage1.setOnClickListener(new EffectOneClick(this));
        this.effectImage2.setOnClickListener(new EffectTwoClick(this));
        this.effectImage3.setOnClickListener(new EffectThreeClick(this));
        this.effectImage4.setOnClickListener(new EffectFourClick(this));
        this.effectImage5.setOnClickListener(new EffectFiveClick(this));
        this.effectImage6.setOnClickListener(new EffectSixClick(this));
        this.effectImage7.setOnClickListener(new EffectSevenClick(this));
        this.effectImage8.setOnClickListener(new EffectEightClick(this));
        this.effectImage9.setOnClickListener(new EffectNineClick(this));
        this.effectImage10.setOnClickListener(new EffectTenClick(this));
        this.effectImage11.setOnClickListener(new EffectElevenClick(this));
        this.effectImage12.setOnClickListener(new EffectTwelveClick(this));
        this.effectImage13.setOnClickListener(new EffectThirteenClick(this));
        this.effectImage14.setOnClickListener(new EffectFourteenClick(this));
        this.effectImage15.setOnClickListener(new EffectFifteenClick(this));
        this.effectImage16.setOnClickListener(new EffectSixteenClick(this));
        this.effectImage17.setOnClickListener(new EffectSeventeenClick(this));
        this.effectImage18.setOnClickListener(new EffectEighteenClick(this));
        this.effectImage19.setOnClickListener(new EffectNineteenClick(this));
        this.effectImage20.setOnClickListener(new EffectTwentyClick(this));
        this.effectImage21.setOnClickListener(new EffectTwentyOneClick(this));
        this.effectImage22.setOnClickListener(new EffectTwentyTwoClick(this));
    }


    /**
     * Binds most views and sets up the sticker view: three control icons (delete, scale, flip, in
     * that order in the list) and a default text sticker. The text sticker is configured here but
     * not added to stickerView in this method.
     */
    public void initStickerView() {
        this.stickerView = (StickerView) findViewById(R.id.sticker_view);
        LinearLayout adjustLayout = (LinearLayout) findViewById(R.id.adjust_ment_layout);
        this.pickImage = (ImageView) findViewById(R.id.pick_image);
        this.frameImage = (ImageView) findViewById(R.id.frame_image);
        LinearLayout filterLayout = (LinearLayout) findViewById(R.id.filter_layout);
        this.blurLayout = (LinearLayout) findViewById(R.id.blur_layout);
        LinearLayout pickSeIamgeLayout = (LinearLayout) findViewById(R.id.pic_s_image);
        this.filterAddScroll = (HorizontalScrollView) findViewById(R.id.filter_add);
        this.iconRecycler = (RecyclerView) findViewById(R.id.icon_recycle);
        this.stickerRecycler = (RecyclerView) findViewById(R.id.sticker_recycle);
        this.stickerAndViewRecycler = (RecyclerView) findViewById(R.id.sticker_and_view);
        this.fxLightRecycler = (RecyclerView) findViewById(R.id.fx_light_view);
        this.brightnessSeekBar = (SeekBar) findViewById(R.id.britness_seekbar);
        this.saturationSeekBar = (SeekBar) findViewById(R.id.satur_seekbar);
        this.hueSeekBar = (SeekBar) findViewById(R.id.hue_seekbar);
        this.blurSeekBar = (SeekBar) findViewById(R.id.blur_seekbar);
        this.contrastSeekBar = (SeekBar) findViewById(R.id.contrast_seekbar);
        this.saturationIcon = (ImageView) findViewById(R.id.s_image);
        this.contrastIcon = (ImageView) findViewById(R.id.c_image);
        this.brightnessIcon = (ImageView) findViewById(R.id.b_image);
        this.hueIcon = (ImageView) findViewById(R.id.h_image);
        Drawable deleteIcon = ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp);
        // The second StickerIcon argument is 0, 3 and 1 for delete, scale and flip, and the list
        // order below is delete, scale, flip.
        StickerIcon stickerIconDelete = new StickerIcon(deleteIcon, 0);
        stickerIconDelete.iconEvent =
                new CloseIconEvent();
        StickerIcon resizeIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), 3);
        resizeIcon.iconEvent = new ScaleIconEvent();
        StickerIcon flipIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), 1);
        flipIcon.iconEvent = new FlipIconEvent();
        // setIcons takes the whole list at once.
        this.stickerView.setIcons(Arrays.asList(new StickerIcon[]{stickerIconDelete, resizeIcon, flipIcon}));

        this.stickerView.setBackgroundColor(Color.WHITE);

        // Unlocked, so the user can select and move stickers.
        this.stickerView.setLocked(false);
        this.stickerView.setConstrained(true);
        Drawable defaultDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background);
        // Built with the activity as context, while addStickerFromDrawable uses the application
        // context.
        this.textSticker = new TextSticker(this);
        this.textSticker.setDrawable(defaultDrawable);
        this.textSticker.text = "Hello, world!";
        this.textSticker.textPaint.setColor(Color.BLACK);
        this.textSticker.alignment = Layout.Alignment.ALIGN_CENTER;
        // resizeText runs after the text, colour and alignment are set, so it sizes the sticker
        // from the final settings.
        this.textSticker.resizeText();
        this.stickerView.setOnStickerOperationListener(new StickerOperationListener(this));

    }

    /**
     * Wraps any drawable as a TextSticker whose text is three spaces, so the drawable carries the
     * content. It is built with the application context rather than the activity.
     */
    public final void addStickerFromDrawable(Drawable drawable) {
        TextSticker sticker = new TextSticker(getApplicationContext());
        sticker.setDrawable(drawable);
        sticker.text = "   ";
        sticker.setTextSize(14.0f);
        sticker.resizeText();
        // The sticker is added with the StickerView.TOP flag right away, with no further step
        // needed from the caller.
        this.stickerView.addSticker(sticker, StickerView.TOP);
    }

    /**
     * Uses a MULTIPLY colour filter: the icon whose id equals selectedId is tinted with
     * click_color, and the other three are multiplied by white, which leaves each colour channel
     * unchanged. An id that matches none of the four leaves all of them untinted.
     */
    public void highlightSelectedTab(int selectedId) {
        for (int i = 0; i < this.adjustIcons.length; i++) {
            if (this.adjustIcons[i].getId() == selectedId) {
                this.adjustIcons[i].setColorFilter(getResources().getColor(R.color.click_color), PorterDuff.Mode.MULTIPLY);
            } else {
                this.adjustIcons[i].setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
            }
        }
    }

    /**
     * For Crop.REQUEST_CROP, Crop.RESULT_ERROR means an error, and the Throwable is
     * read from the "error" extra. Requests 10, 12 and 22 take their bitmap from a static field of
     * the other activity, not from the Intent.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Crop results: RESULT_OK loads the cropped image from the Uri in the "output" extra, and
        // any other result code apart from RESULT_ERROR is ignored.
        if (requestCode == Crop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                try {
                    // MediaStore.Images.Media.getBitmap decodes the whole image at the given Uri
                    // into a new bitmap.
                    this.cropResultBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), (Uri) result.getParcelableExtra("output"));
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                this.pickImage.setImageBitmap(this.cropResultBitmap);
                // Previews are rebuilt from currentBitmap. This branch only sets cropResultBitmap,
                // so the previews keep showing currentBitmap. If getBitmap throws, the picture
                // shown is left as it was.
                bindEffectViews();
            } else if (resultCode == Crop.RESULT_ERROR) {
                Toast.makeText(this, ((Throwable) result.getSerializableExtra("error")).getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 10 && resultCode == RESULT_OK) {
            this.currentBitmap = MirrorActivity.bitmap3;
            this.pickImage.setImageBitmap(this.currentBitmap);
            // Frees the native pixels of previousMirrorBitmap, which must not be drawn after this
            // call.
            previousMirrorBitmap.recycle();
            bindEffectViews();
        } else if (requestCode == 12 && resultCode == RESULT_OK) {
            this.currentBitmap = AdjustmenActivity.sourceBitmap;
            this.pickImage.setImageBitmap(this.currentBitmap);
            // Frees the native pixels of previousAdjustBitmap, which must not be drawn after this
            // call.
            previousAdjustBitmap.recycle();
            bindEffectViews();
        } else if (requestCode == 22 && resultCode == RESULT_OK) {
            // The text screen's rendered bitmap is added to the canvas as a sticker, not merged
            // into currentBitmap.
            addStickerFromDrawable(new BitmapDrawable(getResources(), TextActivity.textBitmap));
        }
    }

    /**
     * Returns a new bitmap and leaves source as it is. With filter set to true the rotation is
     * smoothed, and the size follows the angle: a 4000x3000 source turned by 90 degrees comes out
     * 3000x4000.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Sets currentBitmap from the file at imagePath and turns it upright to match its EXIF
     * orientation tag.
     */
    public void loadImageFromPath(String imagePath) {
        ExifInterface exifInterface = null;
        try {
            // An IOException here is only printed, and exifInterface stays null.
            exifInterface = new ExifInterface(imagePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A missing tag or an unreadable file reads as 0. Only the EXIF values 3, 6 and 8 lead to
        // a rotation of 180, 90 and 270 degrees. Every other value, including the mirrored ones,
        // keeps the bitmap as decoded.
        int orientation = exifInterface == null ? ExifInterface.ORIENTATION_UNDEFINED : exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        // decodeFile returns the image at full resolution, so a large photo takes a lot of memory.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_180:
                // EXIF value 3 means the picture is upside down, and turning it 180 degrees
                // corrects it.
                this.currentBitmap = rotateBitmap(bitmap, 180.0f);
                return;
            case ExifInterface.ORIENTATION_ROTATE_90:
                // EXIF value 6: a 4000x3000 sensor image turned 90 degrees becomes a 3000x4000
                // portrait.
                this.currentBitmap = rotateBitmap(bitmap, 90.0f);
                return;
            case ExifInterface.ORIENTATION_ROTATE_270:
                this.currentBitmap = rotateBitmap(bitmap, 270.0f);
                return;
            default:
                this.currentBitmap = bitmap;
                return;
        }
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size holding a Gaussian blur of bitmap, and the
     * input is left as it is. A RenderScript context is created and destroyed on every call.
     */
    public final Bitmap blurBitmap(Bitmap bitmap, float f) {
        // The blur radius has to lie in (0, 25]
        if (f <= 0.0f) {
            // A radius of 0 or less becomes 0.1, and anything over 25 becomes 25. So 40 blurs like
            // 25, and 12.5 passes through unchanged.
            f = 0.1f;
        } else if (f > 25.0f) {
            f = 25.0f;
        }
        Bitmap outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript rs = RenderScript.create(this);
        Allocation tmpIn = Allocation.createFromBitmap(rs, bitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        // U8_4 is four unsigned bytes per pixel, which matches the ARGB_8888 layout of the
        // allocations.
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.setRadius(f);
        theIntrinsic.forEach(tmpOut);
        // forEach writes into tmpOut, and copyTo moves the result back into outputBitmap before
        // the context is destroyed.
        tmpOut.copyTo(outputBitmap);
        rs.destroy();
        return outputBitmap;
    }

    /**
     * Not cancelable, so the user has to pick Exit or Save. Both buttons are handled by listener
     * objects that get this activity.
     */
    public void showExitDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage("Do you want to close this application ?").setCancelable(false).setPositiveButton("Exit", new ExitPositiveClick(this)).setNegativeButton("Save", new SaveNegativeClick(this));
        dialogBuilder.show();
    }

    /**
     * Does not call super, so the back key alone never closes the screen; it only opens the exit
     * dialog.
     */
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Makes a new dialog on each call and stores it in progressDialog. It cannot be dismissed by
     * the back key or a touch outside, so only code can close it.
     */
    public void showLoadingDialog() {
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Loading ...");
        this.progressDialog.setIndeterminate(false);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.show();
    }

    /**
     * onPreExecute and onPostExecute run on the main thread. doInBackground, on a worker thread,
     * hands the save to the main thread, since it reads views; it runs ahead of onPostExecute. Any
     * exception from saving is only printed, and the dialog is still dismissed in onPostExecute.
     */
    public class SaveImageTask extends AsyncTask {
        /**
         * The BackButtonClick argument is not stored.
         */
        public SaveImageTask(BackButtonClick backButtonClick) {
        }

        public void onPreExecute() {
            super.onPreExecute();
            showLoadingDialog();
        }

        /**
         * Returns null, so onPostExecute gets null.
         */
        public Object doInBackground(Object[] params) {
            runOnUiThread(() -> {
                try {
                    saveScreenshot();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            return null;
        }

        public void onPostExecute(Object result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
        }
    }

    /**
     * Copies the current drawing of saveScreen, which includes everything drawn inside it, into a
     * bitmap and saves it as JPEG.
     */
    public void saveScreenshot() {
        this.saveScreen.setDrawingCacheEnabled(true);
        // createBitmap copies the cache, because the cached bitmap is released once the drawing
        // cache is turned off on the next line.
        Bitmap bitmap = Bitmap.createBitmap(this.saveScreen.getDrawingCache());
        this.saveScreen.setDrawingCacheEnabled(false);
        // nextInt(4000001) gives 0 to 4000000, and adding 1000000 gives names from
        // photox_1000000.jpg to photox_5000000.jpg. If a name comes up again, the earlier file
        // with that name is overwritten.
        String fileName = "photox_" + (new Random().nextInt(4000001) + 1000000) + ".jpg";

        // The returned path is not used here, because saveBitmapToFile itself starts the share
        // screen.
        saveBitmapToFile(bitmap, fileName, Bitmap.CompressFormat.JPEG);


        Log.i("TAG", "Image Created");
    }

    /**
     * The bitmap is compressed at quality 100 into memory first and then written in one go. The
     * returned path is the written file. An empty string means the file could not be written (the
     * user is told) or a NullPointerException cut the method short, before sharing and media
     * registration.
     */
    public String saveBitmapToFile(Bitmap bitmap, String fileName, Bitmap.CompressFormat format) {
        try {
            // Files go into a folder under the external storage root, and the same base path is
            // put into the share Intent below.
            String baseLocation = Environment.getExternalStorageDirectory().toString();
            ByteArrayOutputStream outstr = new ByteArrayOutputStream();
            bitmap.compress(format, 100, outstr);
            // mkdirs also creates any missing parent folders, and its result is not checked; a
            // failure shows up when the file is opened for writing.
            File dir = new File(baseLocation + "/CutCut/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, fileName);
            try {
                // createNewFile returns false and changes nothing if the file exists. Its
                // IOException is only printed, because opening the FileOutputStream below creates
                // or truncates the file anyway.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // try-with-resources closes the stream even when write throws.
            try (FileOutputStream fo = new FileOutputStream(file)) {
                fo.write(outstr.toByteArray());
                Log.e("Success", "Final Image Saved - " + fileName);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
                return "";
            }
            if (this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
            // The captured bitmap is left in a static field of AppConstants, where other screens
            // can read it.
            AppConstants.finalBitmap = bitmap;
            Intent shareIntent = new Intent(this, ShareActivity.class);
            // "FinalURI" carries the absolute file path as a plain string, not a content Uri.
            shareIntent.putExtra("FinalURI", baseLocation + "/CutCut/" + fileName);
            startActivity(shareIntent);

            // Register the saved file in the media store
            ContentValues image = new ContentValues();
            // date_added and date_modified are stored in seconds and datetaken in milliseconds. A
            // now of 1234567 ms stores 1234 and 1234567.
            long now = System.currentTimeMillis();
            image.put("_display_name", fileName);
            image.put("date_added", now / 1000);
            image.put("datetaken", now);
            image.put("date_modified", now / 1000);
            image.put("description", fileName);
            image.put("title", fileName);
            image.put("mime_type", "image/jpeg");
            image.put("orientation", Integer.valueOf(0));
            File parent = file.getParentFile();
            String path = parent.toString().toLowerCase();
            String name = parent.getName().toLowerCase();
            // bucket_id is the hash of the lower-cased parent folder path, and bucket_display_name
            // is its lower-cased name, so every save lands in the same album.
            image.put("bucket_id", Integer.valueOf(path.hashCode()));
            image.put("bucket_display_name", name);
            image.put("_size", Long.valueOf(file.length()));
            image.put("_data", file.getAbsolutePath());
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
            // finish does not stop this method, so the path is still returned after the share
            // screen has been started and this activity is closing.
            finish();
            return file.getPath().toString();
        } catch (NullPointerException e2) {
            Log.e("error", "SAve to disk");
            return "";
        }
    }

    /**
     * Inserts inImage into the media store with the title "Title" and no description, and returns
     * the Uri parsed from the string that insertImage gives back.
     */
    public Uri insertBitmapToMediaStore(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        return Uri.parse(MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null));
    }
}
