/*
 * Binds the item_meme_tutorial layout: a ConstraintLayout root with a hint button, a hint Group, a
 * meme image and a splash card. bind resolves hint_button, hint_group, meme_imageView and
 * splash_cardView in that order. It passes them to the private constructor only when all four are
 * found. Otherwise a NullPointerException names the first missing id, so callers never get a
 * binding with null fields.
 */
package com.privovio.memeboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.memeboard.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMemeTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton hintButton;

  /**
   * A ConstraintLayout Group is itself a View in the tree, so it is found by id like the other
   * children.
   */
  @NonNull
  public final Group hintGroup;

  @NonNull
  public final ShapeableImageView memeImageView;

  @NonNull
  public final MaterialCardView splashCardView;

  private ItemMemeTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton hintButton, @NonNull Group hintGroup,
      @NonNull ShapeableImageView memeImageView, @NonNull MaterialCardView splashCardView) {
    this.rootView = rootView;
    this.hintButton = hintButton;
    this.hintGroup = hintGroup;
    this.memeImageView = memeImageView;
    this.splashCardView = splashCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemeTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemeTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the tutorial item's own root reaches bind. Attachment, if requested,
    // is done afterwards through addView.
    View root = inflater.inflate(R.layout.item_meme_tutorial, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout root; another root type fails at the final cast
   * with a ClassCastException.
   */
  @NonNull
  public static ItemMemeTutorialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // If hint_group and splash_cardView are both absent, the block is left at hint_group, and
    // splash_cardView is never checked.
    missingId: {
      id = R.id.hint_button;
      MaterialButton hintButton = ViewBindings.findChildViewById(rootView, id);
      if (hintButton == null) {
        break missingId;
      }

      id = R.id.hint_group;
      Group hintGroup = ViewBindings.findChildViewById(rootView, id);
      if (hintGroup == null) {
        break missingId;
      }

      id = R.id.meme_imageView;
      ShapeableImageView memeImageView = ViewBindings.findChildViewById(rootView, id);
      if (memeImageView == null) {
        break missingId;
      }

      id = R.id.splash_cardView;
      MaterialCardView splashCardView = ViewBindings.findChildViewById(rootView, id);
      if (splashCardView == null) {
        break missingId;
      }

      return new ItemMemeTutorialBinding((ConstraintLayout) rootView, hintButton, hintGroup,
          memeImageView, splashCardView);
    }
    // The id left by the failing lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
