package common.app.core.util;

public class TextLengthUtils {

    /** How many characters the text has (a character outside the basic plane counts once). */
    public static int getLength(String text) {
        return text.codePointCount(0, text.length());
    }

    public static int getTextLength(String text) {
        return getLength(text);
    }
}
