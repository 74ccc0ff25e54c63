/*
 * Robolectric tests for EraserActivity, opened on a 100x100 blue cut-out passed through the static
 * CutPasteActivity.cutBitmap. touch() sends one multi-pointer event and then renders the view
 * off-screen, and stroke() turns picture coordinates into screen touches through the current
 * imageMatrix. Together they check the erase and repair brushes, undo and redo, the tool tints,
 * zoom gestures and the hand-over to the composer.
 */
package com.garlafen.autocutouteditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.backgroundchanger.autocutouteditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraserTest {
    EraserActivity a;
    EraserActivity.EraserView v;

    @Before
    public void openWithCutOut() {
        Bitmap cut = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        cut.eraseColor(Color.BLUE);
        CutPasteActivity.cutBitmap = cut;
        a = Robolectric.buildActivity(EraserActivity.class).setup().get();
        v = a.eraserView;
    }

    // One event with the given pointers (x0, y0, x1, y1, ...); the screen redraws after it.
    void touch(int action, float... xy) {
        PosterTest.touch(v, action, xy);
        // Each event is followed by a draw into a view-sized scratch bitmap, as a screen refresh
        // would do.
        v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    // A brush stroke across picture pixels (bx-10..bx+10, by), the finger 20 px below (bar 2 at 10).
    void stroke(float bx, float by) {
        float[] p = {bx - 10, by, bx, by, bx + 10, by};
        // Mapping through imageMatrix makes the stroke hit the same picture pixels at any pan,
        // zoom or rotation.
        v.imageMatrix.mapPoints(p);
        // The finger sits 20 px below the target, matching touchOffset 20 when bar 2 is at 10.
        touch(MotionEvent.ACTION_DOWN, p[0], p[1] + 20);
        touch(MotionEvent.ACTION_MOVE, p[2], p[3] + 20);
        touch(MotionEvent.ACTION_MOVE, p[4], p[5] + 20);
        touch(MotionEvent.ACTION_UP, p[4], p[5] + 20);
    }

    int alpha(int x, int y) {
        return Color.alpha(v.editedBitmap.getPixel(x, y));
    }

    int color(int id) {
        return ((TextView) a.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void eraseRepairUndoRedoWithTheBars() {
        int orange = a.getColor(R.color.click_color);
        assertEquals(orange, color(R.id.txt_zoom)); // opens in zoom mode
        ((SeekBar) a.findViewById(R.id.seek1)).setProgress(5);
        ((SeekBar) a.findViewById(R.id.seek2)).setProgress(10);
        // Bar 1 at 5 gives a stroke width of 10, and bar 2 at 10 gives an offset of 20.
        assertEquals(10f, v.erasePaint.getStrokeWidth(), 0f);
        assertEquals(20, v.touchOffset);
        a.findViewById(R.id.imgErase).performClick();
        assertEquals(orange, color(R.id.txt_erase));
        assertEquals(a.getColor(R.color.white), color(R.id.txt_zoom));
        // Checks the erase icon's exact tint: click_color with SRC_ATOP.
        assertEquals(new PorterDuffColorFilter(orange, PorterDuff.Mode.SRC_ATOP),
                ((android.widget.ImageView) a.findViewById(R.id.image_erase)).getColorFilter());
        stroke(50, 50);
        assertEquals(0, alpha(50, 50));
        // (50,60) is 10 px below a stroke 10 px wide, so it is untouched.
        assertEquals(255, alpha(50, 60)); // outside the small brush
        a.findViewById(R.id.undo).performClick();
        assertEquals(255, alpha(50, 50));
        a.findViewById(R.id.redo).performClick();
        assertEquals(0, alpha(50, 50));
        assertEquals(orange, color(R.id.txt_erase)); // undo/redo keep the tool in use
        a.findViewById(R.id.imgRepair).performClick();
        assertEquals(orange, color(R.id.txt_repair));
        assertEquals(a.getColor(R.color.white), color(R.id.txt_erase));
        stroke(50, 50);
        // Repair brings back the opaque blue of the source.
        assertEquals(Color.BLUE, v.editedBitmap.getPixel(50, 50));
        a.findViewById(R.id.undo).performClick(); // replays erase with CLEAR, not the repair paint
        assertEquals(0, alpha(50, 50));
        a.findViewById(R.id.redo).performClick();
        assertEquals(Color.BLUE, v.editedBitmap.getPixel(50, 50));
    }

    @Test
    public void withNoCutOut_repairAndUndoingAStrokeKeepTheScreenUp() {
        // With no cut-out, switching tools, stroking and undoing must not crash, and one undone
        // path remains.
        CutPasteActivity.cutBitmap = null;
        a = Robolectric.buildActivity(EraserActivity.class).setup().get();
        v = a.eraserView;
        a.findViewById(R.id.imgRepair).performClick();
        a.findViewById(R.id.imgErase).performClick();
        stroke(50, 50);
        a.findViewById(R.id.undo).performClick();
        assertEquals(1, a.undonePaths.size());
    }

    @Test
    public void zoomDragsPinchesTurnsAndTheBrushFollows() {
        float[] m = new float[9];
        v.imageMatrix.getValues(m);
        // m[0] is the x scale, and m[2] and m[5] are the translation. The view opens in zoom mode,
        // so a single finger drags.
        float tx = m[2], ty = m[5], scale = m[0];
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 130, 110);
        touch(MotionEvent.ACTION_UP, 130, 110);
        v.imageMatrix.getValues(m);
        assertEquals(tx + 30, m[2], 0.01f);
        assertEquals(ty + 10, m[5], 0.01f);
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // The second pointer goes down, with its index encoded through ACTION_POINTER_INDEX_SHIFT.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        // The spread grows from 100 to 200 px, so the scale doubles.
        touch(MotionEvent.ACTION_MOVE, 50, 100, 250, 100); // twice as far apart
        v.imageMatrix.getValues(m);
        assertEquals(2 * scale, m[0], 0.01f);
        // The spread is back to 100 px but now vertical. The scale, hypot(m0, m3), returns to the
        // start, and atan2(m3, m0) gives 90 degrees.
        touch(MotionEvent.ACTION_MOVE, 150, 50, 150, 150); // start distance, turned a quarter
        v.imageMatrix.getValues(m);
        assertEquals(scale, Math.hypot(m[0], m[3]), 0.01f);
        assertEquals(90, Math.toDegrees(Math.atan2(m[3], m[0])), 0.01f);
        touch(MotionEvent.ACTION_UP, 150, 150);
        ((SeekBar) a.findViewById(R.id.seek2)).setProgress(10);
        a.findViewById(R.id.imgErase).performClick();
        // After the zoom and turn, a stroke at picture pixel (30,70) still erases exactly there,
        // and (50,50) stays opaque.
        stroke(30, 70);
        assertEquals(0, alpha(30, 70));
        assertEquals(255, alpha(50, 50));
    }

    @Test
    public void saveOpensComposerWithEditedCutOutAndBackReturns() {
        ((SeekBar) a.findViewById(R.id.seek2)).setProgress(10);
        a.findViewById(R.id.imgErase).performClick();
        stroke(50, 50);
        a.findViewById(R.id.save).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CutCutActivity.class.getName(), next.getComponent().getClassName());
        // Save hands over the edited bitmap itself as the cut-out and starts CutCutActivity.
        assertSame(v.editedBitmap, AppConstants.cutoutBitmap);
        assertEquals(0, Color.alpha(AppConstants.cutoutBitmap.getPixel(50, 50)));
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }
}
