package html;

import android.text.Html;
import android.text.Spanned;

/** Text with simple HTML (bold, colour, line breaks) as a styled CharSequence. */
public class HtmlParser {
    public Spanned parse(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }
}
