// Stand-in for SpringView (com.liaoinstan.springview), written for this project.
package com.liaoinstan.springview.container;

import android.content.Context;

/** Pull-down header: "pull to refresh", "release to refresh", "refreshing". */
public class DefaultHeader extends IndicatorHander {
    public DefaultHeader(Context context) {
        super(context, "下拉刷新", "松开刷新数据", "正在刷新");
    }
}
