// Stand-in for the receipt printer SDK's SunmiPrinterService (com.sunmi.peripheral.printer): a
// printer that accepts the calls and keeps what is printed as text (a picture as "[image WxH]",
// raw ESC/POS bytes are accepted and not shown), to be read back with getPrintedText().
package com.sunmi.peripheral.printer;

import android.graphics.Bitmap;
import android.os.RemoteException;

public class SunmiPrinterService {

    private final StringBuilder printed = new StringBuilder();

    public synchronized String getPrintedText() {
        return printed.toString();
    }

    private void done(InnerResultCallback callback) throws RemoteException {
        if (callback != null) {
            callback.onRunResult(true);
        }
    }

    public synchronized void sendRAWData(byte[] data, InnerResultCallback callback) throws RemoteException {
        done(callback);
    }

    /** 0 left, 1 centre, 2 right; the kept text is not aligned. */
    public synchronized void setAlignment(int alignment, InnerResultCallback callback) throws RemoteException {
        done(callback);
    }

    public synchronized void printText(String text, InnerResultCallback callback) throws RemoteException {
        if (text != null) {
            printed.append(text);
        }
        done(callback);
    }

    public synchronized void printTextWithFont(String text, String typeface, float fontSize, InnerResultCallback callback)
            throws RemoteException {
        printText(text, callback);
    }

    /** One line of columns, the texts set apart by two spaces (widths and alignments not kept). */
    public synchronized void printColumnsString(String[] colsTextArr, int[] colsWidthArr, int[] colsAlign,
                                                InnerResultCallback callback) throws RemoteException {
        for (int i = 0; i < colsTextArr.length; i++) {
            if (i > 0) {
                printed.append("  ");
            }
            printed.append(colsTextArr[i] == null ? "" : colsTextArr[i]);
        }
        printed.append('\n');
        done(callback);
    }

    public synchronized void printBitmap(Bitmap bitmap, InnerResultCallback callback) throws RemoteException {
        if (bitmap != null) {
            printed.append("[image ").append(bitmap.getWidth()).append('x').append(bitmap.getHeight()).append("]\n");
        }
        done(callback);
    }

    public synchronized void lineWrap(int n, InnerResultCallback callback) throws RemoteException {
        for (int i = 0; i < n; i++) {
            printed.append('\n');
        }
        done(callback);
    }
}
