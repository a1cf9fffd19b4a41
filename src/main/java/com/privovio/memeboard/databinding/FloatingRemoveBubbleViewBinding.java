/*
 * Binds the floating_remove_bubble_view layout, whose whole tree is a single ImageView. The
 * binding holds only that root, and bind does no child lookups.
 */
package com.privovio.memeboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privovio.memeboard.R;

public final class FloatingRemoveBubbleViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private FloatingRemoveBubbleViewBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingRemoveBubbleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingRemoveBubbleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the ImageView itself. The parent is used only
    // for layout parameters, and attachment happens through addView below.
    View root = inflater.inflate(R.layout.floating_remove_bubble_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingRemoveBubbleViewBinding bind(@NonNull View rootView) {
    // There is no child id to name, so a null root fails with a message that is just the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails here with a ClassCastException.
    return new FloatingRemoveBubbleViewBinding((ImageView) rootView);
  }
}
