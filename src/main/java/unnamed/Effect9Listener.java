/*
 * Only fixes the preset number to 9; the click handling comes entirely from Effect0Listener.
 */
package unnamed;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 9: puts colour preset 9 on the composer's background picture. */
public class Effect9Listener extends Effect0Listener {
    public Effect9Listener(CutCutActivity activity) {
        super(activity, 9);
    }
}
