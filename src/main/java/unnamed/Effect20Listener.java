/*
 * Only fixes the preset number to 20; the click handling comes entirely from Effect0Listener.
 */
package unnamed;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 20: puts colour preset 20 on the composer's background picture. */
public class Effect20Listener extends Effect0Listener {
    public Effect20Listener(CutCutActivity activity) {
        super(activity, 20);
    }
}
