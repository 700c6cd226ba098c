/*
 * Binds a list of App2 entries into RecyclerView cells holding an icon, a badge and an optional
 * label, on top of BaseRecyclerAdapter. The base class hands each item to bindItem, which casts it
 * and forwards it to bindHolder. bindHolder swaps the icon for the badge when isNewItem reports
 * the position as new, and installs a pressed/normal icon selector. setNewStart rewrites the
 * inherited newStart field, and callers must rebind afterwards for the badges to change.
 */
package org.bralator.timo.promo;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

class AppAdapter extends BaseRecyclerAdapter {

    /**
     * The same list is given to the base constructor, and getItemCount reports its size, so the
     * adapter sees changes to it only after a notify call.
     */
    private List<App2> apps;
    private Context context;
    private boolean showLabels;

    @Override
    protected void bindItem(RecyclerView.ViewHolder viewHolder, int dataPosition, Object item, boolean overridden) {
        bindHolder((AppViewHolder) viewHolder, dataPosition, (App2) item, overridden);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public AppAdapter(Activity activity, List<App2> items, AppListener2 listener, int newStart, boolean showLabels) {
        super(activity, items, listener, newStart);
        this.context = activity;
        this.apps = items;
        this.showLabels = showLabels;
    }

    public AppViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(inflateView(R.layout.item_layout, parent));
    }

    protected void bindHolder(AppViewHolder holder, int position, App2 item, boolean overridden) {
        boolean isNew = isNewItem(position);
        // Badge and icon take turns in the same cell. INVISIBLE rather than GONE keeps both views'
        // space, so new and old cells have one size.
        holder.badgeView.setVisibility(isNew ? View.VISIBLE : View.INVISIBLE);
        holder.iconView.setVisibility(isNew ? View.INVISIBLE : View.VISIBLE);
        holder.iconView.setImageResource(item.getIconResId());

        if (showLabels) {
            String label = item.getLabel();
            // A null label falls back to the item's index, so an item with index 7 shows "7".
            if (label == null) {
                label = String.valueOf(item.getIndex());
            }
            holder.labelView.setText(label);
            holder.labelView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the label's space, so cell height does not depend on the show_labels
            // flag.
            holder.labelView.setVisibility(View.INVISIBLE);
        }

        // StateListDrawable picks the first state set that matches. The empty set added after it
        // matches every state, so the pressed entry must be added first or it would never show.
        StateListDrawable stateDrawable = new StateListDrawable();
        stateDrawable.addState(new int[]{android.R.attr.state_pressed}, loadDrawable(item.getPressedIconResId()));
        stateDrawable.addState(new int[0], loadDrawable(item.getIconResId()));
        holder.iconView.setImageDrawable(stateDrawable);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes whenever items shift.
        return position;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    private Drawable loadDrawable(int id) {
        return context.getResources().getDrawable(id);
    }

    class AppViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private ImageView badgeView;
        private TextView labelView;

        AppViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.iconId);
            badgeView = view.findViewById(R.id.badgeViweId);
            labelView = view.findViewById(R.id.labelViewId);
        }
    }

    @Override
    public void setNewStart(int newStart) {
        // Only the field changes here; rows already bound keep their badges until they are
        // rebound, as MainActivity2 does with notifyDataSetChanged.
        this.newStart = newStart;
    }
}
