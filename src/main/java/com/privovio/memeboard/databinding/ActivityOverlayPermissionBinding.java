/*
 * Binds the four views of the activity_overlay_permission layout to final fields under a
 * ConstraintLayout root. inflate builds the view tree and hands the root to bind. bind resolves
 * each id in order and then constructs the instance, or throws a NullPointerException naming the
 * first id that did not resolve.
 */
package com.privovio.memeboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.privovio.memeboard.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityOverlayPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * In this layout allow_button must be a MaterialButton, while the media-permission binding reads
   * the same id as a MaterialCardView; each binding searches only its own tree.
   */
  @NonNull
  public final MaterialButton allowButton;

  /**
   * This id also appears in the media-permission layout; here it must resolve to a TextView inside
   * this layout's tree.
   */
  @NonNull
  public final TextView mediaPermissionDescriptionTextView;

  @NonNull
  public final LottieAnimationView overlayPermissionLottieAnimationView;

  @NonNull
  public final TextView reviewHintTextView;

  private ActivityOverlayPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton allowButton,
      @NonNull TextView mediaPermissionDescriptionTextView,
      @NonNull LottieAnimationView overlayPermissionLottieAnimationView,
      @NonNull TextView reviewHintTextView) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.mediaPermissionDescriptionTextView = mediaPermissionDescriptionTextView;
    this.overlayPermissionLottieAnimationView = overlayPermissionLottieAnimationView;
    this.reviewHintTextView = reviewHintTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false so that inflate returns this layout's root rather than the parent, as
    // bind's ConstraintLayout cast requires; if attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_overlay_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverlayPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if allow_button and review_hint_textView are both missing,
      // only allow_button is reported.
      id = R.id.allow_button;
      MaterialButton allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.media_permission_description_textView;
      TextView mediaPermissionDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (mediaPermissionDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.overlay_permission_lottieAnimationView;
      LottieAnimationView overlayPermissionLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (overlayPermissionLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.review_hint_textView;
      TextView reviewHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewHintTextView == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast fails if the layout root is not a
      // ConstraintLayout.
      return new ActivityOverlayPermissionBinding((ConstraintLayout) rootView, allowButton,
          mediaPermissionDescriptionTextView, overlayPermissionLottieAnimationView,
          reviewHintTextView);
    }
    // Runs only after a break, with id holding the first lookup that returned null, expanded to
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
