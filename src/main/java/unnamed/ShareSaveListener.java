/*
 * Adds nothing to BackClickListener: the share activity is passed on as its activity, and all
 * behaviour is inherited.
 */
package unnamed;

import com.garlafen.autocutouteditor.ShareActivity;

/** The share screen's home icon: does what back does (back to the home screen). */
public class ShareSaveListener extends BackClickListener {
    public ShareSaveListener(ShareActivity a) {
        super(a);
    }
}
