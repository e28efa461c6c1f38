/*
 * Summarizes rewards: the person count and paid total as strings, plus one ListBean entry per
 * person with avatar, nickname, pay flag, amount and time.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class ExpandRewardInfoBean {

    private String persons;
    private String payMoneys;
    private List<ListBean> list;

    public String getPersons() {
        return persons;
    }

    public String getPayMoneys() {
        return payMoneys;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String headImgurl;
        private String wxNickName;
        private boolean isPay;
        private String payMoney;
        private String createTime;

        public String getHeadImgurl() {
            return headImgurl;
        }

        public String getWxNickName() {
            return wxNickName;
        }

        /**
         * The getter for the isPay field is named isIsPay; it returns false when the field was
         * never set.
         */
        public boolean isIsPay() {
            return isPay;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
