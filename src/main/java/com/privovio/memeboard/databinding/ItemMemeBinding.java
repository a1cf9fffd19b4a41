/*
 * Binds the item_meme layout: a ConstraintLayout root with a single ShapeableImageView child.
 * inflate builds the tree, and bind finds that child before constructing the binding. If the child
 * is missing, bind throws a NullPointerException naming the id.
 */
package com.privovio.memeboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.memeboard.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView memeImageView;

  private ItemMemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView memeImageView) {
    this.rootView = rootView;
    this.memeImageView = memeImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the item's own root; the parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.item_meme, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the return statement throws a
   * ClassCastException.
   */
  @NonNull
  public static ItemMemeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view for the error message.
    int id;
    missingId: {
      // Only one lookup exists, so whenever the block is left, id holds meme_imageView.
      id = R.id.meme_imageView;
      ShapeableImageView memeImageView = ViewBindings.findChildViewById(rootView, id);
      if (memeImageView == null) {
        break missingId;
      }

      return new ItemMemeBinding((ConstraintLayout) rootView, memeImageView);
    }
    // Converts that id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
