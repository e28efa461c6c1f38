// Stand-in for Banner (com.youth.banner), written for this project.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** An image was tapped; position indexes the list given to setImages. */
    void OnBannerClick(int position);
}
