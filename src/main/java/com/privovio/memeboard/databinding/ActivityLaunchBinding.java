/*
 * Binds the two image views of the activity_launch layout to final fields under a ConstraintLayout
 * root. inflate builds the tree and passes its root to bind, which checks both ids in order and
 * then either calls the private constructor or throws a NullPointerException naming the first id
 * it could not find.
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

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cmoneyLogoImageView;

  @NonNull
  public final ImageView cmoneySloganImageView;

  private ActivityLaunchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cmoneyLogoImageView, @NonNull ImageView cmoneySloganImageView) {
    this.rootView = rootView;
    this.cmoneyLogoImageView = cmoneyLogoImageView;
    this.cmoneySloganImageView = cmoneySloganImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout root that bind casts; if attachToParent
    // is true, parent must not be null, because the next step calls parent.addView on it.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If both images are missing, only the logo id is reported, because its lookup comes first.
    missingId: {
      id = R.id.cmoney_logo_imageView;
      ImageView cmoneyLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (cmoneyLogoImageView == null) {
        break missingId;
      }

      id = R.id.cmoney_slogan_imageView;
      ImageView cmoneySloganImageView = ViewBindings.findChildViewById(rootView, id);
      if (cmoneySloganImageView == null) {
        break missingId;
      }

      return new ActivityLaunchBinding((ConstraintLayout) rootView, cmoneyLogoImageView,
          cmoneySloganImageView);
    }
    // Reached only through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
