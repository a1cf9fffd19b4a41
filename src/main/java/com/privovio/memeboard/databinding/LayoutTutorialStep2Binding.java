/*
 * Binds layout_tutorial_step2, which combines a search card with its EditText, a RecyclerView, two
 * ConstraintLayouts, a hint arrow, a reference image and two nested layouts bound by their own
 * classes. The loading_layout child is wrapped by LayoutLoadingAnimBinding and meme_search_layout
 * by LayoutSearchResultBinding, which in turn wraps another loading layout, so one bind call walks
 * three levels of bindings. inflate delegates to bind after optional attachment. bind checks the
 * nine children in a fixed order and throws at the first absent one, either here or inside a
 * nested bind.
 */
package com.privovio.memeboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.memeboard.R;

public final class LayoutTutorialStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hintArrowImageView;

  /**
   * This is separate from memeSearchLayout.loadingAnimLayout. This one is the loading layout
   * placed directly in this step's layout, while the other sits inside the search-result layout.
   */
  @NonNull
  public final LayoutLoadingAnimBinding loadingLayout;

  /**
   * Exposes the nested search-result layout's RecyclerView and no-result views through that
   * binding's own fields.
   */
  @NonNull
  public final LayoutSearchResultBinding memeSearchLayout;

  @NonNull
  public final ImageView refImageView;

  @NonNull
  public final CardView searchCardView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final ConstraintLayout searchResultConstraintLayout;

  @NonNull
  public final ConstraintLayout tutorialStep2ConstraintLayout;

  private LayoutTutorialStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView hintArrowImageView, @NonNull LayoutLoadingAnimBinding loadingLayout,
      @NonNull LayoutSearchResultBinding memeSearchLayout, @NonNull ImageView refImageView,
      @NonNull CardView searchCardView, @NonNull EditText searchEditText,
      @NonNull RecyclerView searchRecyclerView,
      @NonNull ConstraintLayout searchResultConstraintLayout,
      @NonNull ConstraintLayout tutorialStep2ConstraintLayout) {
    this.rootView = rootView;
    this.hintArrowImageView = hintArrowImageView;
    this.loadingLayout = loadingLayout;
    this.memeSearchLayout = memeSearchLayout;
    this.refImageView = refImageView;
    this.searchCardView = searchCardView;
    this.searchEditText = searchEditText;
    this.searchRecyclerView = searchRecyclerView;
    this.searchResultConstraintLayout = searchResultConstraintLayout;
    this.tutorialStep2ConstraintLayout = tutorialStep2ConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTutorialStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTutorialStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by addView below, never by the inflater, so parent supplies only
    // layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tutorial_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTutorialStep2Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the child currently being searched. When a lookup returns null, the break jumps to
    // the throw with that id. For example, an absent search_editText reports the resource name of
    // R.id.search_editText.
    missingId: {
      id = R.id.hint_arrow_imageView;
      ImageView hintArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (hintArrowImageView == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Each nested bind runs as soon as its root is found. A missing child inside the loading
      // layout therefore throws from LayoutLoadingAnimBinding.bind before ref_imageView or any
      // later child is checked.
      LayoutLoadingAnimBinding binding_loadingLayout = LayoutLoadingAnimBinding.bind(loadingLayout);

      id = R.id.meme_search_layout;
      View memeSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (memeSearchLayout == null) {
        break missingId;
      }
      // This nested bind itself binds a further loading layout, so its failures can come from two
      // levels down.
      LayoutSearchResultBinding binding_memeSearchLayout = LayoutSearchResultBinding.bind(memeSearchLayout);

      id = R.id.ref_imageView;
      ImageView refImageView = ViewBindings.findChildViewById(rootView, id);
      if (refImageView == null) {
        break missingId;
      }

      id = R.id.search_cardView;
      CardView searchCardView = ViewBindings.findChildViewById(rootView, id);
      if (searchCardView == null) {
        break missingId;
      }

      id = R.id.search_editText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_recyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_result_constraintLayout;
      ConstraintLayout searchResultConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultConstraintLayout == null) {
        break missingId;
      }

      id = R.id.tutorial_step2_constraintLayout;
      ConstraintLayout tutorialStep2ConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (tutorialStep2ConstraintLayout == null) {
        break missingId;
      }

      // This is reached only once all nine lookups and both nested binds succeed. The root must be
      // a ConstraintLayout for the cast to pass.
      return new LayoutTutorialStep2Binding((ConstraintLayout) rootView, hintArrowImageView,
          binding_loadingLayout, binding_memeSearchLayout, refImageView, searchCardView,
          searchEditText, searchRecyclerView, searchResultConstraintLayout,
          tutorialStep2ConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
