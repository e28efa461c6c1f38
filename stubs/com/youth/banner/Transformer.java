// Stand-in for Banner (com.youth.banner), written for this project.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Page transition effects for Banner.setBannerAnimation. */
public class Transformer {
    /** The plain sideways slide of a ViewPager. */
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
