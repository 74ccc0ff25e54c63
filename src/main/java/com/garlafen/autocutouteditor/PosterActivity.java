/*
 * Shows the image at MainActivity.selectedPath, turned upright by its EXIF orientation, in
 * pickImage, where onTouch lets the user drag, pinch and twist it by editing one shared Matrix.
 * Files in the Poster folder on external storage fill a horizontal RecyclerView. The list is built
 * in onCreate and built again when a result with request code 0 and RESULT_OK comes back. Saving
 * captures the screen_short layout, writes it as a JPEG through saveBitmap, hands the bitmap to
 * ShareActivity, registers the file with MediaStore and finishes. SaveImageTask wraps this so that
 * the loading dialog exists before saveBitmap dismisses it.
 */
package com.garlafen.autocutouteditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.backgroundchanger.autocutouteditor.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import unnamed.AdHelper;
import unnamed.AdSizeHelper;
import unnamed.AppConstants;
import unnamed.ExitDialogListener;
import unnamed.ImagePathAdapter;
import unnamed.PosterSaveListener;
import unnamed.RecyclerHelper;
import unnamed.RecyclerItemListener;
import unnamed.SaveDialogListener;
import unnamed.StoreClickListener;

public class PosterActivity extends Activity implements View.OnTouchListener {
    /**
     * Request code checked in onActivityResult; only this code together with RESULT_OK rebuilds
     * the list of Poster files.
     */
    private static final int GALLERY_PICTURE = 0;
    public RecyclerView categoryRecyclerView;
    public Bitmap posterBitmap;
    public ProgressDialog progressDialog;
    public AdHelper adHelper;
    public ImageView pickImage;
    public ImageView posterImage;
    public ImageView storebtn;
    /**
     * View of the latest touch; onTouch casts every touched view to ImageView, so only ImageViews
     * may be given this listener.
     */
    public ImageView touchedView;
    public RelativeLayout saveLayout;
    public String folderName = "Poster";

    public File[] listFile;
    public ArrayList<String> filesPathList = new ArrayList<>();

    /**
     * Poster folder at the root of external storage; onCreate tries to create it, and both
     * onCreate and onActivityResult list its files into filesPathList.
     */
    public File file = new File(Environment.getExternalStorageDirectory(), folderName);

    /**
     * ACTION_DOWN sets this false and each ACTION_MOVE sets it true, so ACTION_UP calls
     * performClick only when no move came after the down.
     */
    public boolean isClick = true;
    /**
     * matrix is applied to the touched image after every event. savedMatrix holds its state at the
     * start of the current gesture, and each move rebuilds matrix from that snapshot plus the
     * whole offset or scale since then, so steps are not added twice.
     */
    public Matrix matrix = new Matrix();
    public Matrix savedMatrix = new Matrix();
    /**
     * pointF is the finger position at ACTION_DOWN; middlePointF is the midpoint of the first two
     * fingers at ACTION_POINTER_DOWN and is the pivot for scaling.
     */
    public PointF pointF = new PointF();
    public PointF middlePointF = new PointF();
    /**
     * Finger spacing in pixels when the second finger went down; the zoom scale is the current
     * spacing divided by this.
     */
    public float oldDistFloat = 1f;

    // touch modes
    public int none = 0;
    public int drag = 1;
    public int zoom = 2;
    /**
     * Current gesture, compared against the three int fields above; ACTION_POINTER_UP sets it to
     * none, so later moves change nothing until the next ACTION_DOWN.
     */
    public int mode = none;

    /**
     * Back and outside taps cannot dismiss the dialog; the user must choose Exit or Save, and each
     * button's listener is given this activity.
     */
    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to close this application ?")
                .setCancelable(false)
                .setPositiveButton("Exit", new ExitDialogListener(this))
                .setNegativeButton("Save", new SaveDialogListener(this));
        builder.show();
    }

    /**
     * The drawing cache is copied into a bitmap of its own, so the result does not depend on the
     * cache after caching is turned off again.
     */
    public void saveScreenshot() {
        Bitmap bitmap;

        RelativeLayout layout = findViewById(R.id.screen_short);
        layout.setDrawingCacheEnabled(true);
        bitmap = Bitmap.createBitmap(layout.getDrawingCache());

        layout.setDrawingCacheEnabled(false);
        Random rnd = new Random();
        // nextInt(4000001) gives 0 to 4000000, so i runs from 1000000 to 5000000 and names look
        // like photox_1000000.jpg; two saves can draw the same number.
        int i = 1000000 + rnd.nextInt(4000001);
        saveBitmap(bitmap, "photox_" + i + ".jpg", Bitmap.CompressFormat.JPEG);
        Log.i("TAG", "Image Created");
    }

    /**
     * Stores the dialog in progressDialog, which saveBitmap and SaveImageTask dismiss; saveBitmap
     * reads it without a null check, so this must run first.
     */
    public void showLoadingDialog() {
        progressDialog = new ProgressDialog(PosterActivity.this);
        progressDialog.setMessage("Loading ...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public float[] lastEvent = null;
    /**
     * Straight-line gap between pointers 0 and 1; for example, offsets of 3 and 4 pixels give 5.
     * The event must hold at least two pointers.
     */
    public final float distance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Angle in degrees, from -180 to 180, of the line from pointer 1 to pointer 0; for example, dx
     * 0 and dy 100 give 90. The difference between two calls is how far the fingers turned.
     */
    public final float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }
    /**
     * Angle taken when the second finger touched; each rotating move turns the image by
     * newRotation minus this.
     */
    public float oldRotation = 0f;
    public float newRotation = 0f;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // The folder is listed again and a new layout manager and adapter replace the old ones.
            if (requestCode == GALLERY_PICTURE && resultCode == RESULT_OK) {
                filesPathList.clear();
                if (file.isDirectory()) {
                    listFile = file.listFiles();
                    // listFiles returns null on an I/O error, and the loop condition then adds
                    // nothing, which leaves the list empty.
                    for (int i = 0; listFile != null && i < listFile.length; i++) {
                        filesPathList.add(listFile[i].getAbsolutePath());
                    }
                }
                RecyclerView.LayoutManager mLayoutManager2 = new LinearLayoutManager(PosterActivity.this, LinearLayoutManager.HORIZONTAL, false);
                categoryRecyclerView.setLayoutManager(mLayoutManager2);
                ImagePathAdapter cuAdapter2 = new ImagePathAdapter(PosterActivity.this, filesPathList);
                categoryRecyclerView.setAdapter(cuAdapter2);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not leave at once; the exit dialog decides.
        showExitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.poster_activity);

        adHelper = new AdHelper(this);
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        LinearLayout nativeAdLayout = findViewById(R.id.facebook_banner);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // Banner width in density-independent pixels; for example, 1080 px at density 2.75 gives
        // 392.7, which the cast below cuts to 392.
        float adWidth = adWidthPixels / density;
        adHelper.loadBanner(nativeAdLayout, adContainerView, AdSizeHelper.getAdaptiveSize(this, (int) adWidth));

        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();


        RelativeLayout relativeLayout = findViewById(R.id.ads_layout);
        categoryRecyclerView = findViewById(R.id.catagry_sticker);
        RecyclerView stickerList = findViewById(R.id.catagry_stickerlist);
        storebtn = findViewById(R.id.store_button);
        pickImage = findViewById(R.id.pick_image);
        posterImage = findViewById(R.id.poster_image);
        saveLayout = findViewById(R.id.save_image);

        // Fills posterBitmap from the path held in MainActivity's static field; this must happen
        // before the bitmap is shown on the next line.
        loadOrientedBitmap(MainActivity.selectedPath);
        pickImage.setImageBitmap(posterBitmap);
        // Only pickImage is given onTouch, so it is the one view that can be moved, scaled and
        // rotated.
        pickImage.setOnTouchListener(this);

        filesPathList.clear();
        try {
            // mkdir returns false when the folder already exists or cannot be made; either way the
            // code goes on and lists whatever is there.
            if (file.mkdir()) {
                System.out.println("Directory created");
            } else {
                System.out.println("Directory is not created");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (file.isDirectory()) {
            listFile = file.listFiles();
            for (int i = 0; i < listFile.length; i++) {
                filesPathList.add(listFile[i].getAbsolutePath());
            }
        }

        RecyclerView.LayoutManager mLayoutManager2 = new LinearLayoutManager(PosterActivity.this, LinearLayoutManager.HORIZONTAL, false);
        categoryRecyclerView.setLayoutManager(mLayoutManager2);

        ImagePathAdapter cuAdapter2 = new ImagePathAdapter(PosterActivity.this, filesPathList);
        categoryRecyclerView.setAdapter(cuAdapter2);

        saveLayout.setOnClickListener(new PosterSaveListener(this));
        // RecyclerHelper.addTo attaches click handling to the list and returns an object whose
        // listener field is set here to a RecyclerItemListener holding this activity.
        RecyclerHelper.addTo(categoryRecyclerView).onItemClickListener = new RecyclerItemListener(this);
        storebtn.setOnClickListener(new StoreClickListener(this));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        touchedView = (ImageView) v;
        // setImageMatrix at the end only takes effect with the MATRIX scale type.
        touchedView.setScaleType(ImageView.ScaleType.MATRIX);
        // The mask drops the pointer-index bits, so ACTION_POINTER_DOWN and ACTION_POINTER_UP
        // match whichever finger moved.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Starts from the matrix the view already shows, so a new gesture continues from
                // where the last one ended.
                matrix.set(touchedView.getImageMatrix());
                isClick = false;
                pointF.set(event.getX(), event.getY());
                savedMatrix.set(matrix);
                mode = drag;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDistFloat = distance(event);
                // Fingers closer than 10 px do not start a zoom, which keeps the scale ratio from
                // jumping on a tiny starting gap; rotation is still set up below.
                if (oldDistFloat > 10f) {
                    savedMatrix.set(matrix);
                    middlePointF.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    mode = zoom;
                    isClick = false;
                }
                lastEvent = new float[4];
                lastEvent[0] = event.getX(0);
                lastEvent[1] = event.getX(1);
                lastEvent[2] = event.getY(0);
                lastEvent[3] = event.getY(1);
                oldRotation = rotation(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == drag) {
                    matrix.set(savedMatrix);
                    // The offset from the down point is applied to the snapshot; for example, a
                    // down at (100,100) and a current point of (130,90) move the image by
                    // (30,-10).
                    matrix.postTranslate(event.getX() - pointF.x, event.getY() - pointF.y);
                } else if (mode == zoom) {
                    float newDist = distance(event);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        // For example, fingers 100 px apart at the start and 150 px apart now
                        // scale by 1.5 around the starting midpoint.
                        float scal2 = newDist / oldDistFloat;
                        matrix.postScale(scal2, scal2, middlePointF.x, middlePointF.y);
                    }
                    // rotate around the centre of the scaled image
                    if (lastEvent != null && event.getPointerCount() == 2) {
                        newRotation = rotation(event);
                        float r = newRotation - oldRotation;
                        float[] f = new float[9];
                        matrix.getValues(f);
                        float  z = f[Matrix.MTRANS_X];
                        float  zx = f[Matrix.MTRANS_Y];
                        // The pivot is half the view's size times the x scale plus the
                        // translation; for example, translation 20, width 400 and scale 1.5 give a
                        // pivot x of 20 + 200 × 1.5 = 320.
                        float scal = f[Matrix.MSCALE_X];
                        int w = touchedView.getWidth()/2;
                        int h = touchedView.getHeight()/2;
                        matrix.postRotate(r, z+(w*scal), zx+(h*scal));
                    } else if (event.getPointerCount() == 3) {
                        newRotation = rotation(event);
                        float r = newRotation - oldRotation;
                        float[] f = new float[9];
                        matrix.getValues(f);
                        float  z = f[Matrix.MTRANS_X];
                        float  zx = f[Matrix.MTRANS_Y];
                        float scal = f[Matrix.MSCALE_X];
                        int w = touchedView.getWidth()/2;
                        int h = touchedView.getHeight()/2;
                        matrix.postRotate(r, z+(w*scal), zx+(h*scal));
                    }
                }
                isClick = true;
                break;
            case MotionEvent.ACTION_UP:
                if (!isClick) {
                    // Reached only when no move came after the last down, so a tap without
                    // movement counts as a click.
                    touchedView.performClick();
                    break;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger of a multi-touch gesture ends it and keeps the current matrix
                // as the new snapshot.
                mode = none;
                savedMatrix.set(matrix);
                lastEvent = null;
                break;
        }
        // The matrix is applied after every event, the down event included, so the view always
        // shows it.
        touchedView.setImageMatrix(matrix);
        return true;
    }

    /**
     * Decodes the file and sets posterBitmap upright according to the EXIF orientation tag; any
     * orientation other than the three plain rotations, mirrored ones included, leaves the pixels
     * as they were decoded.
     */
    public void loadOrientedBitmap(String selectedImgPath) {
        ExifInterface ei = null;
        try {
            ei = new ExifInterface(selectedImgPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An unreadable file counts as having no orientation.
        int orientation = ei == null ? ExifInterface.ORIENTATION_UNDEFINED : ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        Bitmap bm = BitmapFactory.decodeFile(selectedImgPath);
        // For example, a photo tagged ROTATE_90 is turned 90 degrees clockwise, which is the
        // direction of a positive angle on the screen's y-down axes.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                posterBitmap = rotateBitmap(bm, 90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                posterBitmap = rotateBitmap(bm, 180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                posterBitmap = rotateBitmap(bm, 270);
                break;
            default:
                posterBitmap = bm;
                return;
        }
    }

    /**
     * Copies the whole source through a rotation matrix with filtering on; createBitmap moves the
     * result so it starts at the origin, and 90 or 270 swaps the sides, so 4000×3000 becomes
     * 3000×4000.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Compresses at quality 100 into memory and writes the bytes to the CutCut folder under
     * external storage. It hands bm to ShareActivity through AppConstants.finalBitmap and the
     * "FinalURI" extra, registers the file with MediaStore, and finishes. It returns the file
     * path, or "" when the file can't be written (the user is told) or a NullPointerException is
     * caught.
     */
    public String saveBitmap(Bitmap bm, String fileName, Bitmap.CompressFormat output) {
        String sdcardpath;
        ByteArrayOutputStream bytearroutstr;
        try {
            sdcardpath = Environment.getExternalStorageDirectory().toString();
            bytearroutstr = new ByteArrayOutputStream();
            // Quality 100 is passed for every format; PNG ignores the quality value.
            bm.compress(output, 100, bytearroutstr);
            File sdcardFolder = new File(sdcardpath + "/CutCut/");
            if (!sdcardFolder.exists()) {
                sdcardFolder.mkdirs();
            }
            File f = new File(sdcardFolder, fileName);
            try {
                // A failure here is only logged; the write below decides whether the save worked.
                f.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            try (FileOutputStream fileoutstr = new FileOutputStream(f)) {
                fileoutstr.write(bytearroutstr.toByteArray());
                Log.e("Success", "Final Image Saved - " + fileName);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
                return "";
            }
            // progressDialog must already exist. If it is null, the NullPointerException is caught
            // below and the method returns an empty string after the file is written but before
            // ShareActivity opens.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // ShareActivity reads the bitmap from this static field, so the field must be set
            // before startActivity.
            AppConstants.finalBitmap = bm;
            Intent intent = new Intent(PosterActivity.this, ShareActivity.class);

            intent.putExtra("FinalURI", sdcardpath + "/CutCut/" + fileName);
            startActivity(intent);

            ContentValues values = new ContentValues();

            long now = System.currentTimeMillis();

            values.put(MediaStore.Images.Media.TITLE, fileName);
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.DESCRIPTION, fileName);
            // DATE_ADDED and DATE_MODIFIED are in seconds and DATE_TAKEN in milliseconds, so only
            // the first two are divided by 1000.
            values.put(MediaStore.Images.ImageColumns.DATE_ADDED, now / 1000);
            values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, now);
            values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, now / 1000);

            // The MIME type says JPEG whatever output format was passed in.
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.MediaColumns.ORIENTATION, 0);
            File f1 = new File(sdcardFolder, fileName);
            String path = f1.getParentFile().toString().toLowerCase();
            String name = f1.getParentFile().getName().toLowerCase();
            // The bucket values come from the CutCut folder: the hashCode of its lower-case path
            // is the id, and its lower-case name is the display name.
            values.put(MediaStore.Images.ImageColumns.BUCKET_ID, path.hashCode());
            values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, name);

            values.put(MediaStore.Images.Media.SIZE, f1.length());
            // The raw _data column points the new media row at the file written above.
            values.put("_data", f1.getAbsolutePath());

            ContentResolver cr = getContentResolver();
            cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // Finishing after startActivity takes this screen off the back stack.
            finish();
            return f.getPath().toString();
        } catch (NullPointerException e) {
            // A null met anywhere in the steps above ends here, and the method returns an empty
            // result with nothing undone.
            Log.e("error", "SAve to disk");
        }
        return "";
    }


    /**
     * onPreExecute shows the loading dialog on the UI thread. doInBackground hands the save, which
     * reads views, to the UI thread ahead of onPostExecute; its exceptions are swallowed, so
     * onPostExecute still runs and dismisses the dialog.
     */
    public class SaveImageTask extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showLoadingDialog();
        }

        @Override
        public String doInBackground(String... arg0) {
            runOnUiThread(() -> {
                try {
                    saveScreenshot();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

                progressDialog.dismiss();

        }
    }
}
