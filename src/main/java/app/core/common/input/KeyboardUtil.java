package app.core.common.input;

import com.sky.sea.util.KeyboardUtils;

/** KeyboardUtils under the name this base uses. */
public class KeyboardUtil extends KeyboardUtils {
}
