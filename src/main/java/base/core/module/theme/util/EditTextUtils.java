package base.core.module.theme.util;

/** ViewUtils under the name the correction form uses. */
public class EditTextUtils extends ViewUtils {
}
