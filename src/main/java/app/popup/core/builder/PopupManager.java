package app.popup.core.builder;

import android.content.Context;

import popup.PopupBuilder;

/**
 * The older front end's name for the popup Builder ({@link PopupBuilder}); PopupManager.Builder is the same.
 */
public class PopupManager extends PopupBuilder {
    public PopupManager(Context context) {
        super(context);
    }
}
