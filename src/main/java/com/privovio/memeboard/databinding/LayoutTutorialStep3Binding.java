/*
 * Gives typed references to the views of the third tutorial-step layout so callers can reach them
 * without looking each one up. Callers either call an inflate method, and both end in bind, or
 * call bind on a view that is already inflated. bind finds each of the twenty required children by
 * ID in a fixed order. It builds the instance only when all of them are found; otherwise it throws
 * and names the first ID it could not find. getRoot returns the ConstraintLayout root that bind
 * was given.
 */
package com.privovio.memeboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.memeboard.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Does not change after it is built: every field is final and set once by the private constructor,
 * and only bind calls that constructor.
 */
public final class LayoutTutorialStep3Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type comes from the cast in bind, so the
   * layout's root view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ConstraintLayout chooserRow1ConstraintLayout;

  @NonNull
  public final ConstraintLayout chooserRow2ConstraintLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatButton downloadButton;

  @NonNull
  public final MaterialButton hintButton;

  @NonNull
  public final ImageView insImageView;

  @NonNull
  public final TextView insTextView;

  @NonNull
  public final ImageView lineImageView;

  @NonNull
  public final TextView lineTextView;

  @NonNull
  public final ImageView messengerImageView;

  @NonNull
  public final ImageView moreAppImageView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView refImageView;

  @NonNull
  public final ConstraintLayout shareConstraintLayout;

  /**
   * A ConstraintLayout Group is not a container: setting its visibility applies to the views it
   * references in the layout.
   */
  @NonNull
  public final Group shareGroup;

  @NonNull
  public final ImageView shareImageView;

  @NonNull
  public final TextView shareTitleTextView;

  @NonNull
  public final MaterialCardView splashCardView;

  @NonNull
  public final ImageView weChatImageView;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null.
   */
  private LayoutTutorialStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageView, @NonNull ConstraintLayout chooserRow1ConstraintLayout,
      @NonNull ConstraintLayout chooserRow2ConstraintLayout, @NonNull View dividerView,
      @NonNull AppCompatButton downloadButton, @NonNull MaterialButton hintButton,
      @NonNull ImageView insImageView, @NonNull TextView insTextView,
      @NonNull ImageView lineImageView, @NonNull TextView lineTextView,
      @NonNull ImageView messengerImageView, @NonNull ImageView moreAppImageView,
      @NonNull NestedScrollView nestedScrollView, @NonNull ImageView refImageView,
      @NonNull ConstraintLayout shareConstraintLayout, @NonNull Group shareGroup,
      @NonNull ImageView shareImageView, @NonNull TextView shareTitleTextView,
      @NonNull MaterialCardView splashCardView, @NonNull ImageView weChatImageView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.chooserRow1ConstraintLayout = chooserRow1ConstraintLayout;
    this.chooserRow2ConstraintLayout = chooserRow2ConstraintLayout;
    this.dividerView = dividerView;
    this.downloadButton = downloadButton;
    this.hintButton = hintButton;
    this.insImageView = insImageView;
    this.insTextView = insTextView;
    this.lineImageView = lineImageView;
    this.lineTextView = lineTextView;
    this.messengerImageView = messengerImageView;
    this.moreAppImageView = moreAppImageView;
    this.nestedScrollView = nestedScrollView;
    this.refImageView = refImageView;
    this.shareConstraintLayout = shareConstraintLayout;
    this.shareGroup = shareGroup;
    this.shareImageView = shareImageView;
    this.shareTitleTextView = shareTitleTextView;
    this.splashCardView = splashCardView;
    this.weChatImageView = weChatImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTutorialStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params from a parent, so the root's layout_
    // attributes are not applied until some caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTutorialStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when the caller asked to attach, so inflate returns the
    // layout root itself and not the parent, which bind needs; the parent is still passed so the
    // root's layout params are built from it.
    View root = inflater.inflate(R.layout.layout_tutorial_step3, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the view is added before bind
      // runs, so a failed bind still leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTutorialStep3Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which the error message then reports.
    int id;
    // Each lookup leaves this block on a null result; reaching its end means every view was found.
    // The order of the lookups decides which ID is reported when several are missing: if both
    // hint_button and share_group are absent, hint_button is named because it is checked first.
    missingId: {
      id = R.id.back_imageView;
      // findChildViewById is generic and its cast is unchecked, so if the view with this ID is of
      // an unrelated class, the assignment throws ClassCastException here instead of taking the
      // missing-ID path.
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.chooser_row1_constraintLayout;
      ConstraintLayout chooserRow1ConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooserRow1ConstraintLayout == null) {
        break missingId;
      }

      id = R.id.chooser_row2_constraintLayout;
      ConstraintLayout chooserRow2ConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooserRow2ConstraintLayout == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.download_button;
      AppCompatButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.hint_button;
      MaterialButton hintButton = ViewBindings.findChildViewById(rootView, id);
      if (hintButton == null) {
        break missingId;
      }

      id = R.id.ins_imageView;
      ImageView insImageView = ViewBindings.findChildViewById(rootView, id);
      if (insImageView == null) {
        break missingId;
      }

      id = R.id.ins_textView;
      TextView insTextView = ViewBindings.findChildViewById(rootView, id);
      if (insTextView == null) {
        break missingId;
      }

      id = R.id.line_imageView;
      ImageView lineImageView = ViewBindings.findChildViewById(rootView, id);
      if (lineImageView == null) {
        break missingId;
      }

      id = R.id.line_textView;
      TextView lineTextView = ViewBindings.findChildViewById(rootView, id);
      if (lineTextView == null) {
        break missingId;
      }

      id = R.id.messenger_imageView;
      ImageView messengerImageView = ViewBindings.findChildViewById(rootView, id);
      if (messengerImageView == null) {
        break missingId;
      }

      id = R.id.more_app_imageView;
      ImageView moreAppImageView = ViewBindings.findChildViewById(rootView, id);
      if (moreAppImageView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.ref_imageView;
      ImageView refImageView = ViewBindings.findChildViewById(rootView, id);
      if (refImageView == null) {
        break missingId;
      }

      id = R.id.share_constraintLayout;
      ConstraintLayout shareConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareConstraintLayout == null) {
        break missingId;
      }

      id = R.id.share_group;
      Group shareGroup = ViewBindings.findChildViewById(rootView, id);
      if (shareGroup == null) {
        break missingId;
      }

      id = R.id.share_imageView;
      ImageView shareImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareImageView == null) {
        break missingId;
      }

      id = R.id.share_title_textView;
      TextView shareTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareTitleTextView == null) {
        break missingId;
      }

      id = R.id.splash_cardView;
      MaterialCardView splashCardView = ViewBindings.findChildViewById(rootView, id);
      if (splashCardView == null) {
        break missingId;
      }

      id = R.id.we_chat_imageView;
      ImageView weChatImageView = ViewBindings.findChildViewById(rootView, id);
      if (weChatImageView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException, not with the missing-ID error below.
      return new LayoutTutorialStep3Binding((ConstraintLayout) rootView, backImageView,
          chooserRow1ConstraintLayout, chooserRow2ConstraintLayout, dividerView, downloadButton,
          hintButton, insImageView, insTextView, lineImageView, lineTextView, messengerImageView,
          moreAppImageView, nestedScrollView, refImageView, shareConstraintLayout, shareGroup,
          shareImageView, shareTitleTextView, splashCardView, weChatImageView);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message, such as com.privovio.memeboard:id/back_imageView.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers see a missing view the same way they would see
    // a null dereference; no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
