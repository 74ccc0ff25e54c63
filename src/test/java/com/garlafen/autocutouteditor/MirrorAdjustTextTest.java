package com.garlafen.autocutouteditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.backgroundchanger.autocutouteditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Mirror, Adjust and Text screens. The photo editor's Mirror/Adjust tools hand the picture over in
 * previousMirrorBitmap/previousAdjustBitmap (that hand-over is in PhotoEditorTest); here it is set
 * the same way before the screen starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MirrorAdjustTextTest {
    static Bitmap picture(int left, int right) {
        Bitmap b = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        b.eraseColor(left);
        for (int x = 20; x < 40; x++) for (int y = 0; y < 20; y++) b.setPixel(x, y, right);
        return b;
    }

    static boolean near(int color, int r, int g, int b) {
        return Math.abs(Color.red(color) - r) < 4 && Math.abs(Color.green(color) - g) < 4 && Math.abs(Color.blue(color) - b) < 4;
    }

    MirrorActivity mirror() {
        PhotoeditorActivity.previousMirrorBitmap = picture(Color.RED, Color.BLUE);
        return Robolectric.buildActivity(MirrorActivity.class).setup().get();
    }

    AdjustmenActivity adjust() {
        PhotoeditorActivity.previousAdjustBitmap = picture(Color.rgb(200, 0, 0), Color.rgb(200, 0, 0));
        return Robolectric.buildActivity(AdjustmenActivity.class).setup().get();
    }

    static void tapMode(MirrorActivity m, int mode) {
        m.re_mirror_recycleview.scrollToPosition(mode);
        shadowOf(Looper.getMainLooper()).idle();
        m.re_mirror_recycleview.findViewHolderForAdapterPosition(mode).itemView.performClick();
    }

    @Test
    public void mirrorMode_showsItsArrangement_andSaveReturnsTheMirroredPicture() {
        MirrorActivity m = mirror();
        assertEquals(12, m.re_mirror_recycleview.getAdapter().getItemCount());
        tapMode(m, 9);
        assertEquals(View.VISIBLE, m.eff3Layout.getVisibility());
        assertEquals(View.GONE, m.eff1Layout.getVisibility());
        assertEquals(-1f, m.ef3ytop.getScaleX(), 0f);
        assertEquals(-1f, m.ef3xbottom.getScaleY(), 0f);
        tapMode(m, 3);
        assertEquals(View.GONE, m.eff3Layout.getVisibility());
        assertEquals(View.VISIBLE, m.eff1Layout.getVisibility());
        assertEquals(1f, m.ef1x.getScaleX(), 0f);
        assertEquals(-1f, m.ef1y.getScaleX(), 0f);

        m.save_button.performClick();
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
    public void mirrorBack_returnsWithoutAPicture() {
        MirrorActivity.bitmap3 = null;
        MirrorActivity m = mirror();
        m.back_button.performClick();
        assertTrue(m.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(m).getResultCode());
        assertNull(MirrorActivity.bitmap3);
    }

    @Test
    public void adjustTabs_showAndHighlightTheirBar() {
        AdjustmenActivity a = adjust();
        ImageView[] tabs = {a.brightnessImage, a.contrastImage, a.saturationImage, a.hueImage};
        int[] texts = {R.id.britness_text, R.id.contrast_text, R.id.saturation_text, R.id.hue_text};
        SeekBar[] bars = {a.brightnessSeekBar, a.contrastSeekBar, a.saturationSeekBar, a.hueSeekBar};
        int orange = a.getResources().getColor(R.color.click_color);
        for (int t = 0; t < 4; t++) {
            tabs[t].performClick();
            for (int o = 0; o < 4; o++) {
                assertEquals(o == t ? View.VISIBLE : View.GONE, bars[o].getVisibility());
                assertEquals(o == t ? orange : Color.WHITE, ((TextView) a.findViewById(texts[o])).getCurrentTextColor());
            }
            assertEquals(new PorterDuffColorFilter(orange, PorterDuff.Mode.MULTIPLY), tabs[t].getColorFilter());
        }
    }

    static float[] matrix(AdjustmenActivity a) {
        ColorMatrix m = new ColorMatrix();
        ((ColorMatrixColorFilter) a.pickedImage.getColorFilter()).getColorMatrix(m);
        return m.getArray();
    }

    @Test
    public void adjustBars_buildOneMatrixFromAllFour_andSaveReturnsTheAdjustedPicture() {
        AdjustmenActivity a = adjust();
        a.brightnessSeekBar.setProgress(150);
        assertEquals(50f, matrix(a)[4], 1e-3f);
        a.contrastImage.performClick();
        a.contrastSeekBar.setProgress(150);
        assertEquals(1.5f, matrix(a)[0], 1e-4f);
        assertEquals(-14f, matrix(a)[4], 1e-3f);
        a.hueImage.performClick();
        a.hueSeekBar.setProgress(360);
        assertEquals(1.5f * (0.213f - 0.787f), matrix(a)[0], 1e-3f);
        a.saturationImage.performClick();
        a.saturationSeekBar.setProgress(0);
        float[] m = matrix(a);
        assertEquals(m[0], m[5], 1e-4f);

        a.saveButton.performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Bitmap out = AdjustmenActivity.sourceBitmap;
        // red 200 -> grey 42.6 (saturation 0) -> x1.5 - 64 + 50 (contrast, brightness) = 50; hue keeps grey
        assertTrue(near(out.getPixel(out.getWidth() / 2, out.getHeight() / 2), 50, 50, 50));
    }

    @Test
    public void adjustBack_returnsWithoutAPicture() {
        AdjustmenActivity a = adjust();
        a.backButton.performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    @Test
    public void textDone_returnsTheTextAsATransparentBitmap_emptyIsRefused() {
        TextActivity t = Robolectric.buildActivity(TextActivity.class).setup().get();
        t.doneButton.performClick();
        assertFalse(t.isFinishing());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        t.textInput.setText("Hi");
        t.doneButton.performClick();
        assertTrue(t.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(t).getResultCode());
        Bitmap text = TextActivity.textBitmap;
        assertEquals(0, Color.alpha(text.getPixel(0, 0)));
        boolean ink = false;
        for (int x = 0; x < text.getWidth(); x++) {
            int p = text.getPixel(x, text.getHeight() / 2);
            ink |= Color.alpha(p) > 200 && Color.red(p) < 50;
        }
        assertTrue(ink);
    }
}
