/*
 * Only fixes the preset number to 10; the click handling comes entirely from Effect0Listener.
 */
package unnamed;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 10: puts colour preset 10 on the composer's background picture. */
public class Effect10Listener extends Effect0Listener {
    public Effect10Listener(CutCutActivity activity) {
        super(activity, 10);
    }
}
