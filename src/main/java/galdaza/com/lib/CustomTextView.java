/*
 * A text view that uses a typeface from the app's assets: the path in the fontPath XML attribute,
 * or fonts/Lato-Light.ttf when that attribute is absent. createFromAsset throws if the file is not
 * in assets.
 */
package galdaza.com.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray attributeArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.CustomTextView, 0, 0);

        String fontName = attributeArray.getString(R.styleable.CustomTextView_fontPath);
        // The path is already copied out as a String, so the array can be recycled before the font
        // loads.
        attributeArray.recycle();
        if(fontName != null) {
            Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), fontName);
            setTypeface(myTypeface);
        }
        else
            setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Light.ttf"));


    }
}
