// Stand-in for the card OCR SDK's DefaultPicSavePath (com.kernal.passportreader.sdk): the folder
// the pictures of recognised cards are saved in.
package com.kernal.passportreader.sdk.utils;

import android.content.Context;

import java.io.File;

public class DefaultPicSavePath {

    private final File dir;

    public DefaultPicSavePath(Context context, boolean isSaveFullPic) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        dir = new File(base, "kernal_card");
    }

    public File getDir() {
        dir.mkdirs();
        return dir;
    }
}
