package com.garlafen.autocutouteditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.backgroundchanger.autocutouteditor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreTest {
    File ext;

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ext = Environment.getExternalStorageDirectory();
    }

    @After
    public void tearDown() {
        System.clearProperty("database.url");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static File png(File f, int color) throws Exception {
        f.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    static String record(String name, File image) {
        return "{\"name\":\"" + name + "\",\"imageUrl\":\"" + image.toURI() + "\"}";
    }

    /** Writes the database (category Cartoon holds the records) as a local JSON file and points the stand-in at it. */
    void database(String... records) throws Exception {
        File json = new File(ext, "db/stickers.json");
        json.getParentFile().mkdirs();
        Files.write(json.toPath(), ("{\"Cartoon\":[" + String.join(",", records) + "]}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("database.url", json.toURI().toString());
    }

    /** The composer's store button (first category, Cartoon), then the store with the intent it started. */
    static StoreActivty openFromComposer() {
        AppConstants.cutoutBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        CutCutActivity composer = Robolectric.buildActivity(CutCutActivity.class).setup().get();
        composer.storeButton.performClick();
        StoreActivty store = Robolectric.buildActivity(StoreActivty.class,
                shadowOf(composer).getNextStartedActivityForResult().intent).setup().get();
        idle();
        return store;
    }

    static View cell(StoreActivty s, int position) {
        return s.stickerGrid.getAdapter().getView(position, null, s.stickerGrid);
    }

    static String mark(StoreActivty s, int position) {
        return ((TextView) cell(s, position).findViewById(R.id.sticker_mark)).getText().toString();
    }

    static int picture(StoreActivty s, int position) {
        ImageView image = cell(s, position).findViewById(R.id.sticker_image);
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(5, 5);
    }

    @Test
    public void loadsTheCategoryEntriesAndMarksThoseAlreadyDownloaded() throws Exception {
        png(new File(ext, "Cartoon/cat.png"), Color.RED);
        database(record("cat", png(new File(ext, "server/cat.png"), Color.RED)),
                record("dog", png(new File(ext, "server/dog.png"), Color.BLUE)));
        StoreActivty s = openFromComposer();
        assertEquals("Cartoon", s.textView.getText().toString());
        assertTrue(shadowOf(s.loadingDialog).hasBeenDismissed());
        assertEquals(2, s.stickerGrid.getAdapter().getCount());
        assertEquals("Downloaded", mark(s, 0));
        assertEquals(Color.RED, picture(s, 0));
        assertEquals("Download", mark(s, 1));
        assertEquals(Color.BLUE, picture(s, 1));
    }

    @Test
    public void tapDownloadsIntoTheCategoryFolderWithProgressAndMarksIt() throws Exception {
        File source = png(new File(ext, "server/dog.png"), Color.BLUE);
        database(record("dog", source));
        StoreActivty s = openFromComposer();
        s.stickerGrid.performItemClick(null, 0, 0);
        idle();
        File target = new File(ext, "Cartoon/dog.png");
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(target.toPath()));
        assertEquals(100, s.mProgressDialog.getProgress());
        assertFalse(s.mProgressDialog.isShowing());
        assertEquals("Downloaded", mark(s, 0));
        assertEquals(Color.BLUE, picture(s, 0));
    }

    @Test
    public void aNameThatWouldLeaveTheFolderIsRefused() throws Exception {
        database(record("../evil", png(new File(ext, "server/evil.png"), Color.RED)));
        StoreActivty s = openFromComposer();
        s.stickerGrid.performItemClick(null, 0, 0);
        idle();
        assertFalse(new File(ext, "evil.png").exists());
        assertFalse(s.mProgressDialog.isShowing());
        assertEquals("Download", mark(s, 0));
    }

    @Test
    public void offlineShowsTheToastAndLoadsNothing() throws Exception {
        database(record("dog", png(new File(ext, "server/dog.png"), Color.BLUE)));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        StoreActivty s = openFromComposer();
        assertEquals("Cheak your cannection", ShadowToast.getTextOfLatestToast());
        assertNull(s.stickerGrid.getAdapter());
        assertFalse(s.loadingDialog.isShowing());
    }

    @Test
    public void anUnreadableDatabaseClosesTheLoadingDialog() {
        System.setProperty("database.url", new File(ext, "missing.json").toURI().toString());
        StoreActivty s = openFromComposer();
        assertTrue(shadowOf(s.loadingDialog).hasBeenDismissed());
        assertNull(s.stickerGrid.getAdapter());
    }

    @Test
    public void backAndBothTitleIconsReturnOk() throws Exception {
        database();
        for (int way = 0; way < 3; way++) {
            StoreActivty s = openFromComposer();
            if (way == 0) {
                s.iv_back.performClick();
            } else if (way == 1) {
                s.iv_save.performClick();
            } else {
                s.onBackPressed();
            }
            assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
            assertTrue(s.isFinishing());
        }
    }
}
