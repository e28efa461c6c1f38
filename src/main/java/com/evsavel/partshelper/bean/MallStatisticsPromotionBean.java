/*
 * Inherits every member from CoalitionHomeStatisticsPromotionBean and adds none.
 */
package com.evsavel.partshelper.bean;

public class MallStatisticsPromotionBean extends CoalitionHomeStatisticsPromotionBean {
}
