/*
 * Holds messages grouped by time: each ItemsBean carries a createTime and the MessageListBean
 * entries under it.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class MessageDetailsBean {

    /**
     * The field name starts with a capital I; getItems returns it as is.
     */
    private List<ItemsBean> Items;

    public List<ItemsBean> getItems() {
        return Items;
    }

    public static class ItemsBean {

        private String createTime;
        private List<MessageListBean> messageList;

        public String getCreateTime() {
            return createTime;
        }

        public List<MessageListBean> getMessageList() {
            return messageList;
        }

        public static class MessageListBean {

            /**
             * Each message carries two ids, bizId and sheetId, plus an int type that reads 0 when
             * absent. MessageDetailsChildAdapter shows only the title and content of each one.
             */
            private String bizId;
            private String sheetId;
            private int type;
            private String title;
            private String content;

            public String getBizId() {
                return bizId;
            }

            public String getSheetId() {
                return sheetId;
            }

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
