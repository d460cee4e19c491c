/*
 * Declares the view fields and the bindable comment for the hot-comment row binding. The
 * constructor takes the base binding arguments plus one view per field and stores each one. Which
 * layout view ends up in which field is decided by the subclass, which casts its slot array into
 * these parameters. The view fields are final and set once; mComment is the only mutable state,
 * written by the subclass setter and read in its binding pass.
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

import com.jalvilia.net.response.HotComment;
import com.jalvilia.widget.CircleImageView;
import com.jalvilia.widget.ExposureLayout;
import com.jalvilia.widget.FloorView;
import com.jalvilia.widget.RoundImageView;

public abstract class ItemHotCommentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final CircleImageView commendAvatar;

  @NonNull
  public final CircleImageView commendAvatarAlt;

  @NonNull
  public final ExposureLayout exposureLayout;

  /**
   * This field and commentFloor are reached only by view id and receive no bound data.
   */
  @NonNull
  public final FloorView chapterCommentFloor;

  @NonNull
  public final FloorView commentFloor;

  /**
   * Both novel covers load the same novel photo.
   */
  @NonNull
  public final RoundImageView novelCover;

  @NonNull
  public final RoundImageView novelCoverAlt;

  /**
   * Both like icons show the same drawable, chosen by isPick.
   */
  @NonNull
  public final ImageView likeIcon;

  /**
   * Located by id only; nothing is bound to this view or to commentReportIcon.
   */
  @NonNull
  public final ImageView chapterReportIcon;

  @NonNull
  public final ImageView likeIconAlt;

  @NonNull
  public final ImageView commentReportIcon;

  /**
   * Every LinearLayout field is reached by id only and receives no bound values.
   */
  @NonNull
  public final LinearLayout authorCommentTop;

  @NonNull
  public final LinearLayout bookInfo;

  @NonNull
  public final LinearLayout chapterLayout;

  @NonNull
  public final LinearLayout chapterBookInfo;

  @NonNull
  public final LinearLayout chapterCommentTop;

  @NonNull
  public final LinearLayout chapterGiveALike;

  @NonNull
  public final LinearLayout commentTop;

  @NonNull
  public final LinearLayout giveALike;

  /**
   * Shown only when authonIsReply equals 1.
   */
  @NonNull
  public final RelativeLayout authorReplyLayout;

  /**
   * novelLayout and paragraphLayout are toggled by commentType equal to novel and novel_paragraph,
   * respectively.
   */
  @NonNull
  public final RelativeLayout novelLayout;

  @NonNull
  public final RelativeLayout paragraphLayout;

  @NonNull
  public final TextView replyTime;

  @NonNull
  public final TextView penName;

  @NonNull
  public final TextView replyContent;

  /**
   * Found by id only and has no binding.
   */
  @NonNull
  public final TextView authorReplySign;

  @NonNull
  public final TextView commendContent;

  @NonNull
  public final TextView nickName;

  /**
   * An id-only view; the pick count is written to chapterPraiseCountText instead.
   */
  @NonNull
  public final TextView chapterPraiseCount;

  @NonNull
  public final TextView commendTime;

  /**
   * Visible only when paragraphContent is non-null.
   */
  @NonNull
  public final TextView paragraphContent;

  @NonNull
  public final TextView praiseCount;

  @NonNull
  public final TextView novelName;

  @NonNull
  public final TextView chapterCommendContent;

  @NonNull
  public final TextView chapterNickName;

  @NonNull
  public final TextView chapterCommendTime;

  @NonNull
  public final TextView chapterPraiseCountText;

  @NonNull
  public final TextView chapterNovelName;

  /**
   * Read in the subclass binding pass and set through setComment, which also marks the binding
   * dirty.
   */
  @Bindable
  public HotComment mComment;

  public ItemHotCommentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView userAvatar, CircleImageView commendAvatar,
      CircleImageView commendAvatarAlt, ExposureLayout exposureLayout, FloorView chapterCommentFloor,
      FloorView commentFloor, RoundImageView novelCover, RoundImageView novelCoverAlt,
      ImageView likeIcon, ImageView chapterReportIcon, ImageView likeIconAlt,
      ImageView commentReportIcon, LinearLayout authorCommentTop, LinearLayout bookInfo,
      LinearLayout chapterLayout, LinearLayout chapterBookInfo, LinearLayout chapterCommentTop,
      LinearLayout chapterGiveALike, LinearLayout commentTop, LinearLayout giveALike,
      RelativeLayout authorReplyLayout, RelativeLayout novelLayout, RelativeLayout paragraphLayout,
      TextView replyTime, TextView penName, TextView replyContent, TextView authorReplySign,
      TextView commendContent, TextView nickName, TextView chapterPraiseCount,
      TextView commendTime, TextView paragraphContent, TextView praiseCount, TextView novelName,
      TextView chapterCommendContent, TextView chapterNickName, TextView chapterCommendTime,
      TextView chapterPraiseCountText, TextView chapterNovelName) {
    // The subclass passes zero local fields, because it tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.userAvatar = userAvatar;
    this.commendAvatar = commendAvatar;
    this.commendAvatarAlt = commendAvatarAlt;
    this.exposureLayout = exposureLayout;
    this.chapterCommentFloor = chapterCommentFloor;
    this.commentFloor = commentFloor;
    this.novelCover = novelCover;
    this.novelCoverAlt = novelCoverAlt;
    this.likeIcon = likeIcon;
    this.chapterReportIcon = chapterReportIcon;
    this.likeIconAlt = likeIconAlt;
    this.commentReportIcon = commentReportIcon;
    this.authorCommentTop = authorCommentTop;
    this.bookInfo = bookInfo;
    this.chapterLayout = chapterLayout;
    this.chapterBookInfo = chapterBookInfo;
    this.chapterCommentTop = chapterCommentTop;
    this.chapterGiveALike = chapterGiveALike;
    this.commentTop = commentTop;
    this.giveALike = giveALike;
    this.authorReplyLayout = authorReplyLayout;
    this.novelLayout = novelLayout;
    this.paragraphLayout = paragraphLayout;
    this.replyTime = replyTime;
    this.penName = penName;
    this.replyContent = replyContent;
    this.authorReplySign = authorReplySign;
    this.commendContent = commendContent;
    this.nickName = nickName;
    this.chapterPraiseCount = chapterPraiseCount;
    this.commendTime = commendTime;
    this.paragraphContent = paragraphContent;
    this.praiseCount = praiseCount;
    this.novelName = novelName;
    this.chapterCommendContent = chapterCommendContent;
    this.chapterNickName = chapterNickName;
    this.chapterCommendTime = chapterCommendTime;
    this.chapterPraiseCountText = chapterPraiseCountText;
    this.chapterNovelName = chapterNovelName;
  }
}
