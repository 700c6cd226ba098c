/*
 * Card builders that turn a list of child ad sources into one composite ad. ListCard wraps its
 * children in a CardHolder, and ExpandableCard wraps its children in a CardGroup. In both cases
 * each non-null child gets the composite as its listener and order 0, and the composite gets the
 * builder's own listener. CardGroup loads its children one at a time: a failure starts the next
 * child, a load makes that child the shown ad, and each event goes up with the group as its
 * source. EmptyCard's build and AdCard's getAdView return null.
 */
package org.bralator.timo.promo;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class AdCardFactory extends Ads {
    public static abstract class ListCard extends ContainerSource {
        public ListCard(Context context) {
            super(context);
        }

        @Override
        public ContainerAd buildHolder() {
            // The subclass fills a fresh empty list. A null or empty result makes this method
            // return null, so create and build return null too.
            List<ContainerSource> children = buildCards(new ArrayList<ContainerSource>());
            if (children != null && children.size() > 0) {
                CardHolder holder = new CardHolder(context);
                holder.setListener(listener);
                for (int i = 0; i < children.size(); i++) {
                    ContainerSource card = children.get(i);
                    if (card != null) {
                        // Children report to the holder, not to this source's listener. Null
                        // entries in the list are skipped.
                        card.setListener(holder);
                        card.setOrder(0);
                        holder.attach(card.buildHolder());
                    }
                }
                return holder;
            } else
                return null;
        }

        /**
         * Builds child cards for a new view.
         * @param cards an empty list to add child cards into.
         * @return the child cards; when null or empty, no holder is built.
         */
        protected abstract List<ContainerSource> buildCards(List<ContainerSource> cards);

        @Override
        public AdController create() {
            return build();
        }

        @Override
        public AdView2 build() {
            return buildHolder();
        }
    }

    public static class CardHolder extends ContainerAd implements CompositeListener {

        public CardHolder(Context context) {
            super(context);
        }

        @Override
        public boolean isLoaded() {
            return false;
        }

        @Override
        public void load() {

        }

        @Override
        public void onLoaded(AdController e) throws Exception {

        }

        @Override
        public void onOpened(AdController e) throws Exception {

        }

        @Override
        public void onFailed(AdController e) throws Exception {

        }

        @Override
        public void onClicked(AdController e) throws Exception {

        }

        @Override
        public void onClosed(AdController e) throws Exception {

        }

        public void attach(ContainerAd ad) {

        }
    }

    /**
     * Tries children in the order they were added. index is the child now loading, current is the
     * child that last reported a load, and started becomes true at that point and is what isLoaded
     * returns.
     */
    public static class CardGroup extends AdView2 implements CompositeListener {

        private int index = 0;
        private List<AdView2> children = new ArrayList();
        private AdView2 current;
        private boolean started;

        public CardGroup(Context context) {
            super(context);
        }

        @Override
        public boolean isLoaded() {
            return started;
        }

        /**
         * With no children, nothing starts and the listener gets no callback. Otherwise loading
         * restarts from the first child.
         */
        @Override
        public void load() {
            if (children.size() > 0) {
                index = 0;
                startChild(0);
            }

        }

        private void startChild(int i) {
            AdView2 card = children.get(i);
            card.setListener(this);
            card.load();
        }

        @Override
        public void show(Activity context) {
            // Does nothing until some child has loaded, since current is null before that.
            if (current != null && current.isLoaded()) {
                current.show(context);
            }
        }

        /**
         * The listener sees the group, not the child, as the loaded ad.
         */
        @Override
        public void onLoaded(AdController e) throws Exception {
            current = (AdView2) e;
            started = true;
            listener.onLoaded(this);
        }

        @Override
        public void onOpened(AdController e) throws Exception {
            listener.onOpened(this);
        }

        @Override
        public void onFailed(AdController e) throws Exception {
            // With three children, failures at index 0 and 1 start children 1 and 2. A third
            // failure moves index to 3, which equals the size, so the group reports its own
            // failure once.
            if (++index < children.size()) {
                startChild(index);
            } else {
                listener.onFailed(this);
            }
        }

        @Override
        public void onClicked(AdController e) throws Exception {
            listener.onClicked(this);
        }

        @Override
        public void onClosed(AdController e) throws Exception {
            listener.onClosed(this);
        }

        /**
         * Adds a child card.
         */
        public void addChild(AdView2 card) {
            children.add(card);
        }
    }

    /**
     * A native source with no unit id, whose build, and so create, returns null.
     */
    public static abstract class EmptyCard extends NativeSource {

        protected EmptyCard(Context context) {
            super(context);
        }

        @Override
        protected String getUnitId() {
            return null;
        }

        @Override
        public NativeAdHolder build() {
            return null;
        }

        @Override
        public AdController create() {
            return build();
        }
    }

    /**
     * A native holder with no view of its own: getAdView returns null.
     */
    public static class AdCard extends NativeAdHolder {

        public AdCard(Context context) {
            super(context);
        }

        @Override
        public View getAdView() {
            return null;
        }
    }

    public static abstract class ExpandableCard extends ViewSource  {

        public ExpandableCard(Context context) {
            super(context);
        }

        @Override
        public AdView2 build() {
            // Same shape as ListCard.buildHolder, but each child is built with build and added to
            // a CardGroup, which loads the children in turn.
            List<ViewSource> children = buildCards(new ArrayList<ViewSource>());
            if (children != null && children.size() > 0) {
                CardGroup group = new CardGroup(context);
                group.setListener(listener);
                for (int i = 0; i < children.size(); i++) {
                    ViewSource card = children.get(i);
                    if (card != null) {
                        card.setListener(group);
                        card.setOrder(0);
                        group.addChild(card.build());
                    }
                }
                return group;
            } else
                return null;
        }

        /**
         * Builds child cards for a new view.
         * @param ads an empty list to add child cards into.
         * @return the child cards; when null or empty, no group is built.
         */
        protected abstract List<ViewSource> buildCards(List<ViewSource> ads);

        @Override
        protected String getUnitId() {
            return null;
        }

        @Override
        public AdController create() {
            return build();
        }
    }
}
