// Stand-in for Facebook Audience Network: a banner size.
package com.facebook.ads;

/**
 * Only the 50-high banner size exists in this stub; Audience Network also defines 90-high and
 * 250-high sizes.
 */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
