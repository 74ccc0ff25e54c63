package unnamed;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** FX light list: the tapped light image is added to the sticker view. */
public class FxLightListener implements RecyclerHelper.OnItemClickListener {
    public PhotoeditorActivity a;

    public FxLightListener(PhotoeditorActivity a) {
        this.a = a;
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        a.addStickerFromDrawable(ContextCompat.getDrawable(a, a.sampleImageIds[position]));
    }
}
