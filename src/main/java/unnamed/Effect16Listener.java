/*
 * Only fixes the preset number to 16; the click handling comes entirely from Effect0Listener.
 */
package unnamed;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 16: puts colour preset 16 on the composer's background picture. */
public class Effect16Listener extends Effect0Listener {
    public Effect16Listener(CutCutActivity activity) {
        super(activity, 16);
    }
}
