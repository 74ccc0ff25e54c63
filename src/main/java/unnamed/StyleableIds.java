package unnamed;

import com.backgroundchanger.autocutouteditor.R;

/** The app's styleable ids, as R declares them. */
public class StyleableIds {
    public static final int[] CustomTextView = R.styleable.CustomTextView;
    public static final int CustomTextView_fontPath = R.styleable.CustomTextView_fontPath;
}
