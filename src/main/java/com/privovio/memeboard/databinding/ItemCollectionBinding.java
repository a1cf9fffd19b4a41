/*
 * Binds the item_collection layout: a ConstraintLayout root holding two ShapeableImageViews and
 * one ImageView. inflate builds the tree, and bind checks edit_mode_view, meme_imageView and
 * selector_imageView in that order. The instance is created only when all three are found;
 * otherwise a NullPointerException names the first missing id.
 */
package com.privovio.memeboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.memeboard.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView editModeView;

  @NonNull
  public final ShapeableImageView memeImageView;

  @NonNull
  public final ImageView selectorImageView;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView editModeView, @NonNull ShapeableImageView memeImageView,
      @NonNull ImageView selectorImageView) {
    this.rootView = rootView;
    this.editModeView = editModeView;
    this.memeImageView = memeImageView;
    this.selectorImageView = selectorImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the value handed to bind is the item's own root. The
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_collection, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be an item_collection root of type ConstraintLayout, or the final cast throws a
   * ClassCastException.
   */
  @NonNull
  public static ItemCollectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // If meme_imageView and selector_imageView are both missing, the block is left at
    // meme_imageView, and only that id appears in the message.
    missingId: {
      id = R.id.edit_mode_view;
      ShapeableImageView editModeView = ViewBindings.findChildViewById(rootView, id);
      if (editModeView == null) {
        break missingId;
      }

      id = R.id.meme_imageView;
      ShapeableImageView memeImageView = ViewBindings.findChildViewById(rootView, id);
      if (memeImageView == null) {
        break missingId;
      }

      id = R.id.selector_imageView;
      ImageView selectorImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectorImageView == null) {
        break missingId;
      }

      return new ItemCollectionBinding((ConstraintLayout) rootView, editModeView, memeImageView,
          selectorImageView);
    }
    // The failing id is turned into its resource name so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
