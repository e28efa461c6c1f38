// Stand-in for the receipt printer SDK's InnerPrinterException (com.sunmi.peripheral.printer):
// the printer service could not be bound or asked.
package com.sunmi.peripheral.printer;

public class InnerPrinterException extends Exception {

    public InnerPrinterException(String message) {
        super(message);
    }
}
