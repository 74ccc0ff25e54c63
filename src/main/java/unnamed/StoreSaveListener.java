/*
 * Title-bar tick of the store, handled exactly as BackClickListener handles back, with no
 * behaviour of its own.
 */
package unnamed;

import com.garlafen.autocutouteditor.StoreActivty;

/** Title-bar tick of the store: returns to the caller, as back does. */
public class StoreSaveListener extends BackClickListener {
    public StoreSaveListener(StoreActivty a) {
        super(a);
    }
}
