/*
 * A single shared helper binds to the device's built-in printer service and turns work-order data
 * into printed receipts. initSunmiPrinterService starts the binding; the service reference arrives
 * later in innerPrinterCallback.onConnected, which also records in sunmiPrinter whether a printer
 * exists, and onDisconnected or deInitSunmiPrinterService clear it again. Most print methods
 * return at once while no service is held, so printing before the connection callback produces
 * nothing. Each command passes the shared CallBack, and any exception inside a print method is
 * caught, so a failure stops the rest of that receipt without reaching the caller.
 */
package com.evsavel.partshelper.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;

import com.evsavel.partshelper.bean.OperateWorkOrderDetailsBean;
import com.evsavel.partshelper.bean.operate.OperateRepairPrintObject;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.sunmi.peripheral.printer.InnerPrinterCallback;
import com.sunmi.peripheral.printer.InnerPrinterException;
import com.sunmi.peripheral.printer.InnerPrinterManager;
import com.sunmi.peripheral.printer.InnerResultCallback;
import com.sunmi.peripheral.printer.SunmiPrinterService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SunmiPrintHelper {

    /**
     * The four status values that sunmiPrinter can hold; they are plain public ints, not
     * constants, so other code can reassign them.
     */
    public static int NoSunmiPrinter = 0x00000000;
    public static int CheckSunmiPrinter = 0x00000001;
    public static int FoundSunmiPrinter = 0x00000002;
    public static int LostSunmiPrinter = 0x00000003;


    /**
     * Created eagerly when the class loads, so every caller of getInstance shares one binding and
     * one status field.
     */
    private static SunmiPrintHelper helper = new SunmiPrintHelper();

    /**
     * One result callback reused for every printer command sent by this helper.
     */
    private CallBack callBack = new CallBack();

    private SunmiPrinterService sunmiPrinterService;
    /**
     * Starts at CheckSunmiPrinter and stays there until binding resolves: it becomes Found or No
     * after onConnected, No when bindService returns false, and Lost after a disconnect or
     * deInitSunmiPrinterService.
     */
    public int sunmiPrinter = CheckSunmiPrinter;

    /**
     * 自服务的打印连接回调
     */
    private InnerPrinterCallback innerPrinterCallback = new InnerPrinterCallback() {
        // The service is stored before the printer check, so the print methods can use it even
        // when hasPrinter reports no printer; they test only this reference, not sunmiPrinter.
        @Override
        protected void onConnected(SunmiPrinterService service) {
            sunmiPrinterService = service;
            checkSunmiPrinterService(service);
        }

        // Clearing the reference makes every null-checked print method a no-op until a new
        // connection arrives.
        @Override
        protected void onDisconnected() {
            sunmiPrinterService = null;
            sunmiPrinter = LostSunmiPrinter;
        }
    };

    /**
     * Private so getInstance is the only way to obtain the helper.
     */
    private SunmiPrintHelper() {

    }

    public static SunmiPrintHelper getInstance() {
        return helper;
    }


    /**
     * 检查打印机是否存在
     */
    private void checkSunmiPrinterService(SunmiPrinterService service) {
        // ret starts false, so if hasPrinter throws, the status falls back to NoSunmiPrinter
        // rather than keeping CheckSunmiPrinter.
        boolean ret = false;
        try {
            ret = InnerPrinterManager.getInstance().hasPrinter(service);
        } catch (InnerPrinterException e) {
            e.printStackTrace();
        }
        sunmiPrinter = ret ? FoundSunmiPrinter : NoSunmiPrinter;
    }

    /**
     * Requests the binding; success here only means the request was accepted, and the service
     * itself is delivered later through innerPrinterCallback. If bindService throws, the status is
     * left unchanged.
     */
    public void initSunmiPrinterService(Context context) {
        try {
            boolean ret = InnerPrinterManager.getInstance().bindService(context,
                    innerPrinterCallback);
            if (!ret) {
                sunmiPrinter = NoSunmiPrinter;
            }
        } catch (InnerPrinterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unbinds only while a service is held, so calling it twice or before onConnected does
     * nothing; it resets the reference and status itself instead of waiting for onDisconnected.
     */
    public void deInitSunmiPrinterService(Context context) {
        try {
            if (sunmiPrinterService != null) {
                InnerPrinterManager.getInstance().unBindService(context, innerPrinterCallback);
                sunmiPrinterService = null;
                sunmiPrinter = LostSunmiPrinter;
            }
        } catch (InnerPrinterException e) {
            e.printStackTrace();
        }
    }


    /**
     * Prints a work-order slip: a centred shop name, then left-aligned code, bill date, pick name,
     * plate and customer, an optional two-column item and worker table, the bitmap, and a footer
     * with address, phone, print count and the current time. Alignment codes follow this printer
     * API: 0 left, 1 centre, 2 right.
     */
    public void printOrder(OperateWorkOrderDetailsBean workOrderDetailsBean, OperateRepairPrintObject printObject, Bitmap weChatBitmap) {
        if (sunmiPrinterService == null) {
            return;
        }
        try {
            OperateWorkOrderDetailsBean.BillSheetBean billSheetBean = workOrderDetailsBean.getBillSheet();
            sunmiPrinterService.sendRAWData(new
                    byte[]{}, callBack);
            sunmiPrinterService.setAlignment(1, callBack);
            // workOrderDetailsBean and its bill sheet must be non-null; otherwise the exception is
            // swallowed below and nothing after this point is printed.
            sunmiPrinterService.printTextWithFont(billSheetBean.getPayShopName() + "\n", "", 34, callBack);
            sunmiPrinterService.sendRAWData(new
                    byte[]{}, callBack);
            sunmiPrinterService.printTextWithFont("", "", 30, callBack);
            sunmiPrinterService.printText("", callBack);
            sunmiPrinterService.setAlignment(0, callBack);
            sunmiPrinterService.printText(printObject.getCode() + "\n", callBack);
            sunmiPrinterService.printText(printObject.getBillDate() + "\n", callBack);
            sunmiPrinterService.printText(printObject.getPickName() + "\n", callBack);
            sunmiPrinterService.printText(printObject.getPlateNumber() + "\n", callBack);
            sunmiPrinterService.printText(printObject.getCustomerName() + "\n", callBack);
            sunmiPrinterService.printText("", callBack);
            ArrayList<OperateRepairPrintObject.OperateRepairItemObject> operateRepairItemObjects = printObject.getBillItemDetail();
            // The table is printed only for a non-null, non-empty list. Width weights 3 and 2 give
            // the first column about three fifths of the line; the header row centres both cells,
            // and each item row puts the item name on the left and the worker name on the right.
            if (operateRepairItemObjects != null && operateRepairItemObjects.size() > 0) {
                sunmiPrinterService.sendRAWData(new
                        byte[]{}, callBack);
                sunmiPrinterService.printColumnsString(new String[]{"", ""}, new
                        int[]{3, 2}, new int[]{1, 1}, callBack);
                sunmiPrinterService.sendRAWData(new
                        byte[]{}, callBack);
                for (OperateRepairPrintObject.OperateRepairItemObject operateRepairItemObject : operateRepairItemObjects) {
                    sunmiPrinterService.printColumnsString(new String[]{operateRepairItemObject.getItemName(), operateRepairItemObject.getWorkerName()}, new
                            int[]{3, 2}, new int[]{0, 2}, callBack);
                }

                sunmiPrinterService.setAlignment(2, callBack);
                sunmiPrinterService.printTextWithFont("", "", 18, callBack);
                sunmiPrinterService.printText("", callBack);
            }
            // Resets alignment to left after the right-aligned step inside the table block, so the
            // footer starts at the left margin whether or not the table was printed.
            sunmiPrinterService.setAlignment(0, callBack);

            sunmiPrinterService.sendRAWData(new
                    byte[]{}, callBack);
            sunmiPrinterService.printTextWithFont("", "", 28, callBack);
            sunmiPrinterService.printBitmap(weChatBitmap, callBack);
            sunmiPrinterService.sendRAWData(new
                    byte[]{}, callBack);
            // The two-line feed after the image is added only when a bitmap was given.
            if (weChatBitmap != null) {
                sunmiPrinterService.lineWrap(2, callBack);
            }
            sunmiPrinterService.sendRAWData(new
                    byte[]{}, callBack);
            String dateStr = "";
            SimpleDateFormat sdf=new SimpleDateFormat(dateStr);
            sunmiPrinterService.printText(printObject.getAddress() + "\n", callBack);
            sunmiPrinterService.printText(printObject.getShopMobilePhone() + "\n", callBack);
            sunmiPrinterService.printText(printObject.getPrintTimes() + "\n", callBack);
            // Stamps the device's time at the moment of printing, not the bill date printed above.
            sunmiPrinterService.printText(sdf.format(new Date()) + "\n", callBack);
            // Three blank lines are fed after the footer so the last text moves past the print
            // head.
            sunmiPrinterService.lineWrap(3, callBack);
        } catch (Exception e) {

        }
    }

    /**
     * Prints a settlement slip with the same header as printOrder, then the totals: amount,
     * discount, an optional times-card line, an optional stored-value line, optional pMoney and
     * deposit lines, the received amount with its payment breakdown, an optional stay-in amount,
     * the last payee and pay time, and the shared footer.
     */
    public void printSettleOrder(OperateWorkOrderDetailsBean workOrderDetailsBean, OperateRepairPrintObject printObject) {

        if (sunmiPrinterService == null) {
            return;
        }
        try {
            sunmiPrinterService.setAlignment(1, callBack);
            sunmiPrinterService.sendRAWData(new byte[]{}, callBack);
            sunmiPrinterService.printTextWithFont(workOrderDetailsBean.getBillSheet().getPayShopName() + "\n", "", 34, callBack);
            sunmiPrinterService.sendRAWData(new byte[]{}, callBack);
            sunmiPrinterService.printTextWithFont("", "", 30, callBack);
            sunmiPrinterService.printText("", callBack);
            sunmiPrinterService.setAlignment(0, callBack);
            sunmiPrinterService.printText(printObject.getCode() + "\n", callBack);
            sunmiPrinterService.printText(printObject.getBillDate() + "\n", callBack);
            sunmiPrinterService.printText(printObject.getPickName() + "\n", callBack);
            sunmiPrinterService.printText(printObject.getPlateNumber() + "\n", callBack);
            sunmiPrinterService.printText(printObject.getCustomerName() + "\n", callBack);

            sunmiPrinterService.sendRAWData(new byte[]{}, callBack);
            sunmiPrinterService.printTextWithFont("", "", 28, callBack);
            sunmiPrinterService.sendRAWData(new byte[]{}, callBack);
            sunmiPrinterService.printText("" + CommonUtils.getNumber(printObject.getAmountMoney()) + "\n", callBack);
            sunmiPrinterService.printText("" + CommonUtils.getNumber(printObject.getTotalDiscountMoney()) + "\n", callBack);
            // Each optional line appears only when its parsed amount is positive. For example, "0"
            // or "-3" skips the line and "12.5" prints it. A null or non-numeric string throws,
            // and the catch below drops the rest of the slip.
            if (Double.parseDouble(printObject.getCardMoneyT()) > 0) {
                ArrayList<OperateRepairPrintObject.OperateRepairCardObject> cardObjects = printObject.getCardTimesLast();
                ArrayList<String> strings = new ArrayList<>();
                if (cardObjects != null && cardObjects.size() > 0) {
                    for (OperateRepairPrintObject.OperateRepairCardObject cardObject : cardObjects) {
                        // Each card entry adds its flow name, flow code and remaining quantity;
                        // the entries are then joined by CommonUtils.listToString and appended
                        // after the total.
                        strings.add(cardObject.getFlowName() + cardObject.getFlowCode() + "" + CommonUtils.getNumber(cardObject.getAmountQty()));
                    }
                }
                String flowStr = "";
                if (strings.size() > 0) {
                    flowStr = flowStr + CommonUtils.listToString(strings) + "";
                }
                sunmiPrinterService.printText("" + CommonUtils.getNumber(printObject.getCardMoneyT()) + flowStr + "\n", callBack);
            }
            if (Double.parseDouble(printObject.getCardMoneyC()) > 0) {
                ArrayList<OperateRepairPrintObject.OperateRepairCardObject> cardObjects = printObject.getCardMoneyDetail();
                ArrayList<String> strings = new ArrayList<>();
                if (cardObjects != null && cardObjects.size() > 0) {
                    for (OperateRepairPrintObject.OperateRepairCardObject cardObject : cardObjects) {
                        // Stored-value entries give the package name and residual amount, joined
                        // in the same way as the times-card entries.
                        strings.add(cardObject.getPackName() + "" + CommonUtils.getNumber(cardObject.getResidualAmount()));
                    }
                }
                String moneyString = "";
                if (strings.size() > 0) {
                    moneyString = moneyString + CommonUtils.listToString(strings) + "";
                }
                sunmiPrinterService.printText("" + CommonUtils.getNumber(printObject.getCardMoneyC()) + moneyString + "\n", callBack);
            }

            if (Double.parseDouble(printObject.getpMoney()) > 0) {
                sunmiPrinterService.printText("" + CommonUtils.getNumber(printObject.getpMoney()) + "\n", callBack);
            }
            if (Double.parseDouble(printObject.getDepositMoney()) > 0) {
                sunmiPrinterService.printText("" + CommonUtils.getNumber(printObject.getDepositMoney()) + "\n", callBack);
            }
            ArrayList<OperateRepairPrintObject.OperateRepairCardObject> checkoutMoney = printObject.getCheckoutDetailList();
            ArrayList<String> checkoutString = new ArrayList<>();
            if (checkoutMoney != null && checkoutMoney.size() > 0) {
                for (OperateRepairPrintObject.OperateRepairCardObject repairCardObject : checkoutMoney) {
                    checkoutString.add(repairCardObject.getPayMethod() + "" + CommonUtils.getNumber(repairCardObject.getPayMoney()));
                }
            }
            String moneyCheckoutStr = "";
            if (checkoutString.size() > 0) {
                moneyCheckoutStr = moneyCheckoutStr + CommonUtils.listToString(checkoutString) + "";
            }
            // The received line is always printed; the per-method breakdown is appended only when
            // the checkout list is non-empty.
            sunmiPrinterService.printText("" + CommonUtils.getNumber(printObject.getRecvedMoney()) + moneyCheckoutStr + "\n", callBack);
            if (Double.parseDouble(printObject.getStayInMoney()) > 0) {
                sunmiPrinterService.printText("" + CommonUtils.getNumber(printObject.getStayInMoney()) + "\n", callBack);
            }
            sunmiPrinterService.printText("" + workOrderDetailsBean.getBillSheet().getLastPayeeName() + "\n", callBack);
            sunmiPrinterService.printText("" + workOrderDetailsBean.getBillSheet().getLastPayTime() + "\n", callBack);
            sunmiPrinterService.printText("", callBack);
            sunmiPrinterService.sendRAWData(new
                    byte[]{}, callBack);
            sunmiPrinterService.printTextWithFont("", "", 28, callBack);
            sunmiPrinterService.lineWrap(4, callBack);
            sunmiPrinterService.sendRAWData(new
                    byte[]{}, callBack);
            String dateStr = "";
            SimpleDateFormat sdf=new SimpleDateFormat(dateStr);
            sunmiPrinterService.printText(printObject.getAddress() + "\n", callBack);
            sunmiPrinterService.printText(printObject.getShopMobilePhone() + "\n", callBack);
            sunmiPrinterService.printText(printObject.getPrintTimes() + "\n", callBack);
            sunmiPrinterService.printText(sdf.format(new Date()) + "\n", callBack);
            sunmiPrinterService.lineWrap(3, callBack);

        } catch (Exception e) {

        }

    }


    /**
     * Sets the alignment and then prints content unchanged; no newline is added, so the caller
     * must include one to end the line.
     */
    public void printText(String content, int alignment) {
        if (sunmiPrinterService == null) {
            return;
        }
        try {
            sunmiPrinterService.setAlignment(alignment, callBack);
            sunmiPrinterService.sendRAWData(new
                    byte[]{}, callBack);
            sunmiPrinterService.printText(content, callBack);
        } catch (Exception e) {

        }
    }

    /**
     * Uses a null callback instead of the shared one and catches only RemoteException, so any
     * other exception reaches the caller.
     */
    public void printLine() {
        if (sunmiPrinterService == null) {
            return;
        }
        try {
            sunmiPrinterService.printText("", null);
        } catch (RemoteException e) {
            e.printStackTrace();

        }
    }

    /**
     * Prints at font size 34, the same size as the shop-name headers, and leaves the current
     * alignment as it is.
     */
    public void printText(String content) {
        if (sunmiPrinterService == null) {
            return;
        }
        try {
            sunmiPrinterService.printTextWithFont(content, "", 34, callBack);
        } catch (Exception e) {

        }
    }


    /**
     * colsTextArr should have two entries to match the two widths (3:2) and alignments (left,
     * right) used for the item rows in printOrder.
     */
    public void printColumns(String[] colsTextArr) {
        if (sunmiPrinterService == null) {
            return;
        }
        try {
            sunmiPrinterService.printColumnsString(colsTextArr, new int[]{3, 2},
                    new int[]{0, 2}, callBack);
        } catch (Exception e) {

        }
    }

    /**
     * Sends the bitmap with the shared callback; any exception is caught and ignored.
     */
    public void printImage(Bitmap bitmap) {
        try {
            sunmiPrinterService.printBitmap(bitmap, callBack);
        } catch (Exception e) {

        }
    }


    /**
     * Feeds three lines, the same feed used at the end of both receipts.
     */
    public void lineWrao() {
        if (sunmiPrinterService == null) {
            return;
        }
        try {
            sunmiPrinterService.lineWrap(3, callBack);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * All four handlers are empty, so results, error codes and print outcomes reported by the
     * service are discarded; callers get no confirmation that anything printed.
     */
    private class CallBack extends InnerResultCallback {

        @Override
        public void onRunResult(boolean isSuccess) throws RemoteException {

        }

        @Override
        public void onReturnString(String value) throws RemoteException {

        }

        @Override
        public void onRaiseException(int code, String msg) throws RemoteException {

        }

        @Override
        public void onPrintResult(int code, String msg) throws RemoteException {

        }
    }

}
