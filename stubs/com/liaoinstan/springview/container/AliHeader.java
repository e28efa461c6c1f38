// Stand-in for SpringView (com.liaoinstan.springview), written for this project.
package com.liaoinstan.springview.container;

import android.content.Context;

/** Pull-down header in the library's second style; here it reads like the default one. */
public class AliHeader extends IndicatorHander {
    public AliHeader(Context context) {
        super(context, "下拉刷新", "释放刷新", "正在刷新");
    }
}
