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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Ties the five views of the activity_media_permission layout to final fields so callers can use
 * them without their own lookups. inflate creates the tree and passes its root to bind. bind
 * resolves the views by id in a fixed order and either builds the instance through the private
 * constructor or throws a NullPointerException naming the first missing id. The root must be a
 * ConstraintLayout for the final cast to pass.
 */
public final class ActivityMediaPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here allow_button is typed as a MaterialCardView, while the overlay-permission binding reads
   * the same id as a MaterialButton; each binding searches only its own layout, so each layout
   * must hold the type its own binding declares.
   */
  @NonNull
  public final MaterialCardView allowButton;

  @NonNull
  public final TextView mediaPermissionDescriptionTextView;

  /**
   * A Lottie view; bind only finds it and does not start or configure any animation.
   */
  @NonNull
  public final LottieAnimationView mediaPermissionLottieAnimationView;

  @NonNull
  public final TextView mediaPermissionTitleTextView;

  /**
   * Typed as ShapeableImageView, so the view under splash_cardView must be that class or a
   * subclass, whatever the name suggests.
   */
  @NonNull
  public final ShapeableImageView splashCardView;

  private ActivityMediaPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView allowButton,
      @NonNull TextView mediaPermissionDescriptionTextView,
      @NonNull LottieAnimationView mediaPermissionLottieAnimationView,
      @NonNull TextView mediaPermissionTitleTextView, @NonNull ShapeableImageView splashCardView) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.mediaPermissionDescriptionTextView = mediaPermissionDescriptionTextView;
    this.mediaPermissionLottieAnimationView = mediaPermissionLottieAnimationView;
    this.mediaPermissionTitleTextView = mediaPermissionTitleTextView;
    this.splashCardView = splashCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false so that the returned view is the layout root that bind casts; a true
    // attachToParent needs a non-null parent for the addView call that follows.
    View root = inflater.inflate(R.layout.activity_media_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If allow_button and splash_cardView are both missing, the error names allow_button,
      // because lookups run in this order and stop at the first null.
      id = R.id.allow_button;
      MaterialCardView allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.media_permission_description_textView;
      TextView mediaPermissionDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (mediaPermissionDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.media_permission_lottieAnimationView;
      LottieAnimationView mediaPermissionLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (mediaPermissionLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.media_permission_title_textView;
      TextView mediaPermissionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mediaPermissionTitleTextView == null) {
        break missingId;
      }

      id = R.id.splash_cardView;
      ShapeableImageView splashCardView = ViewBindings.findChildViewById(rootView, id);
      if (splashCardView == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed, so every constructor argument is non-null.
      return new ActivityMediaPermissionBinding((ConstraintLayout) rootView, allowButton,
          mediaPermissionDescriptionTextView, mediaPermissionLottieAnimationView,
          mediaPermissionTitleTextView, splashCardView);
    }
    // id is the lookup that returned null, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
