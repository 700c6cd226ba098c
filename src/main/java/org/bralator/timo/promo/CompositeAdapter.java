/*
 * Combines several LayoutSetup adapters behind one RecyclerView adapter. Item rows come from the
 * inner adapter. Other view types are created by a child adapter, which is prepared on demand; if
 * it is still not ready, the first ready child is used instead. Items that children deliver
 * through onItemsLoaded are queued per adapter index, and getPendingCount sums those queues. Every
 * progress event refreshes each non-null child.
 */
package org.bralator.timo.promo;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public abstract class CompositeAdapter extends LayoutSetup implements ProgressListener {
    protected List<? extends LayoutSetup> adapters;
    /**
     * Keyed by a child's index in adapters. A child's queue is created on its first non-null
     * delivery.
     */
    private SparseArray<Queue> pendingQueues = new SparseArray<>();
    private SparseArray<Class<? extends LayoutSetup.ItemHolder>> holderClasses = new SparseArray<>();

    public CompositeAdapter(RecyclerView.Adapter adapter, Activity context) {
        super(adapter, context);
    }

    private LayoutSetup adapterAt(int pos) {
        return adapters.get(1 - pos);
    }

    @Override
    public void onProgress(boolean checked, int hasBg) {
        for (LayoutSetup adapter : adapters) {
            if (adapter != null) {
                adapter.refresh();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int type) {
        LayoutSetup.ItemHolder holder = null;
        // ITEM_TYPE never reaches createHolder. It, and any type that yields a null holder, falls
        // back to the inner adapter's ITEM_TYPE holder.
        if (type != ITEM_TYPE)
            holder = createHolder(group, type);
        if (holder != null)
            return holder;
        else
            return innerAdapter.onCreateViewHolder(group, ITEM_TYPE);
    }

    protected abstract int viewTypeOf(int position);

    @Override
    public LayoutSetup.ItemHolder createHolder(ViewGroup group, int type) {
        LayoutSetup adapter = adapterAt(type);
        // prepare runs once here and may leave this adapter still not ready, so the fallback takes
        // whichever child is ready first, which may be a different one.
        if (!adapter.isReady()) {
            adapter.prepare(getInnerAdapter(), getHostActivity());
            adapter = firstReadyAdapter();
        }
        // With no ready child, this returns null and onCreateViewHolder falls back to the inner
        // adapter.
        if (adapter != null && adapter.isReady())
            return adapter.createHolder(group, type);
        else
            return null;
    }

    @Override
    public void bindHolder(LayoutSetup.ItemHolder holder, Object item, int position) {
        holder.bind(item);
    }

    @Override
    protected int getPendingCount() {
        int cnt = 0;
        // Adds up the items across all queues. The count is 0 when nothing has been delivered.
        for (int i = 0; i < pendingQueues.size(); i++) {
            cnt += pendingQueues.valueAt(i).size();
        }
        return cnt;
    }

    private LayoutSetup firstReadyAdapter() {
        for (LayoutSetup adapter : adapters) {
            if (adapter != null && adapter.isReady())
                return adapter;
        }
        return null;
    }

    @Override
    public boolean onItemsLoaded(LayoutSetup adapter, List items) {
        // An adapter missing from the list is refused with false and its items are dropped. A null
        // item list is accepted with true and queues nothing.
        int pos = adapters.indexOf(adapter);
        if (pos == -1)
            return false;
        if (items != null) {
            Queue queueAt = pendingQueues.get(pos);
            if (queueAt == null) {
                queueAt = new LinkedList();
                pendingQueues.put(pos, queueAt);
            }
            for (Object item : items) {
                queueAt.add(item);
            }
        }
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        // ITEM_TYPE from the superclass passes through unchanged. Any other type is replaced by
        // viewTypeOf.
        int type = super.getItemViewType(position);
        if (type == ITEM_TYPE)
            return ITEM_TYPE;
        else
            return viewTypeOf(position);
    }
}
