/*
 * Binds a HotComment to a row that holds two parallel view sets, a plain comment block and a
 * chapter-prefixed one, and fills both sets from the same values. The constructor maps 39 slots,
 * clears the tags on the 25 bound views and marks the binding dirty. setComment, or setVariable
 * with id 4, stores the comment and raises a dirty bit. executeBindings copies and clears the bits
 * under the object lock, reads every field once, derives visibility flags, praise color and praise
 * icon, then writes all bound views. mDirtyFlags is the state shared between the setters and the
 * pass.
 */
package com.jalvilia.welnera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belsavan.easyad.R;

public class ItemHotCommentLayoutBindingImpl extends ItemHotCommentLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 25 to 38 are for views found by id only, placed after the 25 tagged views in slots
        // 0 to 24, which is why mapBindings is sized 39.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_comment_top, 25);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.ll_give_a_like, 26);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.fv_comment, 27);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.iv_comment_report_or_delete, 28);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.ll_author_comment_top, 29);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.tv_author_reply_sign, 30);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.ll_book_info, 31);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.ll_chapter_comment_top, 32);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.tv_chapter_comment_praise_count, 33);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.ll_chapter_give_a_like, 34);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.fv_chapter_comment, 35);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.iv_chapter_comment_report_or_delete, 36);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.ll_chapter, 37);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.ll_chapter_book_info, 38);
    }

    public ItemHotCommentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    public ItemHotCommentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index is cast to the view type the base constructor expects at that parameter
        // position; any layout change must keep these indices and casts in step with the base
        // fields.
        super(bindingComponent, root, 0
            , (com.jalvilia.widget.CircleImageView) bindings[8]
            , (com.jalvilia.widget.CircleImageView) bindings[16]
            , (com.jalvilia.widget.CircleImageView) bindings[2]
            , (com.jalvilia.widget.ExposureLayout) bindings[0]
            , (com.jalvilia.widget.FloorView) bindings[35]
            , (com.jalvilia.widget.FloorView) bindings[27]
            , (com.jalvilia.widget.RoundImageView) bindings[12]
            , (com.jalvilia.widget.RoundImageView) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            );
        // Only the views that receive data carried binding tags, so only they are cleared; the
        // id-only views from sViewsWithIds are skipped.
        this.userAvatar.setTag(null);
        this.commendAvatar.setTag(null);
        this.commendAvatarAlt.setTag(null);
        this.exposureLayout.setTag(null);
        this.novelCover.setTag(null);
        this.novelCoverAlt.setTag(null);
        this.likeIcon.setTag(null);
        this.likeIconAlt.setTag(null);
        this.authorReplyLayout.setTag(null);
        this.novelLayout.setTag(null);
        this.paragraphLayout.setTag(null);
        this.replyTime.setTag(null);
        this.penName.setTag(null);
        this.replyContent.setTag(null);
        this.commendContent.setTag(null);
        this.nickName.setTag(null);
        this.commendTime.setTag(null);
        this.paragraphContent.setTag(null);
        this.praiseCount.setTag(null);
        this.novelName.setTag(null);
        this.chapterCommendContent.setTag(null);
        this.chapterNickName.setTag(null);
        this.chapterCommendTime.setTag(null);
        this.chapterPraiseCountText.setTag(null);
        this.chapterNovelName.setTag(null);
        setRootTag(root);
        // Raises the initial pending bit, so the first pass binds defaults even before a comment
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 alone; any bit inside mask 0x3 makes
                // executeBindings rebind every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable this row accepts; other ids return false and change nothing.
        if (4 == variableId) {
            setComment((com.jalvilia.net.response.HotComment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComment(@Nullable com.jalvilia.net.response.HotComment Comment) {
        // The field is stored before the bit is raised under the lock, so a pass that sees the bit
        // also sees the new comment.
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 4, then schedules a rebind through the superclass.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; changes made while the pass runs set the bit
            // again and lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The comment is read once into a local, so the whole pass uses one object even if
        // setComment runs meanwhile.
        com.jalvilia.net.response.HotComment comment = this.mComment;
        java.lang.String commentCommentType = null;
        boolean stringEqualsCommentTypeNovel = false;
        boolean stringEqualsCommentTypeNovelParagraph = false;
        java.lang.String commentParagraphContent = null;
        java.lang.String commentNovelPhoto = null;
        java.lang.String commentCommendPic = null;
        int commentSex = 0;
        android.graphics.drawable.Drawable praiseDrawable = null;
        boolean authorReplied = false;
        boolean hasParagraphContent = false;
        java.lang.String commentReplyContent = null;
        java.lang.String commentPenName = null;
        java.lang.String commentPhoto = null;
        java.lang.String commentReplyTime = null;
        java.lang.String commentCommendContent = null;
        java.lang.String commentCommendTime = null;
        boolean hasPraise = false;
        java.lang.String stringValueOfPickNum = null;
        int praiseColor = 0;
        java.lang.String commentNovelName = null;
        java.lang.String commentNickName = null;

        // isPick, pickNum and authonIsReply are scoped to this block because the write step uses
        // only the values derived from them.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean commentIsPick = false;
            int commentPickNum = 0;
            int commentAuthonIsReply = 0;

            // With a null comment every value keeps its default: strings null, isPick false,
            // counts 0. The type layouts and praise counts then hide, and the gray color and
            // disabled icon are used.
            if (comment != null) {
                // read comment.commentType
                commentCommentType = comment.commentType;
                commentCommendTime = comment.getCommendTime();
                commentParagraphContent = comment.paragraphContent;
                commentNickName = comment.getCommendNickName();
                commentReplyContent = comment.getReplyContent();
                commentCommendContent = comment.getCommendContent();
                commentIsPick = comment.isPick;
                commentNovelPhoto = comment.getNovelPhoto();
                commentAuthonIsReply = comment.getAuthonIsReply();
                commentPenName = comment.getPenName();
                commentPickNum = comment.getPickNum();
                commentPhoto = comment.getPhoto();
                commentCommendPic = comment.getCommendPic();
                commentSex = comment.getSex();
                commentReplyTime = comment.getReplyTime();
                commentNovelName = comment.getNovelName();
            }

            if((dirtyFlags & 0x3L) != 0) {
                if(commentIsPick) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

            // The null check guards equals. The match is exact and case-sensitive, so at most one
            // of the novel and paragraph layouts shows, and any other type shows neither.
            if (commentCommentType != null) {
                // read comment.commentType.equals("novel")
                stringEqualsCommentTypeNovel = commentCommentType.equals("novel");
                // read comment.commentType.equals("novel_paragraph")
                stringEqualsCommentTypeNovelParagraph = commentCommentType.equals("novel_paragraph");
            }

            // read comment.paragraphContent != null
            hasParagraphContent = (commentParagraphContent) != (null);
            // read comment.isPick?R.color.color_019118:R.color.color_gray_999999
            int praiseColorRes = ((commentIsPick) ? (R.color.color_019118) : (R.color.color_gray_999999));
            // read comment.isPick?R.mipmap.icon_givealike:R.mipmap.icon_dis_givealike
            int praiseIconRes = ((commentIsPick) ? (com.pointsculture.finovel.R.mipmap.icon_givealike) : (com.pointsculture.finovel.R.mipmap.icon_dis_givealike));
            // read comment.authonIsReply == 1
            authorReplied = (commentAuthonIsReply) == (1);
            // read String.valueOf(comment.pickNum)
            stringValueOfPickNum = java.lang.String.valueOf(commentPickNum);
            // read comment.pickNum > 0
            hasPraise = (commentPickNum) > (0);
            // Color and drawable resources are resolved against the root view's context. Example:
            // isPick true with pickNum 12 gives icon_givealike and the text 12 shown in
            // color_019118. isPick false with pickNum 0 gives icon_dis_givealike and gray, and the
            // count views hide although their text is 0.
            praiseColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), praiseColorRes);
            praiseDrawable = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), praiseIconRes);
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // Image values go to both view sets: commendPic feeds two avatars, novelPhoto two
                // covers, and the praise drawable two like icons.
                com.jalvilia.util.databinding.BindingHelper.loadImage(this.userAvatar, commentPhoto);
                com.jalvilia.util.databinding.BindingHelper.loadImage(this.commendAvatar, commentCommendPic);
                com.jalvilia.util.databinding.BindingHelper.loadImage(this.commendAvatarAlt, commentCommendPic);
                com.jalvilia.util.databinding.BindingHelper.loadImage(this.novelCover, commentNovelPhoto);
                com.jalvilia.util.databinding.BindingHelper.loadImage(this.novelCoverAlt, commentNovelPhoto);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.likeIcon, praiseDrawable);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.likeIconAlt, praiseDrawable);
                // The flags computed above decide which blocks show: the reply block when
                // authonIsReply is 1, the novel block for type novel, and the paragraph block for
                // novel_paragraph.
                com.jalvilia.util.databinding.DataBindingComponent.setVisibleOrGone(this.authorReplyLayout, authorReplied);
                com.jalvilia.util.databinding.DataBindingComponent.setVisibleOrGone(this.novelLayout, stringEqualsCommentTypeNovel);
                com.jalvilia.util.databinding.DataBindingComponent.setVisibleOrGone(this.paragraphLayout, stringEqualsCommentTypeNovelParagraph);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyTime, commentReplyTime);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.penName, commentPenName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyContent, commentReplyContent);
                // commendContent, nickName and commendTime have chapter-prefixed twins further
                // down that get the same strings.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commendContent, commentCommendContent);
                // The sex icon is applied before the nickname text, and the same pair is repeated
                // for chapterNickName with the same values.
                com.jalvilia.util.databinding.BindingHelper.setSexIcon(this.nickName, commentSex);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickName, commentNickName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commendTime, commentCommendTime);
                // Only null hides the paragraph text; an empty string still leaves it visible
                // before setTrimChapter sets its content.
                com.jalvilia.util.databinding.DataBindingComponent.setVisibleOrGone(this.paragraphContent, hasParagraphContent);
                com.jalvilia.util.databinding.BindingHelper.setTrimChapter(this.paragraphContent, commentParagraphContent);
                // The count view hides when pickNum is 0 or below, but it still gets its text and
                // color.
                com.jalvilia.util.databinding.DataBindingComponent.setVisibleOrGone(this.praiseCount, hasPraise);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.praiseCount, stringValueOfPickNum);
                // Text color is set directly on the view, not through an adapter, and the same
                // color goes to both count views.
                this.praiseCount.setTextColor(praiseColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.novelName, commentNovelName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chapterCommendContent, commentCommendContent);
                com.jalvilia.util.databinding.BindingHelper.setSexIcon(this.chapterNickName, commentSex);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chapterNickName, commentNickName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chapterCommendTime, commentCommendTime);
                com.jalvilia.util.databinding.DataBindingComponent.setVisibleOrGone(this.chapterPraiseCountText, hasPraise);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chapterPraiseCountText, stringValueOfPickNum);
                this.chapterPraiseCountText.setTextColor(praiseColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chapterNovelName, commentNovelName);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2 before any
     * pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): comment
        flag 1 (0x2L): null
        flag 2 (0x4L): comment.isPick is false
        flag 3 (0x8L): comment.isPick is true
        flag 4 (0x10L): comment.isPick is false
        flag 5 (0x20L): comment.isPick is true
    flag mapping end*/
}
