/*
 * RecyclerView adapter for the tool strip. It binds the entry at each position of two parallel
 * arrays to one inflated item, and the item count comes from names, so icons must be at least as
 * long.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.backgroundchanger.autocutouteditor.R;

/** The photo editor's tool strip: one icon and its label per tool. */
public class ToolAdapter extends RecyclerView.Adapter<ToolAdapter.Holder> {
    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.tool_icon);
            name = (TextView) itemView.findViewById(R.id.tool_name);
        }
    }

    public Context context;
    /**
     * names[i] and icons[i] describe the same tool and are read by the same adapter position.
     */
    public String[] names;
    public int[] icons;

    public ToolAdapter(Context context, String[] names, int[] icons) {
        this.context = context;
        this.names = names;
        this.icons = icons;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself, while parent
        // still supplies the layout params.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.editor_tool_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Uses the icon entry at the same position as the name, so a shorter icons array would
        // throw here.
        holder.icon.setImageResource(icons[position]);
        holder.name.setText(names[position]);
    }

    @Override
    public int getItemCount() {
        return names.length;
    }
}
