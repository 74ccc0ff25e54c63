/*
 * Drives the photo editor under Robolectric with native graphics, from loading a picked JPEG
 * upright, through its tools and sub-screens, to save, share and back. It then drives the Mirror
 * and Adjust screens on their own. Most tests set a static path or bitmap first, build the
 * activity and act on its views. They then check the statics and drawables the screens leave
 * behind. Sub-screens are checked by catching the intent the editor started, building that screen
 * from it and feeding its result code back to the editor.
 */
package com.garlafen.autocutouteditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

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
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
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

/**
 * Photo editor: upright load, tools, sub-screens (Mirror, Adjust, Text, Crop), save/share and back;
 * then the Mirror, Adjust and Text screens themselves, given the picture as the editor hands it over.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorTest {
    /** A 40x20 JPEG, left half red and right half blue, with the given EXIF orientation (0 = none). */
    static File photo(int orientation) throws Exception {
        // Each orientation gets its own file name, so the four cases in one test do not overwrite
        // each other's picture.
        File f = new File(Environment.getExternalStorageDirectory(), "in" + orientation + ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Quality 100 keeps the JPEG error small enough for the colour checks made with near.
            picture(Color.RED, Color.BLUE).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The orientation goes in only as an EXIF tag on the saved file. The pixels stay
        // unrotated, so the picture shows upright only if the reader honours the tag.
        ExifInterface exif = new ExifInterface(f.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + orientation);
        exif.saveAttributes();
        return f;
    }

    static PhotoeditorActivity open() throws Exception {
        // The editor is built after this static is set. The later test with a missing file shows
        // that it loads its picture from this path.
        MainActivity.selectedPath = photo(0).getPath();
        return Robolectric.buildActivity(PhotoeditorActivity.class).setup().get();
    }

    /** Scrolls the strip to the item, as a user would, and taps it. */
    static void tap(RecyclerView rv, int position) {
        // Off-screen items have no view holder, so the strip is scrolled and the looper idled
        // before the lookup. Without this, findViewHolderForAdapterPosition returns null for far
        // items such as position 23.
        rv.scrollToPosition(position);
        idleMainLooper();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling again lets whatever the click posts to the main looper run before the caller
        // checks its effect.
        idleMainLooper();
    }

    static boolean near(int color, int expected) {
        // Sums the absolute channel differences, ignoring alpha, and passes under 60. For example,
        // (230,10,5) against red (255,0,0) gives 25+10+5 = 40 and passes.
        return Math.abs(Color.red(color) - Color.red(expected)) + Math.abs(Color.green(color) - Color.green(expected))
                + Math.abs(Color.blue(color) - Color.blue(expected)) < 60;
    }

    static float[] matrix(ImageView v) {
        ColorMatrix m = new ColorMatrix();
        ((ColorMatrixColorFilter) v.getColorFilter()).getColorMatrix(m);
        // The array is a row-major 4x5 matrix. Index 0 is red's weight into red, index 4 is the
        // red offset and index 5 is red's weight into green.
        return m.getArray();
    }

    @Test
    public void editPickOnHome_showsPictureUpright_byExifOrientation() throws Exception {
        // orientation, width, height, colour at the top-left corner
        int[][] cases = {{0, 40, 20, Color.RED}, {3, 40, 20, Color.BLUE}, {6, 20, 40, Color.RED}, {8, 20, 40, Color.BLUE}};
        // Traced on the 40x20 red|blue picture: 3 turns it half round, so blue is at the top-left.
        // 6 turns it a quarter clockwise, giving 20x40 with the red half on top. 8 turns it a
        // quarter the other way, putting blue on top.
        for (int[] c : cases) {
            // The editor is started as home starts it, with the intent that PosterTest.fromHome
            // returns for the edit button.
            Intent started = PosterTest.fromHome(R.id.edit_button, photo(c[0]));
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
        // There are nine tools. Across these tests, position 0 is filters, 1 blur, 2 mirror, 3
        // text, 4 stickers, 5 fx light, 6 crop, 7 adjust and 8 frame.
        assertEquals(9, a.iconRecycler.getAdapter().getItemCount());
        tap(a.iconRecycler, 8);
        TextView label = a.iconRecycler.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.tool_name);
        assertEquals("Frame", label.getText().toString());
        tap(a.iconRecycler, 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.filter_layout).getVisibility());
        // Each filter thumbnail previews its own preset: thumbnail 22 holds exactly PRESETS[22]. A
        // tap on thumbnail 7 puts PRESETS[7] on the main picture.
        assertArrayEquals(AppConstants.PRESETS[22], matrix(a.effectImage22), 0f);
        a.effectImage7.performClick();
        assertArrayEquals(AppConstants.PRESETS[7], matrix(a.pickImage), 0f);

        // The adjust icons act as tabs. The tapped one shows its own bar, hides the others and is
        // tinted with the click colour, while the rest are tinted white.
        a.contrastIcon.performClick();
        assertEquals(View.VISIBLE, a.contrastSeekBar.getVisibility());
        assertEquals(View.GONE, a.brightnessSeekBar.getVisibility());
        int orange = a.getResources().getColor(R.color.click_color);
        assertEquals(new PorterDuffColorFilter(orange, PorterDuff.Mode.MULTIPLY), a.contrastIcon.getColorFilter());
        assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY), a.hueIcon.getColorFilter());
        // Contrast 150 gives scale 1.5 and offset (1 - 1.5) x 128 = -64, as checked in m[0] and
        // m[4].
        a.contrastSeekBar.setProgress(150);
        float[] m = matrix(a.pickImage);
        assertEquals(1.5f, m[0], 1e-4f);
        assertEquals(-64f, m[4], 1e-3f);
        a.brightnessIcon.performClick();
        // Brightness adds to the same matrix rather than replacing it: progress 130 adds +30 to
        // the -64 contrast offset, giving -34.
        a.brightnessSeekBar.setProgress(130);
        assertEquals(-34f, matrix(a.pickImage)[4], 1e-3f);
    }

    @Test
    public void blurTool_showsItsBar_andTheBarPutsABlurredCopyOnThePicture() throws Exception {
        PhotoeditorActivity a = open();
        tap(a.iconRecycler, 1);
        assertEquals(View.VISIBLE, a.blurLayout.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.filter_layout).getVisibility());
        // A change on the blur bar shows a new bitmap of the same width. currentBitmap stays a
        // separate object, the unblurred source.
        a.blurSeekBar.setProgress(10);
        Bitmap blurred = ((BitmapDrawable) a.pickImage.getDrawable()).getBitmap();
        assertNotSame(a.currentBitmap, blurred);
        assertEquals(a.currentBitmap.getWidth(), blurred.getWidth());
        // RenderScript runs under Robolectric but computes nothing, so the pixels are not checked.
    }

    @Test
    public void stickerFxLightAndFrameLists_addStickersAndSetFrame() throws Exception {
        PhotoeditorActivity a = open();
        // Tool 4 opens 24 stickers, and a tap on the last one adds the sticker30 drawable as the
        // first sticker.
        tap(a.iconRecycler, 4);
        assertEquals(View.VISIBLE, a.stickerRecycler.getVisibility());
        assertEquals(24, a.stickerRecycler.getAdapter().getItemCount());
        tap(a.stickerRecycler, 23);
        // Switching to tool 5 hides the sticker list. A tap on the first fx light adds a second
        // sticker, so stickers from both lists stack up.
        tap(a.iconRecycler, 5);
        assertEquals(View.GONE, a.stickerRecycler.getVisibility());
        assertEquals(20, a.fxLightRecycler.getAdapter().getItemCount());
        tap(a.fxLightRecycler, 0);
        assertEquals(2, a.stickerView.stickers.size());
        Bitmap sticker30 = BitmapFactory.decodeResource(a.getResources(), R.drawable.sticker30);
        Bitmap added = ((BitmapDrawable) a.stickerView.stickers.get(0).drawable).getBitmap();
        // One pixel is compared because the sticker's drawable and a fresh decode are different
        // Bitmap objects.
        assertEquals(sticker30.getPixel(24, 24), added.getPixel(24, 24));
        tap(a.iconRecycler, 8);
        // The frame tool lists 23 frames, and the last one, position 22, puts lance28 in
        // frameImage.
        assertEquals(23, a.stickerAndViewRecycler.getAdapter().getItemCount());
        tap(a.stickerAndViewRecycler, 22);
        Bitmap lance28 = BitmapFactory.decodeResource(a.getResources(), R.drawable.lance28);
        assertEquals(lance28.getPixel(0, 0), ((BitmapDrawable) a.frameImage.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void mirrorAndAdjust_getTheCurrentPicture_andTheirResultReplacesIt() throws Exception {
        PhotoeditorActivity a = open();
        // Tool 2 is Mirror with request code 10, and tool 7 is Adjust with request code 12. Each
        // receives its input through a static bitmap on PhotoeditorActivity.
        int[] tools = {2, 7};
        for (int tool : tools) {
            tap(a.iconRecycler, tool);
            IntentForResult sub = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(tool == 2 ? 10 : 12, sub.requestCode);
            Bitmap handed = tool == 2 ? PhotoeditorActivity.previousMirrorBitmap : PhotoeditorActivity.previousAdjustBitmap;
            // The handed bitmap is a copy: a different object with the same pixel at (30,5), which
            // lies in the blue right half.
            assertNotSame(a.currentBitmap, handed);
            assertEquals(a.currentBitmap.getPixel(30, 5), handed.getPixel(30, 5));
            Class<? extends Activity> type = tool == 2 ? MirrorActivity.class : AdjustmenActivity.class;
            assertEquals(type.getName(), sub.intent.getComponent().getClassName());
            // The sub-screen is built from the very intent the editor started, so it picks up the
            // handed bitmap as it would in the app.
            Activity screen = Robolectric.buildActivity(type, sub.intent).setup().get();
            Bitmap before = a.currentBitmap;
            // A cancelled result must leave the editor's currentBitmap untouched.
            shadowOf(a).receiveResult(sub.intent, Activity.RESULT_CANCELED, null);
            assertSame(before, a.currentBitmap);
            screen.findViewById(R.id.save_button).performClick();
            if (tool == 2) {
                // Mirror asks for confirmation of its save in a dialog, while Adjust returns at
                // once.
                ShadowDialog.getLatestDialog().findViewById(R.id.gerlly_Savee).performClick();
            }
            // Only the sub-screen's result code comes back, with no data intent. The picture
            // itself is read from MirrorActivity.bitmap3 or AdjustmenActivity.sourceBitmap.
            shadowOf(a).receiveResult(sub.intent, shadowOf(screen).getResultCode(), null);
            Bitmap result = tool == 2 ? MirrorActivity.bitmap3 : AdjustmenActivity.sourceBitmap;
            assertSame(result, a.currentBitmap);
            assertSame(result, ((BitmapDrawable) a.pickImage.getDrawable()).getBitmap());
            // After the result replaces the picture, the copy made for the sub-screen has been
            // recycled.
            assertTrue(handed.isRecycled());
        }
    }

    @Test
    public void textTool_returnsTheTextAsASticker() throws Exception {
        PhotoeditorActivity a = open();
        // Tool 3 starts the text screen with request code 22.
        tap(a.iconRecycler, 3);
        IntentForResult sub = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(22, sub.requestCode);
        TextActivity t = Robolectric.buildActivity(TextActivity.class, sub.intent).setup().get();
        t.doneButton.performClick();
        assertFalse(t.isFinishing()); // an empty text is refused
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // Only a non-empty text makes Done set a result. The editor turns that result into one
        // sticker holding the TextActivity.textBitmap object itself.
        t.textInput.setText("Hi");
        t.doneButton.performClick();
        shadowOf(a).receiveResult(sub.intent, shadowOf(t).getResultCode(), null);
        assertEquals(1, a.stickerView.stickers.size());
        Bitmap text = TextActivity.textBitmap;
        assertSame(text, ((BitmapDrawable) a.stickerView.stickers.get(0).drawable).getBitmap());
        // The text bitmap is transparent at (0,0). Its middle row must hold dark, opaque ink
        // somewhere: alpha above 200 with red under 50.
        assertEquals(0, Color.alpha(text.getPixel(0, 0)));
        boolean ink = false;
        for (int x = 0; x < text.getWidth(); x++) {
            int p = text.getPixel(x, text.getHeight() / 2);
            ink |= Color.alpha(p) > 200 && Color.red(p) < 50;
        }
        assertTrue(ink);
    }

    @Test
    public void cropTool_startsCropOnCurrentPicture_showsResult_orToastsError() throws Exception {
        PhotoeditorActivity a = open();
        // Tool 6 starts the crop library's screen with request code 6709. Its data is a file of
        // the current picture, checked at (30,5) in the blue half.
        tap(a.iconRecycler, 6);
        IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(6709, crop.requestCode);
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        Bitmap source = BitmapFactory.decodeFile(crop.intent.getData().getPath());
        assertEquals(a.currentBitmap.getPixel(30, 5), source.getPixel(30, 5));
        Uri out = crop.intent.getParcelableExtra("output");
        // The output uri the editor asked for is handed back in the result's output extra.
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("output", out));
        // Robolectric's getBitmap gives a stand-in bitmap for "output": only the hand-over is checked.
        assertNotNull(a.cropResultBitmap);
        assertSame(a.cropResultBitmap, ((BitmapDrawable) a.pickImage.getDrawable()).getBitmap());
        // A result code of 404 with an error extra makes the editor show that exception's message
        // as a toast.
        shadowOf(a).receiveResult(crop.intent, 404, new Intent().putExtra("error", new RuntimeException("bad image")));
        assertEquals("bad image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void save_writesEditedPicture_registersIt_andOpensShare() throws Exception {
        // Async tasks run at once on the calling thread, and idleMainLooper then runs what they
        // post back.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The provider is installed before the editor is built, so the save's media-store insert
        // lands in media.rows.
        MediaStoreOfTarget23 media = MediaStoreOfTarget23.install();
        PhotoeditorActivity a = open();
        // Preset 3 is applied before saving, so the saved file differs from the untouched picture:
        // its red left half must come out near cyan.
        a.effectImage3.performClick();
        a.saveButton.performClick();
        idleMainLooper();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "CutCut").listFiles();
        assertEquals(1, saved.length);
        // Exactly one file is expected in the CutCut folder on external storage, named photox_,
        // then seven digits, then .jpg.
        assertTrue(saved[0].getName().matches("photox_\\d{7}\\.jpg"));
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The share screen receives the saved path as the FinalURI string extra. The media row
        // records the same path in _data, and the editor finishes.
        assertEquals(saved[0].getPath(), share.getStringExtra("FinalURI"));
        assertEquals(saved[0].getPath(), media.rows.get(0).getAsString("_data"));
        assertTrue(a.isFinishing());
        Bitmap file = BitmapFactory.decodeFile(saved[0].getPath());
        // AppConstants.finalBitmap holds what was saved. Its left-quarter pixel must match the
        // decoded file within near's tolerance and be close to cyan.
        Bitmap screen = AppConstants.finalBitmap;
        int mid = screen.getPixel(screen.getWidth() / 4, screen.getHeight() / 2);
        assertTrue(near(file.getPixel(file.getWidth() / 4, file.getHeight() / 2), mid));
        assertTrue(near(mid, Color.CYAN));
    }

    @Test
    public void aPickWithNoFileAtItsPathOpensEmpty_andASaveThatCannotWriteSaysSo() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // This path has no file behind it. The editor still opens, with currentBitmap null.
        MainActivity.selectedPath = new File(Environment.getExternalStorageDirectory(), "gone.jpg").getPath();
        PhotoeditorActivity a = Robolectric.buildActivity(PhotoeditorActivity.class).setup().get();
        assertNull(a.currentBitmap);
        // A plain file named CutCut sits where the save folder belongs, so the save cannot write
        // its picture.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "CutCut").createNewFile());
        a.saveButton.performClick();
        idleMainLooper();
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        // A failed save shows the toast, starts nothing and keeps the editor open.
        assertFalse(a.isFinishing());
    }

    @Test
    public void back_showsExitDialog_exitCloses_saveSaves() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PhotoeditorActivity a = open();
        // The back button and onBackPressed both raise the same exit dialog without finishing the
        // editor.
        a.backButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(a.isFinishing());
        // The negative button saves and opens the share screen.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleMainLooper();
        assertEquals(ShareActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        PhotoeditorActivity b = open();
        b.onBackPressed();
        // The positive button leaves: the editor finishes and starts nothing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        assertTrue(b.isFinishing());
        assertNull(shadowOf(b).getNextStartedActivity());
    }

    static Bitmap picture(int left, int right) {
        // Uses the same 40x20 red|blue layout as photo() but stays in memory, so Mirror and Adjust
        // get exact colours with no JPEG error.
        Bitmap b = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        b.eraseColor(left);
        for (int x = 20; x < 40; x++) for (int y = 0; y < 20; y++) b.setPixel(x, y, right);
        return b;
    }

    static boolean near(int color, int r, int g, int b) {
        // Stricter than the other near: each channel must be within 3. For red, (252,3,0) passes
        // and (251,0,0) fails.
        return Math.abs(Color.red(color) - r) < 4 && Math.abs(Color.green(color) - g) < 4 && Math.abs(Color.blue(color) - b) < 4;
    }

    MirrorActivity mirror() {
        // Mirror reads its picture from this static, so it is set before the screen is built, as
        // the editor does before starting it.
        PhotoeditorActivity.previousMirrorBitmap = picture(Color.RED, Color.BLUE);
        return Robolectric.buildActivity(MirrorActivity.class).setup().get();
    }

    AdjustmenActivity adjust() {
        // Uses one flat colour, red 200, so any pixel can be checked against a hand-computed
        // matrix result.
        PhotoeditorActivity.previousAdjustBitmap = picture(Color.rgb(200, 0, 0), Color.rgb(200, 0, 0));
        return Robolectric.buildActivity(AdjustmenActivity.class).setup().get();
    }

    @Test
    public void mirrorMode_showsItsArrangement_andSaveReturnsTheMirroredPicture() {
        MirrorActivity m = mirror();
        assertEquals(12, m.re_mirror_recycleview.getAdapter().getItemCount());
        // Position 9 shows eff3Layout, with ef3ytop mirrored left-right (scaleX -1) and ef3xbottom
        // mirrored top-bottom (scaleY -1).
        tap(m.re_mirror_recycleview, 9);
        assertEquals(View.VISIBLE, m.eff3Layout.getVisibility());
        assertEquals(View.GONE, m.eff1Layout.getVisibility());
        assertEquals(-1f, m.ef3ytop.getScaleX(), 0f);
        assertEquals(-1f, m.ef3xbottom.getScaleY(), 0f);
        // Position 3 swaps back to eff1Layout, leaving ef1x as it is and mirroring ef1y
        // left-right.
        tap(m.re_mirror_recycleview, 3);
        assertEquals(View.GONE, m.eff3Layout.getVisibility());
        assertEquals(View.VISIBLE, m.eff1Layout.getVisibility());
        assertEquals(1f, m.ef1x.getScaleX(), 0f);
        assertEquals(-1f, m.ef1y.getScaleX(), 0f);

        m.save_button.performClick();
        // The save must be confirmed with the dialog's gerlly_Savee button before the screen
        // returns RESULT_OK and fills MirrorActivity.bitmap3.
        ShadowDialog.getLatestDialog().findViewById(R.id.gerlly_Savee).performClick();
        assertTrue(m.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(m).getResultCode());
        Bitmap out = MirrorActivity.bitmap3;
        int w = out.getWidth(), y = out.getHeight() / 2;
        // left half as is (red | blue), right half mirrored (blue | red)
        assertTrue(near(out.getPixel(w / 10, y), 255, 0, 0));
        assertTrue(near(out.getPixel(w * 4 / 10, y), 0, 0, 255));
        assertTrue(near(out.getPixel(w * 6 / 10, y), 0, 0, 255));
        assertTrue(near(out.getPixel(w * 9 / 10, y), 255, 0, 0));
    }

    @Test
    public void adjustTabs_showAndHighlightTheirBar() {
        AdjustmenActivity a = adjust();
        // These are parallel arrays: index t in each gives one tab, its label and its bar.
        ImageView[] tabs = {a.brightnessImage, a.contrastImage, a.saturationImage, a.hueImage};
        int[] texts = {R.id.britness_text, R.id.contrast_text, R.id.saturation_text, R.id.hue_text};
        SeekBar[] bars = {a.brightnessSeekBar, a.contrastSeekBar, a.saturationSeekBar, a.hueSeekBar};
        int orange = a.getResources().getColor(R.color.click_color);
        for (int t = 0; t < 4; t++) {
            tabs[t].performClick();
            for (int o = 0; o < 4; o++) {
                assertEquals(o == t ? View.VISIBLE : View.GONE, bars[o].getVisibility());
                // After each tap only the tapped tab's bar is visible and only its label is
                // orange; the rest are gone and white.
                assertEquals(o == t ? orange : Color.WHITE, ((TextView) a.findViewById(texts[o])).getCurrentTextColor());
            }
            assertEquals(new PorterDuffColorFilter(orange, PorterDuff.Mode.MULTIPLY), tabs[t].getColorFilter());
        }
    }

    @Test
    public void adjustBars_buildOneMatrixFromAllFour_andSaveReturnsTheAdjustedPicture() {
        AdjustmenActivity a = adjust();
        // Brightness 150 alone gives offset +50, that is, progress minus 100.
        a.brightnessSeekBar.setProgress(150);
        assertEquals(50f, matrix(a.pickedImage)[4], 1e-3f);
        a.contrastImage.performClick();
        // Contrast combines with brightness: offset -64 + 50 = -14, and scale 1.5.
        a.contrastSeekBar.setProgress(150);
        assertEquals(1.5f, matrix(a.pickedImage)[0], 1e-4f);
        assertEquals(-14f, matrix(a.pickedImage)[4], 1e-3f);
        a.hueImage.performClick();
        // Hue 360 gives a first coefficient of 0.213 - 0.787 times the 1.5 contrast. That is the
        // luminance-weighted hue matrix at cosine -1 and sine 0, a half turn.
        a.hueSeekBar.setProgress(360);
        assertEquals(1.5f * (0.213f - 0.787f), matrix(a.pickedImage)[0], 1e-3f);
        a.saturationImage.performClick();
        // Saturation 0 makes every colour row alike, so red's weight into red (m[0]) equals red's
        // weight into green (m[5]).
        a.saturationSeekBar.setProgress(0);
        float[] m = matrix(a.pickedImage);
        assertEquals(m[0], m[5], 1e-4f);

        a.saveButton.performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Bitmap out = AdjustmenActivity.sourceBitmap;
        // red 200 -> grey 42.6 (saturation 0) -> x1.5 - 64 + 50 (contrast, brightness) = 50; hue keeps grey
        assertTrue(near(out.getPixel(out.getWidth() / 2, out.getHeight() / 2), 50, 50, 50));
    }

    @Test
    public void mirrorAndAdjustBack_returnWithoutAPicture() {
        // Cleared first because the static outlives earlier tests in the same run, and back must
        // leave it null.
        MirrorActivity.bitmap3 = null;
        MirrorActivity m = mirror();
        m.back_button.performClick();
        AdjustmenActivity a = adjust();
        a.backButton.performClick();
        for (Activity screen : new Activity[]{m, a}) {
            assertTrue(screen.isFinishing());
            // Back on either screen finishes it with RESULT_CANCELED.
            assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        }
        assertNull(MirrorActivity.bitmap3);
    }
}
