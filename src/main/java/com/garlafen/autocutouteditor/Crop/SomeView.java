/*
 * A plain View that adds only getCrop, a rectangle covering the view's current size.
 */
package com.garlafen.autocutouteditor.Crop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The crop view of the cut-out layout; the screen hides it and cuts with CutView instead. */
public class SomeView extends View {
    public SomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The crop rectangle: the view's own bounds. */
    public android.graphics.Rect getCrop() {
        // Built anew on every call from the current size, so it is empty before the first layout
        // pass.
        return new android.graphics.Rect(0, 0, getWidth(), getHeight());
    }
}
