// Stand-in for the card OCR SDK's IScanReturnMessage (kernal.idcard.camera): the answers of the
// camera scan view.
package kernal.idcard.camera;

public interface IScanReturnMessage extends IBaseReturnMessage {

    void openCameraError(String failMsg);
}
