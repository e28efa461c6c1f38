/*
 * Holds one red-packet detail result: a single MarketingRedEnvelopesBean summarising a campaign
 * and a list of RedEnvelopesReceiveBean records, one per claim. The types only store and return
 * values through getters and setters, and nothing here computes or checks totals, so residual
 * count and residual money are whatever the caller set. Until a setter runs, the summary and the
 * claim list are null; the numeric fields of each nested bean default to zero and the booleans to
 * false.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

/*
* 红包详情
* */
public class RedPacketDetailsBean {

    /*
    * MarketingRedEnvelopes : {"ReceivedCount":0,"Count":0,"ID":"ID","StartTime":"2019-01-07","TotalMoney":0}
    RedEnvelopesReceive : [{"CreateTime":"2019-01-07 10:53:20","RedEnvelopeID":"RedEnvelopeID","CustomerID":"CustomerID","SheetID":"SheetID","ID":"ID","Type":1,"Money":10,"SourceCustomerID":"SourceCustomerID","ReceiveType":0}]
    * */

    private MarketingRedEnvelopesBean marketingRedEnvelopes;
    /**
     * Null until setRedEnvelopesReceive runs, so code that walks the claims must handle a null
     * list as well as an empty one.
     */
    private List<RedEnvelopesReceiveBean> redEnvelopesReceive;

    public MarketingRedEnvelopesBean getMarketingRedEnvelopes() {
        return marketingRedEnvelopes;
    }

    public void setMarketingRedEnvelopes(MarketingRedEnvelopesBean marketingRedEnvelopes) {
        this.marketingRedEnvelopes = marketingRedEnvelopes;
    }

    public List<RedEnvelopesReceiveBean> getRedEnvelopesReceive() {
        return redEnvelopesReceive;
    }

    /**
     * Stores the given reference without copying, so a list changed elsewhere later also changes
     * what this bean returns.
     */
    public void setRedEnvelopesReceive(List<RedEnvelopesReceiveBean> redEnvelopesReceive) {
        this.redEnvelopesReceive = redEnvelopesReceive;
    }

    /**
     * Campaign summary in which count and receivedCount are whole-packet counts and the money
     * fields are doubles; residualCount and residualMoney are stored separately rather than
     * derived, so a caller that changes count or receivedCount must update the residual values
     * itself.
     */
    public static class MarketingRedEnvelopesBean {
        /**
         * ReceivedCount : 0
         * Count : 0
         * ID : ID
         * StartTime : 2019-01-07
         * TotalMoney : 0
         */
        /*
        * Count	发红包的总数量
        ReceivedCount	已经领取了几个
        TotalMoney	发红包的总钱数
        ReceivedMoney
        ResidualCount	剩余几个没被领取
        ResidualMoney	剩余钱数
        IsClosed	是否结束
        * */

        private int receivedCount;
        private int count;
        private String id;
        /**
         * createTime and startTime are plain strings, so any date parsing or ordering happens
         * outside this class.
         */
        private String createTime;

        private String startTime;
        private double totalMoney;
        private double receivedMoney;
        private int residualCount;
        private double residualMoney;
        private boolean isClosed;

        /**
         * shopId appears in neither field note above and stays null unless setShopId is called.
         */
        private String shopId;


        public int getResidualCount() {
            return residualCount;
        }

        public void setResidualCount(int residualCount) {
            this.residualCount = residualCount;
        }

        public double getResidualMoney() {
            return residualMoney;
        }

        public void setResidualMoney(double residualMoney) {
            this.residualMoney = residualMoney;
        }

        /**
         * Because the getter is named getIsClosed rather than isIsClosed, the JavaBeans property
         * read here is isClosed, matching setIsClosed.
         */
        public boolean getIsClosed() {
            return isClosed;
        }

        public void setIsClosed(boolean isClosed) {
            this.isClosed = isClosed;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public double getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(double totalMoney) {
            this.totalMoney = totalMoney;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getReceivedCount() {
            return receivedCount;
        }

        public void setReceivedCount(int receivedCount) {
            this.receivedCount = receivedCount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public double getReceivedMoney() {
            return receivedMoney;
        }

        public void setReceivedMoney(double receivedMoney) {
            this.receivedMoney = receivedMoney;
        }
    }

    /**
     * One claim record: who received the money (customerId, customerName, customerPhone), whose
     * packet it came from (sourceCustomerId), which campaign (redEnvelopeId), the amount and an
     * isBest flag.
     */
    public static class RedEnvelopesReceiveBean {
        /**
         * CreateTime : 2019-01-07 10:53:20
         * RedEnvelopeID : RedEnvelopeID
         * CustomerID : CustomerID
         * SheetID : SheetID
         * ID : ID
         * Type : 1
         * Money : 10
         * SourceCustomerID : SourceCustomerID
         * ReceiveType : 0
         */
        /*
        * SheetID	单据ID
        CustomerID	领取人id
        SourceCustomerID	红包所有人的客户id
        ReceiveName	领取人名字
        SourceCustomerName	红包所有人的客户名字
        ReceiveType	领取方式
        Money	红包钱数
        ID	 红包领取明细ID
        IsBestLuckiest	是否是手气最佳
        CreateTime	创建时间
        * */

        private String customerId;
        private String sheetId;
        private String id;
        private String createTime;
        /**
         * type and receiveType are raw ints with no allowed values enforced; the sample shows Type
         * 1 and ReceiveType 0, and an unset field also reads 0, so 0 alone cannot show whether a
         * value was ever set.
         */
        private int type;
        private int receiveType;
        private double money;
        private String customerName;
        private String sourceCustomerId;
        private String redEnvelopeId;
        /**
         * Defaults to false, so a record whose setIsBest was never called reads as not the best
         * claim.
         */
        private boolean isBest;
        private String customerPhone;
        /*
        CustomerPhone	领取人客户电话
        * */

        public String getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getSourceCustomerId() {
            return sourceCustomerId;
        }

        public void setSourceCustomerId(String sourceCustomerId) {
            this.sourceCustomerId = sourceCustomerId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRedEnvelopeId() {
            return redEnvelopeId;
        }

        public void setRedEnvelopeId(String redEnvelopeId) {
            this.redEnvelopeId = redEnvelopeId;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getSheetId() {
            return sheetId;
        }

        public void setSheetId(String sheetId) {
            this.sheetId = sheetId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getReceiveType() {
            return receiveType;
        }

        public void setReceiveType(int receiveType) {
            this.receiveType = receiveType;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        /**
         * The is-prefixed getter for a boolean field named isBest becomes isIsBest; JavaBeans
         * tools pair it with setIsBest under the property name isBest.
         */
        public boolean isIsBest() {
            return isBest;
        }

        public void setIsBest(boolean isBest) {
            this.isBest = isBest;
        }
    }
}
