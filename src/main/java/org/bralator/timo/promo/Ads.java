/*
 * Builder carries an activity, an interval and an adapter into a LayoutSetup. AdView2 holds a
 * context and a listener. NativeAdHolder counts as loaded when its view exists, reports the
 * outcome to the listener, and adds the view to the activity when shown. ViewSource subclasses
 * produce ads, and ContainerSource and NativeSource narrow what they build. Listener methods may
 * throw, and every call site here catches the exception and prints it.
 */
package org.bralator.timo.promo;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * The ad types: the builder of the list wrappers, and the controllers and sources that ad cards are
 * built from. A controller reports to its CompositeListener.
 */
public abstract class Ads {

    /**
     * setAdapter must be called before build, because LayoutSetup's constructor registers an
     * observer on the adapter it is given.
     */
    public static class Builder {
        private final Activity activity;
        private final int interval;
        private RecyclerView.Adapter adapter;

        public Builder(Activity activity, int interval) {
            this.activity = activity;
            this.interval = interval;
        }

        public Builder setAdapter(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public LayoutSetup build() {
            LayoutSetup setup = new LayoutSetup(adapter, activity);
            // The start position and the interval are the same number. With 5, ad rows come before
            // inner items 5, 10, 15 and so on, which are adapter positions 5, 11, 17, as long as
            // enough items and promoted apps exist.
            setup.setStartPosition(interval);
            setup.setInterval(interval);
            return setup;
        }
    }

    public interface AdController {
        void load();

        boolean isLoaded();

        void show(Activity activity);
    }

    public interface CompositeListener {
        void onLoaded(AdController e) throws Exception;

        void onOpened(AdController e) throws Exception;

        void onFailed(AdController e) throws Exception;

        void onClicked(AdController e) throws Exception;

        void onClosed(AdController e) throws Exception;
    }

    /**
     * An ad that reports to its listener. Showing a loaded one opens it.
     */
    public abstract static class AdView2 implements AdController {
        protected final Context context;
        /**
         * Set after construction. show and NativeAdHolder.load call it directly, so setListener
         * must run before either.
         */
        protected CompositeListener listener;

        public AdView2(Context context) {
            this.context = context;
        }

        public void setListener(CompositeListener listener) {
            this.listener = listener;
        }

        @Override
        public void show(Activity activity) {
            // Only a loaded ad reports onOpened; a listener exception is printed and swallowed, so
            // show itself never throws.
            if (isLoaded()) {
                try {
                    listener.onOpened(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * An ad that holds other ads.
     */
    public abstract static class ContainerAd extends AdView2 {
        public ContainerAd(Context context) {
            super(context);
        }
    }

    /**
     * A native ad: loaded when it has a view, which showing adds to the screen.
     */
    public abstract static class NativeAdHolder extends AdView2 {
        private boolean loaded;

        public NativeAdHolder(Context context) {
            super(context);
        }

        public abstract View getAdView();

        @Override
        public void load() {
            // The view is asked for once here, and loaded keeps that answer until load runs again.
            loaded = getAdView() != null;
            try {
                if (loaded) {
                    listener.onLoaded(this);
                } else {
                    listener.onFailed(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean isLoaded() {
            return loaded;
        }

        @Override
        public void show(Activity activity) {
            // The view is added over the activity's content at full width. The base show then
            // reports onOpened, which happens because loaded is true.
            if (loaded) {
                activity.addContentView(getAdView(), new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            super.show(activity);
        }
    }

    /**
     * Builds ads that report to its listener, in its order among its siblings.
     */
    public abstract static class ViewSource {
        protected final Context context;
        protected CompositeListener listener;
        protected int order;

        public ViewSource(Context context) {
            this.context = context;
        }

        public void setListener(CompositeListener listener) {
            this.listener = listener;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        protected abstract String getUnitId();

        public abstract AdView2 build();

        public abstract AdController create();
    }

    public abstract static class ContainerSource extends ViewSource {
        public ContainerSource(Context context) {
            super(context);
        }

        public abstract ContainerAd buildHolder();
    }

    public abstract static class NativeSource extends ViewSource {
        public NativeSource(Context context) {
            super(context);
        }

        @Override
        public abstract NativeAdHolder build();
    }
}
