/*
 * Shows a bottom popup where the reader writes a comment on one paragraph, quoting the paragraph
 * text above an input field. After onCreated binds the views, the send button's look follows
 * whether the field is empty. Pressing it posts the text through JavaToKotlinNet, and canSubmit
 * blocks repeat sends until the reply arrives. A successful reply clears the field, dismisses the
 * popup and calls commitSuccess on the CommentCallback. Dismissal hands the field's text to
 * saveComment, and a stored last comment is put back into the field when the views are built.
 */
package com.jalvilia.page.read.commentAndErrorDialog;

import android.app.Activity;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.mvvm.utils.AppUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.jalvilia.net.JavaToKotlinNet;
import com.jalvilia.net.response.ChapterBean;
import com.jalvilia.net.response.Paragraph;
import com.jalvilia.page.h5.H5Activity;
import com.jalvilia.page.read.ReadSettingUtil;
import com.blankj.utilcode.util.KeyboardUtils;
import com.jalvilia.util.MyPageMenuUtil;
import com.jalvilia.util.SpannableUtil;
import com.pointsculture.finovel.R;

import com.lxj.xpopup.interfaces.XPopupCallback;

import span.ClickSpan;

public class CommentParagraphDialog extends BottomPopupView implements View.OnClickListener, XPopupCallback {
    public Paragraph paragraph;
    public View vLine ;
    public TextView tvParagraphContent ;
    public TextView tvProtocol;
    public RelativeLayout rlRoot;
    public RelativeLayout rlComment ;
    public TextView tvSend;
    public EditText etComment;
    public ImageView ivEdit;
    /**
     * Cleared when a send starts and set again when its reply arrives, success or not, so only one
     * request is pending at a time.
     */
    public boolean canSubmit = true;
    public Activity activity;
    public ChapterBean chapter;
    public CommentCallback commentListener;
    /**
     * Bound to the looper of the constructing thread; it shows the keyboard shortly after the
     * views are bound.
     */
    public Handler handler = new Handler();

    /**
     * A null chapter or paragraph is accepted here, but it makes onCreated dismiss at once.
     */
    public CommentParagraphDialog(@NonNull Activity activity,ChapterBean chapter, Paragraph paragraph,
                                  CommentCallback commentCallback) {
        super(activity);
        this.activity = activity;
        this.chapter = chapter;
        this.paragraph = paragraph;
        this.commentListener = commentCallback;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_comment_paragraph;
    }

    @Override
    public int getPopupHeight() {
        // Returns popupInfo's height as is, with no screen-based fallback.
        return popupInfo.popupHeight;
    }

    @Override
    public int getMaxHeight() {
        // A zero popupInfo.maxHeight falls back to 0.9 of the screen height, e.g. 2000 gives 1800.
        if (this.popupInfo.maxHeight == 0) {
            return ((int) (com.lxj.xpopup.util.XPopupUtils.getScreenHeight(getContext()) * 0.9f));
        }
        return popupInfo.maxHeight;
    }

    @Override
    public int getMaxWidth() {
        // A zero popupInfo.maxWidth falls back to the full app width.
        if (this.popupInfo.maxWidth == 0) {
            return ((int) (com.lxj.xpopup.util.XPopupUtils.getAppWidth(getContext()) * 1f));
        }
        return popupInfo.maxWidth;
    }

    @Override
    public void beforeShow() {
    }

    @Override
    public void onCreated(BasePopupView popupView) {
        // Calls the base onCreate from this callback, then binds views only when chapter and
        // paragraph are both present; otherwise the popup dismisses.
        super.onCreate();
        if (chapter != null && paragraph != null) {
            vLine = findViewById(R.id.v_line);
            tvParagraphContent = findViewById(R.id.tv_paragraph_content);
            tvProtocol = findViewById(R.id.tv_user_protocol);
            rlRoot = findViewById(R.id.rl_root);
            rlComment = findViewById(com.belsavan.easyad.R.id.rl_comment);
            tvSend = findViewById(R.id.tv_send);
            etComment = findViewById(R.id.et_comment_content);
            ivEdit = findViewById(R.id.iv_edit);
            // Characters with code 12288 become plain spaces so that trim can strip them from both
            // ends before the text is quoted.
            String content = paragraph.getParagraphContent().replace((char) 12288, ' ').trim();
            tvParagraphContent.setText(getResources().getText(com.belsavan.easyad.R.string.original) + ":" + content);
            //键盘弹出
            handler.postDelayed(() -> showKeyboard(), 10);
            // Night mode also sets the input text colour, which the day branch leaves at its
            // default.
            if (ReadSettingUtil.INSTANCE.isDay()) {
                rlRoot.setBackgroundColor(activity.getResources().getColor(com.belsavan.easyad.R.color.white));
                tvProtocol.setTextColor(activity.getResources().getColor(com.belsavan.easyad.R.color.color_ACACAC));
                tvParagraphContent.setTextColor(activity.getResources().getColor(com.belsavan.easyad.R.color.color7));
                rlComment.setBackgroundResource(R.drawable.bg_search);
                etComment.setHighlightColor(activity.getResources().getColor(com.belsavan.easyad.R.color.color_gary_a7a7a9));
                vLine.setBackgroundColor(activity.getResources().getColor(com.belsavan.easyad.R.color.coloreeeff1));
                ivEdit.setImageResource(R.drawable.icon_comment_edit);
            } else {
                rlRoot.setBackgroundColor(activity.getResources().getColor(com.belsavan.easyad.R.color.color_262626));
                tvProtocol.setTextColor(activity.getResources().getColor(com.belsavan.easyad.R.color.color7));
                tvParagraphContent.setTextColor(activity.getResources().getColor(com.belsavan.easyad.R.color.color_ACACAC));
                rlComment.setBackgroundResource(R.drawable.bg_search_night);
                etComment.setHighlightColor(activity.getResources().getColor(com.belsavan.easyad.R.color.colorbdbdbd));
                etComment.setTextColor(activity.getResources().getColor(R.color.colorD4D4D4));
                vLine.setBackgroundColor(activity.getResources().getColor(R.color.color333333));
                ivEdit.setImageResource(R.drawable.icon_comment_edit_night);
            }
            // A non-blank saved draft is restored with the cursor at its end; a blank one leaves
            // the field empty.
            if (paragraph.getLastComment() != null && !paragraph.getLastComment().trim().isEmpty()) {
                etComment.setText(paragraph.getLastComment());
                etComment.setSelection(etComment.getText().toString().length());
            }
            tvSend.setOnClickListener(v -> onSendClick(v));
            etComment.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit re-evaluates the send button's look.
                    refreshSendButton(CommentParagraphDialog.this);
                }
            });
            // Clicking the span runs onProtocolClick, which opens the page for the menu key
            // app_h5_article_comment_forbidden in H5Activity.
            SpannableUtil.setLinkSpan(tvProtocol, new ClickSpan(getContext(),v->onProtocolClick(v)),
                    AppUtils.INSTANCE.getString(getContext(),R.string.note_please_follow), AppUtils.INSTANCE.getString(getContext(),R.string.community_policy_word));
            // Sets the first button look, for either the restored draft or the empty field.
            updateSendButtonState();
        } else {
            dismiss();
        }
    }

    /**
     * Static bridge through which the TextWatcher reaches updateSendButtonState.
     */
    public static void refreshSendButton(CommentParagraphDialog commentParagraphDialog) {
        commentParagraphDialog.updateSendButtonState();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
        }
    }

    private void showKeyboard() {
        KeyboardUtils.showSoftInput(etComment);
    }

    private void onProtocolClick(View v) {
        activity.startActivity(H5Activity.Companion.getIntent(getContext(), MyPageMenuUtil.getMenuLink("app_h5_article_comment_forbidden")));
    }

    private void onSendClick(View v) {
        submitComment();
    }

    public final void submitComment() {
        // Sends nothing when chapter or paragraph is missing, when the trimmed text is blank, or
        // while a request is pending; e.g. three spaces send nothing.
        if (chapter == null || paragraph == null ||etComment.getText().toString().trim().isEmpty() ||!canSubmit) return;
        canSubmit = false;
        // Sends the novel id, the chapter id (not the chapter number) and the paragraph id, with
        // the text untrimmed.
        JavaToKotlinNet.INSTANCE.sendParagraphComment(chapter.getNovelId(), chapter.getNovelChapterId() + "",paragraph.getParagraphId() + "",etComment.getText().toString(), o -> {
            onCommentSent(o);
            return null;
        });
    }

    private void onCommentSent(Object o) {
        // Sending is re-enabled first in both outcomes. The string ServiceFail marks failure and
        // leaves the text and popup as they are; any other value counts as success.
        canSubmit = true;
        if ("ServiceFail".equals(o)) {
            //失败
        } else {
            //成功
            etComment.setText("");
            dismiss();
            commentListener.commitSuccess();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onDismiss() {
        // Whatever text remains is handed back as the draft on every dismissal once views are bound.
        if (etComment != null) {
            KeyboardUtils.hideSoftInput(etComment);
            if (commentListener != null) {
                commentListener.saveComment(etComment.getText().toString());
            }
        }

        super.onDismiss();
    }

    @Override
    public BasePopupView show() {
        // Returns null instead of showing when the activity is missing, destroyed or finishing, so
        // callers must handle null.
        return activity != null && !activity.isDestroyed() && !activity.isFinishing() ? super.show() : null;
    }

    public final void updateSendButtonState() {
        // Tests the untrimmed text, so whitespace alone gives the green look even though
        // submitComment will not send it. Empty text gets the grey drawable in both modes.
        if (etComment.getText().toString().isEmpty()) {
            //没有内容
            if (ReadSettingUtil.INSTANCE.isDay()) {
                tvSend.setTextColor(activity.getResources().getColor(com.belsavan.easyad.R.color.white));
                tvSend.setBackgroundResource(R.drawable.button_gray_5);
            } else {
                tvSend.setTextColor(activity.getResources().getColor(com.belsavan.easyad.R.color.colorbdbdbd));
                tvSend.setBackgroundResource(R.drawable.button_gray_5_night);
            }
        } else {
            //有内容
            if (ReadSettingUtil.INSTANCE.isDay()) {
                tvSend.setTextColor(activity.getResources().getColor(com.belsavan.easyad.R.color.white));
                tvSend.setBackgroundResource(R.drawable.button_green_5);
            } else {
                tvSend.setTextColor(activity.getResources().getColor(com.belsavan.easyad.R.color.color_E3E3E3));
                tvSend.setBackgroundResource(R.drawable.button_green_5_night);
            }
        }
    }


    @Override
    public void onShow() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
