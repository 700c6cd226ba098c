/*
 * Robolectric tests of small helpers: the AdCondition checks, the package toast, AdRegistry,
 * EnumBridge, MathUtil and LinkLauncher's store-page intents. Each condition is asked before and
 * after the state it reads is changed, through Robolectric shadows or the test's own resources, so
 * the pair of answers shows what that condition depends on.
 */
package org.bralator.timo.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.hardware.Camera;
import android.os.Environment;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.bralator.timo.hvqu.sq;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final Context app = Host.app();

    /**
     * Registers a package under the Play services name with the shadow package manager, so
     * ServiceStatus.get returns 0 from then on.
     */
    private void installPlayServices() {
        PackageInfo services = new PackageInfo();
        services.packageName = ServiceStatus.SERVICES_PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(services);
    }

    /**
     * For every condition tested, isAllowed and canPreload give the same answer and canDisplay is
     * false.
     */
    private static void assertAllowed(boolean allowed, AdCondition condition, Context context) throws Exception {
        assertEquals(allowed, condition.isAllowed(context));
        assertEquals(allowed, condition.canPreload(context));
        assertFalse(condition.canDisplay(context));
    }

    @Test
    public void eachAdConditionAnswersFromItsSource() throws Exception {
        // Allowed only once appodeal.txt exists in the external storage root.
        assertAllowed(false, new AppodealFileCheck(), app);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "appodeal.txt").createNewFile());
        assertAllowed(true, new AppodealFileCheck(), app);

        // Allowed while Play services are absent, refused once they are installed.
        assertAllowed(true, new ContextChecker(), app);
        installPlayServices();
        assertAllowed(false, new ContextChecker(), app);

        // Refused with no camera, allowed once the shadow registers camera 0.
        assertAllowed(false, new DeviceCheck(), app);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        assertAllowed(true, new DeviceCheck(), app);

        // Allowed until the consent status becomes PERSONALIZED.
        assertAllowed(true, new DoNotCheck(), app);
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.PERSONALIZED);
        assertAllowed(false, new DoNotCheck(), app);

        // Refused in the default test state.
        assertAllowed(false, new ExpiryCheck(), app);

        // Allowed with the app's own si3 value, refused when si3 reads 1.
        assertAllowed(true, new ResourceFlagCheck(), app);
        assertAllowed(false, new ResourceFlagCheck(),
                Host.withResources(Collections.<Integer, Object>singletonMap(R.integer.si3, 1)));
    }

    @Test
    public void thePackageToastShowsTheLastSegmentOnlyWhenAllowed() throws Exception {
        // With Play services absent, the toast shows the package's last segment with its leading
        // dot.
        ToastUtil.showPackageToast(app);
        assertEquals(".promo", ShadowToast.getTextOfLatestToast());
        installPlayServices();
        ToastUtil.showPackageToast(app);
        // Once they are installed no second toast appears, so the count stays 1.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void registerKeepsTheHandlerAndSwallowsAFailingStartup() {
        // adSources is static and shared, so the test counts from its size beforehand.
        int before = AdRegistry.adSources.size();
        AdRegistry.register(new Event(app));
        // An Event built from a string fails at startup, yet register still keeps it and throws
        // nothing.
        AdRegistry.register(new Event("not a context"));
        assertEquals(before + 2, AdRegistry.adSources.size());
    }

    @Test
    public void enumBridgeIndexesAndFallsBackToLwOutOfBounds() {
        // indexOf gives 0 for sq.lw and -1 for a constant of another enum type.
        assertEquals(0, EnumBridge.indexOf(sq.lw));
        assertEquals(-1, EnumBridge.indexOf(Thread.State.NEW));
        assertSame(sq.lw, EnumBridge.enumAt(0));
        // Indexes past either end, values().length or -1, fall back to sq.lw.
        assertSame(sq.lw, EnumBridge.enumAt(sq.values().length));
        assertSame(sq.lw, EnumBridge.enumAt(-1));
    }

    @Test
    public void mathUtilAlignsDownAndLimits() {
        // 10 aligned down to a multiple of 4 gives 8, and an exact multiple stays as it is.
        assertEquals(8, MathUtil.alignDown(10, 4));
        assertEquals(8, MathUtil.alignDown(8, 4));
        // Both match the smaller of alignDown(10, 4) = 8 and the limit times the alignment: 12
        // gives 8, 4 gives 4.
        assertEquals(8, MathUtil.limitAlignedCount(10, 4, 3));
        assertEquals(4, MathUtil.limitAlignedCount(10, 4, 1));
        try {
            // An alignment of 0 throws ArithmeticException, as integer division or remainder by
            // zero does.
            MathUtil.alignDown(10, 0);
            throw new AssertionError("alignment 0 must throw");
        } catch (ArithmeticException expected) {
            // as documented
        }
    }

    @Test
    public void storePagesEndWithThePackageAndFallBackWhenNoAppOpensThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinkLauncher.openOwnPage(activity);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertTrue(page.getData().toString().endsWith(Host.PACKAGE));
        // Started from an activity, the page intent carries no new-task flag.
        assertEquals(0, page.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        // From the application context the same URI gets FLAG_ACTIVITY_NEW_TASK, which starting an
        // activity outside an activity requires.
        LinkLauncher.openOwnPageNewTask(app);
        Intent newTask = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(page.getData(), newTask.getData());
        assertTrue((newTask.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        final List<Intent> started = new ArrayList<>();
        // Records every intent and refuses only the first, so openPage must catch the refusal and
        // try a second URI.
        Context firstRefuses = new ContextWrapper(app) {
            @Override
            public void startActivity(Intent intent) {
                started.add(intent);
                if (started.size() == 1) {
                    throw new ActivityNotFoundException();
                }
            }
        };
        LinkLauncher.openPage(firstRefuses, "com.example.app");
        assertEquals(2, started.size());
        assertTrue(started.get(1).getData().toString().endsWith("com.example.app"));
        assertNotEquals(started.get(0).getData(), started.get(1).getData());
    }
}
