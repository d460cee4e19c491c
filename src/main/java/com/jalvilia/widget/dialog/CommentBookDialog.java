/*
 * Bottom sheet for rating a book from one to five stars and writing an optional review, then
 * sending both through JavaToKotlinNet.saveNovelComment. The publish label turns green or grey as
 * the rating and text change, using the word limit read from SPUtils and hasChanges, which
 * compares the editor against initialContent and originalRating. For a book that already has a
 * rating, closing with edits or publishing first opens a confirmation popup. The save result
 * either opens BeingBannedDialog or reports the posted score through resultCallback.add and
 * closes; a dismissal without a successful save reports justClose, decided by the commentSubmitted
 * flag.
 */
package com.jalvilia.widget.dialog;

import android.app.Activity;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;
import com.jalvilia.net.JavaToKotlinNet;
import com.jalvilia.net.response.UploadCommentResp;
import com.jalvilia.util.ToastUtils;
import com.belsavan.ad.utils.SPUtils;
import com.belsavan.easyad.R;
import com.xl.ratingbar.MyRatingBar;

import listener.CommentDialogListener;

import com.lxj.xpopup.interfaces.XPopupCallback;

import com.lxj.xpopup.XPopup;

public class CommentBookDialog extends BottomPopupView implements View.OnClickListener, XPopupCallback {
    public Activity activity;
    public ImageButton closeButton;
    public TextView publishView;
    public TextView pointView;
    public TextView editLimitView;
    public MyRatingBar ratingBar;
    public EditText commentEdit;
    /**
     * Starting star count shown in the rating bar and in pointView; the constructor raises 0 to 1.
     */
    public int initialRating;
    public DialogActionListener resultCallback; //是否发表了评论
    public Handler handler = new Handler();
    public String bookId;
    /**
     * Text prefilled into the editor and compared by hasChanges with the trimmed editor text; it
     * must not be null, because onCreated and hasChanges call methods on it.
     */
    public String initialContent;
    public int originalRating; //原来的rating，等于0，说明是首次评论, 不等于0，说明是已评论，又点进来更新评论

    public boolean commentSubmitted = false;//标志位，用于标记是否发表评论

    /**
     * Only stores its arguments and looks up no views, so nothing that touches the views may run
     * before onCreated. A point of 0 is raised to 1 so the bar and pointView never start at zero
     * stars, while originalPoint keeps 0 to mark a first review.
     */
    public CommentBookDialog(@NonNull Activity activity, int point, String initialContent, String bookId, int originalPoint, DialogActionListener listen) {
        super(activity);

        this.activity = activity;
        this.initialRating = point;

        if(initialRating == 0){
            initialRating = 1;
        }
        this.resultCallback = listen;
        this.initialContent = initialContent;
        this.bookId = bookId;
        this.originalRating = originalPoint;
    }

    /**
     * Shows the whole-star part of the new rating, e.g. 3.5 becomes "3.0", then recolours publish
     * with the same test the text watcher uses. pointView must be set first, because hasChanges
     * reads the rating back from its text.
     */
    private void onRatingChanged(MyRatingBar ratingBar, float point){
        pointView.setText((int)point + ".0");
        //满足书评字数要求

        if((commentEdit.getText().toString().trim().length() > SPUtils.getInt("commend_send_chat_min_word_limit", 5) //5可修改
                || commentEdit.getText().toString().trim().isEmpty())
                && hasChanges()
                ){
            publishView.setTextColor(activity.getResources().getColor(R.color.color_019118));
        }else{
            publishView.setTextColor(activity.getResources().getColor(R.color.color999999));
        }
    }

    private void showKeyboard(){
        KeyboardUtils.showSoftInput(commentEdit);
    }

    private void handleSaveResult(Object resp){
        // A null response closes the dialog without a toast. commentSubmitted stays false, so
        // onDismiss(BasePopupView) still reports justClose. A non-null response of another type does
        // nothing and the dialog stays open.
        if((resp == null)){
            dismiss();
            return;
        }

        if(resp instanceof UploadCommentResp){
            UploadCommentResp uploadCommentResp = (UploadCommentResp) resp;
            int commentForbidden = uploadCommentResp.getCommentForbidden();
            // Codes 1 and 2 both open BeingBannedDialog with the code as text and the ban time,
            // and this sheet stays open; any other code counts as a successful post.
            switch(commentForbidden){
                case 1:
                {
                    long msecs = uploadCommentResp.getCommentForbiddenTime();
                    new XPopup.Builder(activity).asCustom(new BeingBannedDialog(
                            activity,  uploadCommentResp.getCommentForbidden() + "", msecs
                    )).show();
                }
                break;

                case 2:
                    new XPopup.Builder(activity).asCustom(new BeingBannedDialog(
                            activity,  uploadCommentResp.getCommentForbidden() + "", uploadCommentResp.getCommentForbiddenTime()
                    )).show();
                    break;

                default:
                {
                    ToastUtils.showToast(activity, R.string.comment_success);
                    KeyboardUtils.hideSoftInput(commentEdit);
                    // Reports the whole-number score parsed back from pointView, e.g. "4.0" gives
                    // 4.
                    resultCallback.add((int)Double.parseDouble(pointView.getText().toString()));
                    // Must be set before dismiss() so onDismiss(BasePopupView) skips justClose.
                    commentSubmitted = true;
                    dismiss();
                }
                break;
            }

        }
    }


    /**
     * Looks up the views and attaches every listener. The view fields stay null until this runs,
     * and onRatingChanged, hasChanges, onClick and saveComment all read them.
     */
    @Override
    public void onCreated(BasePopupView popupView) {
        super.onCreate();
        closeButton = findViewById(com.pointsculture.finovel.R.id.ibt_close);
        publishView = findViewById(com.pointsculture.finovel.R.id.tv_publish);
        pointView = findViewById(com.pointsculture.finovel.R.id.tv_point);
        editLimitView = findViewById(com.pointsculture.finovel.R.id.tv_edit_limit);
        ratingBar = findViewById(com.pointsculture.finovel.R.id.star_bar);
        commentEdit = findViewById(com.pointsculture.finovel.R.id.edit_comment);

        pointView.setText(initialRating + ".0");
        ratingBar.setStar(initialRating);
        ratingBar.setOnRatingChangeListener( CommentBookDialog.this::onRatingChanged);

        closeButton.setOnClickListener(this);
        publishView.setOnClickListener(this);

        // The first colour depends only on the rating. With originalRating 0 the starting rating
        // is at least 1, so publish starts green.
        if(originalRating != initialRating) {
            publishView.setTextColor(getResources().getColor(R.color.color_019118));
        }else{
            publishView.setTextColor(getResources().getColor(R.color.color999999));
        }

        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //满足书评字数要求
                if((commentEdit.getText().toString().trim().length() > SPUtils.getInt("commend_send_chat_min_word_limit", 5) //5可修改
                        || commentEdit.getText().toString().trim().isEmpty())
                        && hasChanges()
                        ){
                    publishView.setTextColor(activity.getResources().getColor(R.color.color_019118));
                }else{
                    publishView.setTextColor(activity.getResources().getColor(R.color.color999999));
                }

                // The cap tests the trimmed length but cuts the raw text to 500 characters.
                // setText fires this watcher again, and that second pass falls into the else
                // branch and updates the counter.
                if (commentEdit.getText().toString().trim().length() > 500){
                    commentEdit.setText(s.toString().substring(0,500));
                    commentEdit.setSelection(500);
                }else {
                    // The counter shows the trimmed length, e.g. "12/ 500".
                    editLimitView.setText(commentEdit.getText().toString().trim().length() + "/ 500");
                }
            }
        });

        // The keyboard request is posted with a 10 ms delay, so it runs after this method has
        // returned.
        handler.postDelayed(()->{
            showKeyboard();
        }, 10);


        // Setting the text runs the watcher, so the counter and the publish colour reflect the
        // prefilled review before the cursor moves to its end.
        if(!initialContent.trim().isEmpty()) {
            commentEdit.setText(initialContent);
            commentEdit.setSelection(commentEdit.getText().toString().length());
        }
    }

    @Override
    public void onShow(BasePopupView popupView) {
        KeyboardUtils.hideSoftInput(commentEdit);
    }

    /**
     * Back is consumed (returns true) only for an edited existing review, while CommentBackDialog
     * asks. Its dismiss() closes this sheet through super.dismiss(), and nothing() reopens the
     * keyboard; in every other case false is returned.
     */
    @Override
    public boolean onBackPressed(BasePopupView popupView) {
        if(hasChanges()){
            if(originalRating != 0) {
                KeyboardUtils.hideSoftInput(commentEdit);
                new XPopup.Builder(activity).asCustom(new CommentBackDialog(activity, new CommentDialogListener() {
                    @Override
                    public void dismiss() {
                        //取消评论
                        KeyboardUtils.hideSoftInput(commentEdit);
                        CommentBookDialog.super.dismiss();
                    }

                    @Override
                    public void nothing() {
                        KeyboardUtils.showSoftInput(commentEdit);
                    }
                })).show();
                return true;
            }
        }
        return false;
    }





    @Override
    public void doAfterDismiss() {
        KeyboardUtils.hideSoftInput(commentEdit);
        super.doAfterDismiss();
    }

    @Override
    public int getImplLayoutId() {
        return com.pointsculture.finovel.R.layout.dialog_comment_book;
    }

    @Override
    public int getMaxHeight() {
        // A value of 0 falls back to 90% of XPopupUtils.getScreenHeight(context), e.g. 2000 gives 1800.
        if(popupInfo.maxHeight == 0){
            return (int) (XPopupUtils.getScreenHeight(getContext()) * .9f);
        }else{
            return popupInfo.maxHeight;
        }
    }

    @Override
    public int getMaxWidth() {
        // A maxWidth of 0 uses the full app width from XPopupUtils.getAppWidth, e.g. 1080 stays
        // 1080.
        if(popupInfo.maxWidth == 0){
            return (int) (XPopupUtils.getAppWidth(getContext()) * 1f);
        }else{
            return popupInfo.maxWidth;
        }
    }

    @Override
    public int getPopupHeight() {
        return popupInfo.popupHeight;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case com.pointsculture.finovel.R.id.ibt_close:
                // A first review (originalRating 0) always closes directly, because hasChanges is
                // true but the confirmation is skipped. An edited existing review asks first, and
                // the break leaves the sheet open until the user chooses.
                if(hasChanges()) {
                    //如果原来的为0说明没有点赞过，可以退出
                    if (originalRating != 0) {
                        KeyboardUtils.hideSoftInput(commentEdit);
                        //提示是否保存
                        new XPopup.Builder(activity).asCustom(new CommentBackDialog(activity, new CommentDialogListener() {
                            @Override
                            public void dismiss() {
                                //取消评论
                                KeyboardUtils.hideSoftInput(commentEdit);
                                CommentBookDialog.this.dismiss();
                            }

                            @Override
                            public void nothing() {
                                KeyboardUtils.showSoftInput(commentEdit);
                            }
                        })).show();
                        break;
                    }
                }
                KeyboardUtils.hideSoftInput(commentEdit);
                dismiss();
                break;

            // Publishing needs the trimmed text to be empty or longer than the limit. With the
            // default of 5, "abcde" (5 characters) gets the toast and "abcdef" (6) passes.
            case com.pointsculture.finovel.R.id.tv_publish:
                //首先判断字数是否达到发表评论要求
                if((commentEdit.getText().toString().trim().length() > SPUtils.getInt("commend_send_chat_min_word_limit", 5) //5可修改
                        || commentEdit.getText().toString().trim().length() == 0)
                        ) {

                    //满足评论条件, 如果originalPoint是有值的, 则需要二次确认
                    if(originalRating == 0){
                        //首次评论, 不用二次确认
                        saveComment(bookId, commentEdit.getText().toString().trim(), pointView.getText().toString());
                    }else{
                        //否则需要二次确认
                        if(hasChanges()) {
                            KeyboardUtils.hideSoftInput(commentEdit);
                            // CommentCoverDialog's ok button calls dismiss() on this listener,
                            // which here performs the save; cancel calls nothing() and reopens the
                            // keyboard. With an existing rating and no changes, the click has no
                            // effect.
                            new XPopup.Builder(activity).asCustom(new CommentCoverDialog(activity, new CommentDialogListener() {
                                @Override
                                public void dismiss() {
                                    saveComment(bookId, commentEdit.getText().toString().trim(), pointView.getText().toString());
                                }

                                @Override
                                public void nothing() {
                                    KeyboardUtils.showSoftInput(commentEdit);
                                }
                            })).show();
                        }
                    }
                }else {
                    // The limit is passed as a string into the comment_min_words resource.
                    ToastUtils.showMessage( activity, String.format(getResources().getString(R.string.comment_min_words, SPUtils.getInt("commend_send_chat_min_word_limit", 5)+""))); //5可修改
                }
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public BasePopupView show() {
        // Returns null instead of showing when the activity is null, destroyed or finishing, so a
        // caller gets no popup back in that case.
        if(activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            return super.show();
        }
        return null;
    }

    @Override
    public void onDismiss(BasePopupView popupView) {
        KeyboardUtils.hideSoftInput(commentEdit);
        // commentSubmitted is true only after a successful save, so any other way out reports
        // justClose.
        if(!commentSubmitted) {
            resultCallback.justClose();
        }
        super.onDismiss();
    }

    public final boolean hasChanges(){
        // True when the trimmed text differs from initialContent, the whole-star rating in
        // pointView differs from originalRating, or there is no original rating. E.g.
        // originalRating 4, initialContent "good", editor "good " and pointView "4.0" give false;
        // moving to 5 stars gives true.
        if(!initialContent.equals(commentEdit.getText().toString().trim()) //内容有变化
                || originalRating != (int)(Double.parseDouble(pointView.getText().toString()))//评分有变化
                || originalRating == 0){//原始分数等于0(首次评分)
            return true;
        }
        return false;
    }

    public void saveComment(String bookId, String content, String point){
        // Drops the decimal part before sending, e.g. "4.0" becomes "4".
        String pointStr = "" + (int)Double.parseDouble(point);

        KeyboardUtils.hideSoftInput(commentEdit);

        // The lambda passes whatever response arrives to handleSaveResult and returns null to
        // satisfy the Kotlin function type.
        JavaToKotlinNet.INSTANCE.saveNovelComment(bookId, content, pointStr, who -> {
            handleSaveResult(who);
            return null;
        });
    }

}
