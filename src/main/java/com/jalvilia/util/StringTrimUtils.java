package com.jalvilia.util;

import android.text.TextUtils;

/**
 * 字符串trim工具类
 * 支持去除中文空格（全角空格 \u3000）和英文空格
 */
public class StringTrimUtils {

    /**
     * 去除字符串开头和结尾的所有空格（英文空格和中文空格）
     * 支持连续的空格，会去除所有的连续空格
     *
     * @param str 需要处理的字符串
     * @return 去除首尾空格后的字符串，如果输入为null则返回null
     */
    public static String trimWhitespace(String str) {
        // null and "" are returned exactly as given.
        if (TextUtils.isEmpty(str)) {
            return str;
        }

        int start = 0;
        int end = str.length();

        char[] chars = str.toCharArray();

        // 从开头查找第一个非空格字符
        while (start < end && isWhitespaceChar(chars[start])) {
            start++;
        }

        // 从结尾查找最后一个非空格字符
        while (start < end && isWhitespaceChar(chars[end - 1])) {
            end--;
        }

        // The same instance is returned when nothing was removed, and input made only of
        // whitespace gives "".
        return (start > 0 || end < str.length()) ? str.substring(start, end) : str;
    }

    /**
     * 判断是否是空格字符（包括半角空格和全角空格）
     * <p>
     * \u0020 - 半角空格（英文空格）
     * \u3000 - 全角空格（中文空格）
     * \u00A0 - 不间断空格
     * \u2002、\u2003、\u2005、\u2009 - 部分Unicode空格
     *
     * @param c 需要判断的字符
     * @return 是空格返回true，否则返回false
     */
    public static boolean isWhitespaceChar(char c) {
        return c == ' '                    // 半角空格 \u0020
                || c == '\u3000'               // 全角空格（中文空格）
                || c == '\u00A0'               // 不间断空格
                || c == '\u2002'               // en space
                || c == '\u2003'               // em space
                || c == '\u2005'               // four-per-em space
                || c == '\u2009';              // thin space
    }

    /** Other names callers use for trimWhitespace. */
    public static String trim(String str) {
        return trimWhitespace(str);
    }

    public static String formatText(String str) {
        return trimWhitespace(str);
    }
}
