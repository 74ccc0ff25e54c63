/*
 * Tests the PIP screen, which shows a photo inside a frame over a blurred, cut-out copy of itself,
 * under Robolectric with native graphics. Each test opens the screen from home's Sticker pick of a
 * blue PNG, or with no pick. It then answers the screen's gallery intent, taps its tabs and lists,
 * and checks the bitmaps in its image views or drawn from its picture layout. File and gesture
 * helpers come from PosterTest, and near comes from PhotoEditorTest.
 */
package com.garlafen.autocutouteditor;

import static com.garlafen.autocutouteditor.PhotoEditorTest.near;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.backgroundchanger.autocutouteditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CutPasteTest.RealGetBitmap.class)
public class PipTest {
    /** Home's Sticker pick (a blue photo) and the PIP screen it starts. */
    private PipActivity open() throws Exception {
        Intent started = PosterTest.fromHome(R.id.sticker_button, PosterTest.png("photo.png", Color.BLUE));
        assertEquals(PipActivity.class.getName(), started.getComponent().getClassName());
        PipActivity a = Robolectric.buildActivity(PipActivity.class, started).setup().get();
        // Idling runs anything posted during setup before the test reads the views.
        idleMainLooper();
        return a;
    }

    /** Answers the screen's own gallery pick (request 1) with the file, or cancels it. */
    private static void pick(PipActivity a, File picked) {
        ShadowActivity.IntentForResult p = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, p.intent.getAction());
        assertEquals(1, p.requestCode);
        // A null file cancels the pick with no data. Otherwise the result carries the file's uri
        // as its data.
        shadowOf(a).receiveResult(p.intent, picked == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                picked == null ? null : new Intent().setData(Uri.fromFile(picked)));
        idleMainLooper();
    }

    private static Bitmap bitmap(PipActivity a, int id) {
        Drawable d = ((ImageView) a.findViewById(id)).getDrawable();
        // Returns null when the view has no drawable, as after a cancelled pick.
        return d == null ? null : ((BitmapDrawable) d).getBitmap();
    }

    private static int centre(Bitmap b) {
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static void assertTab(PipActivity a, int tab) {
        for (int i = 0; i < 4; i++) {
            // Tab i counts as selected when its icon filter and label are both colorPrimary. Every
            // other tab must be white in both.
            int c = a.getColor(i == tab ? R.color.colorPrimary : R.color.white);
            assertEquals(new PorterDuffColorFilter(c, PorterDuff.Mode.MULTIPLY), a.imageView[i].getColorFilter());
            assertEquals(c, a.textView[i].getCurrentTextColor());
        }
    }

    @Test
    public void opensAsksPermissionsAndShowsHomesPickInTheFirstFrame() throws Exception {
        PipActivity a = open();
        // The request uses code 1, the same code as the gallery pick, and asks for these four
        // permissions in this order.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_WIFI_STATE}, asked.requestedPermissions);
        // Drains every started intent to prove that a pick made on home opens no second picker
        // here.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(a).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals(Intent.ACTION_PICK, next.intent.getAction()); // no second picker
        }
        assertEquals(Color.BLUE, centre(bitmap(a, R.id.back_image)));
        Bitmap frame = bitmap(a, R.id.img_frame);
        // The first frame, pip_frame1, shows without any tap.
        assertEquals(BitmapFactory.decodeResource(a.getResources(), R.drawable.pip_frame1).getPixel(0, 0), frame.getPixel(0, 0));
        // The photo with the mask's inside cut out, blurred: a soft inner edge and a hole.
        Bitmap cut = bitmap(a, R.id.back_ground_image);
        // Sampled on the middle row: near the left edge the blurred copy is still the photo's
        // blue. An eighth of the way in it is part transparent, and at the centre it is fully cut
        // out.
        int h = cut.getHeight() / 2;
        assertTrue(near(cut.getPixel(2, h), Color.BLUE));
        int edge = Color.alpha(cut.getPixel(cut.getWidth() / 8, h));
        assertTrue(edge > 0 && edge < 255);
        assertEquals(0, Color.alpha(centre(cut)));
        // On screen: the photo in the middle, the frame over the blurred rim.
        View picture = a.relativeLayout;
        // Draws the whole picture layout into a bitmap the size of the view, so the stacked views
        // are checked as they appear together.
        Bitmap screen = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        picture.draw(new Canvas(screen));
        assertEquals(Color.BLUE, centre(screen));
        int rim = screen.getPixel(screen.getWidth() / 2, 2);
        // At the top middle the frame covers the rim, so the pixel must be red-heavy with some
        // blue.
        assertTrue(Color.red(rim) > 100 && Color.blue(rim) > 20);
    }

    @Test
    public void withoutHomesPick_ownPickerOpens_andCancelLeavesTheScreenAsItIs() {
        // With no uri from home, the screen opens its own picker. Cancelling it leaves photo and
        // frame empty and the screen open.
        MainActivity.selectedUri = null;
        PipActivity a = Robolectric.buildActivity(PipActivity.class).setup().get();
        pick(a, null);
        assertNull(bitmap(a, R.id.back_image));
        assertNull(bitmap(a, R.id.img_frame));
        assertFalse(a.isFinishing());
    }

    @Test
    public void frameListShowsThreeFramesAndATapAppliesThatFrame() throws Exception {
        PipActivity a = open();
        assertEquals(3, a.frameRecycler.getAdapter().getItemCount());
        // getChildAt(2) finds the third frame because all three are laid out.
        a.frameRecycler.getChildAt(2).performClick();
        assertEquals(2, a.framePosition);
        assertEquals(BitmapFactory.decodeResource(a.getResources(), R.drawable.pip_frame3).getPixel(0, 0),
                bitmap(a, R.id.img_frame).getPixel(0, 0));
    }

    @Test
    public void blurTabPicksBackgroundOrForegroundOrCancels() throws Exception {
        PipActivity a = open();
        // The blur tab selects tab 1 and offers three choices. Choice 0 replaces the sharp photo,
        // choice 1 replaces the blurred background and choice 2 closes without a picker.
        a.blur_activity.performClick();
        assertTab(a, 1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        pick(a, PosterTest.png("green.png", Color.GREEN));
        assertEquals(Color.GREEN, centre(bitmap(a, R.id.back_image)));
        // After choice 0 the background still shows the first photo's blue at its left edge.
        assertTrue(near(bitmap(a, R.id.back_ground_image).getPixel(2, 100), Color.BLUE));

        a.blur_activity.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        pick(a, PosterTest.png("red.png", Color.RED));
        assertTrue(near(bitmap(a, R.id.back_ground_image).getPixel(2, 100), Color.RED));
        // Choice 1 changes only the background; the green photo stays.
        assertEquals(Color.GREEN, centre(bitmap(a, R.id.back_image)));

        a.blur_activity.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(2);
        assertFalse(dialog.isShowing());
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertTrue(next == null || !Intent.ACTION_PICK.equals(next.intent.getAction()));
    }

    @Test
    public void oneFingerDragsTwoZoomAndTurnThePhoto() throws Exception {
        PosterTest.assertDragZoomTurn(open().findViewById(R.id.back_image));
    }

    @Test
    public void stickerAndFontTabsAddStickersAdjustShowsFrames() throws Exception {
        PipActivity a = open();
        // The screen opens on tab 3. Sticker selects tab 0, hides the frame list and adds one
        // sticker. Font selects tab 2 and adds a text sticker. Adjust goes back to tab 3 and shows
        // the frames again.
        assertTab(a, 3);
        a.sticker_add.performClick();
        assertTab(a, 0);
        assertEquals(View.GONE, a.frameRecycler.getVisibility());
        assertEquals(1, a.mStickerView.stickers.size());
        a.font_imageview.performClick();
        assertTab(a, 2);
        assertEquals("Hello, world!", a.mStickerView.stickers.get(1).text);
        a.filter_adjust.performClick();
        assertTab(a, 3);
        assertEquals(View.VISIBLE, a.frameRecycler.getVisibility());
    }

    @Test
    public void saveWritesThePictureIntoBlurCameraAndBackLeaves() throws Exception {
        PipActivity a = open();
        // Save writes one JPEG into BlurCamera under PosterTest.root(). It is as wide as the
        // picture layout and has the blue photo at its centre.
        a.save_imageview.performClick();
        File[] saved = new File(PosterTest.root(), "BlurCamera").listFiles();
        assertEquals(1, saved.length);
        Bitmap jpg = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(a.relativeLayout.getWidth(), jpg.getWidth());
        assertTrue(near(centre(jpg), Color.BLUE));
        // Back finishes the screen at once.
        a.back_activity.performClick();
        assertTrue(a.isFinishing());
    }
}
