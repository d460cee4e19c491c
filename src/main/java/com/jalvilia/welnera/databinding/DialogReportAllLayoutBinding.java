/*
 * Turns an inflated report dialog layout whose root is a LinearLayout into final, typed references
 * to eighteen child views: four ImageViews, five LinearLayouts, five TextViews and four plain
 * Views. The static bind method looks up each child by resource ID beneath the root, in the same
 * order as the fields are declared. It calls the constructor only when all eighteen are found, and
 * otherwise stops at the first missing ID and throws a NullPointerException that names it. getRoot
 * returns the very view that was given to bind.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pointsculture.finovel.R;

public final class DialogReportAllLayoutBinding implements ViewBinding {
  /**
   * The root LinearLayout: bind casts its argument to this type, and getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBlockContent;

  @NonNull
  public final ImageView ivBlockPublisher;

  @NonNull
  public final ImageView ivCommentReport;

  @NonNull
  public final ImageView ivReportThePublisher;

  @NonNull
  public final LinearLayout llBlockContent;

  @NonNull
  public final LinearLayout llBlockPublisher;

  @NonNull
  public final LinearLayout llCommentReport;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llReportThePublisher;

  @NonNull
  public final TextView tvBlockContent;

  @NonNull
  public final TextView tvBlockPublisher;

  @NonNull
  public final TextView tvCancelDialog;

  @NonNull
  public final TextView tvCommentReport;

  @NonNull
  public final TextView tvReportThePublisher;

  /**
   * Declared as plain View, so bind accepts a view of any class under the v_line IDs. The typed
   * fields above instead fail with ClassCastException if the view found under their ID has another
   * class.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * Assigns each argument straight to its field without checks. bind is the path that ensures all
   * eighteen views are non-null before it calls this.
   */
  public DialogReportAllLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBlockContent, @NonNull ImageView ivBlockPublisher,
      @NonNull ImageView ivCommentReport, @NonNull ImageView ivReportThePublisher,
      @NonNull LinearLayout llBlockContent, @NonNull LinearLayout llBlockPublisher,
      @NonNull LinearLayout llCommentReport, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llReportThePublisher, @NonNull TextView tvBlockContent,
      @NonNull TextView tvBlockPublisher, @NonNull TextView tvCancelDialog,
      @NonNull TextView tvCommentReport, @NonNull TextView tvReportThePublisher,
      @NonNull View vLine, @NonNull View vLine1, @NonNull View vLine2, @NonNull View vLine3) {
    this.rootView = rootView;
    this.ivBlockContent = ivBlockContent;
    this.ivBlockPublisher = ivBlockPublisher;
    this.ivCommentReport = ivCommentReport;
    this.ivReportThePublisher = ivReportThePublisher;
    this.llBlockContent = llBlockContent;
    this.llBlockPublisher = llBlockPublisher;
    this.llCommentReport = llCommentReport;
    this.llContainer = llContainer;
    this.llReportThePublisher = llReportThePublisher;
    this.tvBlockContent = tvBlockContent;
    this.tvBlockPublisher = tvBlockPublisher;
    this.tvCancelDialog = tvCancelDialog;
    this.tvCommentReport = tvCommentReport;
    this.tvReportThePublisher = tvReportThePublisher;
    this.vLine = vLine;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the layout's LinearLayout root. findChildViewById searches only the views
   * beneath the view it is given, so passing an inner view would not find children outside that
   * subtree and would end in the exception.
   */
  @NonNull
  public static DialogReportAllLayoutBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is named in the exception.
    int id;
    // A failed lookup breaks here with id still set to the ID just tried, so only the first
    // missing view is named. For example, if both v_line and v_line3 are absent, the break happens
    // at v_line, the message names v_line, and the v_line3 lookup is never reached.
    missingId: {
      id = R.id.iv_Block_content;
      ImageView ivBlockContent = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockContent == null) {
        break missingId;
      }

      id = R.id.iv_Block_publisher;
      ImageView ivBlockPublisher = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockPublisher == null) {
        break missingId;
      }

      id = R.id.iv_comment_report;
      ImageView ivCommentReport = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentReport == null) {
        break missingId;
      }

      id = R.id.iv_Report_the_publisher;
      ImageView ivReportThePublisher = ViewBindings.findChildViewById(rootView, id);
      if (ivReportThePublisher == null) {
        break missingId;
      }

      id = R.id.ll_Block_content;
      LinearLayout llBlockContent = ViewBindings.findChildViewById(rootView, id);
      if (llBlockContent == null) {
        break missingId;
      }

      id = R.id.ll_Block_publisher;
      LinearLayout llBlockPublisher = ViewBindings.findChildViewById(rootView, id);
      if (llBlockPublisher == null) {
        break missingId;
      }

      id = R.id.ll_comment_report;
      LinearLayout llCommentReport = ViewBindings.findChildViewById(rootView, id);
      if (llCommentReport == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_Report_the_publisher;
      LinearLayout llReportThePublisher = ViewBindings.findChildViewById(rootView, id);
      if (llReportThePublisher == null) {
        break missingId;
      }

      id = R.id.tv_Block_content;
      TextView tvBlockContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockContent == null) {
        break missingId;
      }

      id = R.id.tv_Block_publisher;
      TextView tvBlockPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockPublisher == null) {
        break missingId;
      }

      id = R.id.tv_cancel_dialog;
      TextView tvCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDialog == null) {
        break missingId;
      }

      id = R.id.tv_comment_report;
      TextView tvCommentReport = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentReport == null) {
        break missingId;
      }

      id = R.id.tv_Report_the_publisher;
      TextView tvReportThePublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvReportThePublisher == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The argument order must match the
      // constructor's parameters, because neighbouring parameters often share a type and swapping
      // them would still compile.
      return new DialogReportAllLayoutBinding((LinearLayout) rootView, ivBlockContent,
          ivBlockPublisher, ivCommentReport, ivReportThePublisher, llBlockContent,
          llBlockPublisher, llCommentReport, llContainer, llReportThePublisher, tvBlockContent,
          tvBlockPublisher, tvCancelDialog, tvCommentReport, tvReportThePublisher, vLine, vLine1,
          vLine2, vLine3);
    }
    // getResourceName maps the int ID to a name such as package:id/v_line2 so the message is
    // readable. It runs only on the failure path and costs nothing when binding succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
