package text;

/**
 * Text that can be read in pieces and changed in place.
 */
public interface TextContent {
    /** Replaces length characters from offset with text. */
    void replace(int offset, int length, String text);

    /** The length characters from offset. */
    String substring(int offset, int length);

    int getLength();

    /** Replaces the whole text. */
    void setText(String text);
}
