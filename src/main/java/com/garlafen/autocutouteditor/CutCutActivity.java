/*
 * Runs a full-screen editor in which the cut-out image from AppConstants.cutoutBitmap is placed as
 * a movable sticker on a StickerView, with tabs, category lists and 23 effect thumbnails around
 * it. Every click handler is a separate listener class constructed with this activity, and the
 * public fields are the state those handlers share. onCreate must bind views (bindViews) before it
 * configures the lists, thumbnails and sticker view. Saving flows from ScreenshotTask (loading
 * dialog) to captureAndSave (screenshot of the screen_short layout) to saveBitmap, which writes a
 * JPEG, registers it with MediaStore, opens ShareActivity and finishes this activity. Back presses
 * go through an exit dialog instead of closing directly.
 */
package com.garlafen.autocutouteditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore.Images;
import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.backgroundchanger.autocutouteditor.R;
import com.xiaopo.flying.sticker.StickerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import unnamed.AppConstants;
import unnamed.BackExitListener;
import unnamed.BackgroundCategoryListener;
import unnamed.BackgroundTabListener;
import unnamed.BackListener;
import unnamed.CategoryAdapter;
import unnamed.CloseIconEvent;
import unnamed.Effect0Listener;
import unnamed.Effect1Listener;
import unnamed.Effect2Listener;
import unnamed.Effect3Listener;
import unnamed.Effect4Listener;
import unnamed.Effect5Listener;
import unnamed.Effect6Listener;
import unnamed.Effect7Listener;
import unnamed.Effect8Listener;
import unnamed.Effect9Listener;
import unnamed.Effect10Listener;
import unnamed.Effect11Listener;
import unnamed.Effect12Listener;
import unnamed.Effect13Listener;
import unnamed.Effect14Listener;
import unnamed.Effect15Listener;
import unnamed.Effect16Listener;
import unnamed.Effect17Listener;
import unnamed.Effect18Listener;
import unnamed.Effect19Listener;
import unnamed.Effect20Listener;
import unnamed.Effect21Listener;
import unnamed.Effect22Listener;
import unnamed.EditListener;
import unnamed.FlipIconEvent;
import unnamed.GalleryListener;
import unnamed.ImagePathAdapter;
import unnamed.RecyclerHelper;
import unnamed.SaveExitListener;
import unnamed.SaveListener;
import unnamed.ScaleIconEvent;
import unnamed.StickerCategoryListener;
import unnamed.StickerIcon;
import unnamed.StickerListListener;
import unnamed.StickerOperationListener;
import unnamed.StickerTabListener;
import unnamed.StoreListener;
import unnamed.TextSticker;

public class CutCutActivity extends Activity {
	/**
	 * Bottom tab buttons, found in bindViews; each gets its own click listener there.
	 */
	public RelativeLayout backgroundButton,
			stickerButton, editButton, galleryButton;
	/**
	 * stickerCategoryView is filled with ImagePathAdapter in onActivityResult, stickerListView
	 * with the category names in onCreate; all three get a RecyclerHelper item click listener in
	 * bindViews.
	 */
	public RecyclerView stickerCategoryView, backgroundCategoryView, stickerListView;
	public LinearLayout backgroundLayout, stickerLayout, filterLayout;
	public ImageView pickImageButton, backButton, saveButton, storeButton;
	/**
	 * Each of these 13 names also has a folder of the same name made by createFolders under
	 * external storage.
	 */
	public String[] backgroundCategories={ "Beach","Season","Travel","Scene","Religious", "Plane","Bike", "Animal", "Game", "Landmark","Romantic", "Cra", "Vintage"};
	/**
	 * Seven names (the trailing comma is legal Java and adds no element); each also has a folder
	 * made by createFolders.
	 */
	public String[] stickerCategories = { "Cartoon","Festival","Food","Fun", "Hot","Nature", "Style",};

	public ArrayList<Object> stickerItems = new ArrayList<>();

	/**
	 * Absolute paths of the files found under folderPath; cleared in onCreate and again before
	 * each refill in onActivityResult.
	 */
	public ArrayList<String> imagePaths = new ArrayList<>();
	public ArrayList<String> recentPaths = new ArrayList<>();
	public CategoryAdapter stickerListAdapter;
	/**
	 * Built in onCreate as a resizable copy of stickerCategories, because the list from
	 * Arrays.asList is fixed-size.
	 */
	public ArrayList<String> categoryNames;

	public StickerView stickerView;
	/**
	 * Set only by showLoadingDialog; saveBitmap and ScreenshotTask.onPostExecute both dereference
	 * it, so showLoadingDialog has to run before either of them.
	 */
	public ProgressDialog progressDialog;

	/**
	 * Result of listFiles on the folderPath directory; stays null unless onActivityResult or
	 * setImageFiles assigns it.
	 */
	public File[] imageFiles;
	/**
	 * Read in onActivityResult as a path relative to the external storage root.
	 */
	public String folderPath;

	public String tempPath;

	public TextView titleView;

    /**
     * One decoded bitmap that initEffectViews shares across all 23 effect thumbnails.
     */
    public Bitmap previewBitmap;

	public int selectedPosition;

	/**
	 * Static accessor for imageFiles; returns null if nothing has assigned the array yet.
	 */
	public static File[] getImageFiles(CutCutActivity activity) {
		return activity.imageFiles;
	}

	/**
	 * Stores the array and returns that same reference, so the call can be used as an expression.
	 */
	public static File[] setImageFiles(CutCutActivity activity, File[] imageFiles) {
		activity.imageFiles = imageFiles;
		return imageFiles;
	}

	// Runs the default Activity back handling, bypassing the exit dialog
	public static void callSuperBackPressed(CutCutActivity activity) {
		activity.superOnBackPressed();
	}

	/**
	 * Builds the effect strip: the preview bitmap is decoded once and shown in each of the 23
	 * views, efffect_0 through efffect_22. View N gets its filter from AppConstants.applyEffectN,
	 * except view 21, whose filter is set inline below. View N also gets the matching
	 * EffectNListener. The view IDs, the applyEffect call and the listener all have to share the
	 * same index for a tap to match its thumbnail.
	 */
	public void initEffectViews() {
		ImageView effectImageView9 = (ImageView) findViewById(R.id.efffect_9);
		ImageView effectImageView11 = (ImageView) findViewById(R.id.efffect_11);
		ImageView effectImageView14 = (ImageView) findViewById(R.id.efffect_14);
		ImageView effectImageView17 = (ImageView) findViewById(R.id.efffect_17);
		ImageView effectImageView22 = (ImageView) findViewById(R.id.efffect_22);

		ImageView effectImageView8 = (ImageView) findViewById(R.id.efffect_8);
		ImageView effectImageView0 = (ImageView) findViewById(R.id.efffect_0);
		ImageView effectImageView1 = (ImageView) findViewById(R.id.efffect_1);
		ImageView effectImageView2 = (ImageView) findViewById(R.id.efffect_2);
		ImageView effectImageView3 = (ImageView) findViewById(R.id.efffect_3);
		ImageView effectImageView4 = (ImageView) findViewById(R.id.efffect_4);
		ImageView effectImageView5 = (ImageView) findViewById(R.id.efffect_5);
		ImageView effectImageView6 = (ImageView) findViewById(R.id.efffect_6);
		ImageView effectImageView7 = (ImageView) findViewById(R.id.efffect_7);
		ImageView effectImageView10 = (ImageView) findViewById(R.id.efffect_10);

		ImageView effectImageView12 = (ImageView) findViewById(R.id.efffect_12);
		ImageView effectImageView13 = (ImageView) findViewById(R.id.efffect_13);
		ImageView effectImageView15 = (ImageView) findViewById(R.id.efffect_15);
		ImageView effectImageView16 = (ImageView) findViewById(R.id.efffect_16);
		ImageView effectImageView18 = (ImageView) findViewById(R.id.efffect_18);
		ImageView effectImageView19 = (ImageView) findViewById(R.id.efffect_19);
		ImageView effectImageView20 = (ImageView) findViewById(R.id.efffect_20);
		ImageView effectImageView21 = (ImageView) findViewById(R.id.efffect_21);

		// Decoding once and reusing the bitmap avoids 23 separate decodes of the same resource.
		previewBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.fff);

		effectImageView0.setImageBitmap(previewBitmap);
		effectImageView1.setImageBitmap(previewBitmap);
		effectImageView2.setImageBitmap(previewBitmap);
		effectImageView3.setImageBitmap(previewBitmap);
		effectImageView4.setImageBitmap(previewBitmap);
		effectImageView5.setImageBitmap(previewBitmap);
		effectImageView6.setImageBitmap(previewBitmap);
		effectImageView7.setImageBitmap(previewBitmap);
		effectImageView8.setImageBitmap(previewBitmap);
		effectImageView9.setImageBitmap(previewBitmap);
		effectImageView10.setImageBitmap(previewBitmap);
		effectImageView11.setImageBitmap(previewBitmap);
		effectImageView12.setImageBitmap(previewBitmap);
		effectImageView13.setImageBitmap(previewBitmap);
		effectImageView14.setImageBitmap(previewBitmap);
		effectImageView15.setImageBitmap(previewBitmap);
		effectImageView16.setImageBitmap(previewBitmap);
		effectImageView17.setImageBitmap(previewBitmap);
		effectImageView18.setImageBitmap(previewBitmap);
		effectImageView19.setImageBitmap(previewBitmap);
		effectImageView20.setImageBitmap(previewBitmap);
		effectImageView21.setImageBitmap(previewBitmap);
		effectImageView22.setImageBitmap(previewBitmap);

		AppConstants.applyEffect22(effectImageView22);
		AppConstants.applyEffect0(effectImageView0);
		AppConstants.applyEffect1(effectImageView1);
		AppConstants.applyEffect2(effectImageView2);
		AppConstants.applyEffect3(effectImageView3);
		AppConstants.applyEffect4(effectImageView4);
		AppConstants.applyEffect5(effectImageView5);
		AppConstants.applyEffect6(effectImageView6);
		AppConstants.applyEffect7(effectImageView7);
		AppConstants.applyEffect8(effectImageView8);

		AppConstants.applyEffect9(effectImageView9);
		AppConstants.applyEffect10(effectImageView10);
		AppConstants.applyEffect11(effectImageView11);
		AppConstants.applyEffect12(effectImageView12);
		AppConstants.applyEffect13(effectImageView13);
		AppConstants.applyEffect14(effectImageView14);
		AppConstants.applyEffect15(effectImageView15);
		AppConstants.applyEffect16(effectImageView16);
		AppConstants.applyEffect17(effectImageView17);
		AppConstants.applyEffect18(effectImageView18);
		AppConstants.applyEffect19(effectImageView19);
		AppConstants.applyEffect20(effectImageView20);

		// The 20 values form a 4x5 ColorMatrix. Only the diagonal entries (indices 0, 6, 12 and
		// 18) are non-zero, so red, green, blue and alpha are each scaled alone, with no offsets.
		// For example, a red of 100 becomes about 119.5. Results are clamped to 0–255, so an alpha
		// of 255 stays 255.
		effectImageView21
				.setColorFilter(new ColorMatrixColorFilter(new float[] { 1.1953125F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
				0.671875F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.3984375F, 0.0F, 0.0F,
				0.0F, 0.0F, 0.0F, 1.8671875F, 0.0F }));

		// FIT_XY stretches the shared preview to fill each thumbnail whatever its aspect ratio.
		effectImageView1.setScaleType(ImageView.ScaleType.FIT_XY);
		effectImageView0.setScaleType(ImageView.ScaleType.FIT_XY);
		effectImageView2.setScaleType(ImageView.ScaleType.FIT_XY);
		effectImageView3.setScaleType(ImageView.ScaleType.FIT_XY);
		effectImageView4.setScaleType(ImageView.ScaleType.FIT_XY);
		effectImageView5.setScaleType(ImageView.ScaleType.FIT_XY);
		effectImageView6.setScaleType(ImageView.ScaleType.FIT_XY);
		effectImageView7.setScaleType(ImageView.ScaleType.FIT_XY);
		effectImageView8.setScaleType(ImageView.ScaleType.FIT_XY);
		effectImageView9.setScaleType(ImageView.ScaleType.FIT_XY);
		effectImageView10.setScaleType(ImageView.ScaleType.FIT_XY);
		effectImageView11.setScaleType(ImageView.ScaleType.FIT_XY);
		effectImageView12.setScaleType(ImageView.ScaleType.FIT_XY);
		effectImageView13.setScaleType(ImageView.ScaleType.FIT_XY);
		effectImageView14.setScaleType(ImageView.ScaleType.FIT_XY);
		effectImageView15.setScaleType(ImageView.ScaleType.FIT_XY);
		effectImageView16.setScaleType(ImageView.ScaleType.FIT_XY);
		effectImageView17.setScaleType(ImageView.ScaleType.FIT_XY);
		effectImageView18.setScaleType(ImageView.ScaleType.FIT_XY);
		effectImageView19.setScaleType(ImageView.ScaleType.FIT_XY);
		effectImageView20.setScaleType(ImageView.ScaleType.FIT_XY);
		effectImageView21.setScaleType(ImageView.ScaleType.FIT_XY);
		effectImageView22.setScaleType(ImageView.ScaleType.FIT_XY);
		// Each listener receives this activity, which is how a tap reaches the editor's shared
		// fields.
		effectImageView22.setOnClickListener(new Effect22Listener(this));

		effectImageView1.setOnClickListener(new Effect1Listener(this));
		effectImageView0.setOnClickListener(new Effect0Listener(this));
		effectImageView2.setOnClickListener(new Effect2Listener(this));
		effectImageView3.setOnClickListener(new Effect3Listener(this));
		effectImageView4.setOnClickListener(new Effect4Listener(this));
		effectImageView5.setOnClickListener(new Effect5Listener(this));
		effectImageView6.setOnClickListener(new Effect6Listener(this));
		effectImageView7.setOnClickListener(new Effect7Listener(this));
		effectImageView8.setOnClickListener(new Effect8Listener(this));
		effectImageView9.setOnClickListener(new Effect9Listener(this));
		effectImageView10.setOnClickListener(new Effect10Listener(this));
		effectImageView11.setOnClickListener(new Effect11Listener(this));
		effectImageView12.setOnClickListener(new Effect12Listener(this));
		effectImageView13.setOnClickListener(new Effect13Listener(this));
		effectImageView14.setOnClickListener(new Effect14Listener(this));
		effectImageView15.setOnClickListener(new Effect15Listener(this));
		effectImageView16.setOnClickListener(new Effect16Listener(this));
		effectImageView17.setOnClickListener(new Effect17Listener(this));
		effectImageView18.setOnClickListener(new Effect18Listener(this));
		effectImageView19.setOnClickListener(new Effect19Listener(this));
		effectImageView20.setOnClickListener(new Effect20Listener(this));
		effectImageView21.setOnClickListener(new Effect21Listener(this));

	}

	/**
	 * Makes 24 single-level folders directly under the external storage root. These include every
	 * name in backgroundCategories and stickerCategories, plus Word, City, Love and Poster. mkdir
	 * returns false instead of throwing when a folder already exists or cannot be made. Because
	 * this runs on every onCreate, later launches print "Directory is not created" for folders
	 * that are already there. The catch blocks only see runtime exceptions such as a
	 * SecurityException, and each folder is tried regardless of the others.
	 */
	public void createFolders() {
		File folder = new File(Environment.getExternalStorageDirectory(), "Cartoon");
		boolean success;
		try {
			success = folder.mkdir();
			if (success) {
				System.out.println("Directory created");
			} else {
				System.out.println("Directory is not created");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		File folder1 = new File(Environment.getExternalStorageDirectory(), "Festival");
		boolean success1;
		try {
			success1 = folder1.mkdir();
			if (success1) {
				System.out.println("Directory created");
			} else {
				System.out.println("Directory is not created");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		File folder2 = new File(Environment.getExternalStorageDirectory(), "Food");
		boolean success2;
		try {
			success2 = folder2.mkdir();
			if (success2) {
				System.out.println("Directory created");
			} else {
				System.out.println("Directory is not created");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		File folder3 = new File(Environment.getExternalStorageDirectory(), "Fun");
		boolean success3;
		try {
			success3 = folder3.mkdir();
			if (success3) {
				System.out.println("Directory created");
			} else {
				System.out.println("Directory is not created");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		File folder4 = new File(Environment.getExternalStorageDirectory(), "Hot");
		boolean success4;
		try {
			success4 = folder4.mkdir();
			if (success4) {
				System.out.println("Directory created");
			} else {
				System.out.println("Directory is not created");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		File folder5 = new File(Environment.getExternalStorageDirectory(), "Nature");
		boolean success5;
		try {
			success5 = folder5.mkdir();
			if (success5) {
				System.out.println("Directory created");
			} else {
				System.out.println("Directory is not created");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		File folder6 = new File(Environment.getExternalStorageDirectory(), "Romantic");
		boolean success6;
		try {
			success6 = folder6.mkdir();
			if (success6) {
				System.out.println("Directory created");
			} else {
				System.out.println("Directory is not created");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		File folder7 = new File(Environment.getExternalStorageDirectory(), "Season");
		boolean success7;
		try {
			success7 = folder7.mkdir();
			if (success7) {
				System.out.println("Directory created");
			} else {
				System.out.println("Directory is not created");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		File folder8 = new File(Environment.getExternalStorageDirectory(), "Style");
		boolean success8;
		try {
			success8 = folder8.mkdir();
			if (success8) {
				System.out.println("Directory created");
			} else {
				System.out.println("Directory is not created");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		File folder9 = new File(Environment.getExternalStorageDirectory(), "Word");
		boolean success9;
		try {
			success9 = folder9.mkdir();
			if (success9) {
				System.out.println("Directory created");
			} else {
				System.out.println("Directory is not created");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		File folder10= new File(Environment.getExternalStorageDirectory(), "Beach");
		boolean success10;
		try {
			success10 = folder10.mkdir();
			if (success10) {
				System.out.println("Directory created");
			} else {
				System.out.println("Directory is not created");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		File folder11= new File(Environment.getExternalStorageDirectory(), "Travel");
		boolean success11;
		try {
			success11 = folder11.mkdir();
			if (success11) {
				System.out.println("Directory created");
			} else {
				System.out.println("Directory is not created");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		File folder12= new File(Environment.getExternalStorageDirectory(), "Scene");
		boolean success12;
		try {
			success12 = folder12.mkdir();
			if (success12) {
				System.out.println("Directory created");
			} else {
				System.out.println("Directory is not created");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		File folder13 = new File(Environment.getExternalStorageDirectory(), "Religious");
		boolean success13;
		try {
			success13 = folder13.mkdir();
			if (success13) {
				System.out.println("Directory created");
			} else {
				System.out.println("Directory is not created");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		File folder15 = new File(Environment.getExternalStorageDirectory(), "Plane");
		boolean success15;
		try {
			success15 = folder15.mkdir();
			if (success15) {
				System.out.println("Directory created");
			} else {
				System.out.println("Directory is not created");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		File folder16 = new File(Environment.getExternalStorageDirectory(), "Cra");
		boolean success16;
		try {
			success16 = folder16.mkdir();
			if (success16) {
				System.out.println("Directory created");
			} else {
				System.out.println("Directory is not created");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		File folder17 = new File(Environment.getExternalStorageDirectory(), "Bike");
		boolean success17;
		try {
			success17 = folder17.mkdir();
			if (success17) {
				System.out.println("Directory created");
			} else {
				System.out.println("Directory is not created");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		File folder18 = new File(Environment.getExternalStorageDirectory(), "Animal");
		boolean success18;
		try {
			success18 = folder18.mkdir();
			if (success18) {
				System.out.println("Directory created");
			} else {
				System.out.println("Directory is not created");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		File folder19 = new File(Environment.getExternalStorageDirectory(), "Game");
		boolean success19;
		try {
			success19 = folder19.mkdir();
			if (success19) {
				System.out.println("Directory created");
			} else {
				System.out.println("Directory is not created");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		File folder20 = new File(Environment.getExternalStorageDirectory(), "Landmark");
		boolean success20;
		try {
			success20 = folder20.mkdir();
			if (success20) {
				System.out.println("Directory created");
			} else {
				System.out.println("Directory is not created");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		File folder21 = new File(Environment.getExternalStorageDirectory(), "Vintage");
		boolean success21;
		try {
			success21 = folder21.mkdir();
			if (success21) {
				System.out.println("Directory created");
			} else {
				System.out.println("Directory is not created");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		File folder22 = new File(Environment.getExternalStorageDirectory(), "City");
		boolean success22;
		try {
			success22 = folder22.mkdir();
			if (success22) {
				System.out.println("Directory created");
			} else {
				System.out.println("Directory is not created");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		File folder23 = new File(Environment.getExternalStorageDirectory(), "Love");
		boolean success23;
		try {
			success23 = folder23.mkdir();
			if (success23) {
				System.out.println("Directory created");
			} else {
				System.out.println("Directory is not created");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		File folder24 = new File(Environment.getExternalStorageDirectory(), "Poster");
		boolean success24;
		try {
			success24 = folder24.mkdir();
			if (success24) {
				System.out.println("Directory created");
			} else {
				System.out.println("Directory is not created");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	/**
	 * Produces the saved image: the sticker view is locked first, so the snapshot is of a locked
	 * editor. Nothing in this method unlocks it again. The file name has a random suffix, and
	 * saving is handed to saveBitmap, which on success also leaves this activity.
	 */
	public void captureAndSave() {
		stickerView.setLocked(true);

		RelativeLayout layout = (RelativeLayout) findViewById(R.id.screen_short);
		layout.setDrawingCacheEnabled(true);
		// getting bitmap from the layout
		Bitmap bitmap = Bitmap.createBitmap(layout.getDrawingCache());
		layout.setDrawingCacheEnabled(false);

		// saving bitmap into a file
		saveBitmap(bitmap, "photox_" + (new Random().nextInt((5000000 - 1000000) + 1) + 1000000) + ".jpg", Bitmap.CompressFormat.JPEG);

		Log.i("TAG", "Image Created");
	}

	/**
	 * Creates a fresh dialog on each call and replaces the field. It cannot be cancelled by back
	 * or by touching outside, so it closes only through saveBitmap or
	 * ScreenshotTask.onPostExecute.
	 */
	public void showLoadingDialog() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Loading ...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}

	/**
	 * Only request code 0 with RESULT_OK is handled: the folderPath directory is listed into
	 * imagePaths, which are then shown in stickerCategoryView through a new ImagePathAdapter.
	 * Every exception is swallowed. A null folderPath makes the File constructor throw before
	 * imagePaths is touched, so the list keeps its old contents.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			super.onActivityResult(requestCode, resultCode, data);

			if (requestCode == 0 && resultCode == RESULT_OK) {

				File sdcardFilePicture = new File(Environment.getExternalStorageDirectory(), folderPath);

				// When the path is not a directory, imagePaths is not refilled and the adapter
				// below shows whatever it already held.
				if (sdcardFilePicture.isDirectory()) {

					imageFiles = sdcardFilePicture.listFiles();

					// The list is refilled, so repeated results show each file once.
					imagePaths.clear();
					// listFiles returns null on an I/O error; the null check in the loop condition
					// then ends the loop at once.
					for (int i = 0; imageFiles != null && i < imageFiles.length; i++) {

						imagePaths.add(imageFiles[i].getAbsolutePath());
					}
				}

				// A new horizontal layout manager and adapter replace the ones stickerCategoryView
				// had before.
				LinearLayoutManager mLayoutManager = new LinearLayoutManager(CutCutActivity.this,
						LinearLayoutManager.HORIZONTAL, false);
				stickerCategoryView.setLayoutManager(mLayoutManager);

				RecyclerView.Adapter mAdapter = new ImagePathAdapter(CutCutActivity.this, imagePaths);
				stickerCategoryView.setAdapter(mAdapter);
				mAdapter.notifyDataSetChanged();

			}
		} catch (Exception e) {

		}

	}

	/**
	 * The default back handling runs only through callSuperBackPressed; here the user must answer
	 * the exit dialog.
	 */
	@Override
	public void onBackPressed() {
		showExitDialog();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, otherwise Android throws an
		// AndroidRuntimeException.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.cutcut_activity);
		ConnectivityManager cm = (ConnectivityManager) (getSystemService(Context.CONNECTIVITY_SERVICE));
		cm.getActiveNetworkInfo();
		// bindViews must come before the layout-manager setup below, because stickerListView and
		// stickerCategoryView are null until it runs.
		createFolders();
		bindViews();

		new ProgressDialog(CutCutActivity.this);
		LinearLayoutManager layoutManager
				= new LinearLayoutManager(CutCutActivity.this, LinearLayoutManager.HORIZONTAL, false);
		stickerListView.setLayoutManager(layoutManager);

		LinearLayoutManager layoutManager1
				= new LinearLayoutManager(CutCutActivity.this, LinearLayoutManager.HORIZONTAL, false);
		stickerCategoryView.setLayoutManager(layoutManager1);


		// Must come after setContentView, because it looks up the efffect_* views in the inflated
		// layout.
		initEffectViews();

		backButton = (ImageView) findViewById(R.id.back);
		saveButton = (ImageView) findViewById(R.id.save);
		saveButton.setOnClickListener(new SaveListener(this));
		backButton.setOnClickListener(new BackListener(this));
		stickerItems.clear();
		imagePaths.clear();
		categoryNames = new ArrayList<>(Arrays.asList(stickerCategories));
		stickerListAdapter = new CategoryAdapter(CutCutActivity.this, categoryNames);
		stickerListView.setAdapter(stickerListAdapter);


		// Each icon pairs a drawable with the event it fires; setIcons receives them in the order
		// delete, scale, flip.
		Drawable drawableClose = ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp);
		StickerIcon deleteIcon = new StickerIcon(drawableClose, 0);
		deleteIcon.iconEvent = new CloseIconEvent();

		Drawable drawableScale = ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp);
		StickerIcon scaleIcon = new StickerIcon(drawableScale, 3);
		scaleIcon.iconEvent = new ScaleIconEvent();

		Drawable drawableFlip = ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp);
		StickerIcon flipIcon = new StickerIcon(drawableFlip, 1);
		flipIcon.iconEvent = new FlipIconEvent();

		stickerView.setIcons(Arrays.asList(deleteIcon, scaleIcon, flipIcon));
		// The transparent background lets the layout behind the stickers show through and become
		// part of the captured screenshot.
		stickerView.setBackgroundColor(Color.TRANSPARENT);
		stickerView.setLocked(false);
		stickerView.setConstrained(true);
		TextSticker sticker = new TextSticker(this);
		sticker.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background));
		sticker.text = "Hello, world!";
		sticker.textPaint.setColor(Color.BLACK);
		sticker.alignment = Layout.Alignment.ALIGN_CENTER;
		sticker.resizeText();

		// Must be set before addSticker below if the listener is to see that first sticker's
		// events.
		stickerView.setOnStickerOperationListener(new StickerOperationListener(this));

		// AppConstants.cutoutBitmap has to be set by whoever starts this activity, since it
		// becomes the first sticker here.
		addSticker(new BitmapDrawable(getResources(), AppConstants.cutoutBitmap));

	}

	/**
	 * Looks up the tabs, lists and panels in the inflated layout and attaches their listeners, so
	 * it is valid only after setContentView. RecyclerHelper.addTo returns an object whose
	 * onItemClickListener field takes the per-list handler.
	 */
	public void bindViews() {
		stickerView = (StickerView) findViewById(R.id.Stickerview);
		storeButton = (ImageView) findViewById(R.id.store_button);
		pickImageButton = (ImageView) findViewById(R.id.pick_image);


		stickerButton = (RelativeLayout) findViewById(R.id.sticker_button);
		backgroundButton = (RelativeLayout) findViewById(R.id.background_button);
		galleryButton = (RelativeLayout) findViewById(R.id.gallary_button);
		editButton = (RelativeLayout) findViewById(R.id.edit_button);

		stickerCategoryView = (RecyclerView) findViewById(R.id.catagry_sticker);
		backgroundCategoryView = (RecyclerView) findViewById(R.id.baground_categry);

		stickerListView = (RecyclerView) findViewById(R.id.catagry_stickerlist);

		backgroundLayout = (LinearLayout) findViewById(R.id.background_layout);
		stickerLayout = (LinearLayout) findViewById(R.id.sticker_layout);
		filterLayout = (LinearLayout) findViewById(R.id.filter_layout);

		titleView = (TextView) findViewById(R.id.c_name);
		titleView.setVisibility(View.VISIBLE);
		titleView.setText("Cut Out");

		stickerButton.setOnClickListener(new StickerTabListener(this));
		storeButton.setOnClickListener(new StoreListener(this));
		backgroundButton.setOnClickListener(new BackgroundTabListener(this));
		editButton.setOnClickListener(new EditListener(this));
		galleryButton.setOnClickListener(new GalleryListener(this));

		RecyclerHelper.addTo(stickerCategoryView).onItemClickListener = new StickerCategoryListener(this);
		RecyclerHelper.addTo(backgroundCategoryView).onItemClickListener = new BackgroundCategoryListener(this);
		RecyclerHelper.addTo(stickerListView).onItemClickListener = new StickerListListener(this);

	}

	/**
	 * Wraps the drawable in a TextSticker whose text is three spaces, so only the drawable shows.
	 * resizeText runs after the text and size are set, and the sticker is added with
	 * StickerView.TOP.
	 */
	public void addSticker(final Drawable drawable) {

		TextSticker textSticker = new TextSticker(getApplicationContext());
		textSticker.setDrawable(drawable);

		textSticker.text = "   ";
		textSticker.setTextSize(14.0F);
		textSticker.resizeText();
		stickerView.addSticker(textSticker, StickerView.TOP);

	}

	/**
	 * Returns the DATA path of every row in the MediaStore external images table, in the
	 * provider's default order, since no sort order is given. Try-with-resources closes the
	 * cursor. If the resolver returns a null cursor, the first getColumnIndexOrThrow call throws a
	 * NullPointerException out of this method.
	 */
	public ArrayList<String> queryImagePaths(Context context) {

		ArrayList<String> paths = new ArrayList<>();
		Uri externalContentUri = Images.Media.EXTERNAL_CONTENT_URI;
		String[] projection = {Images.Media.DATA, Images.Media.BUCKET_DISPLAY_NAME};
		try (Cursor cursor = context.getContentResolver().query(externalContentUri, projection, null, null, null)) {
			int dataColIndex = cursor.getColumnIndexOrThrow(Images.Media.DATA);
			cursor.getColumnIndexOrThrow(Images.Media.BUCKET_DISPLAY_NAME);
			while (cursor.moveToNext()) {
				paths.add(cursor.getString(dataColIndex));

			}
		}
		return (paths);
	}

	/**
	 * The dialog cannot be cancelled, so it closes only through its two buttons: Save runs
	 * SaveExitListener and Back runs BackExitListener.
	 */
	public void showExitDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setMessage("Do you want to close this application ?")
				.setCancelable(false)
				.setPositiveButton("Save",
						new SaveExitListener(this))
				.setNegativeButton("Back",
						new BackExitListener(this));
		dialog.show();
	}

	/**
	 * Writes the bitmap under <external storage>/CutCut/, opens ShareActivity with that path as
	 * "FinalURI", adds a MediaStore row, and finishes this activity. It returns the file path, or
	 * "" when the file can't be written (the user is told) or a NullPointerException ends it
	 * early.
	 */
	public String saveBitmap(Bitmap myBitmap, String fileName, Bitmap.CompressFormat type) {
		try {
			String fExternalStorageDirectory = Environment.getExternalStorageDirectory().toString();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			// Compressing into memory first means the file is written in one call below; quality
			// 100 is the highest JPEG setting.
			myBitmap.compress(type, 100, bytes);
			File folder = new File(fExternalStorageDirectory + "/CutCut/");
			if (!folder.exists()) {

				// mkdirs also creates any missing parent folders; its result is not checked, so a
				// failure shows up as the IOException below.
				folder.mkdirs();
			}
			File f = new File(folder, fileName);

			try {
				// A failure here is only printed: the FileOutputStream below creates the file
				// itself or fails with its own IOException.
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try (FileOutputStream fo = new FileOutputStream(f)) {
				fo.write(bytes.toByteArray());
				Log.e("Success", "Final Image Saved - " + fileName);
			} catch (IOException e) {
				e.printStackTrace();
				Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
				return "";
			}

			// If progressDialog is still null, this throws, and the NullPointerException catch
			// returns "". The file is already written at that point, but no share screen opens and
			// no MediaStore row is added.
			if(progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			// Set before starting ShareActivity so the bitmap is in AppConstants when that screen
			// opens.
			AppConstants.finalBitmap = myBitmap;
			Intent i = new Intent(CutCutActivity.this, ShareActivity.class);
			i.putExtra("FinalURI", fExternalStorageDirectory + "/CutCut/" + fileName);
			startActivity(i);

			ContentValues values;
			values = new ContentValues();
			long now = System.currentTimeMillis();

			values.put(Images.Media.DATE_TAKEN, now);
			values.put(Images.Media.TITLE, fileName);
			values.put(Images.Media.DISPLAY_NAME, fileName);
			values.put(Images.Media.DESCRIPTION, fileName);
			// DATE_TAKEN is in milliseconds but DATE_ADDED and DATE_MODIFIED are in seconds; for
			// example, now = 5250 stores 5250 and 5.
			values.put(Images.Media.DATE_ADDED, now / 1000);
			values.put(Images.Media.DATE_MODIFIED, now / 1000);

			values.put(Images.Media.MIME_TYPE, "image/jpeg");
			values.put(Images.ImageColumns.ORIENTATION, 0);
			File file = f.getParentFile();
			String filePath2 = file.toString().toLowerCase();
			String name2 = file.getName().toLowerCase();
			// The bucket ID is the hashCode of the lower-cased parent folder path, so every file
			// saved in CutCut gets the same bucket ID.
			values.put(Images.ImageColumns.BUCKET_ID, filePath2.hashCode());
			values.put(Images.ImageColumns.BUCKET_DISPLAY_NAME, name2);
			values.put("_size", f.length());
			values.put("_data", f.getAbsolutePath());

			getContentResolver().insert(Images.Media.EXTERNAL_CONTENT_URI, values);
			// Runs after startActivity and the insert, so ShareActivity is already on its way when
			// this activity closes.
			finish();
			return f.getPath().toString();
		} catch (NullPointerException e) {

			Log.e("error", "SAve to disk");
		}
		return "";
	}

	/**
	 * The dialog is shown in onPreExecute on the UI thread, and doInBackground posts the capture
	 * back to the UI thread, ahead of onPostExecute. The result is always null, since
	 * doInBackground returns nothing else.
	 */
	public class ScreenshotTask extends AsyncTask {
		/**
		 * The SaveListener argument is not stored; the task works through the enclosing activity
		 * instead.
		 */
		public ScreenshotTask(SaveListener saveListener) {

		}
		@Override
		public void onPreExecute() {
			super.onPreExecute();
			// Runs on the UI thread before doInBackground, so the dialog exists by the time
			// saveBitmap looks at it.
			showLoadingDialog();
		}

		@Override
		public Object doInBackground(Object[] objects) {
			// The capture reads and draws views, so it is handed to the main thread.
			runOnUiThread(() -> {
				try {
					captureAndSave();
				} catch (Exception e) {
					e.printStackTrace();
				}
			});
			return null;
		}

		@Override
		public void onPostExecute(Object result) {
			super.onPostExecute(result);
			// Dismissing an already-dismissed dialog does nothing. When the file write failed,
			// saveBitmap returned before dismissing, so this call closes the dialog.
			progressDialog.dismiss();


		}


	}

	/**
	 * A private instance bridge is needed because the static callSuperBackPressed cannot call
	 * super.onBackPressed on another object.
	 */
	private void superOnBackPressed() {
		super.onBackPressed();
	}
}
