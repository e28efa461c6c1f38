// Stand-in for the card OCR SDK's ImportRecog (com.kernal.passportreader.sdk), which recognises a
// card in a picture file: there is no recognition here, so it asks the user (in a dialog on the
// main thread) to type what the picture shows, saves a copy of the picture in the configured
// save folder and answers scanOCRIdCardSuccess with the typed fields and the copy's path in
// both picture slots. Cancelling the dialog answers nothing.
package com.kernal.passportreader.sdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kernal.idcard.camera.CardOcrRecogConfigure;
import kernal.idcard.camera.IBaseReturnMessage;

public class ImportRecog {

    private final Context context;
    private final IBaseReturnMessage listener;

    public ImportRecog(Context context, IBaseReturnMessage listener) {
        this.context = context;
        this.listener = listener;
    }

    public void startImportRecogService(final String filePath) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }
                final EditText input = new EditText(context);
                input.setMinLines(4);
                input.setHint(ManageIDCardRecogResult.TYPING_HINT);
                new AlertDialog.Builder(context)
                        .setTitle("请输入图片中证件的内容")
                        .setView(input)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String text = input.getText().toString();
                                if (text.trim().isEmpty() || listener == null) {
                                    return;
                                }
                                String saved = save(filePath);
                                listener.scanOCRIdCardSuccess(ManageIDCardRecogResult.fromTypedText(text),
                                        new String[]{saved, saved});
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
    }

    private String save(String filePath) {
        if (filePath == null || !new File(filePath).exists()) {
            return null;
        }
        DefaultPicSavePath savePath = CardOcrRecogConfigure.getInstance().savePath;
        File dir = savePath != null ? savePath.getDir() : context.getCacheDir();
        File target = new File(dir, "import_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = new FileInputStream(filePath); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return null;
        }
        return target.getPath();
    }
}
