/*
 * Wraps the root RelativeLayout of layout_permanent_notification. The binding references no child
 * views by id, so binding only wraps the root, and both inflate overloads end in bind.
 */
package com.privovio.memeboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privovio.memeboard.R;

public final class LayoutPermanentNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutPermanentNotificationBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermanentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermanentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_permanent_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermanentNotificationBinding bind(@NonNull View rootView) {
    // This explicit null check is the only validation, because there are no children to look up. A
    // root that is not a RelativeLayout fails on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutPermanentNotificationBinding((RelativeLayout) rootView);
  }
}
