/*
 * Declares a callback that receives a TextRange together with a TextSpan.
 */
package text;

public interface TextChangeListener {
    void onChange(TextRange range, TextSpan text);
}
