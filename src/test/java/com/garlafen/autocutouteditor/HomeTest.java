package com.garlafen.autocutouteditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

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
import java.io.FileOutputStream;
import java.util.Arrays;

import unnamed.AppConstants;

/** Home screen (MainActivity): permissions and folder, the four picks, creation/rate, back dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    static final String[] PERMS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.SET_WALLPAPER};
    final File folder = new File(Environment.getExternalStorageDirectory(), "CutCut");

    /** Opens the home screen; the permission request it starts is left out of the started list. */
    MainActivity open() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(a).clearNextStartedActivities();
        return a;
    }

    @Test
    public void opening_asksFivePermissions_andGrantMakesFolder() {
        MainActivity a = open();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(Arrays.asList(PERMS), Arrays.asList(asked.requestedPermissions));
        assertFalse(folder.exists());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        int[] granted = new int[5]; // all PERMISSION_GRANTED (0)
        a.onRequestPermissionsResult(asked.requestCode, PERMS, granted);
        assertTrue(folder.isDirectory());
    }

    @Test
    public void refusedPermission_makesNoFolder_alreadyGranted_makesItOnOpen() {
        open().onRequestPermissionsResult(1, PERMS, new int[]{0, PackageManager.PERMISSION_DENIED, 0, 0, 0});
        assertFalse(folder.exists());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        MainActivity a = open();
        assertNull(shadowOf(a).getLastRequestedPermission());
        assertTrue(folder.isDirectory());
    }

    @Test
    public void eachPick_opensItsScreen_withThePickHandedOver() throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = Uri.fromFile(png);
        MainActivity a = open();
        int[] buttons = {R.id.cut_button, R.id.sticker_button, R.id.poster_button, R.id.edit_button};
        Class<?>[] screens = {CutPasteActivity.class, PipActivity.class, PosterActivity.class, PhotoeditorActivity.class};
        for (int code = 0; code < 4; code++) {
            MainActivity.selectedPath = null;
            a.findViewById(buttons[code]).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(code, pick.requestCode);
            Intent inner = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_PICK, inner.getAction());
            assertEquals("image/*", inner.getType());
            shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
            assertEquals(screens[code].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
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
        shadowOf(a).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void creationOpensCreations_rateOpensStorePage() {
        MainActivity a = open();
        a.findViewById(R.id.creation_button).performClick();
        assertEquals(CreationActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.rate_button).performClick();
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + a.getPackageName(), rate.getDataString());
    }

    @Test
    public void rateWithoutStoreApp_showsToast() {
        MainActivity a = open();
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
        dialog.findViewById(R.id.cancle_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.delele_button).performClick();
        assertTrue(a.isFinishing());

        a.findViewById(R.id.pv).performClick();
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }
}
