/*
 * Builds AdMob banner views and places them in layouts. showInto finds a RelativeLayout by id,
 * clears it and adds a smart-size banner from createAdView, centered horizontally by
 * defaultLayoutParams. show is the same call with the flag false. createAdView reads the unit id
 * and a consent switch from resources, and starts the load before it returns the view. isAdEnabled
 * is a standalone resource check that nothing else here calls.
 */
package org.bralator.timo.promo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdBanner {


    /**
     * True when any of five integer resources equals 3. The checks run left to right and stop at
     * the first match.
     */
    public static boolean isAdEnabled(Context context) {
        return context.getResources().getInteger(R.integer.ads) == 3 ||
                context.getResources().getInteger(R.integer.promo_banner) == 3 ||
                context.getResources().getInteger(R.integer.promo_interstitial) == 3 ||
                context.getResources().getInteger(R.integer.promo_core) == 3 ||
                context.getResources().getInteger(R.integer.promo_service) == 3;
    }

    public static void show(Activity activity, int viewId) {
        showInto(activity, viewId, false);
    }

    /**
     * Each call builds a new params object, so no two containers share one instance.
     */
    public static RelativeLayout.LayoutParams defaultLayoutParams() {
        RelativeLayout.LayoutParams adParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        return adParams;
    }

    /**
     * viewId is the id of a RelativeLayout, whose views are replaced by a new banner. Any
     * exception, including a missing view or one of another type, is printed and ignored.
     */
    public static void showInto(Activity activity, int viewId, boolean n) {
        try {
            RelativeLayout container = activity.findViewById(viewId);
            container.removeAllViews();
            View adView = createAdView(activity);
            container.addView(adView, defaultLayoutParams());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static View createAdView(Context context) {
        AdView adView = new AdView(context);
        adView.setAdUnitId(context.getString(R.string.banner_ad_unit_id));
        adView.setAdSize(AdSize.SMART_BANNER);
        final AdRequest.Builder builder = new AdRequest.Builder();
        // When has_consent is false, the request is built with no AdMob network extras at all.
        final boolean shouldVerifyConsent = context.getResources().getBoolean(R.bool.has_consent);
        if (shouldVerifyConsent) {

            final ConsentStatus consentStatus = ConsentInformation.getInstance(context).getConsentStatus();
            final Bundle extras = new Bundle();
            // npa is "1" only for NON_PERSONALIZED. Any other status, including an unknown one,
            // sends "0".
            extras.putString("npa", ConsentStatus.NON_PERSONALIZED.equals(consentStatus) ? "1" : "0");

            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

        }
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

            }
        });
        // Loading begins here, before the caller attaches the view to any container.
        adView.loadAd(builder.build());
        return adView;
    }

}
