/*
 * Adds no behaviour of its own: all click handling comes from CreationSaveClickListener, which
 * gets the same activity.
 */
package unnamed;

import com.garlafen.autocutouteditor.CreationActivity;

/** The item dialog's home icon: the same as the creations screen's own home icon. */
public class ItemHomeClickListener extends CreationSaveClickListener {
    public ItemHomeClickListener(CreationActivity activity) {
        super(activity);
    }
}
