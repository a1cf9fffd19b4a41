/*
 * Wraps R.layout.floating_bubble_view, whose root is a single ImageView, so the binding holds only
 * that root and has no child fields or id lookups.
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

    public final class FloatingBubbleViewBinding implements ViewBinding {
      @NonNull
      private final ImageView rootView;

      /**
       * Private; only bind creates instances, after its null check and cast.
       */
      private FloatingBubbleViewBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
      }

      @Override
      @NonNull
      public ImageView getRoot() {
        return rootView;
      }

      @NonNull
      public static FloatingBubbleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
      }

      @NonNull
      public static FloatingBubbleViewBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the layout's own root is returned; addView attaches it and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.floating_bubble_view, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
      }

      @NonNull
      public static FloatingBubbleViewBinding bind(@NonNull View rootView) {
        // Guards against a null argument despite the annotation, failing with a message of just
        // rootView.
        if (rootView == null) {
          throw new NullPointerException("rootView");
        }

        // A root that is not an ImageView fails here with ClassCastException.
        return new FloatingBubbleViewBinding((ImageView) rootView);
      }
    }
