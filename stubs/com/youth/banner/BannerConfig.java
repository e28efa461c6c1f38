// Stand-in for Banner (com.youth.banner), written for this project.
package com.youth.banner;

public class BannerConfig {
    /** Banner styles. */
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;

    /** Indicator gravities. */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
