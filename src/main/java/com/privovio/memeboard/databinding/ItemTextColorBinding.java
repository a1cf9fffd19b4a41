/*
 * Wraps the item_text_color layout by holding its ConstraintLayout root and two MaterialCardView
 * children as final fields, so callers skip repeated id lookups. Both inflate overloads end in
 * bind, which either returns a binding with every field set or throws, so no field is null
 * afterwards.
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
import com.google.android.material.card.MaterialCardView;

public final class ItemTextColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView selectedBgCardView;

  @NonNull
  public final MaterialCardView textColorSelectorImageView;

  private ItemTextColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView selectedBgCardView,
      @NonNull MaterialCardView textColorSelectorImageView) {
    this.rootView = rootView;
    this.selectedBgCardView = selectedBgCardView;
    this.textColorSelectorImageView = textColorSelectorImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // while parent still supplies layout params; attaching is done by hand below, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_text_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextColorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that was not
    // found, e.g. text_color_selector_imageView when only the first card exists.
    missingId: {
      id = R.id.selected_bg_cardView;
      MaterialCardView selectedBgCardView = ViewBindings.findChildViewById(rootView, id);
      if (selectedBgCardView == null) {
        break missingId;
      }

      id = R.id.text_color_selector_imageView;
      MaterialCardView textColorSelectorImageView = ViewBindings.findChildViewById(rootView, id);
      if (textColorSelectorImageView == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ItemTextColorBinding((ConstraintLayout) rootView, selectedBgCardView,
          textColorSelectorImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
