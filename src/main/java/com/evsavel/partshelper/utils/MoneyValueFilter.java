/*
 * Restricts typed or pasted text to an unsigned decimal amount with at most digits places after
 * the point, two by default and changeable through the chained setDigits. DigitsKeyListener first
 * drops disallowed characters. The override then rewrites a leading point to "0.", blocks digits
 * after a lone "0", and rejects input that would leave too many decimals.
 */
package com.evsavel.partshelper.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class MoneyValueFilter extends DigitsKeyListener {
    private int digits = 2;

    public MoneyValueFilter() {
        // Unsigned, decimal point allowed.
        super(false, true);
    }

    public MoneyValueFilter setDigits(int d) {
        digits = d;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);
        // 父类过滤后有结果时，以过滤后的结果继续判断
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }

        // 要输入的长度，当输入了一个字符的时候，这个值是1，大于1就是复制的
        int len = end - start;

        // 输入的字符为空，条件判断通过
        if (len == 0) {
            return source;
        }

        // 如果直接是输入的点“.”，就在点前面加一个0
        if (source.toString().equals(".") && dstart == 0) {
            return "0.";
        }

        // 已输入的内容为0时，只能继续输入点“.”
        if (!source.toString().equals(".") && dest.toString().equals("0")) {
            // With dest "0", typing "5" is rejected, so "05" cannot form; only "." passes.
            return "";
        }

        int dlen = dest.length();

        // 插入位置之前已有点“.”，判断小数位数
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                // Example: dest "12.3", point at i=2, one digit typed at the end with nothing
                // replaced: 4 - 3 - 0 + 1 = 2 decimals, allowed when digits is 2.
                int decimals = dlen - (i + 1) - (dend - dstart) + len;
                if (decimals <= digits) {
                    return new SpannableStringBuilder(source, start, end);
                }
                return "";
            }
        }

        // 输入的字符中含有点“.”，判断小数位数
        for (int i = start; i < end; i++) {
            if (source.charAt(i) == '.') {
                // Decimals formed are the source characters after its point plus the dest
                // characters after dend: dest "12345" with "." inserted at 2 gives 0 + 3 = 3,
                // which is rejected for two digits.
                if (dlen - dend + (end - (i + 1)) > digits) {
                    return "";
                }
                break;
            }
        }

        // 截取需要输入的字符
        return new SpannableStringBuilder(source, start, end);
    }
}
