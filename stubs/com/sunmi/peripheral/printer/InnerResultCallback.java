// Stand-in for the receipt printer SDK's InnerResultCallback (com.sunmi.peripheral.printer): the
// answer to each printer call.
package com.sunmi.peripheral.printer;

import android.os.RemoteException;

public abstract class InnerResultCallback {

    public abstract void onRunResult(boolean isSuccess) throws RemoteException;

    public abstract void onReturnString(String result) throws RemoteException;

    public abstract void onRaiseException(int code, String msg) throws RemoteException;

    public abstract void onPrintResult(int code, String msg) throws RemoteException;
}
