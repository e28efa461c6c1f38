// Stand-in for the card OCR SDK's IBaseReturnMessage (kernal.idcard.camera): the answers of a card
// recognition. The stand-in never calls the two authorisation callbacks: it does no licensed
// recognition.
package kernal.idcard.camera;

import kernal.idcard.android.ResultMessage;

public interface IBaseReturnMessage {

    void authOCRIdCardSuccess(String msg);

    void authOCRIdCardError(String errorMsg);

    void scanOCRIdCardSuccess(ResultMessage result, String[] headBase64);

    void scanOCRIdCardError(String msg, String[] headBase64);
}
