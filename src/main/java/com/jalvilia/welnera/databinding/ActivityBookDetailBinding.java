/*
 * Declares the view handles and the one bindable string for the book detail layout, as an abstract
 * base that a concrete subclass fills. The subclass finds each view in the inflated tree and
 * passes it to the single constructor, which stores it in a final public field. After that the
 * handles never change, so code holding the binding reads them directly instead of searching the
 * view tree. bookId is the only mutable state; it is a plain public field that the subclass's
 * setter writes.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvilia.widget.ExposureLayout;
import com.sky.novel.ui.widget.InnerTagView;
import com.jalvilia.widget.ResizableImageView;
import com.jalvilia.widget.RoundImageView;
import com.jalvilia.util.viewUtils.ExpandTextView;
import com.xl.ratingbar.MyRatingBar;

/**
 * Abstract because only a subclass that knows which array slot holds which view can build it;
 * ViewDataBinding's constructor takes the binding component, the root view and the number of
 * observed fields.
 */
public abstract class ActivityBookDetailBinding extends ViewDataBinding {
  @NonNull
  public final ExposureLayout exposureLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ResizableImageView ivBg;

  @NonNull
  public final RoundImageView ivBookPhoto;

  @NonNull
  public final ImageView ivDownloadBt;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTopMore;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDownloadTop;

  @NonNull
  public final LinearLayout llDpAddBookShelf;

  @NonNull
  public final LinearLayout llGuessULike;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llNovelMenu;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShuping;

  @NonNull
  public final LinearLayout llToShuping;

  /**
   * Typed as RelativeLayout despite the ll prefix, so the subclass must cast its located view to
   * RelativeLayout; any other view type there throws ClassCastException during construction.
   */
  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final LinearLayout llRead;

  @NonNull
  public final InnerTagView outTagView;

  /**
   * The root of the layout; ActivityBookDetailBindingImpl supplies it from bindings[0], the slot
   * mapBindings reserves for the root.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final RelativeLayout rlReward;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvGuessULike;

  @NonNull
  public final RecyclerView rvShuping;

  @NonNull
  public final MyRatingBar starBar;

  @NonNull
  public final NestedScrollView svDpContent;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookStatus;

  @NonNull
  public final TextView tvBookWordsNum;

  @NonNull
  public final TextView tvCommentState;

  /**
   * An ExpandTextView rather than a plain TextView, so callers can use that type's own methods
   * without casting.
   */
  @NonNull
  public final ExpandTextView tvDescription;

  @NonNull
  public final TextView tvDpAddBookShelf;

  @NonNull
  public final TextView tvGiveReward;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointEmpty;

  @NonNull
  public final TextView tvPointFen;

  @NonNull
  public final TextView tvPointNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvShupingCounter;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvNewChapter;

  /**
   * The only bindable property; the subclass's executeBindings writes no view from it, so setting
   * it changes nothing on screen by itself.
   */
  @Bindable
  public String bookId;

  /**
   * A view handle like the others even though it is declared after bookId with fully qualified
   * names; its parameter is the last one, and the Impl fills it from slot 50.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llReport;

  /**
   * The parameter order is the contract with the subclass's super call: swapping two same-typed
   * neighbours, such as two TextViews or two LinearLayouts, still compiles but points each field
   * at the wrong view. _localFieldCount is forwarded to ViewDataBinding; the Impl passes 0, so no
   * observable fields are tracked.
   */
  public ActivityBookDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExposureLayout exposureLayout, ImageView ivBack, ResizableImageView ivBg,
      RoundImageView ivBookPhoto, ImageView ivDownloadBt, ImageView ivMore, ImageView ivReward,
      ImageView ivShare, ImageView ivTopMore, LinearLayout llBack, LinearLayout llBottom,
      LinearLayout llDownloadTop, LinearLayout llDpAddBookShelf, LinearLayout llGuessULike,
      LinearLayout llMore, LinearLayout llNovelMenu, LinearLayout llPrice, LinearLayout llShare,
      LinearLayout llShuping, LinearLayout llToShuping, RelativeLayout llTop, LinearLayout llRead,
      InnerTagView outTagView, RelativeLayout rootLayout, RelativeLayout rlMore, RelativeLayout rlReward,
      RelativeLayout rlTitle, RecyclerView rvGuessULike, RecyclerView rvShuping, MyRatingBar starBar,
      NestedScrollView svDpContent, TextView tvBookAuthor, TextView tvBookName,
      TextView tvBookStatus, TextView tvBookWordsNum, TextView tvCommentState,
      ExpandTextView tvDescription, TextView tvDpAddBookShelf, TextView tvGiveReward, TextView tvName,
      TextView tvPoint, TextView tvPointEmpty, TextView tvPointFen, TextView tvPointNumber,
      TextView tvPrice, TextView tvPrice2, TextView tvRead, TextView tvShupingCounter,
      TextView tvTitle, TextView tvNewChapter,
      android.widget.LinearLayout llReport) {
    // Must run before any field is assigned, as Java requires; the assignments after it can run in
    // any order because none reads another.
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned first though declared last; only its pairing with the matching parameter matters.
    this.llReport = llReport;
    this.exposureLayout = exposureLayout;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivBookPhoto = ivBookPhoto;
    this.ivDownloadBt = ivDownloadBt;
    this.ivMore = ivMore;
    this.ivReward = ivReward;
    this.ivShare = ivShare;
    this.ivTopMore = ivTopMore;
    this.llBack = llBack;
    this.llBottom = llBottom;
    this.llDownloadTop = llDownloadTop;
    this.llDpAddBookShelf = llDpAddBookShelf;
    this.llGuessULike = llGuessULike;
    this.llMore = llMore;
    this.llNovelMenu = llNovelMenu;
    this.llPrice = llPrice;
    this.llShare = llShare;
    this.llShuping = llShuping;
    this.llToShuping = llToShuping;
    this.llTop = llTop;
    this.llRead = llRead;
    this.outTagView = outTagView;
    this.rootLayout = rootLayout;
    this.rlMore = rlMore;
    this.rlReward = rlReward;
    this.rlTitle = rlTitle;
    this.rvGuessULike = rvGuessULike;
    this.rvShuping = rvShuping;
    this.starBar = starBar;
    this.svDpContent = svDpContent;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
    this.tvBookStatus = tvBookStatus;
    this.tvBookWordsNum = tvBookWordsNum;
    this.tvCommentState = tvCommentState;
    this.tvDescription = tvDescription;
    this.tvDpAddBookShelf = tvDpAddBookShelf;
    this.tvGiveReward = tvGiveReward;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvPointEmpty = tvPointEmpty;
    this.tvPointFen = tvPointFen;
    this.tvPointNumber = tvPointNumber;
    this.tvPrice = tvPrice;
    this.tvPrice2 = tvPrice2;
    this.tvRead = tvRead;
    this.tvShupingCounter = tvShupingCounter;
    this.tvTitle = tvTitle;
    this.tvNewChapter = tvNewChapter;
  }
}
