/*
 * Binds the item_text_background_color layout: a ConstraintLayout root with two MaterialCardViews
 * and two ImageViews. inflate builds the tree, and bind looks up color_bg_materialCardView,
 * selected_bg_cardView, text_imageView and transparent_bg_imageView in that order. The instance is
 * constructed only after all four are found. The first missing id ends binding with a
 * NullPointerException naming it.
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
import com.google.android.material.card.MaterialCardView;

public final class ItemTextBackgroundColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView colorBgMaterialCardView;

  @NonNull
  public final MaterialCardView selectedBgCardView;

  @NonNull
  public final ImageView textImageView;

  @NonNull
  public final ImageView transparentBgImageView;

  /**
   * Private, so every instance comes from bind with all four views already resolved.
   */
  private ItemTextBackgroundColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView colorBgMaterialCardView,
      @NonNull MaterialCardView selectedBgCardView, @NonNull ImageView textImageView,
      @NonNull ImageView transparentBgImageView) {
    this.rootView = rootView;
    this.colorBgMaterialCardView = colorBgMaterialCardView;
    this.selectedBgCardView = selectedBgCardView;
    this.textImageView = textImageView;
    this.transparentBgImageView = transparentBgImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextBackgroundColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextBackgroundColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the item's own root. The parent only supplies layout
    // parameters matching its type.
    View root = inflater.inflate(R.layout.item_text_background_color, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or a NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. A different root type passes all lookups and then fails
   * at the cast with a ClassCastException.
   */
  @NonNull
  public static ItemTextBackgroundColorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // With selected_bg_cardView and transparent_bg_imageView both missing, the block is left at
    // selected_bg_cardView, and only that id is reported.
    missingId: {
      id = R.id.color_bg_materialCardView;
      MaterialCardView colorBgMaterialCardView = ViewBindings.findChildViewById(rootView, id);
      if (colorBgMaterialCardView == null) {
        break missingId;
      }

      id = R.id.selected_bg_cardView;
      MaterialCardView selectedBgCardView = ViewBindings.findChildViewById(rootView, id);
      if (selectedBgCardView == null) {
        break missingId;
      }

      id = R.id.text_imageView;
      ImageView textImageView = ViewBindings.findChildViewById(rootView, id);
      if (textImageView == null) {
        break missingId;
      }

      id = R.id.transparent_bg_imageView;
      ImageView transparentBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (transparentBgImageView == null) {
        break missingId;
      }

      return new ItemTextBackgroundColorBinding((ConstraintLayout) rootView,
          colorBgMaterialCardView, selectedBgCardView, textImageView, transparentBgImageView);
    }
    // getResourceName converts the failing id into its package:type/entry name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
