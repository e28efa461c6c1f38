// Stand-in for SpringView (com.liaoinstan.springview), written for this project.
package com.liaoinstan.springview.container;

import android.content.Context;

/** Pull-up footer: "pull to load more", "release to load", "loading". */
public class DefaultFooter extends IndicatorHander {
    public DefaultFooter(Context context) {
        super(context, "查看更多", "松开载入更多", "正在加载");
    }
}
