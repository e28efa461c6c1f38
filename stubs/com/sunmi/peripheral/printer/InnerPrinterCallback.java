// Stand-in for the receipt printer SDK's InnerPrinterCallback (com.sunmi.peripheral.printer): told
// when the printer service is connected or lost.
package com.sunmi.peripheral.printer;

public abstract class InnerPrinterCallback {

    protected abstract void onConnected(SunmiPrinterService service);

    protected abstract void onDisconnected();

    final void connected(SunmiPrinterService service) {
        onConnected(service);
    }

    final void disconnected() {
        onDisconnected();
    }
}
