/*
 * Wraps an inflated floating_expandable_view tree and keeps typed references to its descendants in
 * fifteen public fields. Two of those fields hold nested bindings for included sub-layouts rather
 * than plain views. The inflate overloads build the tree from the layout resource and pass its
 * root to bind. bind looks each view up by id in a fixed order and wraps the two included roots in
 * their own binding classes. It then builds the instance through the private constructor. If any
 * id is not found, binding stops with a NullPointerException naming that id, so a half-filled
 * binding is never returned. The root must be a LinearLayout, because bind casts it to one.
 */
package com.privovio.memeboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.memeboard.R;
import com.privovio.memeboard.ui.floatingwindow.view.CustomRatingView;

public final class FloatingExpandableViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ImageView clearTextImageView;

  @NonNull
  public final FrameLayout collapseWindowFrameLayout;

  @NonNull
  public final ConstraintLayout customRatingConstraintLayout;

  @NonNull
  public final CustomRatingView customRatingView;

  @NonNull
  public final CardView expandCardView;

  @NonNull
  public final ConstraintLayout expandConstraintLayout;

  /**
   * Holds a LayoutCollectionBinding built over the included view, not the view itself. The
   * sub-layout's children are reached through that object's fields, and its root view through its
   * getRoot.
   */
  @NonNull
  public final LayoutCollectionBinding historyRecordLayout;

  @NonNull
  public final LinearLayout loadingLinearLayout;

  /**
   * Like historyRecordLayout, this is a nested binding for an included sub-layout, here of type
   * LayoutSearchResultBinding.
   */
  @NonNull
  public final LayoutSearchResultBinding memeSearchLayout;

  @NonNull
  public final ImageView refImageView;

  @NonNull
  public final CardView searchCardView;

  @NonNull
  public final ConstraintLayout searchConstraintLayout;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final View unableUseMaskView;

  /**
   * Private, so instances come only from bind, which passes a view here only after its lookup
   * returned non-null.
   */
  private FloatingExpandableViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImageView, @NonNull ImageView clearTextImageView,
      @NonNull FrameLayout collapseWindowFrameLayout,
      @NonNull ConstraintLayout customRatingConstraintLayout,
      @NonNull CustomRatingView customRatingView, @NonNull CardView expandCardView,
      @NonNull ConstraintLayout expandConstraintLayout,
      @NonNull LayoutCollectionBinding historyRecordLayout,
      @NonNull LinearLayout loadingLinearLayout, @NonNull LayoutSearchResultBinding memeSearchLayout,
      @NonNull ImageView refImageView, @NonNull CardView searchCardView,
      @NonNull ConstraintLayout searchConstraintLayout, @NonNull EditText searchEditText,
      @NonNull View unableUseMaskView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.clearTextImageView = clearTextImageView;
    this.collapseWindowFrameLayout = collapseWindowFrameLayout;
    this.customRatingConstraintLayout = customRatingConstraintLayout;
    this.customRatingView = customRatingView;
    this.expandCardView = expandCardView;
    this.expandConstraintLayout = expandConstraintLayout;
    this.historyRecordLayout = historyRecordLayout;
    this.loadingLinearLayout = loadingLinearLayout;
    this.memeSearchLayout = memeSearchLayout;
    this.refImageView = refImageView;
    this.searchCardView = searchCardView;
    this.searchConstraintLayout = searchConstraintLayout;
    this.searchEditText = searchEditText;
    this.unableUseMaskView = unableUseMaskView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingExpandableViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a tree with no parent and no attachment. The inflater then has no parent from which to
    // generate layout parameters for the root's layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingExpandableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so inflate returns the layout's own
    // root rather than the parent, and that root is what bind needs. The parent is still passed so
    // the root gets layout parameters of the parent's type.
    View root = inflater.inflate(R.layout.floating_expandable_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a LinearLayout. Any other root type passes every
   * lookup and then fails at the cast in the return statement with a ClassCastException.
   */
  @NonNull
  public static FloatingExpandableViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Only the first failure is reported. For example, if clear_text_imageView and search_editText
    // are both absent, the block is left at clear_text_imageView, and the message never mentions
    // search_editText.
    missingId: {
      id = R.id.back_imageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.clear_text_imageView;
      ImageView clearTextImageView = ViewBindings.findChildViewById(rootView, id);
      if (clearTextImageView == null) {
        break missingId;
      }

      id = R.id.collapse_window_frameLayout;
      FrameLayout collapseWindowFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapseWindowFrameLayout == null) {
        break missingId;
      }

      id = R.id.custom_rating_constraintLayout;
      ConstraintLayout customRatingConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (customRatingConstraintLayout == null) {
        break missingId;
      }

      id = R.id.customRatingView;
      CustomRatingView customRatingView = ViewBindings.findChildViewById(rootView, id);
      if (customRatingView == null) {
        break missingId;
      }

      id = R.id.expand_cardView;
      CardView expandCardView = ViewBindings.findChildViewById(rootView, id);
      if (expandCardView == null) {
        break missingId;
      }

      id = R.id.expand_constraintLayout;
      ConstraintLayout expandConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandConstraintLayout == null) {
        break missingId;
      }

      id = R.id.history_record_layout;
      View historyRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyRecordLayout == null) {
        break missingId;
      }
      // The included view is bound as soon as its root is found, before loading_linearLayout and
      // the later ids are checked. Anything that LayoutCollectionBinding.bind throws therefore
      // surfaces ahead of those lookups.
      LayoutCollectionBinding binding_historyRecordLayout = LayoutCollectionBinding.bind(historyRecordLayout);

      id = R.id.loading_linearLayout;
      LinearLayout loadingLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLinearLayout == null) {
        break missingId;
      }

      id = R.id.meme_search_layout;
      View memeSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (memeSearchLayout == null) {
        break missingId;
      }
      // Same pattern as the history record layout: the included search-result root is bound
      // immediately, before ref_imageView and the remaining ids are looked up.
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

      id = R.id.search_constraintLayout;
      ConstraintLayout searchConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchConstraintLayout == null) {
        break missingId;
      }

      id = R.id.search_editText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.unable_use_mask_view;
      View unableUseMaskView = ViewBindings.findChildViewById(rootView, id);
      if (unableUseMaskView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null, so every @NonNull field is
      // satisfied.
      return new FloatingExpandableViewBinding((LinearLayout) rootView, backImageView,
          clearTextImageView, collapseWindowFrameLayout, customRatingConstraintLayout,
          customRatingView, expandCardView, expandConstraintLayout, binding_historyRecordLayout,
          loadingLinearLayout, binding_memeSearchLayout, refImageView, searchCardView,
          searchConstraintLayout, searchEditText, unableUseMaskView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable id name. An id unknown to these resources makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract of bind, since null is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
