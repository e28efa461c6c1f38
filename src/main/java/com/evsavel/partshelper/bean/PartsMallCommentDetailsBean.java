/*
 * Holds the comments on one parts mall order, each with its rating, text, creation time, pictures
 * and the seller's replies. The fields keep snake_case names such as all_evaluate and created_at,
 * and their getters repeat those names.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

/**
 * The comments of a parts mall order.
 */
public class PartsMallCommentDetailsBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * all_evaluate is an int score that reads 0 if never assigned.
         */
        private int all_evaluate;
        private String content;
        private String created_at;
        private String detail;
        private String parts_pic;
        /**
         * pic is a list of picture strings, whereas parts_pic is a single string. reply may hold
         * several replies, each carrying only text.
         */
        private List<String> pic;
        private List<ReplyBean> reply;

        public int getAll_evaluate() {
            return all_evaluate;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDetail() {
            return detail;
        }

        public String getParts_pic() {
            return parts_pic;
        }

        public List<String> getPic() {
            return pic;
        }

        public List<ReplyBean> getReply() {
            return reply;
        }

        /**
         * One reply of the seller.
         */
        public static class ReplyBean {

            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
