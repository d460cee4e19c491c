package text;

/**
 * Passed to the text listeners; they read nothing from it here.
 */
public class TextEdit {
}
