/*
 * Turns text into pinyin one character at a time. Each character pinyin4j can spell becomes its
 * first reading, in lowercase and without tones, and every other character is kept as it is.
 */
package app.common.core.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/** Spells Chinese characters in pinyin (through pinyin4j), so Chinese names sort among Latin ones; other text stays. */
public final class PinyinUtils {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    private PinyinUtils() {
    }

    public static String toPinyin(String text) {
        StringBuilder out = new StringBuilder();
        // String.valueOf turns a null text into the four letters "null" instead of failing, so a
        // null input returns "null".
        for (char c : String.valueOf(text).toCharArray()) {
            String[] spellings = null;
            try {
                spellings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (Exception ignored) {
                // not a character pinyin4j spells
            }
            // A character with several readings takes only the first. A null or empty result keeps
            // the character itself, so "A" stays "A".
            out.append(spellings != null && spellings.length > 0 ? spellings[0] : String.valueOf(c));
        }
        return out.toString();
    }
}
