// Stand-in for the card OCR SDK's ScanCardsView (com.kernal.passportreader.sdk), the camera view
// that recognises a card: there is no camera here, so it is a text field where the user types what
// the camera would have read (one "name:value" a line) and a button that answers
// scanOCRIdCardSuccess with those fields. It never calls the authorisation callbacks.
package com.kernal.passportreader.sdk.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.kernal.passportreader.sdk.utils.ImportRecog;
import com.kernal.passportreader.sdk.utils.ManageIDCardRecogResult;

import kernal.idcard.camera.IScanReturnMessage;

public class ScanCardsView extends LinearLayout {

    private final EditText input;
    private final Button recog;
    private IScanReturnMessage iScan;

    public ScanCardsView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        input = new EditText(context);
        input.setMinLines(6);
        input.setGravity(Gravity.TOP);
        input.setHint(ManageIDCardRecogResult.TYPING_HINT);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        recog = new Button(context);
        recog.setText("识别");
        recog.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicRecog();
            }
        });
        addView(recog, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setIScan(IScanReturnMessage iScan) {
        this.iScan = iScan;
    }

    public void startCamera() {
        recog.setEnabled(true);
    }

    public void stopCamera() {
        recog.setEnabled(false);
    }

    public void destroyService() {
        iScan = null;
    }

    /** Takes the typed text as the recognised card. */
    public void takePicRecog() {
        String text = input.getText().toString();
        if (text.trim().isEmpty() || iScan == null) {
            return;
        }
        iScan.scanOCRIdCardSuccess(ManageIDCardRecogResult.fromTypedText(text), new String[2]);
    }

    public void importPicRecog(String filePath) {
        if (iScan != null) {
            new ImportRecog(getContext(), iScan).startImportRecogService(filePath);
        }
    }

    /** No camera, so no flash light. */
    public void managerFlashLight(boolean open) {
    }

    /** No camera, so no light spot detection. */
    public void managerSpotDection(boolean open) {
    }
}
