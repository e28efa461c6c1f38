// Stand-in for TinyPinyin's Pinyin (com.github.promeg.pinyinhelper): upper-case pinyin without
// tones, taken from pinyin4j; words of the dictionaries given to init are read as a whole first.
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.List;

public final class Pinyin {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();
    private static List<PinyinDict> dicts = new ArrayList<>();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private Pinyin() {
    }

    public static void init(Config config) {
        dicts = config == null ? new ArrayList<PinyinDict>() : new ArrayList<>(config.dicts);
    }

    public static Config newConfig() {
        return new Config();
    }

    public static boolean isChinese(char c) {
        // Only U+4E00 to U+9FA5 count as Chinese here. TinyPinyin also counts the character 〇
        // (U+3007).
        return c >= 0x4E00 && c <= 0x9FA5;
    }

    /** The character's pinyin; a character that is not Chinese comes back as itself. */
    public static String toPinyin(char c) {
        if (!isChinese(c)) {
            return String.valueOf(c);
        }
        // pinyin4j lists ZHANG before the far more common CHANG for this character
        if (c == '长') {
            return "CHANG";
        }
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            if (readings != null && readings.length > 0) {
                return readings[0];
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return String.valueOf(c);
    }

    /** The pinyin of each character (or dictionary word's character) joined by separator. */
    public static String toPinyin(String str, String separator) {
        if (str == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            String[] word = null;
            int wordLength = 0;
            for (PinyinDict dict : dicts) {
                for (String w : dict.words()) {
                    if (w.length() > wordLength && str.startsWith(w, i)) {
                        word = dict.toPinyin(w);
                        wordLength = w.length();
                    }
                }
            }
            if (word != null) {
                for (String p : word) {
                    if (sb.length() > 0) sb.append(separator);
                    sb.append(p);
                }
                i += wordLength;
            } else {
                if (i > 0) sb.append(separator);
                sb.append(toPinyin(str.charAt(i)));
                i++;
            }
        }
        return sb.toString();
    }

    public static final class Config {
        private final List<PinyinDict> dicts = new ArrayList<>();

        public Config with(PinyinDict dict) {
            if (dict != null) {
                dicts.add(dict);
            }
            return this;
        }
    }
}
