/*
 * Binds the layout_collection layout, whose root is a CoordinatorLayout, to nine typed child
 * references: an AppBarLayout, a ConstraintLayout, a RecyclerView, three TextViews, a plain View,
 * a LottieAnimationView and a RecommendMemeView. inflate creates the view tree and passes its root
 * to bind. bind resolves the ids one by one and either returns a populated binding or throws,
 * naming the first missing id. The binding only holds references and adds no listeners or state of
 * its own, so each instance is tied to one inflated tree.
 */
package com.privovio.memeboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.privovio.memeboard.R;
import com.privovio.memeboard.ui.floatingwindow.view.RecommendMemeView;
import com.google.android.material.appbar.AppBarLayout;

public final class LayoutCollectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ConstraintLayout collectionConstraintLayout;

  @NonNull
  public final RecyclerView collectionRecyclerView;

  @NonNull
  public final TextView collectionTextView;

  /**
   * Typed as plain View, so a view of any class under collection_view satisfies bind, and callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View collectionView;

  @NonNull
  public final TextView emptyHistoryTextView;

  @NonNull
  public final TextView openCollectionTextView;

  @NonNull
  public final LottieAnimationView ratingCompletedLottieAnimationView;

  @NonNull
  public final RecommendMemeView recommendMemeImageView;

  private LayoutCollectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ConstraintLayout collectionConstraintLayout,
      @NonNull RecyclerView collectionRecyclerView, @NonNull TextView collectionTextView,
      @NonNull View collectionView, @NonNull TextView emptyHistoryTextView,
      @NonNull TextView openCollectionTextView,
      @NonNull LottieAnimationView ratingCompletedLottieAnimationView,
      @NonNull RecommendMemeView recommendMemeImageView) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.collectionConstraintLayout = collectionConstraintLayout;
    this.collectionRecyclerView = collectionRecyclerView;
    this.collectionTextView = collectionTextView;
    this.collectionView = collectionView;
    this.emptyHistoryTextView = emptyHistoryTextView;
    this.openCollectionTextView = openCollectionTextView;
    this.ratingCompletedLottieAnimationView = ratingCompletedLottieAnimationView;
    this.recommendMemeImageView = recommendMemeImageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, because inflating with
    // attach set to true would return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.layout_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.collection_constraintLayout;
      ConstraintLayout collectionConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionConstraintLayout == null) {
        break missingId;
      }

      id = R.id.collection_recyclerView;
      RecyclerView collectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (collectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.collection_textView;
      TextView collectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (collectionTextView == null) {
        break missingId;
      }

      id = R.id.collection_view;
      View collectionView = ViewBindings.findChildViewById(rootView, id);
      if (collectionView == null) {
        break missingId;
      }

      id = R.id.empty_history_textView;
      TextView emptyHistoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyHistoryTextView == null) {
        break missingId;
      }

      id = R.id.open_collection_textView;
      TextView openCollectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (openCollectionTextView == null) {
        break missingId;
      }

      id = R.id.rating_completed_lottieAnimationView;
      // findChildViewById is generic, so a view found under this id but of another class fails
      // with ClassCastException at this assignment, not with a null.
      LottieAnimationView ratingCompletedLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (ratingCompletedLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.recommendMemeImageView;
      // Only the id and the class of the RecommendMemeView are checked here, the same as for the
      // framework views.
      RecommendMemeView recommendMemeImageView = ViewBindings.findChildViewById(rootView, id);
      if (recommendMemeImageView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast demands a CoordinatorLayout root,
      // which matches getRoot's return type.
      return new LayoutCollectionBinding((CoordinatorLayout) rootView, appbarLayout,
          collectionConstraintLayout, collectionRecyclerView, collectionTextView, collectionView,
          emptyHistoryTextView, openCollectionTextView, ratingCompletedLottieAnimationView,
          recommendMemeImageView);
    }
    // Runs only after a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
