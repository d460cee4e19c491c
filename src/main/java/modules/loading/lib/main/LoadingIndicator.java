package modules.loading.lib.main;

import app.widget.dialog.loading.LoadingDialog;

/** LoadingDialog under the name this screen uses. */
public class LoadingIndicator extends LoadingDialog {
}
