/*
 * Robolectric tests of the ad helpers: which integer switches turn ads on, how the banner's AdMob
 * request carries the npa extra from the consent answer, and how a CardGroup falls over from a
 * failing child to the next. Resource values come from Host.withResources, so each check sees a
 * context with only the chosen switches changed.
 */
package org.bralator.timo.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The five integer resources, any one of which set to 3 makes AdBanner.isAdEnabled true.
     */
    private static final int[] AD_SWITCHES = {R.integer.ads, R.integer.promo_banner, R.integer.promo_interstitial,
            R.integer.promo_core, R.integer.promo_service};

    /**
     * Returns a context where the resource with id on is 3 and the other four are 0; passing 0
     * matches no id, so all five read 0.
     */
    private static Context switches(int on) {
        Map<Integer, Object> values = new HashMap<>();
        for (int id : AD_SWITCHES) {
            values.put(id, id == on ? 3 : 0);
        }
        return Host.withResources(values);
    }

    /**
     * Builds a new AdView for each read, so the request reflects the consent status at that
     * moment.
     */
    private static String npa(Context context) {
        return ((AdView) AdBanner.createAdView(context)).getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa");
    }

    @Test
    public void adsAreEnabledWhenAnyOfTheFiveIntegersIsThree() {
        assertFalse(AdBanner.isAdEnabled(switches(0)));
        for (int id : AD_SWITCHES) {
            assertTrue(AdBanner.isAdEnabled(switches(id)));
        }
    }

    @Test
    public void theBannerAsksForNonPersonalizedAdsOnlyWhenSoAnswered() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdBanner.show(activity, R.id.container);
        View banner = ((android.view.ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        // Before any consent status is set here, the first banner asks with npa "0".
        assertEquals("0", ((AdView) banner).getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        ConsentInformation.getInstance(activity).setConsentStatus(ConsentStatus.PERSONALIZED);
        assertEquals("0", npa(activity));
        ConsentInformation.getInstance(activity).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        assertEquals("1", npa(activity));
        // With has_consent false the request carries no AdMob extras bundle at all, so there is no
        // npa value to read.
        Context noConsentCheck = Host.withResources(Collections.<Integer, Object>singletonMap(R.bool.has_consent, false));
        assertNull(((AdView) AdBanner.createAdView(noConsentCheck)).getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class));
    }

    @Test
    public void cardGroupFallsOverToTheNextChildAndReportsTheOneThatLoads() throws Exception {
        final List<String> heard = new ArrayList<>();
        // Records each event name in call order so the whole sequence can be compared.
        Ads.CompositeListener listener = new Ads.CompositeListener() {
            public void onLoaded(Ads.AdController e) { heard.add("loaded"); }
            public void onOpened(Ads.AdController e) { heard.add("opened"); }
            public void onFailed(Ads.AdController e) { heard.add("failed"); }
            public void onClicked(Ads.AdController e) { heard.add("clicked"); }
            public void onClosed(Ads.AdController e) { heard.add("closed"); }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final TextView adView = new TextView(activity);
        AdCardFactory.CardGroup group = new AdCardFactory.CardGroup(activity);
        group.setListener(listener);
        // A plain AdCard fails to load in this test; the second child, overriding getAdView, is
        // the one that loads.
        group.addChild(new AdCardFactory.AdCard(activity));
        group.addChild(new AdCardFactory.AdCard(activity) {
            @Override
            public View getAdView() {
                return adView;
            }
        });
        group.load();
        assertTrue(group.isLoaded());
        group.show(activity);
        assertTrue(adView.isAttachedToWindow());
        // Only one loaded is heard: the first child's failure is not passed on, and opened comes
        // from show.
        assertEquals(Arrays.asList("loaded", "opened"), heard);

        heard.clear();
        AdCardFactory.CardGroup failing = new AdCardFactory.CardGroup(activity);
        failing.setListener(listener);
        failing.addChild(new AdCardFactory.AdCard(activity));
        failing.addChild(new AdCardFactory.AdCard(activity));
        failing.load();
        // With both children failing, the listener hears failed once, not once per child.
        assertEquals(Collections.singletonList("failed"), heard);
        assertFalse(failing.isLoaded());
    }
}
