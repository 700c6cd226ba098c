/*
 * Returns whatever Camera.getNumberOfCameras reports, zero on a device without cameras.
 */
package org.bralator.timo.promo;

import android.hardware.Camera;

/**
 * The number of camera devices, which the platform gives without a Context.
 */
public class DeviceCounter {
    public static int count() {
        return Camera.getNumberOfCameras();
    }
}
