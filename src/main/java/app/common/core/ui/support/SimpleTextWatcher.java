package app.common.core.ui.support;

import android.text.Editable;
import android.text.TextWatcher;

/** A TextWatcher whose methods do nothing, for callers that override only the one they need. */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
