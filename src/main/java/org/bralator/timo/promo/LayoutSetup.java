/*
 * Each promoted app that loads in the background is appended to loaded, and every append redraws
 * the whole list, so the number of ad rows grows as loads finish. Positions are worked out afresh
 * on every call. adCount says how many ad rows fit, adsBefore how many come before a position, and
 * the count, view types and binding all derive from those two. Loading starts the first time the
 * wrapper is attached to a RecyclerView, or when prepare is called directly.
 */
package org.bralator.timo.promo;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.crosspromote.model.App;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wraps a list adapter and puts ad rows between its items: the first at the start position, then,
 * while repeating, one after every interval items, at most maxItems, each showing one of the
 * promoted apps loaded so far. The list's own items keep their own positions in the inner adapter.
 */
public class LayoutSetup extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AppFetcher, AppLoadListener {
    static final int ITEM_TYPE = 0;
    static final int AD_TYPE = 1;
    protected RecyclerView.Adapter innerAdapter;
    private Activity hostActivity;
    /**
     * Promoted apps in the order their loads finished; the n-th ad row, counting from 0, shows the
     * n-th entry.
     */
    private final List<Object> loaded = new ArrayList<>();
    private boolean ready;
    private int startPosition;
    private int interval = 1;
    private boolean repeating = true;
    private int maxItems = Integer.MAX_VALUE;
    private int prefetch = Integer.MAX_VALUE;
    private boolean enabled = true;

    public LayoutSetup(RecyclerView.Adapter adapter, Activity context) {
        innerAdapter = adapter;
        hostActivity = context;
        // Only the full-change callback is forwarded, so the inner adapter must report its changes
        // with notifyDataSetChanged for this wrapper to recount its rows.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    public Activity getHostActivity() {
        return hostActivity;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Starts loading the promoted apps, at most prefetch of them, each in the background.
     */
    public void prepare(RecyclerView.Adapter adapter, Activity activity) {
        innerAdapter = adapter;
        hostActivity = activity;
        // Set before any task starts, so a later attach doesn't start a second round of loads.
        ready = true;
        List<App> apps = AppLoader.loadApps(activity);
        for (int i = 0; i < apps.size() && i < prefetch; i++) {
            new AppLoadTask(this, this).execute(apps.get(i));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (!isReady()) {
            prepare(innerAdapter, hostActivity);
        }
    }

    /**
     * Apps already on this device are not promoted.
     */
    @Override
    public App fetch(App app) {
        // Only an installed app has a launch intent. Such an app gets null here, and onAppLoaded
        // then skips it.
        return hostActivity.getPackageManager().getLaunchIntentForPackage(app.getPackageName()) == null ? app : null;
    }

    @Override
    public void onAppLoaded(App app) {
        if (app != null && onItemsLoaded(this, Collections.singletonList(app))) {
            refresh();
        }
    }

    @Override
    public void onAppCancelled(App app) {
        // A cancelled load adds no ad row.
    }

    public boolean onItemsLoaded(LayoutSetup adapter, List items) {
        if (adapter != this) {
            return false;
        }
        loaded.addAll(items);
        return true;
    }

    protected int getPendingCount() {
        return loaded.size();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    private int adCount() {
        int items = innerAdapter.getItemCount();
        if (!enabled || items <= startPosition) {
            return 0;
        }
        // An ad row sits just before inner items startPosition, startPosition + interval and so
        // on, only where such an item exists. With start 5 and interval 5, 10 items give
        // (10-5-1)/5+1 = 1 slot and 11 give 2. interval must be at least 1 while repeating.
        int slots = repeating ? (items - startPosition - 1) / interval + 1 : 1;
        // Slots without a loaded app stay out of the list, so with one app loaded there is at most
        // one ad row.
        return Math.min(Math.min(slots, maxItems), getPendingCount());
    }

    private int adsBefore(int position) {
        // Each ad takes interval+1 positions together with the items after it. With start 5 and
        // interval 5, adsBefore is 0 up to 5, 1 from 6 to 11 and 2 at 12, never above adCount.
        return position <= startPosition ? 0
                : Math.min(adCount(), (position - startPosition - 1) / (interval + 1) + 1);
    }

    @Override
    public int getItemCount() {
        return innerAdapter.getItemCount() + adCount();
    }

    @Override
    public int getItemViewType(int position) {
        // A position is an ad row when the count just past it is higher. In the example, positions
        // 5 and 11 are ads, and 6 to 10 hold inner items 5 to 9.
        return adsBefore(position + 1) > adsBefore(position) ? AD_TYPE : ITEM_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Item rows are always created with ITEM_TYPE, so the inner adapter receives 0 whatever
        // view types it defines.
        return viewType == AD_TYPE ? createHolder(parent, viewType) : innerAdapter.onCreateViewHolder(parent, viewType);
    }

    public ItemHolder createHolder(ViewGroup group, int type) {
        TextView view = new TextView(group.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setPadding(32, 32, 32, 32);
        view.setBackgroundColor(hostActivity.getResources().getColor(R.color.ad_background));
        view.setTextColor(Color.BLACK);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int ads = adsBefore(position);
        if (getItemViewType(position) == AD_TYPE) {
            // adsBefore is this row's own index among the ad rows: position 11 has one ad above it
            // and shows loaded.get(1).
            bindHolder((ItemHolder) holder, loaded.get(ads), position);
        } else {
            // Subtracting the ads above maps back to the inner position, so position 12 becomes
            // 10.
            innerAdapter.onBindViewHolder(holder, position - ads);
        }
    }

    public void bindHolder(ItemHolder holder, Object item, int position) {
        holder.bind(item);
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setRepeating(boolean repeating) {
        this.repeating = repeating;
    }

    public void setMaxItems(int maxItems) {
        this.maxItems = maxItems;
    }

    public void setPrefetch(int prefetch) {
        this.prefetch = prefetch;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * An ad row: shows a promoted app, and a click opens its store page.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(View view) {
            super(view);
        }

        public void bind(Object item) {
            // item must be an App; its package name is both the text shown and the page
            // LinkLauncher opens.
            final String packageName = ((App) item).getPackageName();
            ((TextView) itemView).setText(packageName);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LinkLauncher.openPage(view.getContext(), packageName);
                }
            });
        }
    }
}
