/*
 * Binds the item_ins_image layout. It looks up the same three ids as ItemCollectionBinding, but
 * types all of them as plain ImageView and expects a MaterialCardView root. inflate creates the
 * tree and bind resolves the views in order, passing them to the private constructor. A missing id
 * aborts binding with a NullPointerException naming it, so a returned binding has all fields set.
 */
package com.privovio.memeboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.memeboard.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemInsImageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView editModeView;

  @NonNull
  public final ImageView memeImageView;

  @NonNull
  public final ImageView selectorImageView;

  private ItemInsImageBinding(@NonNull MaterialCardView rootView, @NonNull ImageView editModeView,
      @NonNull ImageView memeImageView, @NonNull ImageView selectorImageView) {
    this.rootView = rootView;
    this.editModeView = editModeView;
    this.memeImageView = memeImageView;
    this.selectorImageView = selectorImageView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the card root itself reaches bind. The parent, if given, only shapes
    // its layout parameters.
    View root = inflater.inflate(R.layout.item_ins_image, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a MaterialCardView; any other root type fails at the cast below after the
   * lookups succeed.
   */
  @NonNull
  public static ItemInsImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // With edit_mode_view present and both later ids absent, the block is left at meme_imageView,
    // and only that id is reported.
    missingId: {
      id = R.id.edit_mode_view;
      ImageView editModeView = ViewBindings.findChildViewById(rootView, id);
      if (editModeView == null) {
        break missingId;
      }

      id = R.id.meme_imageView;
      ImageView memeImageView = ViewBindings.findChildViewById(rootView, id);
      if (memeImageView == null) {
        break missingId;
      }

      id = R.id.selector_imageView;
      ImageView selectorImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectorImageView == null) {
        break missingId;
      }

      return new ItemInsImageBinding((MaterialCardView) rootView, editModeView, memeImageView,
          selectorImageView);
    }
    // Turns the integer id into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
