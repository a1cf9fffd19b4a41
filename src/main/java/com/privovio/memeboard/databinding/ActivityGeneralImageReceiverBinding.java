/*
 * Collects the ten child views of the image receiver screen layout into final fields, alongside
 * its ConstraintLayout root. inflate builds the layout, optionally adds it to a parent, and hands
 * the root to bind; bind may also be called on a tree that already exists. bind looks each view up
 * by resource ID in a fixed order and constructs the binding only if all are found; otherwise it
 * throws with the name of the first absent ID. Several IDs here, such as retry_button and
 * uploading_textView, are shared with the collection screen binding, so the same ID resolves to a
 * different view in each tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.memeboard.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityGeneralImageReceiverBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind casts the incoming view to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backCollectionImageView;

  @NonNull
  public final MaterialButton expandFloatingWindowButton;

  @NonNull
  public final ImageView popCatCloseImageView;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final TextView uploadProgressTextView;

  @NonNull
  public final ConstraintLayout uploadResultConstraintLayout;

  /**
   * An ImageView under upload_result_imageView; this binding has it, but the collection screen
   * binding has no field for that ID.
   */
  @NonNull
  public final ImageView uploadResultImageView;

  @NonNull
  public final TextView uploadResultTextView;

  @NonNull
  public final ConstraintLayout uploadingConstraintLayout;

  @NonNull
  public final TextView uploadingTextView;

  /**
   * Only bind calls this private constructor, after every lookup has returned non-null, which is
   * what the NonNull annotations on the parameters rely on.
   */
  private ActivityGeneralImageReceiverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backCollectionImageView,
      @NonNull MaterialButton expandFloatingWindowButton,
      @NonNull ImageView popCatCloseImageView, @NonNull MaterialButton retryButton,
      @NonNull TextView uploadProgressTextView,
      @NonNull ConstraintLayout uploadResultConstraintLayout,
      @NonNull ImageView uploadResultImageView, @NonNull TextView uploadResultTextView,
      @NonNull ConstraintLayout uploadingConstraintLayout,
      @NonNull TextView uploadingTextView) {
    this.rootView = rootView;
    this.backCollectionImageView = backCollectionImageView;
    this.expandFloatingWindowButton = expandFloatingWindowButton;
    this.popCatCloseImageView = popCatCloseImageView;
    this.retryButton = retryButton;
    this.uploadProgressTextView = uploadProgressTextView;
    this.uploadResultConstraintLayout = uploadResultConstraintLayout;
    this.uploadResultImageView = uploadResultImageView;
    this.uploadResultTextView = uploadResultTextView;
    this.uploadingConstraintLayout = uploadingConstraintLayout;
    this.uploadingTextView = uploadingTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralImageReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralImageReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root rather than the
    // parent; when attachToParent is true, the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_general_image_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralImageReceiverBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw after the block, leaving id at the ID that failed;
    // later lookups are skipped, so only the first absent view is reported.
    missingId: {
      id = R.id.back_collection_imageView;
      ImageView backCollectionImageView = ViewBindings.findChildViewById(rootView, id);
      if (backCollectionImageView == null) {
        break missingId;
      }

      id = R.id.expand_floating_window_button;
      MaterialButton expandFloatingWindowButton = ViewBindings.findChildViewById(rootView, id);
      if (expandFloatingWindowButton == null) {
        break missingId;
      }

      id = R.id.pop_cat_close_imageView;
      ImageView popCatCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (popCatCloseImageView == null) {
        break missingId;
      }

      id = R.id.retry_button;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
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

      id = R.id.upload_result_imageView;
      ImageView uploadResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (uploadResultImageView == null) {
        break missingId;
      }

      id = R.id.upload_result_textView;
      TextView uploadResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (uploadResultTextView == null) {
        break missingId;
      }

      id = R.id.uploading_constraintLayout;
      ConstraintLayout uploadingConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadingConstraintLayout == null) {
        break missingId;
      }

      id = R.id.uploading_textView;
      TextView uploadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (uploadingTextView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the layout's top element to
      // be a ConstraintLayout.
      return new ActivityGeneralImageReceiverBinding((ConstraintLayout) rootView,
          backCollectionImageView, expandFloatingWindowButton, popCatCloseImageView, retryButton,
          uploadProgressTextView, uploadResultConstraintLayout, uploadResultImageView,
          uploadResultTextView, uploadingConstraintLayout, uploadingTextView);
    }
    // getResourceName yields the full package:type/entry name, so an absent retry button gives a
    // message ending in id/retry_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so no partly populated binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
