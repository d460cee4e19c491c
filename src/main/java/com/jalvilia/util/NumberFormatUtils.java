package com.jalvilia.util;

/**
 * 数字格式化工具类
 * 
 * 用于统一处理数字显示格式，如超过99时显示"99+"
 */
public class NumberFormatUtils {

    /**
     * 格式化数字为显示字符串
     * 超过99时显示overflowText，否则显示原数字
     * 
     * @param count 原始数量
     * @param overflowText 超过99时的显示文本
     * @return 格式化后的字符串
     */
    public static String formatCount(int count, String overflowText) {
        // 99 is shown as "99" and 100 as overflowText; negative counts are printed as they are.
        if (count > 99) {
            return overflowText;
        }
        return String.valueOf(count);
    }

    /**
     * 将字符串类型的数字解析为整数，解析失败返回0
     */
    public static int parseIntOrZero(String value) {
        try {
            // null, "", "1.5" and values outside the int range all yield 0.
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 超过99时显示"99+"
     */
    public static String formatBadgeCount(int count) {
        return formatCount(count, "99+");
    }

    /** The name callers use for formatBadgeCount. */
    public static String format(int count) {
        return formatBadgeCount(count);
    }
}
