/*
 * Builds in-memory lists of bean objects filled with fixed placeholder values, for screens to show
 * without server data. Every call creates fresh objects, so callers may change the results freely.
 * Most methods return exactly count items; getPurchaingList returns count - 1. getSubregion takes
 * no count and returns one default object per entry of its 26-item label array. A count of zero or
 * less gives an empty list in each counted method.
 */
package com.evsavel.partshelper.qwj.utils;

import com.evsavel.partshelper.bean.PartsCartGoodsListBean;
import com.evsavel.partshelper.bean.znc.PurchasDetailGoodsObject;
import com.evsavel.partshelper.bean.znc.PurchasingApplyObject;
import com.evsavel.partshelper.bean.znc.PurchasingGoodsObject;
import com.evsavel.partshelper.bean.znc.StockRecordObject;
import com.evsavel.partshelper.bean.znc.SubregionObject;

import java.util.ArrayList;

public class TestDataUtil {
    /**
     * Fields are identical across items except the name and quantity, which vary with the index.
     */
    public static ArrayList<PurchasingGoodsObject> getStockData(int count) {
        ArrayList<PurchasingGoodsObject> stockGoodsObjects = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            PurchasingGoodsObject stockGoodsObject = new PurchasingGoodsObject();
            stockGoodsObject.setBrand_name("brandName");  //品牌
            // The index is appended after three spaces, so item 3 is named "name_cn   3".
            stockGoodsObject.setName_cn("name_cn" + "   " + i);  //商品名称
            stockGoodsObject.setFactory_code("factory_code");   //代号
            stockGoodsObject.setCode("code");   //编码
            // Quantity is index + 2 as text: "2" for the first item, "3" for the second.
            stockGoodsObject.setQty((i + 2) + "");     //数量
            stockGoodsObject.setPrice("199");     //价格
            stockGoodsObjects.add(stockGoodsObject);
        }
        return stockGoodsObjects;
    }
    /**
     * All records share the same name, time, counts and number; only the sy value varies.
     */
    public static ArrayList<StockRecordObject> getRecords(int count) {
        ArrayList<StockRecordObject> recordObjects = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            StockRecordObject locationObject = new StockRecordObject();
            locationObject.setName("张收纳");
            locationObject.setDate("2020-02-09 21:29");
            locationObject.setCount("11");
            locationObject.setNumber("SOA012398341324");
            locationObject.setNum("124");
            // Even indexes get "1" and odd ones "2", so rows alternate starting with "1".
            if (i%2==0){
                locationObject.setSy("1");
            }else {
                locationObject.setSy("2");
            }
            recordObjects.add(locationObject);
        }
        return recordObjects;
    }
    /**
     * Each cart entry wraps a nested GoodsInfoBean holding the displayed goods fields.
     */
    public static ArrayList<PartsCartGoodsListBean> getGoods(int count) {
        ArrayList<PartsCartGoodsListBean> partsCartGoodsListBeanArrayList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            PartsCartGoodsListBean partsCartGoodsListBean = new PartsCartGoodsListBean();
            PartsCartGoodsListBean.GoodsInfoBean goodsInfo = new PartsCartGoodsListBean.GoodsInfoBean();
            goodsInfo.setBrand_name("brandName");  //品牌
            goodsInfo.setName_cn("name_cn" + "   " + i);  //商品名称
            goodsInfo.setFactory_code("factory_code");   //代号
            goodsInfo.setCode("code");   //编码
            goodsInfo.setPrice("1000");
            goodsInfo.setUnit_name("unit_name");
            // Only goodsInfo is set on the outer bean; its other fields keep their defaults.
            partsCartGoodsListBean.setGoodsInfo(goodsInfo);

            partsCartGoodsListBeanArrayList.add(partsCartGoodsListBean);
        }
        return partsCartGoodsListBeanArrayList;
    }

    /**
     * The loop starts at 1, so count 3 gives two applications and a count of 1 or less gives an
     * empty list.
     */
    public static ArrayList<PurchasingApplyObject> getPurchaingList(int count,String status) {
        ArrayList<PurchasingApplyObject> purchasingApplyObjects = new ArrayList<>();
        for (int i = 1; i < count; i++) {
            PurchasingApplyObject purchasingApplyObject = new PurchasingApplyObject();
            purchasingApplyObject.setTime("2012-08-12 12:23:00");
            purchasingApplyObject.setName("张三");
            // The same status string also fills cgStatus and thStatus, so one list covers all
            // three status views.
            purchasingApplyObject.setStatus(status);
            purchasingApplyObject.setCgStatus(status);
            purchasingApplyObject.setCount("12");
            purchasingApplyObject.setNumber("49");
            purchasingApplyObject.setThStatus(status);

            ArrayList<PurchasDetailGoodsObject> goodsObjects=new ArrayList<>();
            // Application i holds i + 2 goods: the first has three, with quantities "0", "1" and
            // "2".
            for (int j = 0; j < i+2; j++) {
                PurchasDetailGoodsObject purchasDetailGoodsObject=new PurchasDetailGoodsObject();
                purchasDetailGoodsObject.setGoodsName("商品标题"+"   "+j);
                purchasDetailGoodsObject.setQty(j+"");
                goodsObjects.add(purchasDetailGoodsObject);
            }
            purchasingApplyObject.setGoods(goodsObjects);
            purchasingApplyObjects.add(purchasingApplyObject);
        }
        return purchasingApplyObjects;
    }
    public static ArrayList<PurchasDetailGoodsObject> getPGoods(int count) {
        ArrayList<PurchasDetailGoodsObject>  goodsObjects = new ArrayList<>();
        // Same goods as getPurchaingList's inner loop, with quantity equal to the index.
        for (int i = 0; i < count; i++) {
            PurchasDetailGoodsObject purchasDetailGoodsObject=new PurchasDetailGoodsObject();
            purchasDetailGoodsObject.setGoodsName("商品标题"+"   "+i);
            purchasDetailGoodsObject.setQty(i+"");
            goodsObjects.add(purchasDetailGoodsObject);
        }
        return goodsObjects;
    }

    public static ArrayList<SubregionObject> getSubregion() {
        String[] array ={"A区","B区","C区","D区","E区","F区","G区","H区","I区","G区","K区","L区","M区"
                ,"N区","O区", "P区","Q区","R区","S区","T区","U区","V区","W区","X区","Y区","Z区"};
        ArrayList<SubregionObject> objects=new ArrayList<>();
        // One object per label, 26 in total.
        for (int i=0; i<array.length; i++){
            // Objects are default-constructed; the label strings are not copied into them.
            objects.add(new SubregionObject());
        }
        return objects;
    }
}
