/*
 * Shows the stickers of one category, whose database path arrives in the stickername extra, under
 * a title taken from the stickerid extra. stickerid also names a folder on external storage, which
 * is created if missing and whose files are listed into parallel name and path lists. When a
 * connection is present, loadStickers attaches a StickerLoadListener to the category node, and
 * results arrive through it. DownloadTask downloads the entry at selectedPosition into that folder
 * as a PNG and then replaces the entry with one marked downloaded, redrawing the grid. Dialog id 0
 * is the download progress dialog the task shows and dismisses.
 */
package com.garlafen.autocutouteditor;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.backgroundchanger.autocutouteditor.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import unnamed.CutSession;
import unnamed.DatabaseAccessException;
import unnamed.DatabaseApp;
import unnamed.DatabaseNode;
import unnamed.DatabasePath;
import unnamed.FirebaseSnapshotItem;
import unnamed.PathValidation;
import unnamed.RealtimeDatabase;
import unnamed.StickerAdapter;
import unnamed.StickerEntry;
import unnamed.StickerItemClickListener;
import unnamed.StickerLoadListener;
import unnamed.StoreBackListener;
import unnamed.StoreSaveListener;

public class StoreActivty extends Activity {

    /**
     * Parallel lists: file names without extension and full paths of the files already in the
     * category folder, kept index for index.
     */
    public ArrayList<String> stickerNames = new ArrayList<>();
    public ArrayList<String> stickerPaths = new ArrayList<>();

    public GridView stickerGrid;

    public TextView textView;
    public File[] listFile;
    public ProgressDialog mProgressDialog;
    public ProgressDialog loadingDialog;
    /**
     * Index into stickers of the entry to download; DownloadTask reads it both when naming the
     * target file and when marking the entry done.
     */
    public int selectedPosition;
    public ArrayList<StickerEntry> stickers = new ArrayList<>();
    public StickerAdapter stickerAdapter;
    public DatabaseNode stickerReference;
    /**
     * Replaced by a new empty list on each loadStickers call.
     */
    public List<FirebaseSnapshotItem> stickerItems;
    public ImageView iv_save, iv_back;
    public Intent intent;
    public String name, id;
    public RelativeLayout loaderLayout;


    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK to the caller before finishing.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.store_activity);


        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        loaderLayout = findViewById(R.id.loder);
        stickerGrid = findViewById(R.id.sticker_list);
        textView = findViewById(R.id.c_name);
        iv_save = findViewById(R.id.save);
        iv_back = findViewById(R.id.back);
        textView.setVisibility(View.VISIBLE);

        // stickername is the database path to load; stickerid is both the title and the folder
        // name on external storage.
        name = getIntent().getStringExtra("stickername");
        id = getIntent().getStringExtra("stickerid");

        textView.setText(id);

        iv_save.setOnClickListener(new StoreSaveListener(this));
        iv_back.setOnClickListener(new StoreBackListener(this));

        // DownloadTask writes into this same folder, which is built from the same id.
        File file = new File(Environment.getExternalStorageDirectory(), id);
        try {
            if (file.mkdir()) {
                System.out.println("Directory created");
            } else {
                System.out.println("Directory is not created");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (stickerNames.size() == 0) {

            if (file.isDirectory()) {
                listFile = file.listFiles();
                for (int i = 0; i < listFile.length; i++) {
                    // Names drop everything from the last dot on; for example, heart.png becomes
                    // heart.
                    stickerNames.add(listFile[i].getName().substring(0, listFile[i].getName().lastIndexOf(".")));
                    stickerPaths.add(listFile[i].getAbsolutePath());
                }
            }
        }


        loadingDialog = new ProgressDialog(this);
        // The loader is hidden either way; stickers load only when CutSession reports a
        // connection.
        if (CutSession.isOnline(this)) {
            loaderLayout.setVisibility(View.GONE);
            loadStickers(name);
        } else {
            loaderLayout.setVisibility(View.GONE);
            Toast.makeText(this, "Cheak your cannection", Toast.LENGTH_SHORT).show();

        }


        stickerGrid.setOnItemClickListener(new StickerItemClickListener(this));
    }

    /**
     * Showing Dialog
     */
    @Override
    public Dialog onCreateDialog(int id) {
        // Id 0 is the download dialog that DownloadTask opens with showDialog(0) and closes with
        // dismissDialog(0); its progress runs from 0 to 100.
        switch (id) {
            case 0:
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage("Downloading file. Please wait...");
                mProgressDialog.setIndeterminate(false);
                mProgressDialog.setMax(100);
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgressDialog.setCancelable(true);
                mProgressDialog.show();
                return mProgressDialog;
            default:
                return null;
        }
    }


    /**
     * Loads the stickers of a category from the database
     */

    public void loadStickers(String catName) {
        // Clears any earlier results and shows the wait dialog, which getLoadingDialog also
        // exposes.
        stickerItems = new ArrayList<>();
        loadingDialog.setMessage("Please wait...");
        loadingDialog.show();
        DatabaseApp firebaseApp = DatabaseApp.getInstance();

        // The checks run in order: the database app must exist and be valid, the database must be
        // initialised, and catName must be non-null and a valid path before a node is built for
        // it.
        if (firebaseApp == null) {
            throw new DatabaseAccessException("You must call FirebaseApp.initialize() first.");
        }
        firebaseApp.ensureValid();
        RealtimeDatabase db = RealtimeDatabase.getInstance(firebaseApp, firebaseApp.options.databaseUrl);
        db.ensureInitialized();
        if (catName == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in FirebaseDatabase.getReference()");
        }
        PathValidation.validatePath(catName);
        DatabasePath path = new DatabasePath(catName);

        stickerReference = new DatabaseNode(db.repo, path);
        // Stickers arrive later through the listener, which is given the whole activity.
        stickerReference.addListener(new StickerLoadListener(this));

    }


    public class DownloadTask extends AsyncTask<String, String, String> {
        /**
         * Before starting background thread Show Progress Bar Dialog
         */

        @Override

        public void onPreExecute() {
            super.onPreExecute();
            showDialog(0);
        }

        /**
         * Downloading file in background thread
         */
        @Override
        public String doInBackground(String... f_url) {
            int count;
            try {
                File baseDir = Environment.getExternalStorageDirectory();
                File folder = new File(baseDir, id);
                // The file is the selected entry's name plus .png inside the category folder, the
                // same folder onCreate lists.
                File target = new File(folder, stickers.get(selectedPosition).name + ".png");
                // Canonical paths are checked so that a name such as ../other cannot land outside
                // the folder; a failed check throws, is caught below, and makes the method return
                // null.
                if (!isInside(baseDir, folder) || !isInside(folder, target)) {
                    throw new IOException("Invalid sticker file path");
                }
                URL url = new URL(f_url[0]);
                URLConnection conection = url.openConnection();
                conection.connect();
                // getting file length
                int lenghtOfFile = conection.getContentLength();
                // input stream to read file - with 8k buffer; both streams close on any outcome
                try (InputStream input = new BufferedInputStream(url.openStream(), 8192);
                     OutputStream output = new FileOutputStream(target)) {

                    byte data[] = new byte[1024];

                    // Running byte count; for example, 512 of 2048 publishes 25. A long keeps
                    // total × 100 from overflowing an int for files over about 21 MB.
                    long total = 0;

                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress.... (only when the server gave a length)
                        // After this onProgressUpdate will be called
                        if (lenghtOfFile > 0) publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                        // writing data to file
                        output.write(data, 0, count);
                    }

                    // flushing output
                    output.flush();
                } catch (IOException e) {
                    // A part-written file would list as downloaded, so it goes.
                    target.delete();
                    throw e;
                }
                // A non-null path is the only success signal that onPostExecute checks.
                return target.getPath();

            } catch (Exception e) {
                // Every failure ends here, the path check included, and the method returns null;
                // valueOf turns a null message into the text null.
                Log.e("Error: ", String.valueOf(e.getMessage()));
            }
            return null;
        }

        /**
         * Updating progress bar
         */
        @Override
        public void onProgressUpdate(String... progress) {
            // setting progress percentage
            getDownloadDialog(StoreActivty.this).setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * After completing background task Dismiss the progress dialog
         **/
        @Override
        public void onPostExecute(String file_url) {
            // dismiss the dialog after the file was downloaded
            dismissDialog(0);
            // A refused or failed download (no file path) leaves the entry as it was.
            if (file_url == null) return;

            // The entry is replaced by one carrying its name, imageUrl and downloaded = true.
            StickerEntry entry = new StickerEntry();
            // The name and imageUrl are read from whatever entry sits at selectedPosition when the
            // download finishes.
            entry.name = stickers.get(selectedPosition).name;
            entry.downloaded = true;
            entry.imageUrl = stickers.get(selectedPosition).imageUrl;
            stickers.set(selectedPosition, entry);
            // Tells the grid adapter to redraw, so the entry shows as downloaded.
            stickerAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Adds a trailing separator to the base so that a sibling sharing its prefix fails: base
     * /sd/cats gives /sd/cats/, which /sd/cats2/x does not start with. The base itself also fails
     * the test, and .. and links are resolved before comparing.
     */
    private static boolean isInside(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return target.getCanonicalPath().startsWith(prefix);
    }

    /**
     * These static accessors return the activity's fields as they stand: the download dialog is
     * null until dialog 0 is first made, and the items are null until loadStickers runs.
     */
    public static ProgressDialog getDownloadDialog(StoreActivty activity) {
        return activity.mProgressDialog;
    }

    public static ProgressDialog getLoadingDialog(StoreActivty activity) {
        return activity.loadingDialog;
    }

    public static List getStickerItems(StoreActivty activity) {
        return activity.stickerItems;
    }
}
