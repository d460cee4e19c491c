package appkit.feature.main.util.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.jalvilia.util.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.pointsculture.finovel.R;
import com.sky.sea.net.response.ArticleCommentResponse;

/** The menu of someone else's comment: report it (acknowledged) or cancel. */
public class SubReplyDialog extends BottomPopupView {
    public ArticleCommentResponse comment;

    public SubReplyDialog(@NonNull Context context, ArticleCommentResponse comment) {
        super(context);
        this.comment = comment;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_comment_report;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_report).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ToastUtils.showShort(getContext(), R.string.complain_success);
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
