// Stand-in for the card OCR SDK's ManageIDCardRecogResult (com.kernal.passportreader.sdk): writes
// a recognised card as "name:value," for each field, in the order read; and reads the fields the
// user typed in place of the camera, one "name:value" a line.
package com.kernal.passportreader.sdk.utils;

import java.util.ArrayList;
import java.util.List;

import kernal.idcard.android.ResultMessage;

public class ManageIDCardRecogResult {

    public static String managerSucessRecogResult(ResultMessage result) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < result.fieldValues.length; i++) {
            String name = i < result.fieldNames.length ? result.fieldNames[i] : "";
            sb.append(name).append(':').append(result.fieldValues[i]).append(',');
        }
        return sb.toString();
    }

    public static final String TYPING_HINT = "每行一项，格式为 名称:内容（行驶证依次为 保留、号牌号码、车辆类型、"
            + "所有人、住址、品牌型号、车辆识别代号、发动机号码、注册日期、发证日期）";

    public static ResultMessage fromTypedText(String text) {
        List<String> names = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (String line : text.split("\\r?\\n")) {
            if (line.trim().isEmpty()) {
                continue;
            }
            String[] parts = line.split("[:：]", 2);
            names.add(parts.length == 2 ? parts[0].trim() : "");
            values.add((parts.length == 2 ? parts[1] : parts[0]).trim());
        }
        ResultMessage result = new ResultMessage();
        result.fieldNames = names.toArray(new String[0]);
        result.fieldValues = values.toArray(new String[0]);
        return result;
    }
}
