/*
 * Binds the layout_recommend_meme view tree to typed fields: a background image, a CardView, the
 * recommended meme image and two text views. The inflate overloads inflate the layout without
 * attaching it, add it to the parent when asked, and hand the root to bind. bind resolves the five
 * children in a fixed order and stops at the first missing one, reporting its resource name in a
 * NullPointerException. Otherwise it builds an instance whose fields are all set.
 */
package com.privovio.memeboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.memeboard.R;

public final class LayoutRecommendMemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final CardView memeCardView;

  @NonNull
  public final ImageView recommendMemeImageView;

  @NonNull
  public final TextView recommendTextView;

  @NonNull
  public final TextView shareHintTextView;

  private LayoutRecommendMemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull CardView memeCardView,
      @NonNull ImageView recommendMemeImageView, @NonNull TextView recommendTextView,
      @NonNull TextView shareHintTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.memeCardView = memeCardView;
    this.recommendMemeImageView = recommendMemeImageView;
    this.recommendTextView = recommendTextView;
    this.shareHintTextView = shareHintTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendMemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendMemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below rather than by the inflater. This way parent
    // still supplies layout params even when the view is not attached.
    View root = inflater.inflate(R.layout.layout_recommend_meme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendMemeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit: every failed lookup breaks out with id still
    // holding the missing child's id. For example, if meme_cardView is absent, id equals
    // R.id.meme_cardView when the exception is built.
    missingId: {
      id = R.id.background_imageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.meme_cardView;
      CardView memeCardView = ViewBindings.findChildViewById(rootView, id);
      if (memeCardView == null) {
        break missingId;
      }

      id = R.id.recommend_meme_imageView;
      ImageView recommendMemeImageView = ViewBindings.findChildViewById(rootView, id);
      if (recommendMemeImageView == null) {
        break missingId;
      }

      id = R.id.recommend_textView;
      TextView recommendTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendTextView == null) {
        break missingId;
      }

      id = R.id.share_hint_textView;
      TextView shareHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareHintTextView == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeed. The root must be a ConstraintLayout
      // for the cast to pass.
      return new LayoutRecommendMemeBinding((ConstraintLayout) rootView, backgroundImageView,
          memeCardView, recommendMemeImageView, recommendTextView, shareHintTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
