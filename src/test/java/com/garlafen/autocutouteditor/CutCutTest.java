/*
 * Robolectric tests for the composer, CutCutActivity. start() puts a yellow cut-out in
 * AppConstants.cutoutBitmap, as the eraser does, and builds the activity. The tests then drive the
 * sticker, background, edit and store panels, the save path and the back dialog. Category folders
 * and the CutCut output folder are real directories under the emulated external storage root.
 * Media inserts and queries go to MediaStoreOfTarget23, whose rows the save tests inspect.
 */
package com.garlafen.autocutouteditor;

import static com.garlafen.autocutouteditor.PhotoEditorTest.matrix;
import static com.garlafen.autocutouteditor.PhotoEditorTest.near;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import unnamed.AppConstants;
import unnamed.TextSticker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CutCutTest {
    /**
     * The external storage root, where each subfolder name becomes a category and saves land in
     * CutCut.
     */
    File ext;
    MediaStoreOfTarget23 media;

    @Before
    public void setUp() {
        // Paused AsyncTasks run inline on the calling thread, so a save's background work is done
        // by the time performClick and idle return.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ext = Environment.getExternalStorageDirectory();
        // Replaces the media provider for this test, and media.rows records each insert.
        media = MediaStoreOfTarget23.install();
    }

    static void idle() {
        // Moves the main looper clock 100 ms ahead, which runs posted and delayed work due in that
        // window, including RecyclerView layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static Bitmap solid(int color, int size) {
        Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    static File png(File f, int color) throws Exception {
        // Creates the category folder if needed, then writes a 30x30 solid PNG of the given
        // colour.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            solid(color, 30).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** The eraser's hand-over: a yellow cut-out in AppConstants, then the composer. */
    static CutCutActivity start() {
        // The cut-out must be in place before setup, because the first sticker holds this very
        // bitmap, as cutoutStandsAsTheOneSticker asserts with assertSame.
        AppConstants.cutoutBitmap = solid(Color.YELLOW, 100);
        CutCutActivity a = Robolectric.buildActivity(CutCutActivity.class).setup().get();
        idle();
        return a;
    }

    static View click(RecyclerView rv, int position) {
        idle();
        // findViewHolderForAdapterPosition returns null for an item that has not been laid out, so
        // the idle() above must come first.
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        item.performClick();
        idle();
        return item;
    }

    /** Corners in view coordinates: left-top, right-top, left-bottom, right-bottom. */
    static float[] corners(TextSticker s) {
        // Untransformed sticker corners in the order of the doc comment, mapped through the
        // sticker's matrix into view space.
        float[] p = {0, 0, s.getWidth(), 0, 0, s.getHeight(), s.getWidth(), s.getHeight()};
        s.matrix.mapPoints(p);
        return p;
    }

    static int background(CutCutActivity a) {
        // Samples pixel (1,1) of the background image. This assumes the background drawable is a
        // BitmapDrawable.
        return ((BitmapDrawable) a.pickImageButton.getDrawable()).getBitmap().getPixel(1, 1);
    }

    @Test
    public void cutoutStandsAsTheOneSticker() {
        StickerView sv = start().stickerView;
        assertEquals(1, sv.stickers.size());
        assertSame(AppConstants.cutoutBitmap, ((BitmapDrawable) sv.stickers.get(0).drawable).getBitmap());
    }

    @Test
    public void stickerCategoryListsItsFolderAndATapAddsASticker() throws Exception {
        CutCutActivity a = start();
        // Position 2 is the Food category, as the click below shows. Before its folder exists, the
        // list is empty.
        click(a.stickerListView, 2);
        assertTrue(a.imagePaths.isEmpty()); // no folder yet
        File blue = png(new File(ext, "Food/blue.png"), Color.BLUE);
        // The clicked item is itself the TextView holding the category name. Clicking it again now
        // lists the one file.
        assertEquals("Food", ((TextView) click(a.stickerListView, 2)).getText().toString());
        assertEquals(Arrays.asList(blue.getAbsolutePath()), a.imagePaths);
        // Tapping the first listed image adds a second sticker after the cut-out. The blue pixel
        // shows it is the file's image.
        click(a.stickerCategoryView, 0);
        assertEquals(2, a.stickerView.stickers.size());
        assertEquals(Color.BLUE, ((BitmapDrawable) a.stickerView.stickers.get(1).drawable).getBitmap().getPixel(5, 5));
    }

    @Test
    public void backgroundCategoryAndGalleryImagesSetTheBackground() throws Exception {
        CutCutActivity a = start();
        png(new File(ext, "Beach/red.png"), Color.RED);
        // Switching to backgrounds shows the background panel and hides the sticker panel.
        a.backgroundButton.performClick();
        assertEquals(View.VISIBLE, a.backgroundLayout.getVisibility());
        assertEquals(View.GONE, a.stickerLayout.getVisibility());
        // With only the Beach folder on disk, the first background category reads Beach.
        assertEquals("Beach", ((TextView) click(a.backgroundCategoryView, 0)).getText().toString());
        // The same stickerCategoryView list shows background images. A tap sets the background and
        // adds no sticker.
        click(a.stickerCategoryView, 0);
        assertEquals(Color.RED, background(a));
        assertEquals(1, a.stickerView.stickers.size());

        File green = png(new File(ext, "DCIM/green.png"), Color.GREEN);
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DATA, green.getAbsolutePath());
        // Gallery images come from the DATA column of media rows, so the test inserts a row
        // pointing at the green file.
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
        // There are 23 presets, with view ids "efffect_0" to "efffect_22". Each preview shows its
        // preset colour matrix, and a tap puts the same matrix on the background, compared to
        // within 1e-4.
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
        // Position 1 is the Festival category, as the two extras checked below confirm.
        click(a.stickerListView, 1); // Festival
        a.storeButton.performClick();
        ShadowActivity.IntentForResult store = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(StoreActivty.class.getName(), store.intent.getComponent().getClassName());
        // The store is started for result with request code 0, and both extras carry the category
        // name.
        assertEquals(0, store.requestCode);
        assertEquals("Festival", store.intent.getStringExtra("stickername"));
        assertEquals("Festival", store.intent.getStringExtra("stickerid"));
        File got = png(new File(ext, "Festival/new.png"), Color.BLUE);
        // The same result arrives twice. Afterwards there is still exactly one path and one
        // adapter item, so a second return must not duplicate the entry.
        shadowOf(a).receiveResult(store.intent, Activity.RESULT_OK, null);
        shadowOf(a).receiveResult(store.intent, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList(got.getAbsolutePath()), a.imagePaths);
        assertEquals(1, a.stickerCategoryView.getAdapter().getItemCount());
    }

    @Test
    public void saveWritesTheComposedJpegAddsItToMediaAndOpensShare() {
        CutCutActivity a = start();
        // A 50x50 blue background lets the saved image's bottom-left corner be checked for blue.
        a.pickImageButton.setImageBitmap(solid(Color.BLUE, 50));
        idle();
        // Corner positions are taken before saving so the same spots can be sampled in the JPEG.
        float[] c = corners(a.stickerView.stickers.get(0));
        a.saveButton.performClick();
        idle();
        File[] saved = new File(ext, "CutCut").listFiles();
        assertEquals(1, saved.length);
        // The saved name is photox_ followed by seven digits and .jpg.
        assertTrue(saved[0].getName().matches("photox_\\d{7}\\.jpg"));
        Bitmap b = BitmapFactory.decodeFile(saved[0].getPath());
        // Sampling 6 px inside each corner must give the cut-out's yellow, so the sticker's
        // control icons are not drawn into the export. near() allows for JPEG loss.
        assertTrue(near(b.getPixel((int) c[0] + 6, (int) c[1] + 6), Color.YELLOW)); // no delete icon
        assertTrue(near(b.getPixel((int) c[2] - 6, (int) c[3] + 6), Color.YELLOW)); // no flip icon
        assertTrue(near(b.getPixel((int) c[6] - 6, (int) c[7] - 6), Color.YELLOW)); // no zoom icon
        assertTrue(near(b.getPixel(3, b.getHeight() - 3), Color.BLUE));
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(saved[0].getPath(), share.getStringExtra("FinalURI"));
        assertEquals(b.getWidth(), AppConstants.finalBitmap.getWidth());
        // The save inserts one media row whose DATA is the file path, and queryImagePaths reads
        // that row back.
        assertEquals(saved[0].getPath(), media.rows.get(0).getAsString(MediaStore.Images.Media.DATA));
        assertEquals(Arrays.asList(saved[0].getAbsolutePath()), a.queryImagePaths(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void saveThatCannotWriteTellsTheUserAndStays() throws Exception {
        CutCutActivity a = start();
        // A plain file named CutCut blocks creating the output folder, which forces the failure
        // path.
        assertTrue(new File(ext, "CutCut").createNewFile()); // a file where the folder should be
        a.saveButton.performClick();
        idle();
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(media.rows.isEmpty());
        assertFalse(a.isFinishing());
    }

    @Test
    public void backDialogSavesOrReturnsToTheEraser() {
        CutCutActivity a = start();
        a.backButton.performClick();
        // The negative button finishes without starting anything, which returns to the eraser
        // underneath.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());

        CutCutActivity b = start();
        // System back shows the same dialog. Its positive button saves one file and opens the
        // share screen.
        b.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(ShareActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, new File(ext, "CutCut").listFiles().length);
    }
}
