package app.core.base.listener;

import com.reader.app.page.PageCallback;

/** PageCallback under the name the scroll mode uses. */
public interface PageActionListener extends PageCallback {
}
