/*
 * Binds each comment record to a list row that shows the avatar, nickname with a sex icon, star
 * score, like count, text and time, and wires the like, delete and report actions for that row.
 * When a row belongs to the signed-in user, binding also writes that comment's score, content and
 * time into public fields and views of the owning CommentListActivity, so the adapter and the
 * activity share that state. Deleting that comment runs resetRatingState, which clears the same
 * fields and reloads the first page. A like tap changes the item's flag and count locally and
 * redraws the row before the request is sent. The request is skipped when a re-like comes less
 * than 3000 ms after the stored last click time.
 */
package com.sky.novel.adaper;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvilia.widget.CircleImageView;
import com.pointsculture.finovel.R;
import com.sky.novel.net.PostEngine;
import com.sky.novel.net.RtReqCallBack;
import com.sky.novel.ui.activity.CommentListActivity;
import com.sky.sea.base.BaseActivity;
import com.sky.sea.net.request.UpdateCommendZanRequest;
import com.sky.sea.net.response.ArticleCommentResponse;
import com.jalvilia.widget.FloorView;
import com.xl.ratingbar.MyRatingBar;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import toolkit.android.common.util.network.NetworkUtils;
import app.core.net.account.UserAccount;
import common.app.core.util.ImageLoader;
import app.common.ui.widget.dialog.DeleteCommentDialog;
import modules.app.core.util.dialog.SubReplyDialog;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.lxj.xpopup.XPopup;

public class CommentListAdapter extends BaseQuickAdapter<ArticleCommentResponse, BaseViewHolder> implements LoadMoreModule {

    /**
     * Used as the Context for images, resources and dialogs, and as the target whose public fields
     * convert and resetRatingState write.
     */
    public CommentListActivity activity;

    public CommentListAdapter(int layoutResId, @Nullable List<ArticleCommentResponse> data,
                              CommentListActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    /**
     * Runs on every bind, including rebinds from notifyItemChanged, so each branch sets both
     * states of a view to keep recycled rows from showing stale values.
     */
    @Override
    public void convert(@NotNull BaseViewHolder helper, ArticleCommentResponse item) {
        CircleImageView commentPic = (CircleImageView) helper.getView(R.id.civ_comment_pic);
        TextView tvCommentNikename = (TextView) helper.getView(R.id.tv_comment_nikename);
        TextView tvCommentPraiseCount = (TextView) helper.getView(R.id.tv_comment_praise_count);
        ImageView ivCommentPraise = (ImageView) helper.getView(R.id.iv_comment_praise);
        TextView tvCommentContent = (TextView) helper.getView(R.id.tv_comment_content);
        TextView tvGoodCount = (TextView) helper.getView(R.id.tv_goodCount);
        TextView tvCommentTime = (TextView) helper.getView(R.id.tv_comment_time);
        FloorView fv_comment = (FloorView) helper.getView(R.id.fv_comment);
        MyRatingBar myRatingBar = (MyRatingBar) helper.getView(R.id.star_bar);
        ImageView ivCommentReportOrDelete = (ImageView) helper.getView(R.id.iv_comment_report_or_delete);
        //设置默认图片
        int defaultDrawable = R.drawable.default_photo;
        // The same drawable is passed for all three defaults, and they are set again on every
        // bind.
        ImageLoader.setDefaultImages(defaultDrawable, defaultDrawable, defaultDrawable);

        String commentPicUrl = item.getCommendPic();
        // The tag records the URL last loaded into this recycled view, so rebinding the same
        // comment does not reload its avatar. A null URL leaves the view and its tag unchanged.
        if (commentPicUrl != null && (commentPic.getTag() == null || !commentPic.getTag().equals(item.getCommendPic()))) {
            commentPic.setTag(item.getCommendPic());
            ImageLoader.loadImage(activity, item.getCommendPic(), commentPic);
        }
        if (item.getCommendNickName() != null) {
            tvCommentNikename.setText(item.getCommendNickName());
        }
        // Sex "1" puts the man icon at the right of the nickname and "2" the woman icon; an empty
        // or any other value clears the drawable.
        if (TextUtils.isEmpty(item.getSex())) {
            tvCommentNikename.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else if ("1".equals(item.getSex())) {
            Drawable drawable = ContextCompat.getDrawable(activity, R.mipmap.icon_man_small);
            tvCommentNikename.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else if ("2".equals(item.getSex())) {
            Drawable drawable = ContextCompat.getDrawable(activity, R.mipmap.icon_woman_small);
            tvCommentNikename.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            tvCommentNikename.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // A score of zero or below shows as 0 stars.
        if (item.getNovelScore() > 0) {
            myRatingBar.setStar(item.getNovelScore());
        } else {
            myRatingBar.setStar(0.0F);
        }

        // pickNum must parse as a decimal integer or parseInt throws. With a count above 0, the
        // ALIGN_PARENT_RIGHT rule is removed and a 5dp margin is used so the icon sits beside the
        // visible count. At 0 the icon is pinned right with 15dp and the count is made INVISIBLE,
        // which keeps its space.
        if (Integer.parseInt(item.getPickNum()) > 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivCommentPraise.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            layoutParams.rightMargin = BaseActivity.dpToPx(activity, 5.0F);
            ivCommentPraise.setLayoutParams(layoutParams);
            tvGoodCount.setVisibility(View.VISIBLE);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivCommentPraise.getLayoutParams();
            layoutParams.rightMargin = BaseActivity.dpToPx(activity, 15.0F);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ivCommentPraise.setLayoutParams(layoutParams);
            tvGoodCount.setVisibility(View.INVISIBLE);
        }
        // The text is set even when the count is hidden, so a later toggle only needs to change
        // visibility.
        tvGoodCount.setText(item.getPickNum());
        // Only isPick "1" counts as liked; every other value gets the gray text and the unliked
        // icon.
        if ("1".equals(item.getIsPick())) {
            tvGoodCount.setTextColor(activity.getResources().getColor(R.color.color_019118));
            ivCommentPraise.setImageResource(R.mipmap.icon_givealike);
        } else {
            tvGoodCount.setTextColor(activity.getResources().getColor(R.color.color_gray_999999));
            ivCommentPraise.setImageResource(R.mipmap.icon_dis_givealike);
        }
        // The icon and the count text both flip the like; togglePraise and toggleLike have the
        // same steps.
        ivCommentPraise.setOnClickListener((view) -> {
            togglePraise(item, helper, view); //给评论点赞
        });
        tvGoodCount.setOnClickListener((view) -> {
            toggleLike(item, helper, view); //给评论点赞
        });
        if (item.getCommendContent() != null) {
            tvCommentContent.setText(item.getCommendContent());
        } else {
            tvCommentContent.setText("");
        }
        if (item.getCommendTime() != null) {
            tvCommentTime.setText(item.getCommendTime());
        } else {
            tvCommentTime.setText("");
        }
        // UserAccount.getUserId() must be non-null here. A match fills the activity's rating bar
        // and state line from this comment and gives the row a delete action; any other row gets a
        // report action.
        if (item.getCommendUserId() != null && UserAccount.getUserId().equals(item.getCommendUserId())) {
            activity.userScore = item.getNovelScore();
            activity.articleId = item.getCommendContent();
            activity.ratingBar.setStar(activity.userScore);
            activity.commentStateView.setText(item.getCommendTime() + "  " + activity.getResources().getString(R.string.already_comments));
            activity.commentStateView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(activity, R.mipmap.icon_edit), null);

            ivCommentReportOrDelete.setImageResource(R.drawable.icon_comment_delete);

            // A new dialog is built on each bind for this comment id, with resetRatingState passed
            // as its callback.
            DeleteCommentDialog deleteCommentDialog =
                    new DeleteCommentDialog(activity, activity.novelId,
                            item.getCommendId(), () -> resetRatingState());
            ivCommentReportOrDelete.setOnClickListener(view -> {
                showDeleteDialog(deleteCommentDialog, view);
            });

        } else {
            ivCommentReportOrDelete.setImageResource(R.drawable.icon_comment_repotr);
            ivCommentReportOrDelete.setOnClickListener(view -> {
                reportComment(item, view);
            });
        }
    }

    /**
     * 重置评分状态
     */
    private void resetRatingState() {
        // Undoes what convert wrote for the user's own comment: one fewer comment, score 0, empty
        // articleId, the star prompt and no edit icon. It then reloads the first page so the list
        // drops the deleted row.
        activity.commentCount--;
        activity.userScore = 0;
        activity.articleId = "";
        activity.updateScoreView();
        activity.commentStateView.setText(activity.getResources().getString(R.string.click_stars_to_comment));
        activity.commentStateView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        activity.ratingBar.setStar(0.0F);
        activity.loadFirstPage();
    }

    /**
     * Without a network nothing changes. Otherwise the flag and count change first. For example,
     * isPick "2" with pickNum "4" becomes "1" and "5", and a second tap gives "2" and "4". The
     * request is then sent with the new flag.
     */
    private void toggleLike(ArticleCommentResponse articleCommentResponse, BaseViewHolder baseViewHolder, View view) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
        } else {
            String isPick = "1".equals(articleCommentResponse.getIsPick()) ? "2" : "1";
            articleCommentResponse.setIsPick(isPick);
            if (articleCommentResponse.getIsPick().equals("1")) {
                articleCommentResponse.setPickNum("" + (Integer.parseInt(articleCommentResponse.getPickNum()) + 1));
            } else {
                articleCommentResponse.setPickNum("" + (Integer.parseInt(articleCommentResponse.getPickNum()) - 1));
            }
            // Rebinds only this row, so convert redraws its color, icon, layout and count from the
            // updated fields.
            notifyItemChanged(baseViewHolder.getLayoutPosition());
            if ("1".equals(articleCommentResponse.getIsPick())) {
                // Only a change to liked is throttled. lastClickTime is updated only on this skip
                // path, so the time is measured from the last skipped tap, not from the last
                // request.
                if (System.currentTimeMillis() - articleCommentResponse.getLastClickTime() < 3000) {
                    articleCommentResponse.setLastClickTime(System.currentTimeMillis());
                    return;
                }
            }
            // onSuccess is empty because the row already shows the new state before the request is
            // made.
            PostEngine.request(new UpdateCommendZanRequest(articleCommentResponse.getCommendId(), articleCommentResponse.getIsPick()),
                    activity, new RtReqCallBack<ArticleCommentResponse>() {

                        @Override
                        public void onSuccess(ArticleCommentResponse result) {

                        }
                    });
        }
    }

    /**
     * Same optimistic flip, redraw and throttled request as toggleLike; the like icon calls this
     * one.
     */
    private void togglePraise(ArticleCommentResponse articleCommentResponse, BaseViewHolder baseViewHolder, View view) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
        } else {
            String isPick = "1".equals(articleCommentResponse.getIsPick()) ? "2" : "1";
            articleCommentResponse.setIsPick(isPick);
            if (articleCommentResponse.getIsPick().equals("1")) {
                articleCommentResponse.setPickNum("" + (Integer.parseInt(articleCommentResponse.getPickNum()) + 1));
            } else {
                articleCommentResponse.setPickNum("" + (Integer.parseInt(articleCommentResponse.getPickNum()) - 1));
            }
            notifyItemChanged(baseViewHolder.getLayoutPosition());
            if ("1".equals(articleCommentResponse.getIsPick())) {
                if (System.currentTimeMillis() - articleCommentResponse.getLastClickTime() < 3000) {
                    articleCommentResponse.setLastClickTime(System.currentTimeMillis());
                    return;
                }
            }
            PostEngine.request(new UpdateCommendZanRequest(articleCommentResponse.getCommendId(), articleCommentResponse.getIsPick()),
                    activity, new RtReqCallBack<ArticleCommentResponse>() {

                        @Override
                        public void onSuccess(ArticleCommentResponse result) {

                        }
                    });
        }
    }


    /**
     * The dialog is attached to XPopup's builder before it is shown.
     */
    private void showDeleteDialog(DeleteCommentDialog deleteCommentDialog, View view) {
        // The view argument is not read; the dialog is shown through its own show() after the
        // builder is set.
        XPopup.Builder popuWindow = new XPopup.Builder(activity);
        popuWindow.asCustom(deleteCommentDialog);
        deleteCommentDialog.show();
    }

    /**
     * The whole comment record is handed to the dialog, which opens whatever it is not the user's
     * own.
     */
    private void reportComment(ArticleCommentResponse articleCommentResponse, View view) {
        XPopup.Builder popuWindow = new XPopup.Builder(activity);
        SubReplyDialog subReplyDialog = new SubReplyDialog(activity, articleCommentResponse);
        popuWindow.asCustom(subReplyDialog);
        subReplyDialog.show();
    }


}
