package galdaza.com.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.AttributeSet;

import com.backgroundchanger.autocutouteditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomTextViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void withoutFontPathTakesLatoLight() {
        AttributeSet attrs = Robolectric.buildAttributeSet().build();
        CustomTextView view = new CustomTextView(activity, attrs);
        assertEquals("fonts/Lato-Light.ttf",
                shadowOf(view.getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void fontPathNamesTheAssetThatIsLoaded() {
        AttributeSet given = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.fontPath, "fonts/Lato-Light.ttf").build();
        assertEquals("fonts/Lato-Light.ttf", shadowOf(new CustomTextView(activity, given).getTypeface())
                .getFontDescription().getFamilyName());
        // Another path is really looked up: an asset that is not packaged is not found.
        AttributeSet missing = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.fontPath, "fonts/Other.ttf").build();
        RuntimeException e = assertThrows(RuntimeException.class, () -> new CustomTextView(activity, missing));
        assertTrue(e.getMessage(), e.getMessage().contains("fonts/Other.ttf"));
    }
}
