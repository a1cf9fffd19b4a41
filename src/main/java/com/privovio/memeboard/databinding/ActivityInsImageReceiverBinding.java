/*
 * Gives typed, final references to the views of the activity_ins_image_receiver layout so callers
 * reach them without their own id lookups. Control runs from inflate to bind to the private
 * constructor. inflate builds the view tree, bind looks up eighteen views by id under the root in
 * a fixed order, and the constructor stores them with the root. An instance is fixed to one view
 * tree once built. A missing view stops bind with a NullPointerException naming the first absent
 * id, so no partial binding is ever returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.memeboard.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityInsImageReceiverBinding implements ViewBinding {
  /**
   * The exact view bind received, held as a ConstraintLayout; it is private and reached only
   * through getRoot, and every public field below sits somewhere in its tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and non-null once built, because bind calls the constructor only
   * after every one of the eighteen lookups has returned a view.
   */
  @NonNull
  public final ImageView backCollectionImageView;

  @NonNull
  public final MaterialButton expandFloatingWindowButton;

  @NonNull
  public final RecyclerView memeRecyclerView;

  @NonNull
  public final ImageView popCatCloseImageView;

  @NonNull
  public final ImageView popCatOpenImageView;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final ImageView stopUploadImageView;

  @NonNull
  public final ConstraintLayout toolbarConstraintLayout;

  @NonNull
  public final TextView toolbarTitleTextView;

  @NonNull
  public final TextView uploadFailedTextView;

  @NonNull
  public final AppCompatButton uploadImageButton;

  @NonNull
  public final TextView uploadProgressTextView;

  @NonNull
  public final ConstraintLayout uploadResultConstraintLayout;

  @NonNull
  public final TextView uploadResultTextView;

  @NonNull
  public final TextView uploadSuccessTextView;

  @NonNull
  public final ConstraintLayout uploadingConstraintLayout;

  @NonNull
  public final ImageView uploadingImageView;

  @NonNull
  public final TextView uploadingTextView;

  /**
   * Private, so bind is the only way to get an instance and every argument has already been found;
   * the constructor just stores references and checks nothing itself.
   */
  private ActivityInsImageReceiverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backCollectionImageView, @NonNull MaterialButton expandFloatingWindowButton,
      @NonNull RecyclerView memeRecyclerView, @NonNull ImageView popCatCloseImageView,
      @NonNull ImageView popCatOpenImageView, @NonNull MaterialButton retryButton,
      @NonNull ImageView stopUploadImageView, @NonNull ConstraintLayout toolbarConstraintLayout,
      @NonNull TextView toolbarTitleTextView, @NonNull TextView uploadFailedTextView,
      @NonNull AppCompatButton uploadImageButton, @NonNull TextView uploadProgressTextView,
      @NonNull ConstraintLayout uploadResultConstraintLayout,
      @NonNull TextView uploadResultTextView, @NonNull TextView uploadSuccessTextView,
      @NonNull ConstraintLayout uploadingConstraintLayout, @NonNull ImageView uploadingImageView,
      @NonNull TextView uploadingTextView) {
    this.rootView = rootView;
    this.backCollectionImageView = backCollectionImageView;
    this.expandFloatingWindowButton = expandFloatingWindowButton;
    this.memeRecyclerView = memeRecyclerView;
    this.popCatCloseImageView = popCatCloseImageView;
    this.popCatOpenImageView = popCatOpenImageView;
    this.retryButton = retryButton;
    this.stopUploadImageView = stopUploadImageView;
    this.toolbarConstraintLayout = toolbarConstraintLayout;
    this.toolbarTitleTextView = toolbarTitleTextView;
    this.uploadFailedTextView = uploadFailedTextView;
    this.uploadImageButton = uploadImageButton;
    this.uploadProgressTextView = uploadProgressTextView;
    this.uploadResultConstraintLayout = uploadResultConstraintLayout;
    this.uploadResultTextView = uploadResultTextView;
    this.uploadSuccessTextView = uploadSuccessTextView;
    this.uploadingConstraintLayout = uploadingConstraintLayout;
    this.uploadingImageView = uploadingImageView;
    this.uploadingTextView = uploadingTextView;
  }

  /**
   * Returns the same object bind was given, typed as ConstraintLayout, so code that only knows the
   * ViewBinding interface can still reach the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a parent and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityInsImageReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityInsImageReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // the parent, which is the view bind must cast; a given parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.activity_ins_image_receiver, parent, false);
    if (attachToParent) {
      // Adding the root by hand matches inflating attached while keeping the root itself in hand
      // for bind.
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches this layout, not only one from inflate; rootView itself
   * must be a ConstraintLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityInsImageReceiverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labelled block lets every failed lookup jump to the one shared error path after it, so
    // the constructor is reached only when none of the eighteen results was null.
    missingId: {
      // Each step stores the id before the lookup, and this order decides what is reported: if
      // both retry_button and uploading_textView are absent, only retry_button is named.
      id = R.id.back_collection_imageView;
      // The lookup result is cast to the declared local type, so a view that has this id but a
      // different class fails with ClassCastException here instead of the missing-view error.
      ImageView backCollectionImageView = ViewBindings.findChildViewById(rootView, id);
      if (backCollectionImageView == null) {
        break missingId;
      }

      id = R.id.expand_floating_window_button;
      MaterialButton expandFloatingWindowButton = ViewBindings.findChildViewById(rootView, id);
      if (expandFloatingWindowButton == null) {
        break missingId;
      }

      id = R.id.meme_recyclerView;
      RecyclerView memeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (memeRecyclerView == null) {
        break missingId;
      }

      id = R.id.pop_cat_close_imageView;
      ImageView popCatCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (popCatCloseImageView == null) {
        break missingId;
      }

      id = R.id.pop_cat_open_imageView;
      ImageView popCatOpenImageView = ViewBindings.findChildViewById(rootView, id);
      if (popCatOpenImageView == null) {
        break missingId;
      }

      id = R.id.retry_button;
      // Declared as MaterialButton, while uploadImageButton further down is an AppCompatButton;
      // the layout view under each id must keep the class declared in this method.
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.stop_upload_imageView;
      ImageView stopUploadImageView = ViewBindings.findChildViewById(rootView, id);
      if (stopUploadImageView == null) {
        break missingId;
      }

      id = R.id.toolbar_constraintLayout;
      ConstraintLayout toolbarConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarConstraintLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title_textView;
      TextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      id = R.id.upload_failed_textView;
      TextView uploadFailedTextView = ViewBindings.findChildViewById(rootView, id);
      if (uploadFailedTextView == null) {
        break missingId;
      }

      id = R.id.upload_image_button;
      AppCompatButton uploadImageButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageButton == null) {
        break missingId;
      }

      id = R.id.upload_progress_textView;
      TextView uploadProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressTextView == null) {
        break missingId;
      }

      id = R.id.upload_result_constraintLayout;
      ConstraintLayout uploadResultConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadResultConstraintLayout == null) {
        break missingId;
      }

      id = R.id.upload_result_textView;
      TextView uploadResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (uploadResultTextView == null) {
        break missingId;
      }

      id = R.id.upload_success_textView;
      TextView uploadSuccessTextView = ViewBindings.findChildViewById(rootView, id);
      if (uploadSuccessTextView == null) {
        break missingId;
      }

      id = R.id.uploading_constraintLayout;
      ConstraintLayout uploadingConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadingConstraintLayout == null) {
        break missingId;
      }

      id = R.id.uploading_imageView;
      ImageView uploadingImageView = ViewBindings.findChildViewById(rootView, id);
      if (uploadingImageView == null) {
        break missingId;
      }

      id = R.id.uploading_textView;
      TextView uploadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (uploadingTextView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast enforces the rule that the root
      // is a ConstraintLayout.
      return new ActivityInsImageReceiverBinding((ConstraintLayout) rootView, backCollectionImageView,
          expandFloatingWindowButton, memeRecyclerView, popCatCloseImageView, popCatOpenImageView,
          retryButton, stopUploadImageView, toolbarConstraintLayout, toolbarTitleTextView,
          uploadFailedTextView, uploadImageButton, uploadProgressTextView,
          uploadResultConstraintLayout, uploadResultTextView, uploadSuccessTextView,
          uploadingConstraintLayout, uploadingImageView, uploadingTextView);
    }
    // id still holds the value assigned just before the break, and getResourceName gives the full
    // package:type/entry form, so for example the message ends in id/retry_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never get a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
