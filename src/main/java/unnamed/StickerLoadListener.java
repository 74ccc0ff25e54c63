/*
 * Callback pair for a database read. onDataChange turns every child snapshot into a StickerEntry
 * appended to the activity's lists, then sets a fresh StickerAdapter on stickerGrid. Both paths
 * end by dismissing the loading dialog.
 */
package unnamed;

import com.garlafen.autocutouteditor.StoreActivty;

/**
 * Hears the store category's records ({name, imageUrl} children of the category path): lists them in
 * the grid, marking those already in the category folder, and closes the loading dialog. When the
 * database cannot be read it just closes the dialog.
 */
public class StickerLoadListener implements DatabaseValueListener {
    public StoreActivty activity;

    public StickerLoadListener(StoreActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(FirebaseSnapshotItem snapshot) {
        for (FirebaseSnapshotItem child : snapshot.getChildren()) {
            // The raw snapshot goes into stickerItems and its entry into stickers in step, so each
            // index in one list matches the same index in the other.
            activity.stickerItems.add(child);
            StickerEntry entry = new StickerEntry();
            entry.name = child.getString("name");
            entry.imageUrl = child.getString("imageUrl");
            // A sticker counts as downloaded only when its name matches one in stickerNames; the
            // file itself is not checked here.
            entry.downloaded = activity.stickerNames.contains(entry.name);
            activity.stickers.add(entry);
        }
        activity.stickerAdapter = new StickerAdapter(activity, activity.stickers);
        activity.stickerGrid.setAdapter(activity.stickerAdapter);
        StoreActivty.getLoadingDialog(activity).dismiss();
    }

    @Override
    public void onCancelled(DatabaseAccessException error) {
        StoreActivty.getLoadingDialog(activity).dismiss();
    }
}
