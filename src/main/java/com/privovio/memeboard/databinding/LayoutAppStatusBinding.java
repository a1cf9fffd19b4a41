/*
 * Holds typed references to the six views of the layout_app_status layout under a ConstraintLayout
 * root: a CardView, two AppCompatButtons, two TextViews and an ImageView. Callers go through
 * inflate, which inflates the layout, optionally adds it to a parent and hands the root to bind.
 * bind resolves each id in turn and builds the instance only when all six views are present.
 * getRoot returns the same ConstraintLayout that was passed to the constructor.
 */
package com.privovio.memeboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.memeboard.R;

public final class LayoutAppStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView dialogCardView;

  @NonNull
  public final AppCompatButton iKnowButton;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final AppCompatButton playStoreButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView waringImageView;

  private LayoutAppStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView dialogCardView, @NonNull AppCompatButton iKnowButton,
      @NonNull TextView messageTextView, @NonNull AppCompatButton playStoreButton,
      @NonNull TextView titleTextView, @NonNull ImageView waringImageView) {
    this.rootView = rootView;
    this.dialogCardView = dialogCardView;
    this.iKnowButton = iKnowButton;
    this.messageTextView = messageTextView;
    this.playStoreButton = playStoreButton;
    this.titleTextView = titleTextView;
    this.waringImageView = waringImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and its layout_ attributes have no
    // container to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_app_status, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if bind then throws, the root is already attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one exit for every failed lookup; the code after it runs only on a
    // miss, because success returns from inside.
    missingId: {
      id = R.id.dialog_cardView;
      CardView dialogCardView = ViewBindings.findChildViewById(rootView, id);
      if (dialogCardView == null) {
        break missingId;
      }

      id = R.id.i_know_button;
      AppCompatButton iKnowButton = ViewBindings.findChildViewById(rootView, id);
      if (iKnowButton == null) {
        break missingId;
      }

      id = R.id.message_textView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.play_store_button;
      AppCompatButton playStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (playStoreButton == null) {
        break missingId;
      }

      id = R.id.title_textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.waring_imageView;
      ImageView waringImageView = ViewBindings.findChildViewById(rootView, id);
      if (waringImageView == null) {
        break missingId;
      }

      return new LayoutAppStatusBinding((ConstraintLayout) rootView, dialogCardView, iKnowButton,
          messageTextView, playStoreButton, titleTextView, waringImageView);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message names
    // the view, e.g. ending in id/play_store_button when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
