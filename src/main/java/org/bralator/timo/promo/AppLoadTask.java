/*
 * Runs an AppFetcher on a background thread for one App and hands the result, or the result on
 * cancel, to an AppLoadListener on the main thread. Both are held weakly, so the task does not
 * keep them alive. If the fetcher is gone, the input App is returned unchanged. If the listener is
 * gone, the result is dropped.
 */
package org.bralator.timo.promo;

import android.os.AsyncTask;

import com.android.crosspromote.model.App;

import java.lang.ref.WeakReference;

public class AppLoadTask extends AsyncTask<App, Void, App> {
    private final WeakReference<AppFetcher> fetcherReference;
    private final WeakReference<AppLoadListener> listenerReference;

    public AppLoadTask(AppFetcher fetcher, AppLoadListener listener) {
        this.fetcherReference = new WeakReference<>(fetcher);
        this.listenerReference = new WeakReference<>(listener);
    }

    @Override
    protected App doInBackground(App... params) {
        return load(params);
    }

    protected App load(App... args) {
        // Only the first argument is read, and executing with no arguments throws.
        App app = args[0];
        AppFetcher fetcher = fetcherReference.get();
        if (fetcher == null) {
            return app;
        }
        return fetcher.fetch(app);
    }

    @Override
    protected void onPostExecute(App app) {
        deliverResult(app);
    }

    protected void deliverResult(App app) {
        AppLoadListener listener = listenerReference.get();
        if (listener != null) {
            listener.onAppLoaded(app);
        }
    }

    @Override
    protected void onCancelled(App result) {
        deliverCancel(result);
    }

    protected void deliverCancel(App app) {
        AppLoadListener listener = listenerReference.get();
        if (listener != null) {
            listener.onAppCancelled(app);
        }
    }

}
