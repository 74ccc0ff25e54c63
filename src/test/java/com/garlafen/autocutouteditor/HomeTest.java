/*
 * Robolectric tests for the home screen, then for CreationActivity's grid of saved files and for
 * ShareActivity. Images are written with PosterTest.png, mostly into the CutCut folder under
 * external storage. Started intents and toasts are read from the shadows. Static fields on
 * MainActivity and AppConstants carry a picked image to the screen that follows.
 */
package com.garlafen.autocutouteditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import unnamed.AppConstants;

/**
 * Home screen (MainActivity): permissions and folder, the four picks, creation/rate, back dialog;
 * then the creations and share screens.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The five permissions in the order the home screen requests them, with request code 1.
     */
    static final String[] PERMS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.SET_WALLPAPER};
    /**
     * The output folder. It is created on open only when the permissions are already granted.
     */
    final File folder = new File(Environment.getExternalStorageDirectory(), "CutCut");

    /** Opens the home screen; the permission request it starts is left out of the started list. */
    MainActivity open() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Later getNextStartedActivity calls then see only what clicks start.
        shadowOf(a).clearNextStartedActivities();
        return a;
    }

    @Test
    public void opening_asksFivePermissions_andMakesNoFolderYet() {
        MainActivity a = open();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(Arrays.asList(PERMS), Arrays.asList(asked.requestedPermissions));
        assertEquals(1, asked.requestCode);
        assertFalse(folder.exists());
    }

    @Test
    public void alreadyGranted_asksNothing_andMakesFolderOnOpen() {
        // The permissions are granted before opening, so no request is made and the folder is
        // created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        assertNull(shadowOf(open()).getLastRequestedPermission());
        assertTrue(folder.isDirectory());
    }

    @Test
    public void eachPick_opensItsScreen_withThePickHandedOver() throws Exception {
        File png = PosterTest.png("pick.png", Color.RED);
        Uri uri = Uri.fromFile(png);
        MainActivity a = open();
        // Buttons and screens are index-aligned with the request codes 0 to 3.
        int[] buttons = {R.id.cut_button, R.id.sticker_button, R.id.poster_button, R.id.edit_button};
        Class<?>[] screens = {CutPasteActivity.class, PipActivity.class, PosterActivity.class, PhotoeditorActivity.class};
        for (int code = 0; code < 4; code++) {
            // Reset on each round, so every pick must set the path again.
            MainActivity.selectedPath = null;
            a.findViewById(buttons[code]).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(code, pick.requestCode);
            Intent inner = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_PICK, inner.getAction());
            assertEquals("image/*", inner.getType());
            shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
            assertEquals(screens[code].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            // The cut pick, code 0, stores its URI in AppConstants.selectedImageUri, which
            // CutPasteActivity reads. The other picks store it in MainActivity.selectedUri, and
            // every pick sets selectedPath to the file's path.
            if (code == 0) {
                assertEquals(uri, AppConstants.selectedImageUri);
            } else {
                assertEquals(uri, MainActivity.selectedUri);
            }
            assertEquals(png.getPath(), MainActivity.selectedPath);
        }
    }

    @Test
    public void cancelledPick_opensNothing() {
        MainActivity a = open();
        a.findViewById(R.id.edit_button).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        // A cancelled result starts nothing.
        shadowOf(a).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void creationOpensCreations_rateOpensStorePage_orToastsWithoutStore() {
        MainActivity a = open();
        a.findViewById(R.id.creation_button).performClick();
        assertEquals(CreationActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.rate_button).performClick();
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + a.getPackageName(), rate.getDataString());
        // With checkActivities(true), starting an intent that nothing resolves throws, so the
        // second rate tap starts nothing and shows the toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        a.findViewById(R.id.rate_button).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void back_showsDialog_cancelKeeps_deleteCloses_previewGoesHome() {
        MainActivity a = open();
        a.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's cancel view dismisses it and keeps the activity, and its delete view
        // finishes the activity.
        dialog.findViewById(R.id.cancle_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.delele_button).performClick();
        assertTrue(a.isFinishing());

        // The pv view starts the launcher's home intent.
        a.findViewById(R.id.pv).performClick();
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    static File image(String name, int color) throws Exception {
        return PosterTest.png("CutCut/" + name, color);
    }

    CreationActivity creations() {
        return Robolectric.buildActivity(CreationActivity.class).setup().get();
    }

    static Uri stream(Intent send) {
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void grid_showsEveryFileOfTheFolder_noneWhenMissing() throws Exception {
        // With no folder, the grid is empty. Each later check builds a fresh screen so the new
        // files are read.
        assertEquals(0, ((GridView) creations().findViewById(R.id.creation)).getCount());
        image("a.png", 0xFFFF0000);
        image("b.png", 0xFF00FF00);
        GridView grid = creations().findViewById(R.id.creation);
        assertEquals(2, grid.getCount());
        // A child count of 2 shows that both items were laid out, not only counted.
        assertEquals(2, grid.getChildCount());
        assertNotNull(((ImageView) grid.getChildAt(1)).getDrawable());
    }

    @Test
    public void tap_opensItem_shareSendsIt_deleteRemovesIt_homeGoesHome() throws Exception {
        image("a.png", 0xFFFF0000);
        image("b.png", 0xFF0000FF);
        CreationActivity a = creations();
        GridView grid = a.findViewById(R.id.creation);
        // The first grid item's file, as listed in paths.
        File first = new File(a.paths.get(0));
        // Tapping an item opens a preview dialog showing its image.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(((ImageView) dialog.findViewById(R.id.view_image)).getDrawable());

        dialog.findViewById(R.id.share_image).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share wraps ACTION_SEND with the file URI in EXTRA_STREAM inside a chooser.
        assertEquals(Uri.fromFile(first), stream(chooser.getParcelableExtra(Intent.EXTRA_INTENT)));

        // The d view deletes the file, dismisses the dialog, and drops the item from paths, names
        // and the grid.
        dialog.findViewById(R.id.d).performClick();
        assertFalse(first.exists());
        assertFalse(dialog.isShowing());
        assertEquals(1, a.paths.size());
        assertEquals(1, a.names.size());
        assertEquals(1, grid.getCount());

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // The dialog's save view, like the screen's own save below, opens home and finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.save).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        CreationActivity b = creations();
        b.findViewById(R.id.save).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertTrue(b.isFinishing());
    }

    ShareActivity share(File saved) {
        // ShareActivity takes the saved file's path from the FinalURI extra, and its preview shows
        // AppConstants.finalBitmap itself.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("FinalURI", saved.getPath());
        return Robolectric.buildActivity(ShareActivity.class, start).setup().get();
    }

    @Test
    public void share_showsSavedImage_sendsFileToEachApp_orToasts_shareChooser_homeAndBack() throws Exception {
        File saved = image("photox_1.jpg", 0xFF00FF00);
        AppConstants.finalBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ShareActivity a = share(saved);
        ImageView preview = a.findViewById(R.id.image);
        assertSame(AppConstants.finalBitmap, ((BitmapDrawable) preview.getDrawable()).getBitmap());

        int[] ids = {R.id.ib_what, R.id.ib_insta, R.id.ib_face};
        // Button ids and package names are index-aligned, and each send carries the saved file's
        // URI.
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

        // Save and system back both open home and finish.
        a.findViewById(R.id.save).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        ShareActivity b = share(saved);
        b.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertTrue(b.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // none of the three apps installed
        // Names are aligned with the buttons, and each appears in the "<name> is not installed"
        // toast while nothing is started.
        String[] names = {"WhatsApp", "Instagram", "Facebook"};
        for (int i = 0; i < 3; i++) {
            b.findViewById(ids[i]).performClick();
            assertEquals(names[i] + " is not installed", ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(b).getNextStartedActivity());
    }
}
