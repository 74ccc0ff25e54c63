/*
 * Robolectric tests for lasso cutting in CutPasteActivity. The RealGetBitmap shadow makes
 * MediaStore decode the real 160x200 red picture picked in setup. Each test draws a diamond lasso
 * on cutView with touch events and answers the feather dialog. The results are read from the
 * static CutPasteActivity.cutBitmap and the next started intent.
 */
package com.garlafen.autocutouteditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.backgroundchanger.autocutouteditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CutPasteTest.RealGetBitmap.class)
public class CutPasteTest {
    /** Robolectric fakes MediaStore's getBitmap (a blank 100x100); this is the platform's code. */
    @Implements(MediaStore.Images.Media.class)
    public static class RealGetBitmap {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver cr, Uri uri) throws Exception {
            // Decodes whatever the URI's stream holds, and the stream is closed by
            // try-with-resources.
            try (InputStream in = cr.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    CutPasteActivity a;

    @Before
    public void pickImage() throws Exception {
        Bitmap photo = Bitmap.createBitmap(160, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppConstants.selectedImageUri = Uri.fromFile(file);
        // A non-null earlier cut lets the tests see it replaced by a new cut, or cleared to null
        // after a reset.
        CutPasteActivity.cutBitmap = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888); // an earlier cut
        a = Robolectric.buildActivity(CutPasteActivity.class).setup().get();
    }

    // A diamond lasso around (100,100), corners 60 px away.
    void drawLasso() {
        // The last point, (100,41), lies one pixel from the start, so the path closes near where
        // it began.
        float[][] pts = {{100, 40}, {160, 100}, {100, 160}, {40, 100}, {100, 41}};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < pts.length; i++) {
            // The first point is ACTION_DOWN and the rest are ACTION_MOVE, all stamped with the
            // same time. The ACTION_UP below ends the path.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            a.cutView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, pts[i][0], pts[i][1], 0));
        }
        a.cutView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 41, 0));
    }

    /**
     * Taps cut, requires the feather dialog to be showing, and answers it: positive is feathered,
     * negative is sharp. It then runs the posted work.
     */
    void cut(int button) {
        a.findViewById(R.id.cut).performClick();
        assertTrue(a.dialog.isShowing());
        a.dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    Intent started() {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void featherYesGivesSoftCutOutAndOpensEraserWithIt() {
        // The picture is scaled to screen width and is red where the lasso will be drawn.
        assertEquals(CutPasteActivity.screenWidth, a.cutView.bitmap.getWidth());
        assertEquals(Color.RED, a.cutView.bitmap.getPixel(100, 100));
        drawLasso();
        cut(AlertDialog.BUTTON_POSITIVE);
        Intent eraser = started();
        assertEquals(EraserActivity.class.getName(), eraser.getComponent().getClassName());
        Bitmap c = CutPasteActivity.cutBitmap; // cropped to the lasso (+8 px feather): (32,32)-(168,168)
        // The lasso's bounds, 40 to 160, widen by 8 px of feather to 32 to 168, so the width is
        // 168 - 32 = 136. The centre (100,100) lands at (68,68), and (10,10) is (42,42), outside
        // the diamond.
        assertEquals(136, c.getWidth());
        assertEquals(Color.RED, c.getPixel(68, 68));
        assertEquals(0, Color.alpha(c.getPixel(10, 10)));
        int edge = Color.alpha(c.getPixel(38, 38)); // (70,70) is on the lasso line
        // An alpha strictly between 20 and 235 on the line means a blurred edge, not a hard one.
        assertTrue("soft edge " + edge, edge > 20 && edge < 235);
        // The eraser, as started, shows that cut-out.
        EraserActivity e = Robolectric.buildActivity(EraserActivity.class, eraser).setup().get();
        // The eraser built from the started intent holds the same bitmap object.
        assertSame(c, e.sourceBitmap);
        assertEquals(Color.RED, e.eraserView.editedBitmap.getPixel(68, 68));
    }

    @Test
    public void featherNoGivesSharpCutOutAndOpensEraser_asDoesTheTickThen() {
        // Before any cut of this picture, the tick asks the feather question and opens nothing.
        a.findViewById(R.id.save).performClick();
        // Before any cut, the tick only shows the feather dialog.
        assertTrue(a.dialog.isShowing());
        assertNull(started());
        a.dialog.dismiss();
        drawLasso();
        cut(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(EraserActivity.class.getName(), started().getComponent().getClassName());
        Bitmap c = CutPasteActivity.cutBitmap; // (40,40)-(160,160)
        // A sharp cut crops to the bounds without padding, so the width is 160 - 40 = 120. (33,33)
        // is (73,73), where 27 + 27 = 54 is within the diamond's 60, while (27,27) is (67,67),
        // where 66 is outside.
        assertEquals(120, c.getWidth());
        assertEquals(255, Color.alpha(c.getPixel(33, 33))); // 4 px inside the line
        assertEquals(0, Color.alpha(c.getPixel(27, 27)));   // 4 px outside
        assertEquals(0, Color.alpha(c.getPixel(2, 2)));
        // Once a cut exists, the tick opens the eraser straight away.
        a.findViewById(R.id.save).performClick();
        assertEquals(EraserActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void resetClearsTheLassoSoCutGivesNothing() {
        drawLasso();
        a.findViewById(R.id.reset).performClick();
        // Reset turns its own label click_color and the cut label white. The cut then gives a null
        // cutBitmap, starts nothing, and leaves the cut label highlighted.
        assertEquals(a.getColor(R.color.click_color), ((TextView) a.findViewById(R.id.reset_text)).getCurrentTextColor());
        assertEquals(a.getColor(R.color.white), ((TextView) a.findViewById(R.id.cut_text)).getCurrentTextColor());
        cut(AlertDialog.BUTTON_POSITIVE);
        assertNull(CutPasteActivity.cutBitmap);
        assertNull(started());
        assertEquals(a.getColor(R.color.click_color), ((TextView) a.findViewById(R.id.cut_text)).getCurrentTextColor());
    }

    @Test
    public void backAsksBeforeClosing() {
        a.findViewById(R.id.back).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button only dismisses the dialog, and system back opens the same dialog,
        // whose positive button finishes the activity.
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // Next
        ShadowLooper.idleMainLooper();
        assertFalse(d.isShowing());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // Exit
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
    }
}
