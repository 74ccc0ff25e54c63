package com.garlafen.autocutouteditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.backgroundchanger.autocutouteditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PosterTest {
    static File root() {
        return Environment.getExternalStorageDirectory();
    }

    static File png(String name, int color) throws IOException {
        Bitmap b = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return write(new File(root(), name), b, Bitmap.CompressFormat.PNG);
    }

    static File write(File file, Bitmap b, Bitmap.CompressFormat format) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(format, 100, out);
        }
        return file;
    }

    /** Home's pick (button id, the picked file) and the screen it starts. */
    static Intent fromHome(int button, File picked) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(button).performClick();
        ShadowActivity sh = shadowOf(home);
        sh.receiveResult(sh.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        return sh.getNextStartedActivity();
    }

    private PosterActivity open(File picked) {
        Intent started = fromHome(R.id.poster_button, picked);
        assertEquals(PosterActivity.class.getName(), started.getComponent().getClassName());
        PosterActivity a = Robolectric.buildActivity(PosterActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static void touch(View v, int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            pp[i] = new MotionEvent.PointerProperties();
            pp[i].id = i;
            pc[i] = new MotionEvent.PointerCoords();
            pc[i].x = xy[2 * i];
            pc[i].y = xy[2 * i + 1];
        }
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** One finger moves the image by its offset; two fingers spread twice apart and turned a quarter zoom x2 and turn 90 degrees. */
    static void assertDragZoomTurn(ImageView v) {
        float[] m0 = new float[9], m1 = new float[9], m2 = new float[9];
        v.getImageMatrix().getValues(m0);
        touch(v, MotionEvent.ACTION_DOWN, 10, 10);
        touch(v, MotionEvent.ACTION_MOVE, 40, 30);
        touch(v, MotionEvent.ACTION_UP, 40, 30);
        v.getImageMatrix().getValues(m1);
        assertEquals(30, m1[Matrix.MTRANS_X] - m0[Matrix.MTRANS_X], 0.01);
        assertEquals(20, m1[Matrix.MTRANS_Y] - m0[Matrix.MTRANS_Y], 0.01);
        touch(v, MotionEvent.ACTION_DOWN, 100, 100);
        touch(v, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        touch(v, MotionEvent.ACTION_MOVE, 100, 100, 100, 300);
        v.getImageMatrix().getValues(m2);
        assertEquals(2 * m1[Matrix.MSCALE_X], Math.hypot(m2[Matrix.MSCALE_X], m2[Matrix.MSKEW_Y]), 0.01);
        assertEquals(90, Math.toDegrees(Math.atan2(m2[Matrix.MSKEW_Y], m2[Matrix.MSCALE_X])), 0.1);
    }

    private static int colorOf(ImageView v, int x, int y) {
        return ((BitmapDrawable) v.getDrawable()).getBitmap().getPixel(x, y);
    }

    @Test
    public void photoShowsUprightFollowsFingersAndTapClicks() throws Exception {
        Bitmap b = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        for (int x = 20; x < 40; x++) {
            for (int y = 0; y < 20; y++) {
                b.setPixel(x, y, Color.BLUE);
            }
        }
        File jpg = write(new File(root(), "turned.jpg"), b, Bitmap.CompressFormat.JPEG);
        ExifInterface exif = new ExifInterface(jpg.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + ExifInterface.ORIENTATION_ROTATE_90);
        exif.saveAttributes();
        PosterActivity a = open(jpg);
        // A quarter turn clockwise: 20 x 40, the left (red) half on top.
        Bitmap shown = ((BitmapDrawable) a.pickImage.getDrawable()).getBitmap();
        assertEquals(20, shown.getWidth());
        assertEquals(40, shown.getHeight());
        assertTrue(Color.red(shown.getPixel(10, 5)) > 200 && Color.blue(shown.getPixel(10, 35)) > 200);

        boolean[] clicked = {false};
        a.pickImage.setOnClickListener(v -> clicked[0] = true);
        assertDragZoomTurn(a.pickImage);
        touch(a.pickImage, MotionEvent.ACTION_UP, 100, 300);
        assertFalse(clicked[0]);
        touch(a.pickImage, MotionEvent.ACTION_DOWN, 50, 50);
        touch(a.pickImage, MotionEvent.ACTION_UP, 50, 50);
        assertTrue(clicked[0]);
    }

    @Test
    public void stripListsPosterFilesAndTapShowsThatPoster() throws Exception {
        png("Poster/a.png", Color.GREEN);
        png("Poster/b.png", Color.YELLOW);
        PosterActivity a = open(png("photo.png", Color.RED));
        assertEquals(2, a.categoryRecyclerView.getAdapter().getItemCount());
        a.categoryRecyclerView.getChildAt(1).performClick();
        int expected = BitmapFactory.decodeFile(a.filesPathList.get(1)).getPixel(0, 0);
        assertEquals(expected, colorOf(a.posterImage, 5, 5));
    }

    @Test
    public void storeOpensOnPosterAndStripListsTheFolderAgainOnReturn() throws Exception {
        PosterActivity a = open(png("photo.png", Color.RED));
        assertTrue(new File(root(), "Poster").isDirectory());
        assertEquals(0, a.categoryRecyclerView.getAdapter().getItemCount());
        a.storebtn.performClick();
        ShadowActivity.IntentForResult store = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(StoreActivty.class.getName(), store.intent.getComponent().getClassName());
        assertEquals(0, store.requestCode);
        assertEquals("Poster", store.intent.getStringExtra("stickername"));
        assertEquals("Poster", store.intent.getStringExtra("stickerid"));
        png("Poster/downloaded.png", Color.BLUE);
        // Every return lists the folder anew, without repeating entries.
        shadowOf(a).receiveResult(store.intent, Activity.RESULT_OK, null);
        shadowOf(a).receiveResult(store.intent, Activity.RESULT_OK, null);
        assertEquals(1, a.categoryRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void saveWritesPosterJpegToMediaStoreAndShare() throws Exception {
        png("Poster/a.png", Color.GREEN);
        PosterActivity a = open(png("photo.png", Color.RED));
        a.categoryRecyclerView.getChildAt(0).performClick();
        // Robolectric's fake media store refuses "_data" as scoped storage does; this app targets 23, where
        // the platform takes it. Without that provider the resolver records the row.
        ShadowContentResolver.registerProviderInternal("media", null);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        a.saveLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File[] saved = new File(root(), "CutCut").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("photox_\\d{7}\\.jpg"));
        Bitmap jpg = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(a.findViewById(R.id.screen_short).getWidth(), jpg.getWidth());
        int centre = jpg.getPixel(jpg.getWidth() / 2, jpg.getHeight() / 2);
        assertTrue(Color.green(centre) > 200 && Color.red(centre) < 60);
        ContentValues row = shadowOf(a.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(saved[0].getPath(), row.getAsString("_data"));
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(saved[0].getPath(), share.getStringExtra("FinalURI"));
        assertEquals(jpg.getHeight(), AppConstants.finalBitmap.getHeight());
        assertTrue(a.isFinishing());
    }

    @Test
    public void backDialogExitClosesAndSaveSaves() throws Exception {
        File photo = png("photo.png", Color.RED);
        PosterActivity a = open(photo);
        a.onBackPressed();
        assertFalse(a.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());

        PosterActivity b = open(photo);
        b.onBackPressed();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, new File(root(), "CutCut").list().length);
    }
}
