/*
 * Holds a QR code, logo and car details together with a boolean flag. Every field is read-only
 * here, and the getter for isBindWeChat carries the same name as the field.
 */
package com.evsavel.partshelper.bean.check;

public class OperateCheckPushObject {

    private String qrCode;
    private boolean isBindWeChat;

    private String logo;
    private String id;
    private String plateNumber;
    private String carModel;

    public boolean isBindWeChat() {
        return isBindWeChat;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getLogo() {
        return logo;
    }

    public String getId() {
        return id;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getCarModel() {
        return carModel;
    }
}
