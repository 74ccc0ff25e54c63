// Stand-in for the sticker view library's text sticker: a drawable with text drawn over it, placed
// on the sticker view by its own matrix. Its size is the drawable's intrinsic size.
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

public class TextSticker {
    /** Largest and smallest text size in sp when no size is set / when resizeText shrinks. */
    private static final float DEFAULT_MAX_TEXT_SIZE_SP = 32f;
    private static final float MIN_TEXT_SIZE_SP = 6f;

    public Context context;
    public Drawable drawable;
    public String text = "";
    public TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public Matrix matrix = new Matrix();
    public boolean flipped;
    /** The size resizeText starts from, in pixels. */
    public float maxTextSize;

    /**
     * No drawable is set here, so getWidth, getHeight, draw and resizeText all need setDrawable
     * first. The library's text sticker constructor instead loads a default transparent drawable.
     */
    public TextSticker(Context context) {
        this.context = context;
        setTextSize(DEFAULT_MAX_TEXT_SIZE_SP);
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    /** Sets the largest text size, in sp. */
    public void setTextSize(float size) {
        maxTextSize = sp(size);
        textPaint.setTextSize(maxTextSize);
    }

    /** Fits the text in the drawable's bounds: from the largest size down until its lines fit. */
    public void resizeText() {
        float size = maxTextSize;
        float min = sp(MIN_TEXT_SIZE_SP);
        textPaint.setTextSize(size);
        while (size > min && layout().getHeight() > getHeight()) {
            size = Math.max(min, size - 1);
            textPaint.setTextSize(size);
        }
    }

    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    /** Draws the drawable and then the text, centred vertically, through the matrix (and the flip). */
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        if (flipped) {
            canvas.scale(-1, 1, getWidth() / 2f, getHeight() / 2f);
        }
        drawable.draw(canvas);
        StaticLayout layout = layout();
        canvas.translate(0, (getHeight() - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    private StaticLayout layout() {
        return StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, getWidth())
                .setAlignment(alignment)
                .build();
    }

    private float sp(float size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.getResources().getDisplayMetrics());
    }
}
