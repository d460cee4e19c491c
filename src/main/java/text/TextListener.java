/*
 * Declares a single-method callback that receives one TextEdit per call.
 */
package text;

public interface TextListener {
    void onChange(TextEdit text);
}
