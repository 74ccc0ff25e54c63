/*
 * Only fixes the preset number to 18; the click handling comes entirely from Effect0Listener.
 */
package unnamed;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 18: puts colour preset 18 on the composer's background picture. */
public class Effect18Listener extends Effect0Listener {
    public Effect18Listener(CutCutActivity activity) {
        super(activity, 18);
    }
}
