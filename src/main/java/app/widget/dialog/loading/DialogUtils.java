package app.widget.dialog.loading;

import app.widget.dialog.loading.LoadingDialog;

/** LoadingDialog under the name these callers use. */
public class DialogUtils extends LoadingDialog {
}
