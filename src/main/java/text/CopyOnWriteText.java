/*
 * Serves reads from an immutable StringSnapshot until the first replace copies the snapshot's text
 * into the writable base. From then on, all reads and edits go to base. setText swaps in a new
 * snapshot and empties base, so the next replace copies again.
 */
package text;

import util.Preconditions2;

public class CopyOnWriteText implements TextContent {
    public final TextContent base;
    public TextContent current;
    public CopyOnWriteText(TextContent base) {
        Preconditions2.checkNotNull(base);
        current = new StringSnapshot();
        this.base = base;
    }

    @Override
    public void replace(int start, int end, String text) {

        // On the first edit, move the read-only snapshot's text into the writable base.
        if (current != base) {
            // substring takes a start and a length here, so this copies the whole snapshot.
            String copy = current.substring(0, current.getLength());
            current = base;
            base.setText(copy);
        }
        current.replace(start, end, text);
    }

    @Override
    public String substring(int start, int length) {
        return current.substring(start, length);
    }

    @Override
    public int getLength() {
        return current.getLength();
    }

    @Override
    public void setText(String text) {
        current = new StringSnapshot(text);
        // base is emptied rather than kept in sync and gets the snapshot text only on the next
        // replace.
        base.setText("");
    }

    public static class StringSnapshot implements TextContent {
        public final String text;
        public final int halfLength;
        public StringSnapshot() {
            this("");
        }
        public StringSnapshot(String text) {
            this.text = text == null ? "" : text;
            // Only texts above 1,048,576 chars get a nonzero halfLength; for example, 3,000,000
            // chars gives 1,500,000, so a 100-char piece is copied while a 2,000,000-char piece is
            // not.
            halfLength = this.text.length() > 1024 * 1024 ? this.text.length() / 2 : 0;
        }

        @Override
        public void replace(int start, int end, String text) {
            // CopyOnWriteText never reaches this, because it switches current to base before
            // calling replace.
            throw new UnsupportedOperationException();
        }

        @Override
        public String substring(int start, int length) {
            if (length < halfLength) {

                // Short pieces of a very large text are copied into a fresh String.
                return new String(text.substring(start, start + length).toCharArray());
            }
            return text.substring(start, start + length);
        }

        @Override
        public int getLength() {
            return text.length();
        }

        @Override
        public void setText(String text) {
            throw new UnsupportedOperationException();
        }
    }
}
