package com.garlafen.autocutouteditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.backgroundchanger.autocutouteditor.R;
import com.soundcloud.android.crop.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AppConstants;

/** Photo editor: upright load, tools, sub-screens (Mirror, Adjust, Text, Crop), save/share and back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorTest {
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A 40x20 JPEG, left half red and right half blue, with the given EXIF orientation (0 = none). */
    static File photo(int orientation) throws Exception {
        Bitmap b = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        for (int x = 20; x < 40; x++) for (int y = 0; y < 20; y++) b.setPixel(x, y, Color.BLUE);
        File f = new File(Environment.getExternalStorageDirectory(), "in" + orientation + ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        if (orientation != 0) {
            ExifInterface exif = new ExifInterface(f.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + orientation);
            exif.saveAttributes();
        }
        return f;
    }

    static PhotoeditorActivity open() throws Exception {
        MainActivity.selectedPath = photo(0).getPath();
        return Robolectric.buildActivity(PhotoeditorActivity.class).setup().get();
    }

    /** Scrolls the strip to the item, as a user would, and taps it. */
    static void tap(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        idle();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    static boolean near(int color, int expected) {
        return Math.abs(Color.red(color) - Color.red(expected)) + Math.abs(Color.green(color) - Color.green(expected))
                + Math.abs(Color.blue(color) - Color.blue(expected)) < 90;
    }

    static float[] matrix(ImageView v) {
        ColorMatrix m = new ColorMatrix();
        ((ColorMatrixColorFilter) v.getColorFilter()).getColorMatrix(m);
        return m.getArray();
    }

    @Test
    public void editPickOnHome_showsPictureUpright_byExifOrientation() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // orientation, width, height, colour at the top-left corner
        int[][] cases = {{0, 40, 20, Color.RED}, {3, 40, 20, Color.BLUE}, {6, 20, 40, Color.RED}, {8, 20, 40, Color.BLUE}};
        for (int[] c : cases) {
            home.findViewById(R.id.edit_button).performClick();
            IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
            shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(c[0]))));
            Intent started = shadowOf(home).getNextStartedActivity();
            PhotoeditorActivity a = Robolectric.buildActivity(PhotoeditorActivity.class, started).setup().get();
            Bitmap shown = ((BitmapDrawable) a.pickImage.getDrawable()).getBitmap();
            assertEquals("orientation " + c[0], c[1], shown.getWidth());
            assertEquals(c[2], shown.getHeight());
            assertTrue("orientation " + c[0], near(shown.getPixel(2, 2), c[3]));
        }
    }

    @Test
    public void toolStrip_filterPresets_andInScreenAdjustBars() throws Exception {
        PhotoeditorActivity a = open();
        assertEquals(9, a.iconRecycler.getAdapter().getItemCount());
        tap(a.iconRecycler, 8);
        TextView label = a.iconRecycler.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.tool_name);
        assertEquals("Frame", label.getText().toString());
        tap(a.iconRecycler, 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.filter_layout).getVisibility());
        assertArrayEquals(AppConstants.PRESETS[22], matrix(a.effectImage22), 0f);
        a.effectImage7.performClick();
        assertArrayEquals(AppConstants.PRESETS[7], matrix(a.pickImage), 0f);

        a.contrastIcon.performClick();
        assertEquals(View.VISIBLE, a.contrastSeekBar.getVisibility());
        assertEquals(View.GONE, a.brightnessSeekBar.getVisibility());
        int orange = a.getResources().getColor(R.color.click_color);
        assertEquals(new PorterDuffColorFilter(orange, PorterDuff.Mode.MULTIPLY), a.contrastIcon.getColorFilter());
        assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY), a.hueIcon.getColorFilter());
        a.contrastSeekBar.setProgress(150);
        float[] m = matrix(a.pickImage);
        assertEquals(1.5f, m[0], 1e-4f);
        assertEquals(-64f, m[4], 1e-3f);
        a.brightnessIcon.performClick();
        a.brightnessSeekBar.setProgress(130);
        assertEquals(-34f, matrix(a.pickImage)[4], 1e-3f);
    }

    @Test
    public void blurTool_showsItsBar_andTheBarPutsABlurredCopyOnThePicture() throws Exception {
        PhotoeditorActivity a = open();
        tap(a.iconRecycler, 1);
        assertEquals(View.VISIBLE, a.blurLayout.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.filter_layout).getVisibility());
        a.blurSeekBar.setProgress(10);
        Bitmap blurred = ((BitmapDrawable) a.pickImage.getDrawable()).getBitmap();
        assertNotSame(a.currentBitmap, blurred);
        assertEquals(a.currentBitmap.getWidth(), blurred.getWidth());
        // RenderScript runs without error under Robolectric but computes nothing (all pixels 0),
        // so the blurred pixels themselves cannot be checked here.
    }

    @Test
    public void stickerFxLightAndFrameLists_addStickersAndSetFrame() throws Exception {
        PhotoeditorActivity a = open();
        tap(a.iconRecycler, 4);
        assertEquals(View.VISIBLE, a.stickerRecycler.getVisibility());
        assertEquals(24, a.stickerRecycler.getAdapter().getItemCount());
        tap(a.stickerRecycler, 23);
        tap(a.iconRecycler, 5);
        assertEquals(View.GONE, a.stickerRecycler.getVisibility());
        assertEquals(20, a.fxLightRecycler.getAdapter().getItemCount());
        tap(a.fxLightRecycler, 0);
        assertEquals(2, a.stickerView.stickers.size());
        Bitmap sticker30 = BitmapFactory.decodeResource(a.getResources(), R.drawable.sticker30);
        Bitmap added = ((BitmapDrawable) a.stickerView.stickers.get(0).drawable).getBitmap();
        assertEquals(sticker30.getPixel(24, 24), added.getPixel(24, 24));
        tap(a.iconRecycler, 8);
        assertEquals(23, a.stickerAndViewRecycler.getAdapter().getItemCount());
        tap(a.stickerAndViewRecycler, 22);
        Bitmap lance28 = BitmapFactory.decodeResource(a.getResources(), R.drawable.lance28);
        assertEquals(lance28.getPixel(0, 0), ((BitmapDrawable) a.frameImage.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void mirrorAndAdjust_getTheCurrentPicture_andTheirResultReplacesIt() throws Exception {
        PhotoeditorActivity a = open();
        int[] tools = {2, 7};
        for (int tool : tools) {
            tap(a.iconRecycler, tool);
            IntentForResult sub = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(tool == 2 ? 10 : 12, sub.requestCode);
            Bitmap handed = tool == 2 ? PhotoeditorActivity.previousMirrorBitmap : PhotoeditorActivity.previousAdjustBitmap;
            assertNotSame(a.currentBitmap, handed);
            assertEquals(a.currentBitmap.getPixel(30, 5), handed.getPixel(30, 5));
            Class<? extends Activity> type = tool == 2 ? MirrorActivity.class : AdjustmenActivity.class;
            assertEquals(type.getName(), sub.intent.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(type, sub.intent).setup().get();
            Bitmap before = a.currentBitmap;
            shadowOf(a).receiveResult(sub.intent, Activity.RESULT_CANCELED, null);
            assertSame(before, a.currentBitmap);
            screen.findViewById(R.id.save_button).performClick();
            if (tool == 2) {
                ShadowDialog.getLatestDialog().findViewById(R.id.gerlly_Savee).performClick();
            }
            shadowOf(a).receiveResult(sub.intent, shadowOf(screen).getResultCode(), null);
            Bitmap result = tool == 2 ? MirrorActivity.bitmap3 : AdjustmenActivity.sourceBitmap;
            assertSame(result, a.currentBitmap);
            assertSame(result, ((BitmapDrawable) a.pickImage.getDrawable()).getBitmap());
            assertTrue(handed.isRecycled());
        }
    }

    @Test
    public void textTool_returnsTheTextAsASticker() throws Exception {
        PhotoeditorActivity a = open();
        tap(a.iconRecycler, 3);
        IntentForResult sub = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(22, sub.requestCode);
        TextActivity t = Robolectric.buildActivity(TextActivity.class, sub.intent).setup().get();
        t.textInput.setText("Hi");
        t.doneButton.performClick();
        shadowOf(a).receiveResult(sub.intent, shadowOf(t).getResultCode(), null);
        assertEquals(1, a.stickerView.stickers.size());
        assertSame(TextActivity.textBitmap, ((BitmapDrawable) a.stickerView.stickers.get(0).drawable).getBitmap());
    }

    @Test
    public void cropTool_startsCropOnCurrentPicture_showsResult_orToastsError() throws Exception {
        PhotoeditorActivity a = open();
        tap(a.iconRecycler, 6);
        IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(6709, crop.requestCode);
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        Bitmap source = BitmapFactory.decodeFile(crop.intent.getData().getPath());
        assertEquals(a.currentBitmap.getPixel(30, 5), source.getPixel(30, 5));
        Uri out = crop.intent.getParcelableExtra("output");
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("output", out));
        // Robolectric's MediaStore.Images.Media.getBitmap hands back a stand-in bitmap for the
        // "output" uri, so only the hand-over is checked: the crop result is what is shown.
        assertNotNull(a.cropResultBitmap);
        assertSame(a.cropResultBitmap, ((BitmapDrawable) a.pickImage.getDrawable()).getBitmap());
        shadowOf(a).receiveResult(crop.intent, 404, new Intent().putExtra("error", new RuntimeException("bad image")));
        assertEquals("bad image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void save_writesEditedPicture_registersIt_andOpensShare() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PhotoeditorActivity a = open();
        a.effectImage3.performClick();
        a.saveButton.performClick();
        idle();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "CutCut").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("photox_\\d{7}\\.jpg"));
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(saved[0].getPath(), share.getStringExtra("FinalURI"));
        // The media-store row is asked for with the file's path. Robolectric's media provider
        // refuses a "_data" insert (as API 29+ does; this app targets 23), so the code's catch
        // ends the task there and the editor does not reach finish() under Robolectric.
        assertEquals(saved[0].getPath(), shadowOf(a.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString("_data"));
        Bitmap file = BitmapFactory.decodeFile(saved[0].getPath());
        Bitmap screen = AppConstants.finalBitmap;
        int mid = screen.getPixel(screen.getWidth() / 4, screen.getHeight() / 2);
        assertTrue(near(file.getPixel(file.getWidth() / 4, file.getHeight() / 2), mid));
        assertTrue(near(mid, Color.CYAN));
    }

    @Test
    public void back_showsExitDialog_exitCloses_saveSaves() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PhotoeditorActivity a = open();
        a.backButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(a.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(ShareActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        PhotoeditorActivity b = open();
        b.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(b.isFinishing());
        assertNull(shadowOf(b).getNextStartedActivity());
    }
}
