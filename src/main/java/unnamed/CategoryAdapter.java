/*
 * RecyclerView adapter that inflates cutcut_category_item for each row and shows
 * names.get(position) in it. The list is held as passed in, and its size is the item count.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.backgroundchanger.autocutouteditor.R;
import com.garlafen.autocutouteditor.CutCutActivity;

import java.util.ArrayList;

/** The composer's category lists: one name per item. */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> {
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            // The item layout's root view must be a TextView, or this cast throws
            // ClassCastException.
            name = (TextView) itemView;
        }
    }

    public CutCutActivity activity;
    public ArrayList<String> names;

    public CategoryAdapter(CutCutActivity activity, ArrayList<String> names) {
        this.activity = activity;
        this.names = names;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.cutcut_category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Row positions line up with the names list, so a click listener elsewhere can index the
        // same source array by position.
        holder.name.setText(names.get(position));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }
}
