// Stand-in for the sticker view library's StickerView, written from this app's calls to it. A FrameLayout that draws its stickers, each with its own matrix, over its
// children. A finger drags the touched sticker; the selected sticker shows a border and the icons at
// its corners, and a touch on an icon runs that icon's event.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.StickerIcon;
import unnamed.TextSticker;

public class StickerView extends FrameLayout {

    /** Positions for {@link #addSticker(TextSticker, int)}. */
    public static final int CENTER = 1;
    public static final int TOP = 2;

    public List<TextSticker> stickers = new ArrayList<>();
    public TextSticker currentSticker;
    public boolean locked;
    public boolean constrained;
    public List<StickerIcon> icons = new ArrayList<>();
    public OnStickerOperationListener onStickerOperationListener;

    /** Stickers added before the view had a size, placed at their position on the next layout. */
    private final Map<TextSticker, Integer> pendingPositions = new HashMap<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private final int touchSlop;
    private StickerIcon touchedIcon;
    private boolean moved;
    private float downX, downY;
    private float midX, midY, downDistance, downRotation;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.DKGRAY);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setIcons(List<StickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    /** Keeps dragged stickers inside the view when true. */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    /** Locks the view when true: no border, no icons, no touch. */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.onStickerOperationListener = listener;
    }

    /**
     * Adds the sticker at a position (TOP: centred horizontally at the top; any other: the centre),
     * scaled down to fit the view if it is larger, and selects it.
     */
    public void addSticker(TextSticker sticker, int position) {
        stickers.add(sticker);
        currentSticker = sticker;
        if (getWidth() > 0 && getHeight() > 0) {
            place(sticker, position);
        } else {
            pendingPositions.put(sticker, position);
        }
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    /** Removes the selected sticker (the close icon's event). */
    public void removeCurrentSticker() {
        TextSticker removed = currentSticker;
        stickers.remove(removed);
        currentSticker = null;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerDeleted(removed);
        }
        invalidate();
    }

    /** Flips the selected sticker horizontally (the flip icon's event). */
    public void flip() {
        currentSticker.flipped = !currentSticker.flipped;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerFlipped(currentSticker);
        }
        invalidate();
    }

    /**
     * Scales and rotates the selected sticker about its centre so that the corner under the finger
     * at the icon's down follows the finger (the scale icon's move event).
     */
    public void zoomAndRotate(MotionEvent event) {
        float distance = distance(midX, midY, event.getX(), event.getY());
        float rotation = angle(midX, midY, event.getX(), event.getY());
        float scale = distance / downDistance;
        currentSticker.matrix.set(downMatrix);
        currentSticker.matrix.postScale(scale, scale, midX, midY);
        currentSticker.matrix.postRotate(rotation - downRotation, midX, midY);
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!pendingPositions.isEmpty() && getWidth() > 0 && getHeight() > 0) {
            for (Map.Entry<TextSticker, Integer> entry : pendingPositions.entrySet()) {
                place(entry.getKey(), entry.getValue());
            }
            pendingPositions.clear();
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (TextSticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (locked || currentSticker == null) {
            return;
        }
        float[] c = corners(currentSticker);
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
        canvas.drawLine(c[6], c[7], c[4], c[5], borderPaint);
        canvas.drawLine(c[4], c[5], c[0], c[1], borderPaint);
        for (StickerIcon icon : icons) {
            float x = c[icon.gravity * 2];
            float y = c[icon.gravity * 2 + 1];
            Drawable d = icon.drawable;
            int hw = d.getIntrinsicWidth() / 2;
            int hh = d.getIntrinsicHeight() / 2;
            d.setBounds((int) x - hw, (int) y - hh, (int) x + hw, (int) y + hh);
            d.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!locked && ev.getActionMasked() == MotionEvent.ACTION_DOWN
                && (findIcon(ev.getX(), ev.getY()) != null || findSticker(ev.getX(), ev.getY()) != null)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                touchedIcon = findIcon(downX, downY);
                if (touchedIcon != null) {
                    downMatrix.set(currentSticker.matrix);
                    float[] centre = {currentSticker.getWidth() / 2f, currentSticker.getHeight() / 2f};
                    currentSticker.matrix.mapPoints(centre);
                    midX = centre[0];
                    midY = centre[1];
                    downDistance = distance(midX, midY, downX, downY);
                    downRotation = angle(midX, midY, downX, downY);
                    return true;
                }
                TextSticker touched = findSticker(downX, downY);
                currentSticker = touched;
                invalidate();
                if (touched == null) {
                    return super.onTouchEvent(event);
                }
                downMatrix.set(touched.matrix);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
                    moved = true;
                }
                if (touchedIcon != null) {
                    touchedIcon.iconEvent.onActionMove(this, event);
                } else if (currentSticker != null) {
                    currentSticker.matrix.set(downMatrix);
                    currentSticker.matrix.postTranslate(event.getX() - downX, event.getY() - downY);
                    if (constrained) {
                        keepInside(currentSticker);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchedIcon != null) {
                    StickerIcon icon = touchedIcon;
                    touchedIcon = null;
                    icon.iconEvent.onActionUp(this, event);
                } else if (currentSticker != null) {
                    if (onStickerOperationListener != null) {
                        if (moved) {
                            onStickerOperationListener.onStickerDragFinished(currentSticker);
                        } else {
                            onStickerOperationListener.onStickerClicked(currentSticker);
                        }
                    }
                }
                return true;
            // Second-finger events fall through to this default, so a pinch does nothing in this
            // stub. The library's StickerView scales and rotates the touched sticker with two
            // fingers.
            default:
                return super.onTouchEvent(event);
        }
    }

    private void place(TextSticker sticker, int position) {
        float w = sticker.getWidth();
        float h = sticker.getHeight();
        float scale = Math.min(1f, Math.min(getWidth() / w, getHeight() / h));
        float x = (getWidth() - w * scale) / 2f;
        float y = position == TOP ? 0 : (getHeight() - h * scale) / 2f;
        sticker.matrix.reset();
        sticker.matrix.postScale(scale, scale);
        sticker.matrix.postTranslate(x, y);
    }

    /** Shifts the sticker so that its bounds lie inside the view. */
    private void keepInside(TextSticker sticker) {
        float[] c = corners(sticker);
        float left = Math.min(Math.min(c[0], c[2]), Math.min(c[4], c[6]));
        float right = Math.max(Math.max(c[0], c[2]), Math.max(c[4], c[6]));
        float top = Math.min(Math.min(c[1], c[3]), Math.min(c[5], c[7]));
        float bottom = Math.max(Math.max(c[1], c[3]), Math.max(c[5], c[7]));
        float dx = left < 0 ? -left : right > getWidth() ? getWidth() - right : 0;
        float dy = top < 0 ? -top : bottom > getHeight() ? getHeight() - bottom : 0;
        sticker.matrix.postTranslate(dx, dy);
    }

    /** The sticker's corners in view coordinates, in gravity order: left-top, right-top, left-bottom, right-bottom. */
    private float[] corners(TextSticker sticker) {
        float w = sticker.getWidth();
        float h = sticker.getHeight();
        float[] points = {0, 0, w, 0, 0, h, w, h};
        sticker.matrix.mapPoints(points);
        return points;
    }

    private StickerIcon findIcon(float x, float y) {
        if (currentSticker == null) {
            return null;
        }
        float[] c = corners(currentSticker);
        for (StickerIcon icon : icons) {
            float radius = Math.max(icon.drawable.getIntrinsicWidth(), icon.drawable.getIntrinsicHeight()) / 2f;
            if (distance(c[icon.gravity * 2], c[icon.gravity * 2 + 1], x, y) <= radius) {
                return icon;
            }
        }
        return null;
    }

    /** The topmost sticker under the point, or null. */
    private TextSticker findSticker(float x, float y) {
        Matrix inverse = new Matrix();
        for (int i = stickers.size() - 1; i >= 0; i--) {
            TextSticker sticker = stickers.get(i);
            sticker.matrix.invert(inverse);
            float[] p = {x, y};
            inverse.mapPoints(p);
            if (p[0] >= 0 && p[1] >= 0 && p[0] <= sticker.getWidth() && p[1] <= sticker.getHeight()) {
                return sticker;
            }
        }
        return null;
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    private static float angle(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    /** Hears what happened to a sticker. */
    public interface OnStickerOperationListener {
        /**
         * This listener has only five callbacks. The library's listener also reports a touch down
         * on a sticker and the end of a zoom, which this stub never signals.
         */
        void onStickerAdded(TextSticker sticker);

        void onStickerClicked(TextSticker sticker);

        void onStickerDeleted(TextSticker sticker);

        void onStickerDragFinished(TextSticker sticker);

        void onStickerFlipped(TextSticker sticker);
    }
}
