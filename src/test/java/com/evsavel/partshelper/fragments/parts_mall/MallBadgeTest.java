package com.evsavel.partshelper.fragments.parts_mall;

import android.view.View;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallMainActivity;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.MyTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import static com.evsavel.partshelper.fragments.parts_mall.MallTabsTest.tab;
import static org.junit.Assert.assertEquals;

/** The mall home's cart badge counts the goods in the cart. */
@RunWith(RobolectricTestRunner.class)
public class MallBadgeTest {

    /** The number the cart badge draws (MyTextView keeps its text to itself), 0 while it is hidden. */
    static int badge() throws Exception {
        PartsMallMainActivity main = AppHost.open(PartsMallMainActivity.class, null);
        HomeFragment home = tab(main, "查适配", HomeFragment.class);
        AppHost.idle();
        if (home.tvPartsMallCount.getVisibility() != View.VISIBLE) return 0;
        Field text = MyTextView.class.getDeclaredField("text");
        text.setAccessible(true);
        return Integer.parseInt((String) text.get(home.tvPartsMallCount));
    }

    @Test
    public void twoGoodsAddedToTheCartRaiseTheHomeCartBadgeByTwo() throws Exception {
        AppHost.signIn("A001");
        int before = badge();
        String[][] goods = {{"DB-C18-1", "G-C18-1", "3"}, {"DB-C18-2", "G-C18-2", "5"}};
        for (String[] g : goods) {
            Map<String, Object> cart = new HashMap<>();
            cart.put("dBGoodsID", g[0]);
            cart.put("goodsID", g[1]);
            cart.put("qty", g[2]);
            RetrofitUtil.getInstance().getApiService().queryPartsAddCart(cart).blockingFirst();
        }
        assertEquals(before + 2, badge());
    }
}
