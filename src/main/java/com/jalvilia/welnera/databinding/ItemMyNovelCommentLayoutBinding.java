/*
 * Holds typed references to every view of one comment row, plus a bindable comment object. The
 * views are the commenter header (avatar, nickname, rating bar, praise and like counts, comment
 * text), an author-reply block (avatar, pen name, edit time, reply sign and text), a book strip
 * (cover and name), the time, a report icon and a bottom line. A concrete subclass looks each view
 * up in the inflated layout and hands all of them to the constructor, which only stores them. The
 * fields are final, so the set of views stays fixed for the life of the binding.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalvilia.page.myComment.entity.MyNovelComment;
import com.jalvilia.widget.CircleImageView;
import com.jalvilia.widget.RoundImageView;
import com.xl.ratingbar.MyRatingBar;

public abstract class ItemMyNovelCommentLayoutBinding extends ViewDataBinding {

    /**
     * Comment shown by this row; it is public and not final, so the subclass's setComment simply
     * overwrites it.
     */
    @Bindable
    public MyNovelComment mComment;

    @NonNull
    public final CircleImageView authorAvatar;
    @NonNull
    public final CircleImageView commentAvatar;
    @NonNull
    public final RoundImageView bookCover;
    @NonNull
    public final ImageView praiseIcon;
    @NonNull
    public final ImageView reportIcon;
    @NonNull
    public final LinearLayout authorCommentTop;
    @NonNull
    public final LinearLayout bookInfo;
    @NonNull
    public final LinearLayout commentTop;
    @NonNull
    public final LinearLayout likeLayout;
    @NonNull
    public final RelativeLayout authorReply;
    @NonNull
    public final RelativeLayout commentLayout;
    /**
     * Rating bar found in slot 5 of the mapped views, next to the nickname slot.
     */
    @NonNull
    public final MyRatingBar starBar;
    @NonNull
    public final TextView authorEditTime;
    @NonNull
    public final TextView authorPenname;
    @NonNull
    public final TextView authorReplyContent;
    @NonNull
    public final TextView authorReplySign;
    @NonNull
    public final TextView commentContent;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final TextView praiseCount;
    @NonNull
    public final TextView commentTime;
    @NonNull
    public final TextView goodCount;
    @NonNull
    public final TextView novelName;
    @NonNull
    public final View bottomLine;

    /**
     * Receives the root and every view, already looked up and cast by the subclass. Several
     * parameters share a type (ten TextViews, four LinearLayouts, two of each image kind), so
     * swapping two arguments of the same type would still compile but wire the wrong view to a
     * field.
     */
    public ItemMyNovelCommentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              CircleImageView authorAvatar, CircleImageView commentAvatar, RoundImageView bookCover,
                                              ImageView praiseIcon, ImageView reportIcon,
                                              LinearLayout authorCommentTop, LinearLayout bookInfo, LinearLayout commentTop, LinearLayout likeLayout,
                                              RelativeLayout authorReply, RelativeLayout commentLayout,
                                              MyRatingBar starBar,
                                              TextView authorEditTime, TextView authorPenname, TextView authorReplyContent,
                                              TextView authorReplySign, TextView commentContent, TextView nickname,
                                              TextView praiseCount, TextView commentTime, TextView goodCount, TextView novelName,
                                              View bottomLine) {
        // The local field count tells the base class how many observable fields it must track; the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.authorAvatar = authorAvatar;
        this.commentAvatar = commentAvatar;
        this.bookCover = bookCover;
        this.praiseIcon = praiseIcon;
        this.reportIcon = reportIcon;
        this.authorCommentTop = authorCommentTop;
        this.bookInfo = bookInfo;
        this.commentTop = commentTop;
        this.likeLayout = likeLayout;
        this.authorReply = authorReply;
        this.commentLayout = commentLayout;
        this.starBar = starBar;
        this.authorEditTime = authorEditTime;
        this.authorPenname = authorPenname;
        this.authorReplyContent = authorReplyContent;
        this.authorReplySign = authorReplySign;
        this.commentContent = commentContent;
        this.nickname = nickname;
        this.praiseCount = praiseCount;
        this.commentTime = commentTime;
        this.goodCount = goodCount;
        this.novelName = novelName;
        this.bottomLine = bottomLine;
    }
}
