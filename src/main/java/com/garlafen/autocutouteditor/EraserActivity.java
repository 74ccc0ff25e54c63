/*
 * An editing screen that lets the user erase parts of the cut-out bitmap left in
 * CutPasteActivity.cutBitmap, paint them back, and pan, zoom or rotate the picture. The inner
 * EraserView keeps a mutable copy of the bitmap. In brush mode a finger drag builds a Path that
 * each frame draws into that copy through the inverse of the display matrix, so screen points land
 * on bitmap pixels. On finger lift the path is stored as a PaintStroke in the activity's paths
 * list. Undo and redo move strokes between paths and undonePaths, then replay the kept strokes
 * over the original. onCreate builds the toolbar, starts in zoom mode and hands the activity to
 * each click and seek listener.
 */
package com.garlafen.autocutouteditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.backgroundchanger.autocutouteditor.R;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AdHelper;
import unnamed.AdSizeHelper;
import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.EraseClickListener;
import unnamed.PaintStroke;
import unnamed.RedoClickListener;
import unnamed.RepairClickListener;
import unnamed.SaveClickListener;
import unnamed.Seek1ChangeListener;
import unnamed.Seek2ChangeListener;
import unnamed.UndoClickListener;
import unnamed.ZoomClickListener;

/**
 * Holds the toolbar views, the editing view and the two stroke lists that EraserView reads and
 * writes through its owner reference.
 */
public class EraserActivity extends BaseActivity {

    public ImageView redoIcon;
    public ImageView repairIcon;
    public ImageView zoomIcon;
    public ImageView backButton;
    public ImageView saveButton;

    public TextView eraseText;
    public TextView undoText;
    public TextView redoText;
    public TextView repairText;
    public TextView zoomText;
    public TextView titleText;

    public SeekBar firstSeekBar;
    public SeekBar secondSeekBar;

    public EraserView eraserView;
    public LinearLayout container;
    /**
     * Copied from the static CutPasteActivity.cutBitmap in onCreate. If it is null, setBitmap
     * fails inside its try block and the view shows "No image".
     */
    public Bitmap sourceBitmap;
    public AdHelper adHelper;

    public LinearLayout eraseButton;
    public LinearLayout undoButton;
    public LinearLayout redoButton;
    public LinearLayout repairButton;
    public LinearLayout zoomButton;

    public ImageView eraseIcon;
    public ImageView undoIcon;

    // Strokes applied to the image
    public ArrayList<PaintStroke> paths = new ArrayList<>();
    // Strokes taken back by undo, available for redo
    public ArrayList<PaintStroke> undonePaths = new ArrayList<>();

    /**
     * These static getters return the named views unchanged, for callers that hold an
     * EraserActivity reference.
     */
    public static ImageView getEraseIcon(EraserActivity activity) {
        return activity.eraseIcon;
    }

    public static TextView getEraseText(EraserActivity activity) {
        return activity.eraseText;
    }

    public static ImageView getUndoIcon(EraserActivity activity) {
        return activity.undoIcon;
    }

    public static TextView getUndoText(EraserActivity activity) {
        return activity.undoText;
    }

    public static ImageView getRedoIcon(EraserActivity activity) {
        return activity.redoIcon;
    }

    public static TextView getRedoText(EraserActivity activity) {
        return activity.redoText;
    }

    public static ImageView getRepairIcon(EraserActivity activity) {
        return activity.repairIcon;
    }

    public static TextView getRepairText(EraserActivity activity) {
        return activity.repairText;
    }

    public static ImageView getZoomIcon(EraserActivity activity) {
        return activity.zoomIcon;
    }

    public static TextView getZoomText(EraserActivity activity) {
        return activity.zoomText;
    }

    /**
     * A non-static inner class, so it can reach the enclosing activity as EraserActivity.this as
     * well as through owner. The two are the same object when the view is built as in onCreate.
     */
    public class EraserView extends View {
        public final EraserActivity owner;
        public Bitmap thumbBitmap;
        /**
         * The bitmap that strokes are drawn into. It stays null until setBitmap succeeds, and
         * onDraw uses that null to choose the "No image" text.
         */
        public Bitmap editedBitmap;
        public Bitmap originalBitmap;
        /**
         * Kept unused until onSizeChanged, because fitting it to the screen needs the view's size.
         */
        public Bitmap initialBitmap;
        public Canvas drawCanvas;
        public Paint erasePaint;
        public Paint circlePaint;
        /**
         * Scale that makes the thumb image as wide as the brush diameter. For example, radius 25
         * with a 100 px wide image gives 50 / 100 = 0.5.
         */
        public float thumbScale;
        public Path path;
        /**
         * imageMatrix maps bitmap pixels to screen pixels; inverseMatrix maps screen touches back
         * to bitmap pixels.
         */
        public Matrix imageMatrix;
        public Matrix inverseMatrix;
        /**
         * Snapshot of imageMatrix taken at gesture start. Each move rebuilds from it, so pan and
         * zoom are measured from the gesture's start rather than piling up event by event.
         */
        public Matrix savedMatrix = new Matrix();
        public Matrix thumbMatrix;
        public float brushX;
        public float brushY;
        public int viewWidth;
        public int viewHeight;
        public Shader restoreShader;
        /**
         * True means brush mode (erase or restore); false means touches move, scale or rotate the
         * picture.
         */
        public boolean toggle;
        public float lastX;
        public float lastY;
        public float lastDistance;
        public float lastAngle;
        /**
         * Set to 1 when one finger goes down in zoom mode, and to 2 once a second finger lands
         * more than 10 px away.
         */
        public int mode = 0;
        public PointF start = new PointF();
        public PointF mid = new PointF();
        /**
         * Finger spacing when the second finger landed; it is the divisor for the pinch scale.
         */
        public float oldDistance = 1.0f;
        /**
         * During a two-finger move, a non-null value selects rotation over translation.
         */
        public float[] lastEvent = null;
        public float startAngle = 0.0f;
        public float newAngle = 0.0f;
        // The brush point is drawn this many pixels above the finger
        public int touchOffset = 140;
        /**
         * The constructor sets the stroke width to twice this value, so 25 gives a 50 px wide
         * stroke.
         */
        public float brushRadius = 25.0f;
        public float touchX = 50.0f;
        public float touchY = 100.0f;

        /**
         * Only stores the bitmap and prepares the paints. erasePaint starts in CLEAR mode, so
         * strokes zero the pixels they cover whatever the paint colour is.
         */
        public EraserView(EraserActivity eraserActivity, Context context, Bitmap bitmap) {
            super(context);
            this.owner = eraserActivity;
            this.toggle = true;
            this.imageMatrix = new Matrix();
            this.initialBitmap = bitmap;
            this.thumbScale = 0.0f;
            this.erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.erasePaint.setStyle(Paint.Style.STROKE);
            this.erasePaint.setColor(ContextCompat.getColor(EraserActivity.this.getApplicationContext(), R.color.click_color));
            this.erasePaint.setDither(true);
            this.erasePaint.setStrokeJoin(Paint.Join.ROUND);
            this.erasePaint.setStrokeWidth(this.brushRadius * 2.0f);
            this.erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            this.circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.circlePaint.setStyle(Paint.Style.FILL);
            this.circlePaint.setStrokeWidth(5.0f);
            this.circlePaint.setColor(ContextCompat.getColor(EraserActivity.this.getApplicationContext(), R.color.click_color));
            this.path = new Path();
            this.thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.eraser_thumb);
            this.thumbMatrix = new Matrix();
        }

        /**
         * Scales by the larger of the width and height ratios, so the image covers the whole view
         * and overflows on the other axis. For example, a 1080x1920 view and a 1000x1000 bitmap
         * give 1.08 and 1.92; 1.92 wins and the image is 1920 px wide. Every call restarts from
         * the unedited bitmap and empties both stroke lists.
         */
        private void setBitmap(Bitmap bitmap) {
            try {
                this.originalBitmap = bitmap;
                this.editedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                float scale = 1.0f * ((float) this.viewWidth) / (1.0f * ((float) bitmap.getWidth()));
                float scaleY = 1.0f * ((float) this.viewHeight) / (1.0f * ((float) bitmap.getHeight()));
                // The negated comparison also falls back to scaleY when the width ratio is NaN.
                if (!(scale > scaleY)) {
                    scale = scaleY;
                }
                this.imageMatrix.setScale(scale, scale);
                this.drawCanvas = new Canvas(this.editedBitmap);
                this.inverseMatrix = new Matrix();
                this.imageMatrix.invert(this.inverseMatrix);
                // Erasing works on this copy, which leaves originalBitmap intact for restore and
                // for replaying strokes.
                this.drawCanvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
                this.restoreShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                this.restoreShader.setLocalMatrix(new Matrix(this.imageMatrix));
            } catch (Exception ignored) {
                // no usable bitmap; the view shows "No image"
            }
            this.owner.paths.clear();
            this.owner.undonePaths.clear();
            invalidate();
        }

        /**
         * Drops any restore shader so that erase strokes clear pixels instead of copying them back
         * from the original.
         */
        public void enableEraser() {
            setToggle(true);
            this.erasePaint.setColor(Color.TRANSPARENT);
            this.erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            this.erasePaint.setShader(null);
        }

        public boolean getToggle() {
            return this.toggle;
        }

        /**
         * Rebuilds the edit from scratch: clear, draw the original, then replay every kept stroke
         * in order, each with its own matrix and paint. Needs drawCanvas and originalBitmap, which
         * exist only after the first onSizeChanged with a non-null bitmap; without them there is
         * nothing to redraw.
         */
        public void refreshPaint() {
            if (this.drawCanvas == null) return;
            // Resets to identity so the original lands pixel for pixel, not through the last
            // replayed stroke's matrix.
            this.drawCanvas.setMatrix(new Matrix());
            // Clearing first is required because CLEAR strokes cannot be undone in place. Removed
            // pixels come back only by redrawing the original and replaying the remaining strokes.
            this.drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            this.drawCanvas.drawBitmap(this.originalBitmap, 0.0f, 0.0f, null);
            Iterator it = this.owner.paths.iterator();
            while (it.hasNext()) {
                PaintStroke next = (PaintStroke) it.next();
                // Each stroke uses the inverse matrix that was current when it was drawn, so
                // strokes made at different zoom levels land where they were made.
                this.drawCanvas.setMatrix(next.matrix);
                this.drawCanvas.drawPath(next.path, next.paint);
            }
        }

        /**
         * The first point where the bitmap is actually set up. Any later size change rebuilds it
         * and drops all strokes.
         */
        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            this.viewWidth = w;
            this.viewHeight = h;
            setBitmap(this.initialBitmap);
        }

        /**
         * Last in, first out across both lists. For example, with paths [A,B,C], two undos leave
         * paths [A] and undone [C,B]; one redo moves B back, giving paths [A,B].
         */
        public void redo() {
            if (!this.owner.undonePaths.isEmpty()) {
                this.owner.paths.add(this.owner.undonePaths.remove(this.owner.undonePaths.size() - 1));
                refreshPaint();
                invalidate();
            }
        }

        public void enableRestore() {
            setToggle(true);
            // With no cut-out there is nothing to restore from.
            if (this.originalBitmap == null) return;
            // The shader's local matrix is imageMatrix while the stroke canvas uses inverseMatrix.
            // The two cancel, so each restored pixel comes from the same spot in the original.
            // This holds because each stroke inverts inverseMatrix from imageMatrix at its start.
            this.restoreShader = new BitmapShader(this.originalBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            this.restoreShader.setLocalMatrix(new Matrix(this.imageMatrix));
            this.erasePaint.setShader(this.restoreShader);
            // With a shader set, the colour only supplies alpha. White makes the restore fully
            // opaque, whereas transparent would draw nothing.
            this.erasePaint.setColor(Color.WHITE);
            this.erasePaint.setXfermode(null);
        }

        /**
         * Moves the newest stroke to the redo list and rebuilds the whole edit, since the cleared
         * pixels can only be recovered from the original.
         */
        public void undo() {
            if (!this.owner.paths.isEmpty()) {
                this.owner.undonePaths.add(this.owner.paths.remove(this.owner.paths.size() - 1));
                refreshPaint();
                invalidate();
            }
        }

        /**
         * Turns off the brush so touches drive imageMatrix; setToggle invalidates, which hides the
         * marker at once.
         */
        public void enableZoomMode() {
            setToggle(false);
        }

        /**
         * Draws the edited bitmap first and only then draws the live path into it, so the newest
         * part of a stroke shows on the next frame. The whole current path is redrawn every frame.
         * In brush mode the marker is the brush circle, the thumb image and a small dot under the
         * finger.
         */
        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (this.editedBitmap != null) {
                canvas.drawBitmap(this.editedBitmap, this.imageMatrix, null);
                if (this.toggle) {
                    this.brushX = this.touchX;
                    this.brushY = (this.touchY - ((float) this.touchOffset));
                    // Recomputed every frame so a changed brushRadius resizes the thumb without
                    // further setup.
                    this.thumbScale = (this.brushRadius * 2.0f) / ((float) this.thumbBitmap.getWidth() * 1.0f);
                    this.thumbMatrix.setScale(this.thumbScale, this.thumbScale);
                    // Translating after scaling keeps the offset in screen pixels and puts the
                    // image's top-left corner at the brush circle's bounding corner.
                    this.thumbMatrix.postTranslate(this.brushX - this.brushRadius, this.brushY - this.brushRadius);
                    canvas.drawCircle(this.brushX, this.brushY, this.brushRadius, this.circlePaint);
                    canvas.drawBitmap(this.thumbBitmap, this.thumbMatrix, null);
                    // Integer division sets the finger dot's radius; a 1080 px wide view gives 27
                    // px.
                    canvas.drawCircle(this.touchX, this.touchY, (float) (this.viewWidth / 40), this.circlePaint);
                    this.drawCanvas.setMatrix(this.inverseMatrix);
                    this.drawCanvas.drawPath(this.path, this.erasePaint);
                    return;
                }
                return;
            }
            // Reached when setBitmap failed, for example on a null bitmap, or before the first
            // layout.
            this.circlePaint.setTextSize(50.0f);
            canvas.drawText("No image", (float) (this.viewWidth / 4), (float) (this.viewHeight / 2), this.circlePaint);
        }

        /**
         * Always returns true so the view receives the rest of each gesture. In brush mode the
         * stroke point sits touchOffset above the finger: a touch at (300,800) strokes at
         * (300,660).
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            this.touchX = event.getX();
            this.touchY = event.getY();
            float x = this.touchX;
            float y = this.touchY - ((float) this.touchOffset);
            // Masking strips the pointer index bits, so the second finger's down event matches
            // ACTION_POINTER_DOWN.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // In zoom mode, records the matrix and finger position that later moves are
                    // measured from.
                    if (!this.toggle) {
                        this.savedMatrix.set(this.imageMatrix);
                        this.start.set(event.getX(), event.getY());
                        this.mode = 1;
                        break;
                    }
                    // Starting a new stroke discards the redo history.
                    if (!this.owner.undonePaths.isEmpty()) {
                        this.owner.undonePaths.clear();
                    }
                    // Zoom may have moved the picture since the last stroke.
                    this.inverseMatrix = new Matrix();
                    this.imageMatrix.invert(this.inverseMatrix);
                    this.path.reset();
                    this.path.moveTo(x, y);
                    this.lastX = x;
                    this.lastY = y;
                    break;
                case MotionEvent.ACTION_UP:
                    if (this.toggle) {
                        // quadTo stops at midpoints, so this final segment carries the stroke to
                        // the last sampled point.
                        this.path.lineTo(this.lastX, this.lastY);
                        EraserActivity.this.paths.add(new PaintStroke(this.path, this.inverseMatrix, this.erasePaint));
                        this.path.reset();
                        break;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (this.toggle) {
                        float dx = Math.abs(x - this.lastX);
                        float dy = Math.abs(y - this.lastY);
                        // Moves under 4 px on both axes are ignored to skip jitter. Each accepted
                        // point becomes a control point, and the curve ends at the midpoint: last
                        // (100,100) and new (110,104) curve to (105,102).
                        if (dx >= 4.0f || dy >= 4.0f) {
                            this.path.quadTo(this.lastX, this.lastY, (this.lastX + x) / 2.0f, (this.lastY + y) / 2.0f);
                            this.lastX = x;
                            this.lastY = y;
                        }
                        break;
                    }
                    // The pinch scale is the current spacing over the starting spacing, about the
                    // starting midpoint; fingers going from 200 px to 300 px apart give 1.5.
                    if (this.mode == 2) {
                        float distance = distanceBetween(event);
                        Log.d("TAG", "onTouchEvent: " + distance);
                        if (distance > 10.0f) {
                            this.imageMatrix.set(this.savedMatrix);
                            float scale = distance / this.oldDistance;
                            this.imageMatrix.postScale(scale, scale, this.mid.x, this.mid.y);
                        }
                        // Rotation is the change in finger angle since the second finger landed,
                        // applied about the view's centre on top of the scale.
                        if (this.lastEvent != null) {
                            this.newAngle = angleBetween(event);
                            this.imageMatrix.postRotate(this.newAngle - this.startAngle, (float) (getMeasuredWidth() / 2), (float) (getMeasuredHeight() / 2));
                        } else {
                            this.imageMatrix.set(this.savedMatrix);
                            this.imageMatrix.postTranslate(event.getX() - this.start.x, event.getY() - this.start.y);
                        }
                    } else {
                        // One-finger pan: the offset from the start point is applied to the
                        // snapshot.
                        this.imageMatrix.set(this.savedMatrix);
                        this.imageMatrix.postTranslate(event.getX() - this.start.x, event.getY() - this.start.y);
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    if (!this.toggle) {
                        // Mode 2 starts only when the fingers are more than 10 px apart, which
                        // keeps the later division by oldDistance well away from zero.
                        this.oldDistance = distanceBetween(event);
                        if (this.oldDistance > 10.0f) {
                            this.savedMatrix.set(this.imageMatrix);
                            this.mid.set((event.getX(1) + event.getX(0)) / 2.0f, (event.getY(1) + event.getY(0)) / 2.0f);
                            this.mode = 2;
                        }
                        this.lastEvent = new float[4];
                        this.lastEvent[0] = event.getX(0);
                        this.lastEvent[1] = event.getX(1);
                        this.lastEvent[2] = event.getY(0);
                        this.lastEvent[3] = event.getY(1);
                        // Baseline angle that later moves subtract from.
                        this.startAngle = angleBetween(event);
                        break;
                    }
                    break;
            }
            invalidate();
            return true;
        }

        /**
         * Invalidates so the brush marker appears or disappears immediately.
         */
        public void setToggle(boolean toggle) {
            this.toggle = toggle;
            invalidate();
        }

        /**
         * Euclidean distance between the first two pointers; (0,0) and (30,40) give 50. If a
         * second pointer is missing, the exception path returns the last good value.
         */
        @SuppressLint("FloatMath")
        public final float distanceBetween(MotionEvent item) {
            try {
                float x = item.getX(0) - item.getX(1);
                float y = item.getY(0) - item.getY(1);
                double d = (y * y) + (x * x);
                Log.d("TAG", "distanceBetween: " + Math.sqrt(d));
                this.lastDistance = (float) Math.sqrt(d);
                return (float) Math.sqrt(d);
            } catch (Exception ignored) {
                return this.lastDistance;
            }
        }

        /**
         * atan2 in degrees, between -180 and 180. For example, pointer 0 at (10,10) and pointer 1
         * at (0,0) give 45.
         */
        public final float angleBetween(MotionEvent item) {
            try {
                Log.d("TAG", "angleBetween: " + ((float) Math.toDegrees(Math.atan2(item.getY(0) - item.getY(1), item.getX(0) - item.getX(1)))));
                this.lastAngle = (float) Math.toDegrees(Math.atan2(item.getY(0) - item.getY(1), item.getX(0) - item.getX(1)));
                return (float) Math.toDegrees(Math.atan2(item.getY(0) - item.getY(1), item.getX(0) - item.getX(1)));
            } catch (Exception ignored) {
                return this.lastAngle;
            }
        }
    }

    /**
     * Resets all five icons and labels to white. Callers then colour the active tool, as onCreate
     * does for zoom.
     */
    public void applyTint() {
        Log.d("TAG", "setColor: " + this.eraseIcon);
        this.eraseIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
        this.zoomIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
        this.repairIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
        this.redoIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
        this.undoIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
        this.eraseText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        this.undoText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        this.redoText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        this.zoomText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        this.repairText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
    }

    /**
     * Order matters here: the window feature must be requested before setContentView, views must
     * be looked up after it, and eraserView must exist before listeners that receive the activity.
     */
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_eraser);

        adHelper = new AdHelper(this);
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        LinearLayout linearLayout = findViewById(R.id.facebook_banner);
        // The adaptive banner width is given in dp: pixels divided by density, so 1080 px at
        // density 3.0 gives 360.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        adHelper.loadBanner(linearLayout, adContainerView, AdSizeHelper.getAdaptiveSize(this,
                (int) (metrics.widthPixels / metrics.density)));

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.getActiveNetworkInfo();
        getIntent().getExtras();

        this.sourceBitmap = CutPasteActivity.cutBitmap;

        this.eraseButton = findViewById(R.id.imgErase);
        this.redoButton = findViewById(R.id.redo);
        this.undoButton = findViewById(R.id.undo);
        this.repairButton = findViewById(R.id.imgRepair);
        this.zoomButton = findViewById(R.id.imgZoom);

        this.eraseIcon = findViewById(R.id.image_erase);
        this.redoIcon = findViewById(R.id.image_redo);
        this.undoIcon = findViewById(R.id.image_undo);
        this.repairIcon = findViewById(R.id.image_repair);
        this.zoomIcon = findViewById(R.id.image_zoom);

        this.backButton = findViewById(R.id.back);
        this.saveButton = findViewById(R.id.save);

        this.eraseText = findViewById(R.id.txt_erase);
        this.redoText = findViewById(R.id.txt_redo);
        this.undoText = findViewById(R.id.txt_undo);
        this.repairText = findViewById(R.id.txt_repair);
        this.zoomText = findViewById(R.id.txt_zoom);

        this.titleText = findViewById(R.id.c_name);
        this.titleText.setVisibility(View.VISIBLE);
        this.titleText.setText("Eraser");

        this.firstSeekBar = findViewById(R.id.seek1);
        this.secondSeekBar = findViewById(R.id.seek2);

        this.firstSeekBar.setProgress(25);
        this.secondSeekBar.setProgress(70);

        this.container = findViewById(R.id.ln1);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The view only stores the bitmap here; scaling and the editable copy wait until layout
        // calls onSizeChanged.
        this.eraserView = new EraserView(this, getApplicationContext(), this.sourceBitmap);
        this.container.addView(this.eraserView, layoutParams);

        applyTint();

        // The screen opens in zoom mode, with the zoom tool highlighted after applyTint whitens
        // the rest.
        this.zoomIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.click_color));
        this.zoomText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.click_color));
        this.eraserView.enableZoomMode();

        // Each listener receives the activity, giving it access to eraserView, the stroke lists
        // and the public views.
        this.eraseButton.setOnClickListener(new EraseClickListener(this));
        this.undoButton.setOnClickListener(new UndoClickListener(this));
        this.redoButton.setOnClickListener(new RedoClickListener(this));
        this.repairButton.setOnClickListener(new RepairClickListener(this));
        this.zoomButton.setOnClickListener(new ZoomClickListener(this));
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.saveButton.setOnClickListener(new SaveClickListener(this));
        this.firstSeekBar.setOnSeekBarChangeListener(new Seek1ChangeListener(this));
        this.secondSeekBar.setOnSeekBarChangeListener(new Seek2ChangeListener(this));
    }
}
