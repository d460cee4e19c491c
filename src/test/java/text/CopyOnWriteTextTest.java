/*
 * Checks how CopyOnWriteText sits over a TextContent base: setText holds the text without writing
 * it into the base, the first replace copies the text into the base and edits it there, and a
 * later setText leaves the base empty until the next edit.
 */
package text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CopyOnWriteTextTest {

    /** A plain writable text for the copy to write into. */
    static class Buffer implements TextContent {
        final StringBuilder text = new StringBuilder();

        /**
         * The end index is offset + length. For example, replace(6, 5, "there") on "HELLO world"
         * swaps characters 6 to 11. substring uses the same offset-and-length convention.
         */
        public void replace(int offset, int length, String s) {
            text.replace(offset, offset + length, s);
        }

        public String substring(int offset, int length) {
            return text.substring(offset, offset + length);
        }

        public int getLength() {
            return text.length();
        }

        public void setText(String s) {
            text.setLength(0);
            text.append(s);
        }
    }

    @Test
    public void firstEditCopiesTheTextIntoTheBase() {
        Buffer base = new Buffer();
        CopyOnWriteText text = new CopyOnWriteText(base);
        text.setText("hello world");
        // Only setText has run so far, so the base is still empty, yet reads from the copy already
        // see "hello world".
        assertEquals("", base.text.toString());
        assertEquals("world", text.substring(6, 5));

        // This first edit has to copy "hello world" into the base before putting "HELLO" over
        // characters 0 to 5.
        text.replace(0, 5, "HELLO");
        assertEquals("HELLO world", base.text.toString());
        text.replace(6, 5, "there");
        assertEquals("HELLO there", text.substring(0, text.getLength()));

        // After a new setText the base reads empty again, while the copy answers with "new".
        text.setText("new");
        assertEquals("", base.text.toString());
        assertEquals("new", text.substring(0, 3));
    }
}
