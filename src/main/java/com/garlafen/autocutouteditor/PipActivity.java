/*
 * Runs a photo-in-frame editor screen. A picked photo is scaled to the screen, cut with a frame
 * mask, blurred and shown behind a frame overlay, while the unblurred photo sits in a view the
 * user can drag, pinch-zoom and rotate. onCreate binds the toolbar and frame list, then hands the
 * picked photo to onActivityResult. That method stores the photo in bitmap_temp, scales it into
 * front_resize_bitmap and calls loadFrame, which reads that scaled photo and the screen size set
 * just before. pickTarget decides which image a later result replaces, and saveImage writes the
 * laid-out composition to a JPEG file.
 */
package com.garlafen.autocutouteditor;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.backgroundchanger.autocutouteditor.R;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AsyncBlur;
import unnamed.BackClickListener;
import unnamed.BlurCallback;
import unnamed.BlurClickListener;
import unnamed.BlurKit;
import unnamed.BlurTask;
import unnamed.BlurUtil;
import unnamed.FontClickListener;
import unnamed.FrameAdapter;
import unnamed.PickDialogListener;
import unnamed.RecyclerHelper;
import unnamed.RecyclerItemClickListener;
import unnamed.SaveClickListener;
import unnamed.StickerClickListener;
import unnamed.AdjustClickListener;

public class PipActivity extends Activity implements View.OnTouchListener {

    /**
     * Set false on a first touch or when a two-finger gesture starts, and true on any move, so an
     * ACTION_UP with it still false is treated as a tap.
     */
    public boolean moved = true;
    public Bitmap back_bitmap, front_bitmap;
    public Bitmap front_resize_bitmap = null;
    /**
     * Holds the most recently picked photo at its decoded size, and is replaced on each pick
     * result that gets this far.
     */
    public static Bitmap bitmap_temp = null;
    /**
     * Holds the masked photo for the current frame; loadFrame sets it to the bitmap cutOut
     * returns, which is also stored in outPutBitmap.
     */
    public static Bitmap cutOutBitmap;
    public Bitmap outPutBitmap = null;

    public RelativeLayout relativeLayout;
    public int screenWidth;
    /**
     * Passed to loadFrame after a foreground pick, so it must be a valid index into the frame
     * arrays.
     */
    public int framePosition;
    public RecyclerView frameRecycler;
    public String mOutputFilename;
    public ImageView backImageView;
    public ImageView backGroundView;
    /**
     * The working matrix for the touched image; savedMatrix is the snapshot taken when a gesture
     * starts, and each move rebuilds from it so deltas do not pile up.
     */
    public Matrix matrix = new Matrix();
    public Matrix savedMatrix = new Matrix();
    public PointF start = new PointF();
    public PointF mid = new PointF();
    /**
     * Finger spacing when the second finger went down; the zoom scale is newDist / oldDist, so
     * moving from 200 px to 300 px apart gives 1.5.
     */
    public float oldDist = 1f;
    public int NONE = 0;
    public int DRAG = 1;
    public int ZOOM = 2;
    /**
     * One of NONE, DRAG or ZOOM; only DRAG and ZOOM change the matrix on a move.
     */
    public int mode = NONE;


    public int screenHeight;
    /**
     * Holds the first two pointer positions from the last pointer-down, but only whether it is
     * null is read, as a gate for rotation.
     */
    public float[] lastEvent = null;
    /**
     * Angle in degrees between the first two fingers at pointer-down; each move rotates by the new
     * angle minus this one.
     */
    public float oldRotation = 0f;
    public float newRotation = 0f;

    public static ImageView img_frame;

    /**
     * The three arrays are parallel, so a thumbnail at list position i should match frame i and
     * mask i.
     */
    public static int[] frame_front = {R.drawable.pip_frame1, R.drawable.pip_frame2, R.drawable.pip_frame3};
    public static int[] frame_front_background = {R.drawable.pip_mask1, R.drawable.pip_mask2, R.drawable.pip_mask3};
    public static int[] frame_thumbnails = {R.drawable.pip_thumb1, R.drawable.pip_thumb2, R.drawable.pip_thumb3};
    /**
     * Both arrays have four slots, filled in onCreate; selectToolButton and selectTextTab visit
     * every slot, so they must run only after filling.
     */
    public ImageView[] imageView = new ImageView[4];
    public TextView[] textView = new TextView[4];
    public ImageView curr;
    public ImageView sticker_add;
    public ImageView filter_adjust;
    public ImageView back_activity;
    public ImageView font_imageview;
    public ImageView save_imageview;
    public ImageView blur_activity;
    /**
     * 0 means first pick, 1 means replace the foreground photo, 2 means replace the background
     * view only.
     */
    public int pickTarget;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.pip_activity);

        int cam = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int write = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int read = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int wifi = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_WIFI_STATE);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (cam != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (write != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (read != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (wifi != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_WIFI_STATE);
        }
        // Only permissions not yet granted are requested. The pick below is taken without waiting
        // for the answer.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
        }

        frameRecycler = findViewById(R.id.frame_pip);
        frameRecycler.setVisibility(View.VISIBLE);
        sticker_add = findViewById(R.id.sticker_image);
        blur_activity = findViewById(R.id.blur_activity);
        filter_adjust = findViewById(R.id.adjust_image);
        font_imageview = findViewById(R.id.font_image);
        back_activity = findViewById(R.id.back_activity);
        save_imageview = findViewById(R.id.save_image);
        mStickerView = findViewById(R.id.sticker_view);

        // Starting at 0 makes the first result take the path that binds the image views.
        pickTarget = 0;

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        frameRecycler.setLayoutManager(layoutManager);
        FrameAdapter frameAdapter = new FrameAdapter(this, frame_thumbnails);
        frameRecycler.setAdapter(frameAdapter);
        // The photo picked on the home screen is the first pick; the screen's own picker is for
        // when nothing was handed on.
        if (MainActivity.selectedUri != null) {
            // Calls the result handler directly with request code 1 and RESULT_OK, so the
            // handed-on photo goes through the same path as a fresh pick.
            onActivityResult(1, RESULT_OK, new Intent().setData(MainActivity.selectedUri));
        } else {
            // Request code 1 is the only code onActivityResult acts on.
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
        }
        imageView[0] = findViewById(R.id.sticker_image);
        imageView[1] = findViewById(R.id.blur_activity);
        imageView[2] = findViewById(R.id.font_image);
        imageView[3] = findViewById(R.id.adjust_image);
        textView[0] = findViewById(R.id.sticker_text);
        textView[1] = findViewById(R.id.blur_text);
        textView[2] = findViewById(R.id.font_text);
        textView[3] = findViewById(R.id.adjust_text);
        // The adjust tool starts highlighted; this needs the four slots filled just above.
        selectToolButton(R.id.adjust_image);
        selectTextTab(R.id.adjust_text);
        RecyclerHelper.addTo(frameRecycler).onItemClickListener = new RecyclerItemClickListener(this);
        blur_activity.setOnClickListener(new BlurClickListener(this));
        filter_adjust.setOnClickListener(new AdjustClickListener(this));
        font_imageview.setOnClickListener(new FontClickListener(this));
        sticker_add.setOnClickListener(new StickerClickListener(this));
        save_imageview.setOnClickListener(new SaveClickListener(this));
        back_activity.setOnClickListener(new BackClickListener(this));
    }

    public StickerView mStickerView;

    public static StickerView getStickerView(PipActivity o) {
        return o.mStickerView;
    }

    public static void openPickDialog(PipActivity o) {
        o.showPickDialog();
    }

    public static void applyFrame(PipActivity o, int i) {
        o.loadFrame(i);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK && null != data) {
            // With pickTarget 0 the photo is the first pick: the views are bound and the frame at
            // index 0 is applied. With pickTarget 1 the foreground photo is replaced under the
            // current frame. With pickTarget 2 only the background view's image changes. Values 1
            // and 2 rely on the views bound during a pickTarget 0 pick.
            if (pickTarget == 0) {
                Uri selectedImage = data.getData();
                try {
                    // On failure the method returns before the views are bound, so the later pick
                    // targets would find backGroundView still null.
                    bitmap_temp = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                // The image views and layout are looked up here, not in onCreate, and loadFrame
                // uses img_frame, backImageView and relativeLayout.
                backGroundView = findViewById(R.id.back_image);
                backImageView = findViewById(R.id.back_ground_image);
                img_frame = findViewById(R.id.img_frame);
                relativeLayout = findViewById(R.id.relative_layout_image_proccessing);
                backGroundView.setImageBitmap(bitmap_temp);
                // Only the view with the unblurred photo is made draggable; onTouch acts on
                // whichever view it is given.
                backGroundView.setOnTouchListener(this);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                screenHeight = displayMetrics.heightPixels;
                screenWidth = displayMetrics.widthPixels;
                // The screen size must be read before this, because scaleToScreen uses it.
                front_resize_bitmap = scaleToScreen(bitmap_temp);
                loadFrame(0);
            } else if (pickTarget == 1) {
                Uri selectedImage = data.getData();
                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                bitmap_temp = bitmap;
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                screenHeight = displayMetrics.heightPixels;
                screenWidth = displayMetrics.widthPixels;
                front_resize_bitmap = scaleToScreen(bitmap);
                // Redraws the frame the user is on, using the new photo as the source of the
                // masked, blurred layer.
                loadFrame(framePosition);
            } else if (pickTarget == 2) {
                Uri selectedImage = data.getData();
                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                bitmap_temp = bitmap;
                // The frame, mask and blurred layer are left as they were; only the plain photo
                // view changes.
                backGroundView.setImageBitmap(bitmap_temp);
            }
        }
    }

    // Fits to the screen width, or to the screen height minus 100 px when only the height overflows.
    public final Bitmap scaleToScreen(Bitmap input) {
        // With a 1080x2000 screen the limit is 1080x1900: an 800x2400 photo takes the height
        // branch and becomes 633x1900, while a 2000x1000 photo becomes 1080x540. Smaller photos
        // are scaled up the same way, so 500x500 becomes 1080x1080.
        float width = input.getWidth();
        float height = input.getHeight();
        float viewWidth = screenWidth;
        // Depends on screenHeight and screenWidth, which are only set in onActivityResult, so this
        // must not run before a photo has been picked.
        float viewHeight = screenHeight - 100;
        float scaleX = width/height;
        float scaleY = height/width;
        if (width <= viewWidth && height > viewHeight) {
            viewWidth = viewHeight * scaleX;
        } else {
            viewHeight = viewWidth * scaleY;
        }
        return Bitmap.createScaledBitmap(input, (int) viewWidth, (int) viewHeight, false);
    }

    public final void loadFrame(int position) {
        // position indexes frame_front and frame_front_background in parallel, so both must hold
        // an entry there. As declared here they hold three frames.
        front_bitmap = scaleToScreen(BitmapFactory.decodeResource(getResources(), frame_front[position]));
        back_bitmap = BitmapFactory.decodeResource(getResources(), frame_front_background[position]);
        img_frame.setImageBitmap(front_bitmap);
        back_bitmap = scaleToScreen(back_bitmap);
        // cutOut stretches the scaled photo to the mask's size, so the two line up pixel for
        // pixel.
        cutOutBitmap = cutOut(front_resize_bitmap, back_bitmap);
        BlurKit.Builder blurKit = BlurKit.with(this);
        // Radius 10 with sampling 2 sets how strong the blur of the masked photo is.
        blurKit.options.radius = 10;
        blurKit.options.sampling = 2;
        BlurKit.Request request = blurKit.load(cutOutBitmap);
        ImageView target = backImageView;
        // The output size is the masked bitmap's own size, so the blurred layer matches the mask.
        request.options.width = request.bitmap.getWidth();
        request.options.height = request.bitmap.getHeight();

        // When async is set, the blur runs on the executor and BlurCallback sets the result on the
        // target later; otherwise it is blurred and set on this thread.
        if (request.async) {
            AsyncBlur async = new AsyncBlur(target.getContext(), request.bitmap, request.options, new BlurCallback(request, target));
            AsyncBlur.executor.execute(new BlurTask(async));
        } else {
            target.setImageDrawable(new BitmapDrawable(request.context.getResources(), BlurUtil.blur(target.getContext(), request.bitmap, request.options)));
        }

        // The image area is sized from the sample drawable's aspect ratio fitted inside the
        // screen. For a 1080x2000 screen and a 1000x1000 sample, ratioX is 1.08 and ratioY is 2.0,
        // so the smaller 1.08 gives a 1080x1080 layout.
        Bitmap background = BitmapFactory.decodeResource(getResources(), R.drawable.sample);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), background);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        float widthImg = drawable.getBitmap().getWidth();
        float heightImg = drawable.getBitmap().getHeight();
        float ratioX = width / widthImg;
        float ratioY = height / heightImg;
        float minRatio;
        if (ratioY < ratioX) {
            minRatio = ratioY;
        } else {
            minRatio = ratioX;
        }
        int newWidth = (int) (widthImg * minRatio);
        int newHeight = (int) (heightImg * minRatio);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(newWidth, newHeight));
    }

    // One finger drags, two fingers zoom and rotate the touched image.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ImageViews may use this listener, because the cast would fail on any other view.
        curr = (ImageView) v;
        // The MATRIX scale type is needed for setImageMatrix to take effect.
        curr.setScaleType(android.widget.ImageView.ScaleType.MATRIX);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Starts from the view's current matrix, so a new gesture carries on from where
                // the last one left the image.
                matrix.set(curr.getImageMatrix());
                moved = false;
                start.set(event.getX(), event.getY());
                savedMatrix.set(matrix);
                mode = DRAG;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    // Moves by the finger's offset from the down point, applied to the snapshot.
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);

                } else if (mode == ZOOM) {
                    float newDist = spacing(event);
                    // Spacings of 10 px or less are skipped, so the division by a tiny spacing
                    // cannot blow up the scale.
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        float scale = (newDist / oldDist);
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }
                    // Since && binds tighter than ||, rotation runs with two pointers after a
                    // pointer-down, or on any move with three pointers.
                    if (lastEvent != null && event.getPointerCount() == 2
                            || event.getPointerCount() == 3) {
                        newRotation = rotation(event);
                        float r = newRotation - oldRotation;
                        float[] values = new float[9];
                        matrix.getValues(values);
                        // The pivot is the translation plus half the view size times the x scale
                        // (used for both axes), which stands in for the image centre.
                        float tx = values[2];
                        float ty = values[5];
                        float sx = values[0];
                        float xc = (curr.getWidth() / 2) * sx;
                        float yc = (curr.getHeight() / 2) * sx;
                        matrix.postRotate(r, tx + xc, ty + yc);
                    }
                }
                moved = true;
                break;
            // A down and up with no move in between performs a click on the view.
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    v.performClick();
                    Toast.makeText(this, "hii", Toast.LENGTH_SHORT).show();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Ending the two-finger gesture sets NONE, so the remaining finger does nothing
                // until a new first touch.
                mode = NONE;
                savedMatrix.set(matrix);
                lastEvent = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    // The zoom pivot is the midpoint of the first two fingers.
                    mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    mode = ZOOM;
                    moved = false;
                }
                lastEvent = new float[4];
                lastEvent[0] = event.getX(0);
                lastEvent[1] = event.getX(1);
                lastEvent[2] = event.getY(0);
                lastEvent[3] = event.getY(1);
                oldRotation = rotation(event);
                break;
        }
        // The matrix is applied after every event, and returning true consumes it so the later
        // move and up events keep arriving.
        curr.setImageMatrix(matrix);
        return true;
    }

    /**
     * Returns the straight-line distance between pointers 0 and 1, for example 5 for offsets of 3
     * and 4; the event must hold two pointers.
     */
    public final float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Returns the angle of the line from pointer 1 to pointer 0, between -180 and 180 degrees, via
     * atan2.
     */
    public final float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    // Removes the mask's opaque area from the photo (DST_OUT).
    public Bitmap cutOut(Bitmap front, Bitmap back) {
        // The photo is stretched to the mask's exact size, so its aspect ratio is not kept.
        front = Bitmap.createScaledBitmap(front, back.getWidth(), back.getHeight(), true);
        // ARGB_8888 keeps an alpha channel, which the cut-out needs for its transparent area.
        outPutBitmap = Bitmap.createBitmap(back.getWidth(), back.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outPutBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode ( new PorterDuffXfermode(PorterDuff.Mode.DST_OUT) );
        canvas.drawBitmap(front, 0, 0, null);
        // DST_OUT keeps the photo only where the mask is transparent and clears it where the mask
        // is opaque.
        canvas.drawBitmap(back, 0, 0, paint);
        paint.setXfermode(null);
        // The same bitmap is also held in outPutBitmap until the next call replaces it.
        return outPutBitmap;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Tints the matching tool icon with the primary colour and all others white; an id that
     * matches none leaves all four white.
     */
    public void selectToolButton(int id) {
        for (int i = 0; i < imageView.length; i++) {
            if (imageView[i].getId() == id) {
                imageView[i].setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
            } else {
                imageView[i].setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
            }
        }
    }

    /**
     * Gives the matching label the primary colour and all others white, in the same way as the
     * tool icons.
     */
    public void selectTextTab(int id) {
        for (int i = 0; i < textView.length; i++) {
            if (textView[i].getId() == id) {
                textView[i].setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                textView[i].setTextColor(getResources().getColor(R.color.white));
            }
        }
    }

    public void saveImage() {
        Date now = new Date();
        // The timestamp is put in front of the fixed file-name suffix.
        CharSequence stamp = DateFormat.format("yyyy-MM-dd_hh-mm-ss", now);
        try {
            String fileName = stamp + "BlurCamera.jpeg";
            // Files go into a folder under the external storage root, created below if it is
            // missing.
            mOutputFilename = Environment.getExternalStorageDirectory().toString() + "/BlurCamera";
            relativeLayout.setDrawingCacheEnabled(true);
            // The drawing cache is copied before it is disabled, since disabling it frees the
            // cached bitmap.
            Bitmap bitmapSave = Bitmap.createBitmap(relativeLayout.getDrawingCache());
            relativeLayout.setDrawingCacheEnabled(false);
            File file = new File(mOutputFilename);
            file.mkdirs();
            File image = new File(file, fileName);
            // Try-with-resources closes the stream even when compress or flush throws.
            try (OutputStream fos = new FileOutputStream(image)) {
                bitmapSave.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
        }
    }

    public final void showPickDialog() {
        // The item order fixes the index each choice has in PickDialogListener, which also
        // receives the labels.
        final CharSequence[] items = {"Backgroud", "Forground", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Pick!");
        builder.setItems(items, new PickDialogListener(this, items));
        builder.show();
    }
}
