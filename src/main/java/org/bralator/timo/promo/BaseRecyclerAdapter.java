/*
 * Subclasses create the holders and bind each item through bindItem. onBindViewHolder supplies the
 * isNew flag and attaches the click listener. newStart splits the list: with newStart 10,
 * positions 0 to 9 are old and 10 onward are new.
 */
package org.bralator.timo.promo;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A list adapter whose items from newStart on are new. A click on an item tells the listener its
 * position, the item, and whether it is new.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Activity activity;
    /**
     * A raw list, but every element must be an App2, because a click casts it.
     */
    protected final List items;
    protected final AppListener2 listener;
    protected int newStart;

    public BaseRecyclerAdapter(Activity activity, List items, AppListener2 listener, int newStart) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
        this.newStart = newStart;
    }

    public boolean isNewItem(int position) {
        return position >= newStart;
    }

    public View inflateView(int layout, ViewGroup parent) {
        return LayoutInflater.from(activity).inflate(layout, parent, false);
    }

    protected abstract void bindItem(RecyclerView.ViewHolder viewHolder, int dataPosition, Object item, boolean isNew);

    /**
     * Doesn't rebind rows already shown; the caller must notify the adapter afterwards, as
     * LifecycleHelper does.
     */
    public void setNewStart(int newStart) {
        this.newStart = newStart;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Object item = items.get(position);
        bindItem(holder, position, item, isNewItem(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isNewItem is checked at click time, not bind time. An item unlocked after its
                // row was bound therefore reports as old before it is redrawn.
                listener.onResult(position, (App2) item, isNewItem(position));
            }
        });
    }
}
