/*
 * Holds direct references to the views of the collection screen layout, so callers can reach them
 * without repeated lookups. A caller gets an instance through inflate, which builds the layout and
 * hands its root to bind, or through bind on a view tree that already exists. bind resolves
 * twenty-four child views by resource ID in a fixed order. It stops and throws at the first one it
 * cannot find, and otherwise passes them all to the private constructor. The instance keeps no
 * other state, and its fields are final and set once.
 */
package com.privovio.memeboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.memeboard.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityCollectionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; bind casts the view
   * it is given to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field below is final and non-null, because the only way to build an instance
   * is bind, which throws before construction if any lookup returns null.
   */
  @NonNull
  public final ImageView backCollectionImageView;

  @NonNull
  public final ImageView backHomepageImageView;

  @NonNull
  public final RecyclerView collectionRecyclerView;

  @NonNull
  public final MaterialButton emptyCollectionButton;

  @NonNull
  public final ConstraintLayout emptyCollectionConstraintLayout;

  @NonNull
  public final ImageView emptyCollectionImageView;

  @NonNull
  public final TextView emptyCollectionTextView;

  @NonNull
  public final MaterialButton expandFloatingWindowButton;

  /**
   * The field is typed TextView, and findChildViewById casts its result to the declared type, so
   * the layout element with this ID must be a TextView or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView openGalleryImageView;

  @NonNull
  public final ImageView popCatCloseImageView;

  @NonNull
  public final ImageView popCatOpenImageView;

  @NonNull
  public final MaterialButton removeImageButton;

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
   * Private so that bind is the single entry point; it only stores each argument and performs no
   * checks of its own, relying on bind having already rejected null lookups.
   */
  private ActivityCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backCollectionImageView, @NonNull ImageView backHomepageImageView,
      @NonNull RecyclerView collectionRecyclerView, @NonNull MaterialButton emptyCollectionButton,
      @NonNull ConstraintLayout emptyCollectionConstraintLayout,
      @NonNull ImageView emptyCollectionImageView, @NonNull TextView emptyCollectionTextView,
      @NonNull MaterialButton expandFloatingWindowButton,
      @NonNull TextView openGalleryImageView, @NonNull ImageView popCatCloseImageView,
      @NonNull ImageView popCatOpenImageView, @NonNull MaterialButton removeImageButton,
      @NonNull MaterialButton retryButton, @NonNull ImageView stopUploadImageView,
      @NonNull ConstraintLayout toolbarConstraintLayout, @NonNull TextView toolbarTitleTextView,
      @NonNull TextView uploadFailedTextView, @NonNull TextView uploadProgressTextView,
      @NonNull ConstraintLayout uploadResultConstraintLayout,
      @NonNull TextView uploadResultTextView, @NonNull TextView uploadSuccessTextView,
      @NonNull ConstraintLayout uploadingConstraintLayout, @NonNull ImageView uploadingImageView,
      @NonNull TextView uploadingTextView) {
    this.rootView = rootView;
    this.backCollectionImageView = backCollectionImageView;
    this.backHomepageImageView = backHomepageImageView;
    this.collectionRecyclerView = collectionRecyclerView;
    this.emptyCollectionButton = emptyCollectionButton;
    this.emptyCollectionConstraintLayout = emptyCollectionConstraintLayout;
    this.emptyCollectionImageView = emptyCollectionImageView;
    this.emptyCollectionTextView = emptyCollectionTextView;
    this.expandFloatingWindowButton = expandFloatingWindowButton;
    this.openGalleryImageView = openGalleryImageView;
    this.popCatCloseImageView = popCatCloseImageView;
    this.popCatOpenImageView = popCatOpenImageView;
    this.removeImageButton = removeImageButton;
    this.retryButton = retryButton;
    this.stopUploadImageView = stopUploadImageView;
    this.toolbarConstraintLayout = toolbarConstraintLayout;
    this.toolbarTitleTextView = toolbarTitleTextView;
    this.uploadFailedTextView = uploadFailedTextView;
    this.uploadProgressTextView = uploadProgressTextView;
    this.uploadResultConstraintLayout = uploadResultConstraintLayout;
    this.uploadResultTextView = uploadResultTextView;
    this.uploadSuccessTextView = uploadSuccessTextView;
    this.uploadingConstraintLayout = uploadingConstraintLayout;
    this.uploadingImageView = uploadingImageView;
    this.uploadingTextView = uploadingTextView;
  }

  /**
   * Returns the same root instance that bind received, so the tree the fields point into is the
   * one the caller attaches to the screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a parent and is not attached, so the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so LayoutInflater returns the layout's
    // own root rather than the parent; passing parent still lets the root's layout attributes
    // become layout params suited to that parent.
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind so both entry points share the same lookups and the same failure on an
    // absent ID.
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when a lookup fails, the break leaves it at that ID,
    // so the exception after the block can name exactly which view was absent.
    int id;
    // Labeled block used as a forward jump: each null result breaks out past the return to the
    // throw below, and reaching the return means all lookups succeeded.
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself; lookups run in the
      // order below and stop at the first failure, so with two IDs absent only the earlier one is
      // reported.
      id = R.id.back_collection_imageView;
      ImageView backCollectionImageView = ViewBindings.findChildViewById(rootView, id);
      if (backCollectionImageView == null) {
        break missingId;
      }

      id = R.id.back_homepage_imageView;
      ImageView backHomepageImageView = ViewBindings.findChildViewById(rootView, id);
      if (backHomepageImageView == null) {
        break missingId;
      }

      id = R.id.collection_recyclerView;
      RecyclerView collectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (collectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_collection_button;
      MaterialButton emptyCollectionButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyCollectionButton == null) {
        break missingId;
      }

      id = R.id.empty_collection_constraintLayout;
      ConstraintLayout emptyCollectionConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyCollectionConstraintLayout == null) {
        break missingId;
      }

      id = R.id.empty_collection_imageView;
      ImageView emptyCollectionImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyCollectionImageView == null) {
        break missingId;
      }

      id = R.id.empty_collection_textView;
      TextView emptyCollectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyCollectionTextView == null) {
        break missingId;
      }

      id = R.id.expand_floating_window_button;
      MaterialButton expandFloatingWindowButton = ViewBindings.findChildViewById(rootView, id);
      if (expandFloatingWindowButton == null) {
        break missingId;
      }

      id = R.id.open_gallery_imageView;
      TextView openGalleryImageView = ViewBindings.findChildViewById(rootView, id);
      if (openGalleryImageView == null) {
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

      id = R.id.remove_image_button;
      MaterialButton removeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (removeImageButton == null) {
        break missingId;
      }

      id = R.id.retry_button;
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

      // Casts the root to ConstraintLayout; a layout whose top element is another type fails here
      // with ClassCastException even though every child was found.
      return new ActivityCollectionBinding((ConstraintLayout) rootView, backCollectionImageView,
          backHomepageImageView, collectionRecyclerView, emptyCollectionButton,
          emptyCollectionConstraintLayout, emptyCollectionImageView, emptyCollectionTextView,
          expandFloatingWindowButton, openGalleryImageView, popCatCloseImageView,
          popCatOpenImageView, removeImageButton, retryButton, stopUploadImageView,
          toolbarConstraintLayout, toolbarTitleTextView, uploadFailedTextView,
          uploadProgressTextView, uploadResultConstraintLayout, uploadResultTextView,
          uploadSuccessTextView, uploadingConstraintLayout, uploadingImageView, uploadingTextView);
    }
    // getResourceName gives the full name of the failing ID in package:type/entry form, so an
    // absent retry button produces a message ending in id/retry_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException rather than by returning null, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
