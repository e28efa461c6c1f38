/*
 * Holds seven independent int counters for one set of daily figures, each written by its own
 * setter and read back unchanged by its getter, with no validation and no totals derived from the
 * counters.
 */
package com.evsavel.partshelper.bean;

public class OperateTodayDataBean {


    /**
     * inCount : 0
     * noPaySheetCount : 0
     * outCount : 0
     * sheetCheck : 0
     * sheetCompleteWork : 0
     * sheetWaitWork : 0
     * sheetWork : 0
     */

    private int inCount;
    /**
     * Each counter is a primitive int, so a counter that is never set reads as 0, the same as a
     * real zero count.
     */
    private int noPaySheetCount;
    private int outCount;
    private int sheetCheck;
    private int sheetCompleteWork;
    private int sheetWaitWork;
    private int sheetWork;

    public int getInCount() {
        return inCount;
    }

    public void setInCount(int inCount) {
        this.inCount = inCount;
    }

    public int getNoPaySheetCount() {
        return noPaySheetCount;
    }

    public void setNoPaySheetCount(int noPaySheetCount) {
        this.noPaySheetCount = noPaySheetCount;
    }

    public int getOutCount() {
        return outCount;
    }

    public void setOutCount(int outCount) {
        this.outCount = outCount;
    }

    public int getSheetWaitWork() {
        return sheetWaitWork;
    }

    public void setSheetWaitWork(int sheetWaitWork) {
        this.sheetWaitWork = sheetWaitWork;
    }

    public int getSheetWork() {
        return sheetWork;
    }

    public void setSheetWork(int sheetWork) {
        this.sheetWork = sheetWork;
    }

    public int getSheetCheck() {
        return sheetCheck;
    }

    /**
     * Setters accept any int, including negative values, and no setter changes another counter.
     */
    public void setSheetCheck(int sheetCheck) {
        this.sheetCheck = sheetCheck;
    }

    public int getSheetCompleteWork() {
        return sheetCompleteWork;
    }

    public void setSheetCompleteWork(int sheetCompleteWork) {
        this.sheetCompleteWork = sheetCompleteWork;
    }
}
