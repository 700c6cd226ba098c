/*
 * Starts outside activities: a chooser for sharing this app, and a page for a given package. Every
 * intent action, MIME type, extra key and URI prefix is rebuilt at run time by decodeString from
 * the encodedStrings table, using fixed length, offset and seed arguments. Page openers append the
 * package name to a primary prefix. When no activity handles that URI, they retry once with a
 * fallback prefix. The share text is built from the same decodeString arguments as the fallback
 * prefix, followed by the package name.
 */
package org.bralator.timo.promo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class LinkLauncher {

    public static void shareApp(final Activity activity, int requestCode) {
        String packageName = activity.getPackageName();
        Intent shareIntent = null;
        // Any exception, including an unresolvable chooser or a bad table read, is swallowed, so a
        // share tap may silently do nothing.
        try {
            shareIntent = new Intent(decodeString((byte) encodedStrings[14], (short) encodedStrings[13],
                    (byte) -encodedStrings[69]));
            shareIntent.setType(decodeString(36, (short) 137, (byte) -encodedStrings[74]));
            // Uses the same decodeString arguments as buildFallbackUri, so the shared text equals
            // the fallback link for this package.
            String extraValue = decodeString((byte) encodedStrings[12], (short) encodedStrings[111],
                    (byte) (encodedStrings[72] - 1)) + packageName;
            shareIntent.putExtra(decodeString((byte) (encodedStrings[72] - 1), (short) 49,
                    (byte) -encodedStrings[69]), extraValue);
            String chooserTitle = decodeString((byte) -encodedStrings[120], (short) 146,
                    (byte) encodedStrings[12]);
            Intent chooserIntent = Intent.createChooser(shareIntent, chooserTitle);
            // The chooser result comes back to the activity's onActivityResult with requestCode;
            // MainActivity2 passes 1.
            activity.startActivityForResult(chooserIntent, requestCode);
        } catch (Exception e) {
            // failures are ignored
        }
    }

    public static void openPage(Context context, String packageName) {
        try {
            Uri primaryUri = buildPrimaryUri(packageName);
            startActivity(context, primaryUri);
        } catch (ActivityNotFoundException e) {
            Uri fallbackUri = buildFallbackUri(packageName);
            startActivity(context, fallbackUri);
        }
    }

    private static void startActivity(Context context, Uri uri) {
        Intent intent = createLinkIntent(uri);
        context.startActivity(intent);
    }

    private static Uri buildFallbackUri(String packageName) {
        String fallbackUriStart = decodeString((byte) encodedStrings[12], (short) encodedStrings[111],
                (byte) (encodedStrings[72] - 1));
        String fallbackUri = fallbackUriStart + packageName;
        return Uri.parse(fallbackUri);
    }

    private static Uri buildPrimaryUri(String packageName) {
        String primaryUriStart = decodeString((byte) (encodedStrings[0] - 1), (short) 118,
                (byte) (encodedStrings[0] - 1));
        String primaryUri = primaryUriStart + packageName;
        return Uri.parse(primaryUri);
    }

    public static void openOwnPage(Context context) {
        String packageName = context.getPackageName();
        openPage(context, packageName);
    }

    /**
     * Mirrors openPage but adds FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an
     * activity from a non-Activity context such as the application context RatingService2 passes.
     */
    public static void openOwnPageNewTask(final Context context) {
        String packageName = context.getPackageName();
        try {
            Uri primaryUri = buildPrimaryUri(packageName);
            startActivityInNewTask(context, primaryUri);
        } catch (ActivityNotFoundException e) {
            Uri fallbackUri = buildFallbackUri(packageName);
            startActivityInNewTask(context, fallbackUri);
        }
    }

    private static void startActivityInNewTask(Context context, Uri uri) {
        Intent intent = createLinkIntent(uri);
        // setFlags replaces all flags; createLinkIntent sets none, so nothing is lost.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static Intent createLinkIntent(Uri dataUri) {
        // Both page intents share this action; only the data URI differs between primary and
        // fallback.
        String action = decodeString((byte) encodedStrings[14], (short) encodedStrings[115],
                (byte) -encodedStrings[69]);
        return new Intent(action, dataUri);
    }

    /**
     * Every decoded string reads a run of this table, so inserting or removing a byte shifts every
     * string whose run lies after the change.
     */
    private static final byte[] encodedStrings = {27, 59, -109, -9, -8, 15, -9, 8, 11, 10, 59, -54, 0, -1, 20, -4,
            -1, 75, -46, 3, -12, 16, -1, 6, 69, -32, 19, -4, 15, -8, 15, -9, 8, 11, 10, 59, -54, 0, -1, 20, -4, -1,
            75, -46, 3, -12, 16, -1, 6, 69, -35, 18, 9, -13, -8, 15, -9, 8, 11, 10, 59, -54, 0, -1, 20, -4, -1, 75,
            -50, -14, 9, 7, 22, 56, -33, 20, -14, 9, -7, 5, 9, 2, 62, 16, 5, -60, 9, 16, -19, 80, -52, -3, 5, 13, 0,
            12, 60, -48, -7, 7, 67, -63, 4, 10, 2, 18, 59, -45, -10, 5, 2, 73, -48, 4, -10, 24, -3, 2, -2, 57, -37,
            10, 44, 17, -12, 12, 11, -10, 63, 16, 5, -48, 4, -10, 24, -3, 2, -2, 57, -37, 10, 44, 20, -14, 9, 74,
            -60, 9, 16, -3, 0, -16, 12, -12, 18, 74, -81, 18, 13};
    private static int retryLimit = 200;

    // Rebuilds a string from the encoded table, starting at the given offset
    private static String decodeString(int finalLength, short startIndex, int seed) {
        byte[] encoded = encodedStrings;

        int length = 46 - finalLength;
        int index = 0;
        int magic = seed + 83;
        int encodedIndex = 5 - 1 + startIndex;
        byte[] data = new byte[length];
        if (encoded == null) {
            magic += -encodedIndex + 5;
        }
        for (; ; ) {
            data[index++] = (byte) magic;
            encodedIndex++;
            // The length check comes before the next table read, so the last character never
            // consumes an extra byte; a length of 0 or less fails on the first array store.
            if (index == length) {
                String result = new String(data, 0);
                return result.intern();
            }
            magic += -encoded[encodedIndex] + 5;
        }
    }
}
