/*
 * All five fields are set once in the constructor and only read afterwards. The resource ids are
 * whatever AppCatalog read from its arrays at the item's position, 0 where that array entry holds
 * no resource.
 */
package org.bralator.timo.promo;

/**
 * One item of the lists: its icon, its pressed icon, the sound a click plays, and its label, null
 * when it has none. The index is the item's number, counted from 1.
 */
public class App2 {
    private final int index;
    private final int iconResId;
    private final int pressedIconResId;
    private final int soundResId;
    private final String label;

    public App2(int index, int iconResId, int pressedIconResId, int soundResId, String label) {
        this.index = index;
        this.iconResId = iconResId;
        this.pressedIconResId = pressedIconResId;
        this.soundResId = soundResId;
        this.label = label;
    }

    public int getIndex() {
        return index;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getPressedIconResId() {
        return pressedIconResId;
    }

    public int getSoundResId() {
        return soundResId;
    }

    public String getLabel() {
        return label;
    }
}
