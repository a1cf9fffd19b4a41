/*
 * Binds the fragment_custom_dialog layout: a ConstraintLayout root holding six child views. They
 * are a card, a mask view, title and message TextViews, and two AppCompatButtons. inflate creates
 * the tree and hands its root to bind. bind resolves the children in a fixed order, then passes
 * them to the private constructor. The first id not found stops binding with a
 * NullPointerException naming it, so a returned binding always has every field set. Callers reach
 * the root through getRoot and the children through the public final fields.
 */
package com.privovio.memeboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.memeboard.R;

public final class FragmentCustomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView dialogCardView;

  @NonNull
  public final View maskView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final AppCompatButton solidButton;

  @NonNull
  public final AppCompatButton strokeButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so the only way to get an instance is bind, which guarantees that every argument is
   * non-null.
   */
  private FragmentCustomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView dialogCardView, @NonNull View maskView, @NonNull TextView messageTextView,
      @NonNull AppCompatButton solidButton, @NonNull AppCompatButton strokeButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dialogCardView = dialogCardView;
    this.maskView = maskView;
    this.messageTextView = messageTextView;
    this.solidButton = solidButton;
    this.strokeButton = strokeButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the dialog's own root. Passing the parent still
    // gives that root layout parameters of the parent's type.
    View root = inflater.inflate(R.layout.fragment_custom_dialog, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root. A different root type passes all lookups
   * and then fails at the cast below with a ClassCastException.
   */
  @NonNull
  public static FragmentCustomDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Lookups run in the order dialog_cardView through title_textView. If stroke_button and
    // title_textView are both absent, the block is left at stroke_button, and only that id is
    // reported.
    missingId: {
      id = R.id.dialog_cardView;
      CardView dialogCardView = ViewBindings.findChildViewById(rootView, id);
      if (dialogCardView == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.message_textView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.solid_button;
      AppCompatButton solidButton = ViewBindings.findChildViewById(rootView, id);
      if (solidButton == null) {
        break missingId;
      }

      id = R.id.stroke_button;
      AppCompatButton strokeButton = ViewBindings.findChildViewById(rootView, id);
      if (strokeButton == null) {
        break missingId;
      }

      id = R.id.title_textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentCustomDialogBinding((ConstraintLayout) rootView, dialogCardView, maskView,
          messageTextView, solidButton, strokeButton, titleTextView);
    }
    // Converts the failing id to its resource name so the exception text names the view instead of
    // showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
