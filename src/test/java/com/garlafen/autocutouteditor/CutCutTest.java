package com.garlafen.autocutouteditor;

import static com.garlafen.autocutouteditor.PhotoEditorTest.matrix;
import static com.garlafen.autocutouteditor.PhotoEditorTest.near;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xiaopo.flying.sticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppConstants;
import unnamed.TextSticker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CutCutTest {
    File ext;
    MediaStoreOfTarget23 media;

    /** The media store as apps of target 23 had it: a row keeps its _data path (Robolectric's refuses it). */
    public static class MediaStoreOfTarget23 extends ContentProvider {
        final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String s, String[] a, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }
    }

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ext = Environment.getExternalStorageDirectory();
        media = Robolectric.setupContentProvider(MediaStoreOfTarget23.class, MediaStore.AUTHORITY);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static Bitmap solid(int color, int size) {
        Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    static File png(File f, int color) throws Exception {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            solid(color, 30).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** The eraser's hand-over: a yellow cut-out in AppConstants, then the composer. */
    static CutCutActivity start() {
        AppConstants.cutoutBitmap = solid(Color.YELLOW, 100);
        CutCutActivity a = Robolectric.buildActivity(CutCutActivity.class).setup().get();
        idle();
        return a;
    }

    static View click(RecyclerView rv, int position) {
        idle();
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        item.performClick();
        idle();
        return item;
    }

    /** Corners in view coordinates: left-top, right-top, left-bottom, right-bottom. */
    static float[] corners(TextSticker s) {
        float[] p = {0, 0, s.getWidth(), 0, 0, s.getHeight(), s.getWidth(), s.getHeight()};
        s.matrix.mapPoints(p);
        return p;
    }

    static void touch(View v, float x, float y, float dx, float dy) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    static int background(CutCutActivity a) {
        return ((BitmapDrawable) a.pickImageButton.getDrawable()).getBitmap().getPixel(1, 1);
    }

    @Test
    public void cutoutIsAStickerThatDragsFlipsZoomsAndDeletes() {
        StickerView sv = start().stickerView;
        assertEquals(1, sv.stickers.size());
        TextSticker s = sv.stickers.get(0);
        assertSame(AppConstants.cutoutBitmap, ((BitmapDrawable) s.drawable).getBitmap());
        float[] c = corners(s);
        touch(sv, (c[0] + c[6]) / 2, (c[1] + c[7]) / 2, 30, 20);
        float[] d = corners(s);
        assertEquals(c[0] + 30, d[0], 1);
        assertEquals(c[1] + 20, d[1], 1);
        touch(sv, d[2], d[3], 0, 0); // flip icon, right-top
        assertTrue(s.flipped);
        touch(sv, d[6], d[7], 40, 40); // zoom icon, right-bottom
        float[] e = corners(s);
        assertTrue(e[6] - e[0] > d[6] - d[0] + 40);
        touch(sv, e[0], e[1], 0, 0); // delete icon, left-top
        assertTrue(sv.stickers.isEmpty());
    }

    @Test
    public void stickerCategoryListsItsFolderAndATapAddsASticker() throws Exception {
        CutCutActivity a = start();
        File blue = png(new File(ext, "Food/blue.png"), Color.BLUE);
        assertEquals("Food", ((TextView) click(a.stickerListView, 2)).getText().toString());
        assertEquals(Arrays.asList(blue.getAbsolutePath()), a.imagePaths);
        click(a.stickerCategoryView, 0);
        assertEquals(2, a.stickerView.stickers.size());
        assertEquals(Color.BLUE, ((BitmapDrawable) a.stickerView.stickers.get(1).drawable).getBitmap().getPixel(5, 5));
    }

    @Test
    public void backgroundCategoryAndGalleryImagesSetTheBackground() throws Exception {
        CutCutActivity a = start();
        png(new File(ext, "Beach/red.png"), Color.RED);
        a.backgroundButton.performClick();
        assertEquals(View.VISIBLE, a.backgroundLayout.getVisibility());
        assertEquals(View.GONE, a.stickerLayout.getVisibility());
        assertEquals("Beach", ((TextView) click(a.backgroundCategoryView, 0)).getText().toString());
        click(a.stickerCategoryView, 0);
        assertEquals(Color.RED, background(a));
        assertEquals(1, a.stickerView.stickers.size());

        File green = png(new File(ext, "DCIM/green.png"), Color.GREEN);
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DATA, green.getAbsolutePath());
        media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        a.galleryButton.performClick();
        click(a.stickerCategoryView, 0);
        assertEquals(Color.GREEN, background(a));

        a.stickerButton.performClick();
        assertEquals(View.VISIBLE, a.stickerLayout.getVisibility());
        assertEquals(View.GONE, a.backgroundLayout.getVisibility());
    }

    @Test
    public void editPreviewsShowTheirPresetsAndATapPutsItOnTheBackground() {
        CutCutActivity a = start();
        a.editButton.performClick();
        assertEquals(View.VISIBLE, a.filterLayout.getVisibility());
        assertEquals(View.GONE, a.stickerLayout.getVisibility());
        for (int n = 0; n < 23; n++) {
            ImageView preview = a.findViewById(a.getResources().getIdentifier("efffect_" + n, "id", a.getPackageName()));
            assertArrayEquals(AppConstants.PRESETS[n], matrix(preview), 1e-4f);
            preview.performClick();
            assertArrayEquals("preset " + n, AppConstants.PRESETS[n], matrix(a.pickImageButton), 1e-4f);
        }
    }

    @Test
    public void storeOpensForTheCategoryAndItsFilesAreListedOnceOnReturn() throws Exception {
        CutCutActivity a = start();
        click(a.stickerListView, 1); // Festival
        a.storeButton.performClick();
        ShadowActivity.IntentForResult store = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(StoreActivty.class.getName(), store.intent.getComponent().getClassName());
        assertEquals(0, store.requestCode);
        assertEquals("Festival", store.intent.getStringExtra("stickername"));
        assertEquals("Festival", store.intent.getStringExtra("stickerid"));
        File got = png(new File(ext, "Festival/new.png"), Color.BLUE);
        shadowOf(a).receiveResult(store.intent, Activity.RESULT_OK, null);
        shadowOf(a).receiveResult(store.intent, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList(got.getAbsolutePath()), a.imagePaths);
        assertEquals(1, a.stickerCategoryView.getAdapter().getItemCount());
    }

    @Test
    public void saveWritesTheComposedJpegAddsItToMediaAndOpensShare() {
        CutCutActivity a = start();
        a.pickImageButton.setImageBitmap(solid(Color.BLUE, 50));
        idle();
        float[] c = corners(a.stickerView.stickers.get(0));
        a.saveButton.performClick();
        idle();
        File[] saved = new File(ext, "CutCut").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("photox_\\d{7}\\.jpg"));
        Bitmap b = BitmapFactory.decodeFile(saved[0].getPath());
        assertTrue(near(b.getPixel((int) c[0] + 6, (int) c[1] + 6), Color.YELLOW)); // no delete icon
        assertTrue(near(b.getPixel((int) c[2] - 6, (int) c[3] + 6), Color.YELLOW)); // no flip icon
        assertTrue(near(b.getPixel((int) c[6] - 6, (int) c[7] - 6), Color.YELLOW)); // no zoom icon
        assertTrue(near(b.getPixel(3, b.getHeight() - 3), Color.BLUE));
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(saved[0].getPath(), share.getStringExtra("FinalURI"));
        assertEquals(b.getWidth(), AppConstants.finalBitmap.getWidth());
        assertEquals(Arrays.asList(saved[0].getAbsolutePath()), a.queryImagePaths(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void backDialogSavesOrReturnsToTheEraser() {
        CutCutActivity a = start();
        a.backButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());

        CutCutActivity b = start();
        b.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(ShareActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, new File(ext, "CutCut").listFiles().length);
    }
}
