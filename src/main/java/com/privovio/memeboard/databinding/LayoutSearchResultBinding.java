/*
 * Binds layout_search_result, whose root holds a nested loading layout, a RecyclerView and a
 * no-result ConstraintLayout with its text and image views. The nested loading layout is found by
 * id as a plain View and then wrapped by LayoutLoadingAnimBinding.bind, so loadingAnimLayout
 * exposes that layout's own card and guideline. Lookups run in a fixed order, and the first
 * missing child aborts with a NullPointerException naming its resource. A missing child inside the
 * nested layout is reported by that nested bind instead.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.memeboard.R;

public final class LayoutSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding rather than a raw view. Its getRoot returns the view found under
   * loading_anim_layout.
   */
  @NonNull
  public final LayoutLoadingAnimBinding loadingAnimLayout;

  @NonNull
  public final RecyclerView memeRecyclerView;

  @NonNull
  public final ConstraintLayout noResultConstraintLayout;

  @NonNull
  public final TextView noResultHintTextView;

  @NonNull
  public final ImageView noResultImageView;

  @NonNull
  public final TextView noResultTextView;

  private LayoutSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLoadingAnimBinding loadingAnimLayout,
      @NonNull RecyclerView memeRecyclerView,
      @NonNull ConstraintLayout noResultConstraintLayout,
      @NonNull TextView noResultHintTextView, @NonNull ImageView noResultImageView,
      @NonNull TextView noResultTextView) {
    this.rootView = rootView;
    this.loadingAnimLayout = loadingAnimLayout;
    this.memeRecyclerView = memeRecyclerView;
    this.noResultConstraintLayout = noResultConstraintLayout;
    this.noResultHintTextView = noResultHintTextView;
    this.noResultImageView = noResultImageView;
    this.noResultTextView = noResultTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the parent only supplies layout params.
    // Attachment happens in the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. A break therefore leaves the id of the first absent
    // child for the message built after the block.
    missingId: {
      id = R.id.loading_anim_layout;
      View loadingAnimLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimLayout == null) {
        break missingId;
      }
      // Binding the nested layout here makes it fail as soon as one of its own children is
      // missing. LayoutLoadingAnimBinding.bind then throws before any later child of this layout
      // is checked.
      LayoutLoadingAnimBinding binding_loadingAnimLayout = LayoutLoadingAnimBinding.bind(loadingAnimLayout);

      id = R.id.meme_recyclerView;
      RecyclerView memeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (memeRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_result_constraintLayout;
      ConstraintLayout noResultConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultConstraintLayout == null) {
        break missingId;
      }

      id = R.id.no_result_hint_textView;
      TextView noResultHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (noResultHintTextView == null) {
        break missingId;
      }

      id = R.id.no_result_imageView;
      ImageView noResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (noResultImageView == null) {
        break missingId;
      }

      id = R.id.no_result_textView;
      TextView noResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (noResultTextView == null) {
        break missingId;
      }

      return new LayoutSearchResultBinding((ConstraintLayout) rootView, binding_loadingAnimLayout,
          memeRecyclerView, noResultConstraintLayout, noResultHintTextView, noResultImageView,
          noResultTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
