/*
 * Models a paged message response in three levels. The page holds pageSize and a list of ItemsBean
 * groups, each group holds a createTime and its own messageList, and each MessageListBean is one
 * message. Getters return the stored lists directly, and none of the lists is initialized, so any
 * of them is null until its setter runs. Several field names keep capital letters (Items, ID,
 * CreateTime, HasRead, Type), so anything mapping data by field name must use those exact
 * spellings.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class PartsMallMessageListBean {

    /**
     * pageSize is an int and reads 0 when absent.
     */
    private int pageSize;
    /**
     * The field name is capitalized Items, while the accessors are getItems and setItems.
     */
    private List<ItemsBean> Items;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * One group of messages sharing a createTime string, plus a row number.
     */
    public static class ItemsBean {
        /**
         * __row_number__ : 1
         * createTime : 2019年01月18日
         */

        private int __row_number__;
        private String createTime;
        /**
         * Null until setMessageList is called, so callers iterating it must check for that.
         */
        private List<MessageListBean> messageList;

        public int get__row_number__() {
            return __row_number__;
        }

        public void set__row_number__(int __row_number__) {
            this.__row_number__ = __row_number__;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<MessageListBean> getMessageList() {
            return messageList;
        }

        public void setMessageList(List<MessageListBean> messageList) {
            this.messageList = messageList;
        }

        /**
         * One message. Its flags are primitives, so an absent HasRead reads false and an absent
         * Type reads 0.
         */
        public static class MessageListBean {
            /**
             * CreateTime : 2019-01-18 17:42:08.59
             * Title : 测试推送
             * Content : 测试推送的消息内容,请勿点击
             * HasRead : false
             */

            private String ID;
            private String CreateTime;
            private String Title;
            private String Content;
            private String GoodsImg;
            private String BizID;
            private String ShopID;
            private boolean HasRead;
            private String UserID;
            private int Type;

            public int getType() {
                return Type;
            }

            /**
             * The parameter is lowercase type while the field is Type, so the unqualified
             * assignment writes the field.
             */
            public void setType(int type) {
                Type = type;
            }

            /**
             * Boolean getter named isHasRead, following the is-prefix rule for the HasRead field.
             */
            public boolean isHasRead() {
                return HasRead;
            }

            public void setHasRead(boolean HasRead) {
                this.HasRead = HasRead;
            }

            public String getUserID() {
                return UserID;
            }

            public void setUserID(String UserID) {
                this.UserID = UserID;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getGoodsImg() {
                return GoodsImg;
            }

            /**
             * Like setType, this assigns the capitalized field from a lowercase parameter without
             * using this.
             */
            public void setGoodsImg(String goodsImg) {
                GoodsImg = goodsImg;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getBizID() {
                return BizID;
            }

            public void setBizID(String BizID) {
                this.BizID = BizID;
            }

            public String getShopID() {
                return ShopID;
            }

            public void setShopID(String ShopID) {
                this.ShopID = ShopID;
            }
        }
    }
}
