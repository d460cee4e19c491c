/*
 * A centered XPopup dialog built from popup_cancel_vote that keeps the option position and
 * listener given at construction. The confirm row dismisses it and reports the click with that
 * position; the cancel text only dismisses.
 */
package common.app.core.util.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.pointsculture.finovel.R;
import com.sky.sea.callback.ITopicItemOnClick;

/** Asks whether to take back the vote on one option; "cancel vote" goes to the listener with that option. */
public class VotePopupCallback extends CenterPopupView {
    public int position;
    public ITopicItemOnClick listener;

    public VotePopupCallback(@NonNull Context context, int position, ITopicItemOnClick listener) {
        super(context);
        this.position = position;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_cancel_vote;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.ll_cancel_vote).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the listener runs, so the listener acts with the popup already
                // closing.
                dismiss();
                listener.onInItemViewClickListener(v, position);
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
