/*
 * Binds layout_tutorial_step1 to typed fields for two text views, a hint arrow image, a
 * ConstraintLayout Group and a mock floating image. inflate inflates the layout without attaching
 * it, adds it to parent when asked, and passes the root to bind. bind checks the five children in
 * declaration order. At the first missing one, it throws a NullPointerException carrying that
 * child's resource name.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.memeboard.R;

public final class LayoutTutorialStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clickHintTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView hintArrowImageView;

  /**
   * A ConstraintLayout Group is itself a View found by id. It is looked up and stored like any
   * other child, and a missing one fails the bind the same way.
   */
  @NonNull
  public final Group laterDisplayGroup;

  @NonNull
  public final ImageView mockFloatingImageView;

  private LayoutTutorialStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clickHintTextView, @NonNull TextView descriptionTextView,
      @NonNull ImageView hintArrowImageView, @NonNull Group laterDisplayGroup,
      @NonNull ImageView mockFloatingImageView) {
    this.rootView = rootView;
    this.clickHintTextView = clickHintTextView;
    this.descriptionTextView = descriptionTextView;
    this.hintArrowImageView = hintArrowImageView;
    this.laterDisplayGroup = laterDisplayGroup;
    this.mockFloatingImageView = mockFloatingImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTutorialStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTutorialStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only informs layout params. A true attachToParent
    // with a null parent would fail in addView.
    View root = inflater.inflate(R.layout.layout_tutorial_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTutorialStep1Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the child being searched.
    // For example, a layout lacking later_display_group reaches the throw with id equal to
    // R.id.later_display_group.
    missingId: {
      id = R.id.click_hint_textView;
      TextView clickHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (clickHintTextView == null) {
        break missingId;
      }

      id = R.id.description_textView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.hint_arrow_imageView;
      ImageView hintArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (hintArrowImageView == null) {
        break missingId;
      }

      id = R.id.later_display_group;
      Group laterDisplayGroup = ViewBindings.findChildViewById(rootView, id);
      if (laterDisplayGroup == null) {
        break missingId;
      }

      id = R.id.mock_floating_imageView;
      ImageView mockFloatingImageView = ViewBindings.findChildViewById(rootView, id);
      if (mockFloatingImageView == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout, so this method only accepts a view tree whose
      // root is of that type.
      return new LayoutTutorialStep1Binding((ConstraintLayout) rootView, clickHintTextView,
          descriptionTextView, hintArrowImageView, laterDisplayGroup, mockFloatingImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
