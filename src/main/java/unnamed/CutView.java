/*
 * Draws an unscaled bitmap at the top-left corner and lets a finger trace a closed outline over
 * it. Touch events build the Path lasso and count its points, and onDraw paints the bitmap with
 * the outline. getCutBitmap fills the lasso as an alpha mask, blurred when setFeater set it, and
 * keeps only the bitmap pixels under that mask in a bitmap cropped to the lasso. It then writes
 * the result to the cache folder and keeps the path for getUrl.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shows the picture at its own size; the finger draws a lasso that closes when the finger lifts.
 * getCutBitmap() returns the inside of the lasso (cropped to it, transparent outside), with a soft
 * edge when feathered, and saves it as a PNG in the cache folder (getUrl()).
 */
public class CutView extends View {
    /**
     * Serves both as the blur radius of the feathered mask and as the padding around the lasso
     * bounds, so the crop does not cut off the soft edge.
     */
    public static final float FEATHER_RADIUS = 8f;

    public Bitmap bitmap;
    public Path lasso = new Path();
    /**
     * Counts the down and move events since the last finger-down; getCutBitmap needs at least 3 to
     * enclose an area.
     */
    public int points;
    public boolean feather;
    /**
     * Path of the last PNG written. When getCutBitmap returns null early, the previous value
     * stays.
     */
    public String url;
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CutView(Context context) {
        super(context);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4f);
        linePaint.setColor(Color.YELLOW);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setFeater(boolean feather) {
        this.feather = feather;
    }

    public String getUrl() {
        return url;
    }

    /** Clears the lasso (Reset). */
    public void reset() {
        lasso.reset();
        points = 0;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lasso.reset();
                lasso.moveTo(x, y);
                points = 1;
                break;
            case MotionEvent.ACTION_MOVE:
                lasso.lineTo(x, y);
                points++;
                break;
            case MotionEvent.ACTION_UP:
                lasso.close();
                break;
        }
        invalidate();
        // Returning true for every event, ACTION_DOWN included, is what keeps the move and up
        // events of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn at 0,0 without scaling, so touch coordinates equal bitmap pixel coordinates, which
        // getCutBitmap relies on when it masks with the lasso.
        if (bitmap != null) canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawPath(lasso, linePaint);
    }

    /** The inside of the lasso, or null when no lasso (at least 3 points over the picture) is drawn. */
    public Bitmap getCutBitmap() {
        RectF b = new RectF();
        lasso.computeBounds(b, true);
        float pad = feather ? FEATHER_RADIUS : 0f;
        // Example: lasso bounds from 10.4 to 50.2 with feather give left floor(2.4) = 2 and right
        // ceil(58.2) = 59, a crop 57 pixels wide.
        Rect crop = new Rect((int) Math.floor(b.left - pad), (int) Math.floor(b.top - pad),
                (int) Math.ceil(b.right + pad), (int) Math.ceil(b.bottom + pad));
        // intersect both tests for overlap and clips crop to the bitmap, so the cut never extends
        // past the picture.
        if (bitmap == null || points < 3 || !crop.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) return null;
        Bitmap cut = Bitmap.createBitmap(crop.width(), crop.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cut);
        canvas.translate(-crop.left, -crop.top);
        Paint mask = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (feather) mask.setMaskFilter(new BlurMaskFilter(FEATHER_RADIUS, BlurMaskFilter.Blur.NORMAL));
        // The default paint fills the path and writes the mask's alpha. SRC_IN then keeps bitmap
        // pixels only where that alpha is, scaled by it, which makes a blurred edge fade out.
        canvas.drawPath(lasso, mask);
        Paint in = new Paint();
        in.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, in);
        try {
            // Every call overwrites the same cutout.png.
            File file = new File(getContext().getCacheDir(), "cutout.png");
            FileOutputStream out = new FileOutputStream(file);
            cut.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            url = file.getAbsolutePath();
        } catch (Exception e) {
            // A failed save only clears url; the cut bitmap is still returned, so callers must
            // check getUrl separately.
            url = null;
        }
        return cut;
    }
}
