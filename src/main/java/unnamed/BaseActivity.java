package unnamed;

import android.app.Activity;

/** The base of the app's editing screens. */
public class BaseActivity extends Activity {
}
