/*
 * Only fixes the preset number to 7; the click handling comes entirely from Effect0Listener.
 */
package unnamed;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 7: puts colour preset 7 on the composer's background picture. */
public class Effect7Listener extends Effect0Listener {
    public Effect7Listener(CutCutActivity activity) {
        super(activity, 7);
    }
}
