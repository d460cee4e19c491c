/*
 * A message popup shown on leaving the reader. Cancel finishes the activity at once; confirm first
 * sends the add-to-shelf request with the current user's token and finishes when it answers,
 * whether it succeeded or failed.
 */
package com.app.core.ui.popup;

import android.app.Activity;
import android.content.Context;

import com.app.core.callback.CollectCallback;
import com.app.core.collect.CollectHelper;
import com.pointsculture.finovel.R;

import app.core.common.user.UserManager;

/** Asked on leaving the reader: put the book on the shelf, then leave either way. */
public class AddBookshelfPopup extends MessagePopup {
    private final long novelId;

    public AddBookshelfPopup(Context context, long novelId) {
        super(context);
        this.novelId = novelId;
    }

    @Override
    protected CharSequence title() {
        return getContext().getString(R.string.string_is_addbookshelf);
    }

    @Override
    protected void onCancel() {
        leave();
    }

    @Override
    protected void onConfirm() {
        // The book id is sent as text, e.g. 42 becomes "42"; the activity stays open until the
        // request answers.
        new CollectHelper(null).addToBookshelf(getContext(), UserManager.getToken(), "" + novelId, new CollectCallback() {
            @Override
            public void onSuccess() {
                leave();
            }

            @Override
            public void onFailure() {
                leave();
            }
        });
    }

    private void leave() {
        // Only an Activity context can be finished; with any other context, leaving does nothing.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }
}
