// Stand-in for TinyPinyin's CnCityDict (com.github.promeg.tinypinyin.lexicons.android.cncity):
// Chinese city names whose characters are read differently from their usual pinyin.
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinDict;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CnCityDict implements PinyinDict {

    private static CnCityDict instance;
    private final Map<String, String[]> words = new HashMap<>();

    /**
     * Only these seven names are known, and the context given to getInstance is not used. The
     * library's dictionary covers far more city names.
     */
    private CnCityDict() {
        words.put("重庆", new String[]{"CHONG", "QING"});
        words.put("长沙", new String[]{"CHANG", "SHA"});
        words.put("长春", new String[]{"CHANG", "CHUN"});
        words.put("厦门", new String[]{"XIA", "MEN"});
        words.put("蚌埠", new String[]{"BENG", "BU"});
        words.put("六安", new String[]{"LU", "AN"});
        words.put("单县", new String[]{"SHAN", "XIAN"});
    }

    public static synchronized CnCityDict getInstance(Context context) {
        if (instance == null) {
            instance = new CnCityDict();
        }
        return instance;
    }

    @Override
    public Set<String> words() {
        return words.keySet();
    }

    @Override
    public String[] toPinyin(String word) {
        return words.get(word);
    }
}
