/*
 * Robolectric tests that drive the poster screen as a user would, starting from the home screen's
 * pick, and then the sticker store as the composer opens it. Each test seeds files under external
 * storage, starts an activity and checks its views, the files it writes and the activities it
 * starts. Background tasks run on the calling thread from before each test. The store reads its
 * catalogue from the URL in the database.url system property, which some tests set and every test
 * clears afterwards. MainActivity.selectedPath and AppConstants.finalBitmap are static state that
 * the screens read or set.
 */
package com.garlafen.autocutouteditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import unnamed.AppConstants;

/**
 * Poster screen (photo, strip, store, save, back); then the sticker store, opened from the
 * composer's store button, on a database stand-in pointed at local JSON.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PosterTest {
    @Before
    public void runTasksAtOnce() {
        // The background part of each AsyncTask now runs on the calling thread as soon as it is
        // executed. Only main-looper work is then left, and the tests idle it explicitly before
        // asserting.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void forgetDatabase() {
        // The property is process-wide, so a URL left by one test would otherwise feed the next
        // test's store.
        System.clearProperty("database.url");
    }

    static File root() {
        // All files the tests create, and the folders the screens read and write (Poster, CutCut,
        // the sticker categories), live under this directory.
        return Environment.getExternalStorageDirectory();
    }

    static File png(String name, int color) throws Exception {
        // Writes a PNG in the given colour at a path relative to root() and returns the file, so a
        // test can both seed a folder and hand the file on as a pick.
        return CutCutTest.png(new File(root(), name), color);
    }

    /** Home's pick (button id, the picked file) and the screen it starts. */
    static Intent fromHome(int button, File picked) {
        // setup() takes the home screen through create, start and resume, so its buttons are laid
        // out and clickable.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(button).performClick();
        ShadowActivity sh = shadowOf(home);
        // The click must have started an activity for result. Answering it with RESULT_OK and the
        // file's Uri plays the picker's part, and the screen that home starts in reply is what the
        // caller gets.
        sh.receiveResult(sh.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        return sh.getNextStartedActivity();
    }

    private PosterActivity open(File picked) {
        Intent started = fromHome(R.id.poster_button, picked);
        // Checks that the poster button leads to the poster screen before the screen is built from
        // the very intent home produced.
        assertEquals(PosterActivity.class.getName(), started.getComponent().getClassName());
        PosterActivity a = Robolectric.buildActivity(PosterActivity.class, started).setup().get();
        // Runs work the screen posted to the main looper during setup, so the picked photo is
        // shown before the test reads it.
        idleMainLooper();
        return a;
    }

    static void touch(View v, int action, float... xy) {
        // xy holds x,y pairs, one pair per finger: (10, 10) is one pointer and (100, 100, 200,
        // 100) is two; the halving ignores an odd last value.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            pp[i] = new MotionEvent.PointerProperties();
            // Each pointer id equals its index, so the second finger keeps id 1 from its
            // POINTER_DOWN through later MOVEs.
            pp[i].id = i;
            pc[i] = new MotionEvent.PointerCoords();
            pc[i].x = xy[2 * i];
            pc[i].y = xy[2 * i + 1];
        }
        // Times, meta state and device fields are zero and precision is 1. The event goes straight
        // to the view's dispatchTouchEvent, so the view handles it without any window in between.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** One finger moves the image; two fingers spread twice apart and turned a quarter zoom x2 and turn it 90 degrees. */
    static void assertDragZoomTurn(ImageView v) {
        float[] m0 = new float[9], m1 = new float[9], m2 = new float[9];
        v.getImageMatrix().getValues(m0);
        // Drag from (10, 10) to (40, 30): the translation must grow by exactly 30 in x and 20 in
        // y.
        touch(v, MotionEvent.ACTION_DOWN, 10, 10);
        touch(v, MotionEvent.ACTION_MOVE, 40, 30);
        touch(v, MotionEvent.ACTION_UP, 40, 30);
        v.getImageMatrix().getValues(m1);
        assertEquals(30, m1[Matrix.MTRANS_X] - m0[Matrix.MTRANS_X], 0.01);
        assertEquals(20, m1[Matrix.MTRANS_Y] - m0[Matrix.MTRANS_Y], 0.01);
        // Pinch: fingers at (100, 100) and (200, 100) start 100 apart along x. The MOVE takes the
        // second finger to (100, 300), 200 apart straight down, so the distance doubles and the
        // line between the fingers turns from 0 to 90 degrees.
        touch(v, MotionEvent.ACTION_DOWN, 100, 100);
        // POINTER_DOWN with 1 in the pointer-index bits marks the second finger as the one going
        // down.
        touch(v, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        touch(v, MotionEvent.ACTION_MOVE, 100, 100, 100, 300);
        v.getImageMatrix().getValues(m2);
        // For scale s and rotation t the matrix holds MSCALE_X = s cos t and MSKEW_Y = s sin t, so
        // hypot recovers s and atan2 recovers t. m1's MSCALE_X is the plain scale because the
        // image is not yet turned.
        assertEquals(2 * m1[Matrix.MSCALE_X], Math.hypot(m2[Matrix.MSCALE_X], m2[Matrix.MSKEW_Y]), 0.01);
        assertEquals(90, Math.toDegrees(Math.atan2(m2[Matrix.MSKEW_Y], m2[Matrix.MSCALE_X])), 0.1);
    }

    @Test
    public void photoShowsUprightFollowsFingersAndTapClicks() throws Exception {
        PosterActivity a = open(PhotoEditorTest.photo(ExifInterface.ORIENTATION_ROTATE_90));
        // A quarter turn clockwise: 20 x 40, the left (red) half on top.
        Bitmap shown = ((BitmapDrawable) a.pickImage.getDrawable()).getBitmap();
        assertEquals(20, shown.getWidth());
        assertEquals(40, shown.getHeight());
        // Pixel (10, 5) lies in the top half and (10, 35) in the bottom half: red above, blue
        // below.
        assertTrue(Color.red(shown.getPixel(10, 5)) > 200 && Color.blue(shown.getPixel(10, 35)) > 200);

        boolean[] clicked = {false};
        // Replacing the click listener makes the flag record only whether the view turns a touch
        // into a click.
        a.pickImage.setOnClickListener(v -> clicked[0] = true);
        assertDragZoomTurn(a.pickImage);
        // The gesture ends with the fingers far from where it began, so this UP must not count as
        // a tap.
        touch(a.pickImage, MotionEvent.ACTION_UP, 100, 300);
        assertFalse(clicked[0]);
        // A DOWN and an UP at the same point with no move between them is a tap and must reach the
        // click listener.
        touch(a.pickImage, MotionEvent.ACTION_DOWN, 50, 50);
        touch(a.pickImage, MotionEvent.ACTION_UP, 50, 50);
        assertTrue(clicked[0]);
    }

    @Test
    public void stripListsPosterFilesAndTapShowsThatPoster() throws Exception {
        // Two posters are seeded before the screen opens, so its strip lists them on creation.
        png("Poster/a.png", Color.GREEN);
        png("Poster/b.png", Color.YELLOW);
        PosterActivity a = open(png("photo.png", Color.RED));
        assertEquals(2, a.categoryRecyclerView.getAdapter().getItemCount());
        a.categoryRecyclerView.getChildAt(1).performClick();
        // The expected colour is read from the file at position 1 rather than assumed green or
        // yellow, because the order in which files are listed is not fixed.
        int expected = BitmapFactory.decodeFile(a.filesPathList.get(1)).getPixel(0, 0);
        assertEquals(expected, ((BitmapDrawable) a.posterImage.getDrawable()).getBitmap().getPixel(5, 5));
    }

    @Test
    public void storeOpensOnPosterAndStripListsTheFolderAgainOnReturn() throws Exception {
        PosterActivity a = open(png("photo.png", Color.RED));
        // Opening the screen creates the Poster folder when it is missing. It starts empty here,
        // so the strip has no items.
        assertTrue(new File(root(), "Poster").isDirectory());
        assertEquals(0, a.categoryRecyclerView.getAdapter().getItemCount());
        a.storebtn.performClick();
        // The store must be started for result with request code 0 and given both a category name
        // and an id, here both Poster.
        ShadowActivity.IntentForResult store = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(StoreActivty.class.getName(), store.intent.getComponent().getClassName());
        assertEquals(0, store.requestCode);
        assertEquals("Poster", store.intent.getStringExtra("stickername"));
        assertEquals("Poster", store.intent.getStringExtra("stickerid"));
        // A file written while the store is open, as a download would leave it.
        png("Poster/downloaded.png", Color.BLUE);
        // Every return lists the folder anew, without repeating entries.
        shadowOf(a).receiveResult(store.intent, Activity.RESULT_OK, null);
        shadowOf(a).receiveResult(store.intent, Activity.RESULT_OK, null);
        assertEquals(1, a.categoryRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void saveWritesPosterJpegToMediaStoreAndShare() throws Exception {
        png("Poster/a.png", Color.GREEN);
        PosterActivity a = open(png("photo.png", Color.RED));
        // Choosing poster a puts the green poster over the red photo.
        a.categoryRecyclerView.getChildAt(0).performClick();
        // The row the save inserts is read back from media.rows below, so the recorder is
        // installed before the click.
        MediaStoreOfTarget23 media = MediaStoreOfTarget23.install();
        a.saveLayout.performClick();
        idleMainLooper();
        File[] saved = new File(root(), "CutCut").listFiles();
        assertEquals(1, saved.length);
        // The name is photox_ followed by exactly seven digits, e.g. photox_0123456.jpg.
        assertTrue(saved[0].getName().matches("photox_\\d{7}\\.jpg"));
        Bitmap jpg = BitmapFactory.decodeFile(saved[0].getPath());
        // The JPEG must be exactly as wide as the screen_short view.
        assertEquals(a.findViewById(R.id.screen_short).getWidth(), jpg.getWidth());
        int centre = jpg.getPixel(jpg.getWidth() / 2, jpg.getHeight() / 2);
        // At the centre the green poster covers the red photo: strong green, little red.
        assertTrue(Color.green(centre) > 200 && Color.red(centre) < 60);
        assertEquals(saved[0].getPath(), media.rows.get(0).getAsString("_data"));
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(saved[0].getPath(), share.getStringExtra("FinalURI"));
        assertEquals(jpg.getHeight(), AppConstants.finalBitmap.getHeight());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aPickWithNoFileAtItsPathOpensEmpty_andASaveThatCannotWriteSaysSo() throws Exception {
        // The screen reads its pick from this static field, so building it without an intent still
        // opens on this path, where no file exists.
        MainActivity.selectedPath = new File(root(), "gone.jpg").getPath();
        PosterActivity a = Robolectric.buildActivity(PosterActivity.class).setup().get();
        // A missing file yields no bitmap rather than a crash.
        assertNull(a.posterBitmap);
        assertTrue(new File(root(), "CutCut").createNewFile()); // a file where the folder should be
        a.saveLayout.performClick();
        idleMainLooper();
        // A failed write shows this toast, starts nothing and keeps the screen open.
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void backDialogExitClosesAndSaveSaves() throws Exception {
        File photo = png("photo.png", Color.RED);
        PosterActivity a = open(photo);
        // Back only opens a dialog; the screen stays open until a button is chosen.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        // The positive button closes the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        assertTrue(a.isFinishing());

        PosterActivity b = open(photo);
        b.onBackPressed();
        // The negative button saves instead, leaving exactly one file in CutCut.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleMainLooper();
        assertEquals(1, new File(root(), "CutCut").list().length);
    }

    static String record(String name, File image) {
        // toURI gives a file: URI, so the store fetches the picture from local disk.
        return "{\"name\":\"" + name + "\",\"imageUrl\":\"" + image.toURI() + "\"}";
    }

    /** Writes the database (category Cartoon holds the records) as local JSON and points the stand-in at it. */
    void database(String... records) throws Exception {
        File json = new File(root(), "db/stickers.json");
        json.getParentFile().mkdirs();
        // The Cartoon key holds an array of records, and with no records the array is empty. The
        // local-server test serves the other shape, an object keyed by sticker name.
        Files.write(json.toPath(), ("{\"Cartoon\":[" + String.join(",", records) + "]}").getBytes(StandardCharsets.UTF_8));
        // This URI is what the store reads until forgetDatabase clears it.
        System.setProperty("database.url", json.toURI().toString());
    }

    /** The composer's store button (first category, Cartoon), then the store with the intent it started. */
    static StoreActivty openFromComposer() {
        // The composer's first category is Cartoon, which the tests check as the store's title.
        CutCutActivity composer = CutCutTest.start();
        composer.storeButton.performClick();
        // The store is built from the intent the composer actually started, so it receives the
        // same extras.
        StoreActivty store = Robolectric.buildActivity(StoreActivty.class,
                shadowOf(composer).getNextStartedActivityForResult().intent).setup().get();
        // Idling after setup lets the loading the store starts on opening finish before the caller
        // asserts.
        CutCutTest.idle();
        return store;
    }

    static View cell(StoreActivty s, int position) {
        // A null convertView makes the adapter inflate a new cell on every call, so each mark or
        // picture read reflects the adapter's current state.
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
        // cat is already in the Cartoon folder and dog is not; both have server pictures.
        png("Cartoon/cat.png", Color.RED);
        database(record("cat", png("server/cat.png", Color.RED)),
                record("dog", png("server/dog.png", Color.BLUE)));
        StoreActivty s = openFromComposer();
        assertEquals("Cartoon", s.textView.getText().toString());
        // The loading dialog must be dismissed once the entries arrive.
        assertTrue(shadowOf(s.loadingDialog).hasBeenDismissed());
        assertEquals(2, s.stickerGrid.getAdapter().getCount());
        assertEquals("Downloaded", mark(s, 0));
        assertEquals(Color.RED, picture(s, 0));
        assertEquals("Download", mark(s, 1));
        // A sticker that is not yet downloaded still shows its server picture.
        assertEquals(Color.BLUE, picture(s, 1));
    }

    @Test
    public void aStoreFedByALocalServerShowsTheServedPictureBeforeDownload() throws Exception {
        byte[] dog = Files.readAllBytes(png("server/dog.png", Color.BLUE).toPath());
        // Port 0 lets the system choose a free port, which is read back to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        byte[] json = ("{\"Cartoon\":{\"dog\":{\"name\":\"dog\",\"imageUrl\":\"" + base + "/dog.png\"}}}")
                .getBytes(StandardCharsets.UTF_8);
        server.createContext("/", exchange -> {
            // /dog.png gets the picture; every other path, including /stickers.json, gets the
            // catalogue.
            byte[] body = exchange.getRequestURI().getPath().equals("/dog.png") ? dog : json;
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            System.setProperty("database.url", base + "/stickers.json");
            StoreActivty s = openFromComposer();
            // The cell is taken before idling, so the picture must arrive in a cell that already
            // exists.
            View cell = cell(s, 0);
            CutCutTest.idle();
            assertEquals("Download", ((TextView) cell.findViewById(R.id.sticker_mark)).getText().toString());
            ImageView image = cell.findViewById(R.id.sticker_image);
            assertEquals(Color.BLUE, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(5, 5));
        } finally {
            // Stopping with no delay frees the port even when an assert fails.
            server.stop(0);
        }
    }

    @Test
    public void tapDownloadsIntoTheCategoryFolderWithProgressAndMarksIt() throws Exception {
        File source = png("server/dog.png", Color.BLUE);
        database(record("dog", source));
        StoreActivty s = openFromComposer();
        // performItemClick with a null view at position 0 is a tap on the first sticker.
        s.stickerGrid.performItemClick(null, 0, 0);
        CutCutTest.idle();
        File target = new File(root(), "Cartoon/dog.png");
        // The saved file must match the served one byte for byte and sit in the category folder
        // under the sticker's name.
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(target.toPath()));
        // The progress dialog ends at 100 and is closed.
        assertEquals(100, s.mProgressDialog.getProgress());
        assertFalse(s.mProgressDialog.isShowing());
        assertEquals("Downloaded", mark(s, 0));
        assertEquals(Color.BLUE, picture(s, 0));
    }

    @Test
    public void aDownloadCutShortLeavesNoFileAndTheStickerUndownloaded() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A response length of 0 selects chunked transfer, so the 10 bytes sent cannot pass
            // for a complete body.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(new byte[10]);
            exchange.getResponseBody().flush();
            throw new IOException("connection dropped"); // the body's end never comes
        });
        server.start();
        try {
            database("{\"name\":\"dog\",\"imageUrl\":\"http://127.0.0.1:" + server.getAddress().getPort() + "/dog.png\"}");
            StoreActivty s = openFromComposer();
            s.stickerGrid.performItemClick(null, 0, 0);
            CutCutTest.idle();
            // No partial file may remain, and the sticker must still offer Download.
            assertFalse(new File(root(), "Cartoon/dog.png").exists());
            assertEquals("Download", mark(s, 0));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aNameThatWouldLeaveTheFolderIsRefused() throws Exception {
        // ../evil joined to a category folder would point at root/evil.png, outside that folder.
        database(record("../evil", png("server/evil.png", Color.RED)));
        StoreActivty s = openFromComposer();
        s.stickerGrid.performItemClick(null, 0, 0);
        CutCutTest.idle();
        // Nothing is written there and no progress dialog is left open.
        assertFalse(new File(root(), "evil.png").exists());
        assertFalse(s.mProgressDialog.isShowing());
        assertEquals("Download", mark(s, 0));
    }

    @Test
    public void offlineShowsTheToastAndLoadsNothing() throws Exception {
        database(record("dog", png("server/dog.png", Color.BLUE)));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the store sees the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        StoreActivty s = openFromComposer();
        assertEquals("Cheak your cannection", ShadowToast.getTextOfLatestToast());
        // Offline, no adapter is set and the loading dialog is not left showing.
        assertNull(s.stickerGrid.getAdapter());
        assertFalse(s.loadingDialog.isShowing());
    }

    @Test
    public void anUnreadableDatabaseClosesTheLoadingDialog() {
        // A file: URL to a file that does not exist makes the read fail.
        System.setProperty("database.url", new File(root(), "missing.json").toURI().toString());
        StoreActivty s = openFromComposer();
        // The failure still dismisses the loading dialog, and no adapter is set.
        assertTrue(shadowOf(s.loadingDialog).hasBeenDismissed());
        assertNull(s.stickerGrid.getAdapter());
    }

    @Test
    public void backAndBothTitleIconsReturnOk() throws Exception {
        // An empty catalogue is enough, since only the ways of leaving are tested.
        database();
        // Each pass opens a new composer and store: pass 0 taps the back icon, pass 1 the save
        // icon, pass 2 presses system back.
        for (int way = 0; way < 3; way++) {
            StoreActivty s = openFromComposer();
            if (way == 0) {
                s.iv_back.performClick();
            } else if (way == 1) {
                s.iv_save.performClick();
            } else {
                s.onBackPressed();
            }
            // Every way out must return RESULT_OK and finish the store.
            assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
            assertTrue(s.isFinishing());
        }
    }
}
