/*
 * Bottom sheet that confirms deleting a comment through a delete row or a cancel button. The
 * constructor used decides the request. A MyChapterComment or separate novel, chapter, paragraph
 * and book ids feed the paragraph-comment delete when commentMode is true; otherwise the
 * book-comment delete runs with bookId and novelId. Both requests go through JavaToKotlinNet with
 * a callback, and a success result shows a toast, dismisses and calls
 * CommentDeleteListener.onDeleted(). show() skips the popup library once the Activity is gone.
 */
package com.jalvilia.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.jalvilia.net.J2KCallBack;
import com.jalvilia.net.JavaToKotlinNet;
import com.jalvilia.page.myComment.entity.MyChapterComment;
import com.jalvilia.util.ToastUtils;
import com.pointsculture.finovel.R;

import listener.CommentDeleteListener;

public class BottomDeleteCommentDialog extends BottomPopupView {

    public Activity activity;
    public MyChapterComment comment;
    public CommentDeleteListener callback;
    public String novelId;
    public String chapterId;
    public String paragraphId;
    public String bookId;
    public boolean commentMode;

    /**
     * Used for the paragraph-comment path when commentMode is true; the ids are read from comment
     * at click time.
     */
    public BottomDeleteCommentDialog(@NonNull Activity context, MyChapterComment comment, boolean commentMode, CommentDeleteListener callback) {
        super(context);
        this.activity = context;
        this.comment = comment;
        this.callback = callback;
        this.commentMode = commentMode;
    }

    /**
     * Supplies the ids directly; in the paragraph path bookId is passed as the comment id
     * argument.
     */
    public BottomDeleteCommentDialog(@NonNull Activity context, String novelId, String chapterId, String paragraphId, String bookId, boolean commentMode, CommentDeleteListener callback) {
        super(context);
        this.activity = context;
        this.novelId = novelId;
        this.callback = callback;
        this.chapterId= chapterId;
        this.bookId= bookId;
        this.paragraphId= paragraphId;
        this.commentMode = commentMode;
    }

    /**
     * commentMode keeps its default of false here, so the delete row always runs the book-comment
     * request.
     */
    public BottomDeleteCommentDialog(@NonNull Activity context, String novelId, String bookId, CommentDeleteListener callback) {
        super(context);
        this.activity = context;
        this.novelId = novelId;
        this.bookId = bookId;
        this.callback = callback;

    }


    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_delete_comment_layout;
    }

    @Override
    public int getMaxWidth() {
        // When popupInfo.maxWidth is 0 the width falls back to XPopupUtils.getScreenWidth(getContext()); the 1f
        // factor leaves that value unchanged.
        return popupInfo.maxWidth == 0?(int) (XPopupUtils.getScreenWidth(getContext()) *1f):popupInfo.maxWidth;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        LinearLayout ll_delete = findViewById(R.id.ll_comment_delete);
        TextView tv_cancel = findViewById(R.id.tv_cancel_dialog);

        tv_cancel.setOnClickListener(v -> onCancelClick(v));
        ll_delete.setOnClickListener(v -> onDeleteClick(v));

    }

    private void onDeleteClick(View v) {
        if(commentMode){
            if(null!=comment){
                // Concatenating with "" turns each field into its string form; the last argument
                // is the comment's getCommendId().
                deleteParagraphComment(comment.novelId+"",comment.chapterId+"",comment.paragraphId,comment.getCommendId()+"");
            }else {
                deleteParagraphComment(novelId,chapterId,paragraphId,bookId);
            }

        }else {
            deleteBookComment(bookId,novelId);
        }

        // Closes at once without waiting for the network; the toast and onDeleted() come later
        // from the request callback.
        dismiss();
    }
    private void onDeleteBookCommentResult(Object any) {
        // Any non-null result counts as success here; null ends the handler with no toast or
        // callback.
        if(any == null){
            return;
        }

        ToastUtils.showToast(activity,R.string.delete_success);
        dismiss();
        // callback must be non-null, since it is invoked without a check.
        callback.onDeleted();
    }

    private void onCancelClick(View v) {
        dismiss();
    }


    public final void deleteParagraphComment(String novelId, String chapterId, String paragraphId, String id) {
        JavaToKotlinNet.INSTANCE.deleteNovelParagraphComment(novelId, chapterId,paragraphId,id, new J2KCallBack() {
            @Override
            public void backT(@Nullable Object any) {
                if(any == null){
                    return;
                }
                // Only a Boolean result, of either value, triggers the toast, dismissal and
                // onDeleted(); other non-null results are ignored.
                if (any instanceof Boolean) {
                    ToastUtils.showToast(activity, R.string.delete_success);
                    dismiss();
                    callback.onDeleted();
                }
            }
        });
    }
    public final void deleteBookComment(String bookId,  String id) {
        // Sends the dialog's bookId field along with id; the response is handled by
        // onDeleteBookCommentResult.
        JavaToKotlinNet.INSTANCE.deleteBookComment(this.bookId, id, any -> onDeleteBookCommentResult(any));
    }


    @Override
    public BasePopupView show() {
        BasePopupView basePopupView = null;
        // Returns null without showing anything when the Activity is null, destroyed or finishing.
        if(null != activity && !activity.isDestroyed() && !activity.isFinishing()){
            basePopupView = super.show();
        }
        return basePopupView;
    }

}
