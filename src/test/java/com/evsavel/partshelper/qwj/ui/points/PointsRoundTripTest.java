/*
 * Adds two goods to the points exchange list through their detail screens. It then checks that the
 * list shows each with its name, a one-piece minimum, its points and a count of 1. good seeds a
 * parts-detail record with id "P-" plus the name, an exchange minimum of "1" and no pictures.
 * addToList opens that good's detail, waits for its name, taps add and then add-to-cart, and
 * expects 添加成功.
 */
package com.evsavel.partshelper.qwj.ui.points;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PointsRoundTripTest {

    static String good(String name, String integral) throws Exception {
        String part = "P-" + name;
        JsonObject good = new JsonObject();
        good.addProperty("parts_id", part);
        good.addProperty("parts_name", name);
        good.addProperty("parts_integral", integral);
        good.addProperty("parts_exchange_restrictions", "1");
        good.add("parts_pic", new JsonArray());
        AppHost.backend().seed("app/app-integral/parts-detail", good);
        return part;
    }

    static void addToList(String part, String name) {
        PointConvertGoodDetailActivity detail = AppHost.open(PointConvertGoodDetailActivity.class, PointsTest.extra("goodId", part));
        assertTrue(AppHost.waitFor(() -> name.equals(detail.titleTxt.getText().toString()), 5000));
        PointsTest.tap(detail, R.id.txt_add);
        PointsTest.tap(detail, R.id.txt_addcart);
        assertEquals("添加成功", PointsTest.toast());
    }

    @Test
    public void twoGoodsAddedToTheExchangeListShowTheirNamesAndPointsAtOnePieceEach() throws Exception {
        AppHost.signIn();
        addToList(good("机滤RJ", "40"), "机滤RJ");
        addToList(good("雨刮RJ", "25"), "雨刮RJ");
        PointConvertListActivity list = AppHost.open(PointConvertListActivity.class, null);
        // The list is laid out before its texts are read, so every row is bound when the joined
        // texts are searched.
        String rows = AppHost.texts(com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.laidOut(list.goodsList)).toString();
        assertTrue(rows, rows.contains("机滤RJ, 1件起兑, 40积分, 1,") && rows.contains("雨刮RJ, 1件起兑, 25积分, 1,"));
    }
}
