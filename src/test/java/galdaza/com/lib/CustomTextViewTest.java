/*
 * Checks that CustomTextView loads its typeface from the asset named by the fontPath attribute and
 * falls back to fonts/Lato-Light.ttf without it.
 */
package galdaza.com.lib;

import static org.junit.Assert.*;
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
    /**
     * JUnit makes a new test instance per test method, so each test gets its own freshly set-up
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void fontPathNamesTheAssetThatIsLoaded_withoutItLatoLight() {
        // The shadow's family name holds the asset path the typeface was created from.
        assertEquals("fonts/Lato-Light.ttf", shadowOf(new CustomTextView(activity, Robolectric.buildAttributeSet().build())
                .getTypeface()).getFontDescription().getFamilyName());
        // Another path is really looked up: an asset that is not packaged is not found.
        AttributeSet missing = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.fontPath, "fonts/Other.ttf").build();
        RuntimeException e = assertThrows(RuntimeException.class, () -> new CustomTextView(activity, missing));
        // The error must name the requested path, which shows that the attribute's value reached
        // the asset lookup.
        assertTrue(e.getMessage(), e.getMessage().contains("fonts/Other.ttf"));
    }
}
