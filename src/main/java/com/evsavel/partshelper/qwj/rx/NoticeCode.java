/*
 * Declares int codes, each naming a UI event such as a search, a selection, a date choice or a
 * refresh. The class holds only constants and no behaviour.
 */
package com.evsavel.partshelper.qwj.rx;

public class NoticeCode {
    /**
     * 存货搜索
     */
    public static final int ORDER_SEARCE = 1;
    /**
     * 地址选择
     */
    public static final int ADDRESS = 2;
    /**
     * 采购管理，销售管理点击提示
     */
    public static final int SALE_ORDERTYPE = 3;
    /**
     * Every code must stay distinct. The values 6, 11 and 12 are not assigned and are free for new
     * codes.
     */
    public static final int SALE_RETURN_ORDERTYPE = 4;
    /**
     * 存货选择
     */

    public static final int ORDER_CHOOSE_GOODS = 5;

    /**
     * 点击自定义
     */

    public static final int SELLDEFINATE = 7;
    /**
     * 微信账单查询
     */

    public static final int MONOTONY_BILL = 8;
    /**
     * 微信账单单选弹框
     */

    public static final int MONOTONY_SIFT = 9;

    public static final int HISTORY_SIFT = 10;


    /**
     * 销售单 促销活动列表添加商品
     */
    public static final int SALES_ORDER_SEARCE = 13;
    public static final int SALEO_PROMOTION_ADD_GOODS = 14;

    /**
     * 选择赠品
     */
    public static final int CHOOSE_GIFT = 15;

    /**
     * 选择赠品
     */
    public static final int CHOOSE_GIFT_TYPE1 = 16;
    /**
     * The three gift-type codes take consecutive values, 16 to 18, just after CHOOSE_GIFT at 15.
     */
    public static final int CHOOSE_GIFT_TYPE2 = 17;
    public static final int CHOOSE_GIFT_TYPE3 = 18;

    /**
     * 采购管理订单搜索
     */
    public static final int PURCHAS_ORDER_SEARCE = 19;
    /**
     * 门店分析时间
     */
    public static final int STORE_ANALYSIS_DATE = 20;
    /**
     * 采购分析时间
     */
    public static final int PURCHASE_ANALYSIS_DATE = 21;
    /**
     * 盘存单根据商品查找配件
     */
    public static final int STOCK_SELECT_GOODS = 22;
    public static final int OPERATE_CHOOSE_GOOD = 23;
    /**
     * 点击赔案保险公司
     */
    public static final int INSURANCE_CLAIM_CPMPANY = 24;

    public static final int INSURANCE_CLAIM = 25;//保险理赔
    public static final int RESERVATION_PROJECT = 26;//预约项目
    public static final int SCAN_PLATE = 27;//扫描车牌
    public static final int WORK_REFRESH = 28;//工单刷新
    public static final int DEPOSIT_MANAGE_INPUT = 29;//欠款收入刷新
    public static final int DEPOSIT_MANAGE_SERVICE = 30;//服务收入刷新
    public static final int DEPOSIT_ADD_GOOD = 31;

    /**
     * 运营管理
     */
    public static final int OPERATE_ADD_PROJECT = 32;//运营管理 刷新
    /**
     * OPERATE_ADD_PROJECT and OPERATE_ADD_GOOD share the same trailing note but have distinct
     * values, 32 and 33. 33 is the highest code in use.
     */
    public static final int OPERATE_ADD_GOOD = 33;//运营管理 刷新
}
