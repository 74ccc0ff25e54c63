/*
 * List adapter over the store's StickerEntry list. Count, item and id come straight from that
 * list, with the position used as the id, and getView fills one store_sticker_item cell. The list
 * is held by reference, so entries the activity adds or changes appear once the adapter is
 * notified.
 */
package unnamed;

import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.backgroundchanger.autocutouteditor.R;
import com.garlafen.autocutouteditor.StoreActivty;

import java.io.File;
import java.util.ArrayList;

/**
 * The store grid: each sticker's picture (the downloaded file, else its image URL) and a mark
 * saying whether it is downloaded.
 */
public class StickerAdapter extends BaseAdapter {
    public StoreActivty activity;
    public ArrayList<StickerEntry> stickers;

    public StickerAdapter(StoreActivty activity, ArrayList<StickerEntry> stickers) {
        this.activity = activity;
        this.stickers = stickers;
    }

    @Override
    public int getCount() {
        return stickers.size();
    }

    @Override
    public Object getItem(int position) {
        return stickers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is, and a new one is inflated only when convertView is
        // null. Every field below is set on each call, so a reused cell shows no stale data.
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.store_sticker_item, parent, false);
        ImageView image = view.findViewById(R.id.sticker_image);
        TextView mark = view.findViewById(R.id.sticker_mark);
        StickerEntry entry = stickers.get(position);
        // A downloaded sticker is read from the file named after it plus .png, inside the activity
        // id folder under external storage. Otherwise the remote imageUrl is loaded.
        Uri picture = entry.downloaded
                ? Uri.fromFile(new File(new File(Environment.getExternalStorageDirectory(), activity.id), entry.name + ".png"))
                : Uri.parse(entry.imageUrl);
        ImageLoader.instance.with(activity).load(picture).into(image);
        mark.setText(entry.downloaded ? "Downloaded" : "Download");
        // The mark's background is one of two opaque ARGB colours, chosen by the same downloaded
        // flag as its text.
        mark.setBackgroundColor(entry.downloaded ? 0xFF2E7D32 : 0xFFE65100);
        return view;
    }
}
