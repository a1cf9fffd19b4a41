/*
 * Binds the layout_custom_rating layout: a ConstraintLayout root with a star row, title and send
 * TextViews, five numbered star ImageViews, and a highlight and an animation ImageView. inflate
 * produces the tree and calls bind, which resolves the ten ids in turn. bind returns a binding
 * only when every view is present, and otherwise throws with the name of the first missing id. The
 * stars are separate fields rather than an array, so code that iterates over them has to list
 * star1ImageView through star5ImageView itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.memeboard.R;

public final class LayoutCustomRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView highlightTextImageView;

  /**
   * Typed as ConstraintLayout, so the view under rating_star_linearLayout must be a
   * ConstraintLayout or a subclass of it, or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout ratingStarLinearLayout;

  @NonNull
  public final TextView ratingTitleTextView;

  @NonNull
  public final TextView sendStarTextView;

  /**
   * star1 to star5 map to star_1_imageView through star_5_imageView, and bind checks them in
   * ascending order, so if star_3 and star_4 are both absent, star_3_imageView is the one
   * reported.
   */
  @NonNull
  public final ImageView star1ImageView;

  @NonNull
  public final ImageView star2ImageView;

  @NonNull
  public final ImageView star3ImageView;

  @NonNull
  public final ImageView star4ImageView;

  @NonNull
  public final ImageView star5ImageView;

  @NonNull
  public final ImageView starAnimImageView;

  private LayoutCustomRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView highlightTextImageView, @NonNull ConstraintLayout ratingStarLinearLayout,
      @NonNull TextView ratingTitleTextView, @NonNull TextView sendStarTextView,
      @NonNull ImageView star1ImageView, @NonNull ImageView star2ImageView,
      @NonNull ImageView star3ImageView, @NonNull ImageView star4ImageView,
      @NonNull ImageView star5ImageView, @NonNull ImageView starAnimImageView) {
    this.rootView = rootView;
    this.highlightTextImageView = highlightTextImageView;
    this.ratingStarLinearLayout = ratingStarLinearLayout;
    this.ratingTitleTextView = ratingTitleTextView;
    this.sendStarTextView = sendStarTextView;
    this.star1ImageView = star1ImageView;
    this.star2ImageView = star2ImageView;
    this.star3ImageView = star3ImageView;
    this.star4ImageView = star4ImageView;
    this.star5ImageView = star5ImageView;
    this.starAnimImageView = starAnimImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; false keeps the inflater from attaching, so the
    // returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.layout_custom_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block label and the later String local share the name missingId; Java keeps labels in a
    // separate namespace, so the two do not clash.
    missingId: {
      id = R.id.highlight_text_imageView;
      ImageView highlightTextImageView = ViewBindings.findChildViewById(rootView, id);
      if (highlightTextImageView == null) {
        break missingId;
      }

      id = R.id.rating_star_linearLayout;
      ConstraintLayout ratingStarLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingStarLinearLayout == null) {
        break missingId;
      }

      id = R.id.rating_title_textView;
      TextView ratingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTitleTextView == null) {
        break missingId;
      }

      id = R.id.send_star_textView;
      TextView sendStarTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendStarTextView == null) {
        break missingId;
      }

      id = R.id.star_1_imageView;
      ImageView star1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (star1ImageView == null) {
        break missingId;
      }

      id = R.id.star_2_imageView;
      ImageView star2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (star2ImageView == null) {
        break missingId;
      }

      id = R.id.star_3_imageView;
      ImageView star3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (star3ImageView == null) {
        break missingId;
      }

      id = R.id.star_4_imageView;
      ImageView star4ImageView = ViewBindings.findChildViewById(rootView, id);
      if (star4ImageView == null) {
        break missingId;
      }

      id = R.id.star_5_imageView;
      ImageView star5ImageView = ViewBindings.findChildViewById(rootView, id);
      if (star5ImageView == null) {
        break missingId;
      }

      id = R.id.star_anim_imageView;
      ImageView starAnimImageView = ViewBindings.findChildViewById(rootView, id);
      if (starAnimImageView == null) {
        break missingId;
      }

      // All ten lookups have succeeded to get here; the argument order must match the
      // constructor's parameters, since most are ImageViews and a swap would still compile.
      return new LayoutCustomRatingBinding((ConstraintLayout) rootView, highlightTextImageView,
          ratingStarLinearLayout, ratingTitleTextView, sendStarTextView, star1ImageView,
          star2ImageView, star3ImageView, star4ImageView, star5ImageView, starAnimImageView);
    }
    // id is the last value assigned before the break, the missing view's id, e.g.
    // star_anim_imageView when only the animation view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
