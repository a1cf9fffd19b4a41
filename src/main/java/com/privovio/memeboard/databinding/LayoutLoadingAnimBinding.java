/*
 * Holds typed references to the views of the layout_loading_anim layout: its root
 * ConstraintLayout, a CardView and a Guideline. Callers either inflate the layout through an
 * inflate overload, which ends in bind, or pass an existing view straight to bind. bind looks each
 * required child up by id and throws if one is absent, so every returned instance has all fields
 * set.
 */
package com.privovio.memeboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.memeboard.R;

public final class LayoutLoadingAnimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView loadingCardView;

  @NonNull
  public final Guideline verticalHalfGuideline;

  private LayoutLoadingAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView loadingCardView, @NonNull Guideline verticalHalfGuideline) {
    this.rootView = rootView;
    this.loadingCardView = loadingCardView;
    this.verticalHalfGuideline = verticalHalfGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to take layout params from. Passing false for
    // attachToParent keeps the call from touching that null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here.
    // Attachment happens below, so a true attachToParent needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_loading_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingAnimBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. When a break leaves this block, id
    // therefore names the first child that was not found.
    missingId: {
      id = R.id.loading_cardView;
      CardView loadingCardView = ViewBindings.findChildViewById(rootView, id);
      if (loadingCardView == null) {
        break missingId;
      }

      id = R.id.vertical_half_guideline;
      Guideline verticalHalfGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalHalfGuideline == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Binding any other view type throws
      // ClassCastException.
      return new LayoutLoadingAnimBinding((ConstraintLayout) rootView, loadingCardView,
          verticalHalfGuideline);
    }
    // getResourceName turns the failing numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
