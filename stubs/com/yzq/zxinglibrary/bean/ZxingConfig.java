// Stand-in for the scanner library's ZxingConfig (com.yzq.zxinglibrary): the scan screen's
// settings, passed in the extra "zxingConfig". They concern the camera view, which the stand-in
// CaptureActivity does not have, so they are only kept.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {

    private boolean playBeep = true;
    private boolean shake = true;
    private boolean decodeBarCode = true;
    private boolean fullScreenScan = true;
    private boolean isOnlyCenter;
    private int reactColor;
    private int frameLineColor;
    private int scanLineColor;

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }

    public void setDecodeBarCode(boolean decodeBarCode) {
        this.decodeBarCode = decodeBarCode;
    }

    public void setReactColor(int reactColor) {
        this.reactColor = reactColor;
    }

    public void setFrameLineColor(int frameLineColor) {
        this.frameLineColor = frameLineColor;
    }

    public void setScanLineColor(int scanLineColor) {
        this.scanLineColor = scanLineColor;
    }

    public void setFullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
    }

    public void setORCode(boolean isOnlyCenter) {
        this.isOnlyCenter = isOnlyCenter;
    }
}
