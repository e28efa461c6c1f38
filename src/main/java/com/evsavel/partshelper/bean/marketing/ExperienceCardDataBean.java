/*
 * Carries statistics for one experience card: its id, name and two prices, plus two nested groups
 * of counters, one for today and one cumulative. Every field has a getter and a setter, so the
 * object can be built or changed field by field. The nested classes are static, so they can be
 * created without an outer instance.
 */
package com.evsavel.partshelper.bean.marketing;

public class ExperienceCardDataBean {


    /**
     * Primitive doubles default to 0.0, so a price that is never set reads as 0.0 rather than
     * null.
     */
    private double Price;
    private double ItemPrice;
    /**
     * Unlike the prices, these object fields stay null until set, so reading counters through them
     * needs a null check first.
     */
    private ExperienceTodayBean experienceToday;
    private SumExperienceBean sumExperience;

    /**
     * ID and Name are capitalized fields reached through getID/getName and setID/setName; the
     * setters' parameters shadow the fields, hence the this. prefix.
     */
    private String ID;
    private String Name;

    public SumExperienceBean getSumExperience() {
        return sumExperience;
    }

    public void setSumExperience(SumExperienceBean sumExperience) {
        this.sumExperience = sumExperience;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public double getItemPrice() {
        return ItemPrice;
    }

    public void setItemPrice(double itemPrice) {
        ItemPrice = itemPrice;
    }

    public ExperienceTodayBean getExperienceToday() {
        return experienceToday;
    }

    public void setExperienceToday(ExperienceTodayBean experienceToday) {
        this.experienceToday = experienceToday;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    /**
     * Today's figures: new and old customer counts, experience count, money, look count and uses;
     * the ints default to 0 and realMoneyToday to 0.0 when not set.
     */
    public static class ExperienceTodayBean {
        private int newCustomerToday;
        private int oldCustomerToday;
        private int experCountToday;
        /**
         * The only fractional value in this group; the other counters are whole numbers.
         */
        private double realMoneyToday;
        private int lookToday;

        private int utilizationToday;// 今日体验卡次数

        public int getNewCustomerToday() {
            return newCustomerToday;
        }

        public void setNewCustomerToday(int newCustomerToday) {
            this.newCustomerToday = newCustomerToday;
        }

        public int getUtilizationToday() {
            return utilizationToday;
        }

        public void setUtilizationToday(int utilizationToday) {
            this.utilizationToday = utilizationToday;
        }

        public int getOldCustomerToday() {
            return oldCustomerToday;
        }

        public void setOldCustomerToday(int oldCustomerToday) {
            this.oldCustomerToday = oldCustomerToday;
        }

        public int getExperCountToday() {
            return experCountToday;
        }

        public void setExperCountToday(int experCountToday) {
            this.experCountToday = experCountToday;
        }

        public double getRealMoneyToday() {
            return realMoneyToday;
        }

        public void setRealMoneyToday(double realMoneyToday) {
            this.realMoneyToday = realMoneyToday;
        }

        public int getLookToday() {
            return lookToday;
        }

        public void setLookToday(int lookToday) {
            this.lookToday = lookToday;
        }
    }

    /**
     * Holds the same kinds of figures as ExperienceTodayBean under names without the Today suffix,
     * so code copying one group into the other must map each field by hand.
     */
    public static class SumExperienceBean {
        private int newCustomer;
        private int oldCustomer;
        private int experCount;
        private double realMoney;
        private int utilization; //体验卡总次数

        private int look;

        public int getExperCount() {
            return experCount;
        }

        public void setExperCount(int experCount) {
            this.experCount = experCount;
        }

        public int getNewCustomer() {
            return newCustomer;
        }

        public void setNewCustomer(int newCustomer) {
            this.newCustomer = newCustomer;
        }

        public int getOldCustomer() {
            return oldCustomer;
        }

        public void setOldCustomer(int oldCustomer) {
            this.oldCustomer = oldCustomer;
        }

        public int getUtilization() {
            return utilization;
        }

        public void setUtilization(int utilization) {
            this.utilization = utilization;
        }

        public double getRealMoney() {
            return realMoney;
        }

        public void setRealMoney(double realMoney) {
            this.realMoney = realMoney;
        }

        public int getLook() {
            return look;
        }

        public void setLook(int look) {
            this.look = look;
        }
    }
}
