package com.garlafen.autocutouteditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import com.backgroundchanger.autocutouteditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.AppConstants;

/** Creations (grid, item dialog) and the share screen. */
@RunWith(RobolectricTestRunner.class)
public class CreationShareTest {
    final File folder = new File(Environment.getExternalStorageDirectory(), "CutCut");

    File image(String name, int color) throws IOException {
        folder.mkdirs();
        File f = new File(folder, name);
        Bitmap b = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    CreationActivity creations() {
        return Robolectric.buildActivity(CreationActivity.class).setup().get();
    }

    static Uri stream(Intent send) {
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void grid_showsEveryFileOfTheFolder_noneWhenMissing() throws IOException {
        assertEquals(0, ((GridView) creations().findViewById(R.id.creation)).getCount());
        image("a.png", 0xFFFF0000);
        image("b.png", 0xFF00FF00);
        GridView grid = creations().findViewById(R.id.creation);
        assertEquals(2, grid.getCount());
        assertEquals(2, grid.getChildCount());
        assertNotNull(((ImageView) grid.getChildAt(1)).getDrawable());
    }

    @Test
    public void tap_opensItem_shareSendsIt_deleteRemovesIt_homeGoesHome() throws IOException {
        image("a.png", 0xFFFF0000);
        image("b.png", 0xFF0000FF);
        CreationActivity a = creations();
        GridView grid = a.findViewById(R.id.creation);
        File first = new File(a.paths.get(0));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(((ImageView) dialog.findViewById(R.id.view_image)).getDrawable());

        dialog.findViewById(R.id.share_image).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Uri.fromFile(first), stream(chooser.getParcelableExtra(Intent.EXTRA_INTENT)));

        dialog.findViewById(R.id.d).performClick();
        assertFalse(first.exists());
        assertFalse(dialog.isShowing());
        assertEquals(1, a.paths.size());
        assertEquals(1, a.names.size());
        assertEquals(1, grid.getCount());

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.save).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        CreationActivity b = creations();
        b.findViewById(R.id.save).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertTrue(b.isFinishing());
    }

    ShareActivity share(File saved) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("FinalURI", saved.getPath());
        return Robolectric.buildActivity(ShareActivity.class, start).setup().get();
    }

    @Test
    public void share_showsSavedImage_sendsFileToEachApp_shareChooser_homeAndBack() throws IOException {
        File saved = image("photox_1.jpg", 0xFF00FF00);
        AppConstants.finalBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ShareActivity a = share(saved);
        ImageView preview = a.findViewById(R.id.image);
        assertSame(AppConstants.finalBitmap, ((BitmapDrawable) preview.getDrawable()).getBitmap());

        int[] ids = {R.id.ib_what, R.id.ib_insta, R.id.ib_face};
        String[] packages = {"com.whatsapp", "com.instagram.android", "com.facebook.katana"};
        for (int i = 0; i < 3; i++) {
            a.findViewById(ids[i]).performClick();
            Intent send = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(packages[i], send.getPackage());
            assertEquals(Uri.fromFile(saved), stream(send));
        }
        a.findViewById(R.id.ib_share).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Uri.fromFile(saved), stream(chooser.getParcelableExtra(Intent.EXTRA_INTENT)));

        a.findViewById(R.id.save).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        ShareActivity b = share(saved);
        b.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertTrue(b.isFinishing());
    }

    @Test
    public void share_missingApp_showsToast() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShareActivity a = share(image("photox_2.jpg", 0xFF0000FF));
        String[] names = {"WhatsApp", "Instagram", "Facebook"};
        int[] ids = {R.id.ib_what, R.id.ib_insta, R.id.ib_face};
        for (int i = 0; i < 3; i++) {
            a.findViewById(ids[i]).performClick();
            assertEquals(names[i] + " is not installed", ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
