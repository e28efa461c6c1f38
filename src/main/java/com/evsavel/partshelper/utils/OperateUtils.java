/*
 * Puts plain text on the system clipboard with a fixed label and shows a short confirmation toast;
 * context must be able to provide the clipboard service.
 */
package com.evsavel.partshelper.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

/**
 * 操作剪切板的类
 *
 */
public class OperateUtils {

    /**
     * 把文字复制进剪切板
     *
     * @param content
     */
    public static void copyTextToSystem(Context context, String content) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cmb.setPrimaryClip(ClipData.newPlainText("Label", content));
        Toast.makeText(context,"复制成功",Toast.LENGTH_SHORT).show();
    }

}
