/*
 * Turns taps on RecyclerView children into position callbacks. The constructor registers an attach
 * listener that gives every child a click handler while it is attached and clears the handler on
 * detach. The handler reads onItemClickListener at click time, so the listener can be set or
 * replaced after the helper is made, but it must be set before the first tap. addTo keeps one
 * helper per view by storing it as the view's tag.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item clicks for a RecyclerView: each attached child gets a click listener that hands its adapter
 * position to onItemClickListener.
 */
public class RecyclerHelper {
    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    public final RecyclerView recyclerView;
    public OnItemClickListener onItemClickListener;

    public RecyclerHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // The adapter position is looked up at tap time, so it follows items that have
                // moved since the child was bound.
                view.setOnClickListener(v -> onItemClickListener.onItemClicked(RecyclerHelper.this.recyclerView,
                        RecyclerHelper.this.recyclerView.getChildAdapterPosition(v), v));
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.setOnClickListener(null);
            }
        });
    }

    /** Attaches a helper to the view, or returns the one already attached. */
    public static RecyclerHelper addTo(RecyclerView recyclerView) {
        Object tag = recyclerView.getTag();
        if (tag instanceof RecyclerHelper) {
            return (RecyclerHelper) tag;
        }
        RecyclerHelper helper = new RecyclerHelper(recyclerView);
        recyclerView.setTag(helper);
        return helper;
    }
}
