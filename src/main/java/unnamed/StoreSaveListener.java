package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.StoreActivty;

/** Title-bar tick of the store: returns to the caller, as back does. */
public class StoreSaveListener implements View.OnClickListener {
    public StoreActivty activity;

    public StoreSaveListener(StoreActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
