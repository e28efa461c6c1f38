/*
 * Nests workers two levels deep: list holds groups, each with a workerNameGroup label and a sub
 * list whose entries are an id and a name. Either list may be null if never filled, so walking
 * list and then sub needs null checks.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

/**
 * Workers grouped by work group, for picking who carries out a job.
 */
public class OperateRepairOrderBuilderListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One work group and its workers.
     */
    public static class ListBean {

        private List<SubBean> sub;
        private String workerNameGroup;

        public List<SubBean> getSub() {
            return sub;
        }

        public String getWorkerNameGroup() {
            return workerNameGroup;
        }

        /**
         * One worker.
         */
        public static class SubBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            /**
             * Worker id and name are the only settable values in this structure; the lists and the
             * group label have getters only.
             */
            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
