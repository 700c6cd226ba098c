package org.bralator.timo.promo;

import android.os.AsyncTask;

import com.android.crosspromote.model.App;

import java.lang.ref.WeakReference;

/**
 * Holds the fetcher and the listener weakly, so a running task does not keep them alive.
 */
public class AppLoadTask extends AsyncTask<App, Void, App> {
    private final WeakReference<AppFetcher> listener;
    private final WeakReference<AppLoadListener> cancelListener;

    public AppLoadTask(AppFetcher adaptv, AppLoadListener clistener) {
        super();
        this.listener = new WeakReference<>(adaptv);
        this.cancelListener = new WeakReference<>(clistener);
    }

    @Override
    protected App doInBackground(App... params) {
        return load(params);
    }

    protected App load(App... args) {
        // Only the first argument is used, and an empty call throws. If the fetcher was collected,
        // the input is returned unchanged.
        App app = args[0];
        AppFetcher adaptv = listener.get();
        if (adaptv == null) {
            return app;
        }
        return adaptv.fetch(app);
    }

    @Override
    protected void onPostExecute(App app) {
        deliverResult(app);
    }

    protected void deliverResult(App app) {
        // The result is dropped when the listener has been collected.
        AppLoadListener clistener = cancelListener.get();
        if (clistener != null) {
            clistener.onAppLoaded(app);
        }
    }

    @Override
    protected void onCancelled(App result) {
        // Runs on the main thread instead of onPostExecute once the task is cancelled.
        deliverCancel(result);
    }

    protected void deliverCancel(App app) {
        AppLoadListener clistener = cancelListener.get();
        if (clistener != null) {
            clistener.onAppCancelled(app);
        }
    }

}
