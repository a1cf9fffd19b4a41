/*
 * Gives typed access to the thirteen views of the activity_main layout. Six of them are CardView,
 * and the rest are a LinearLayout, a nested ConstraintLayout, a MaterialButton and text and image
 * views. inflate produces the tree, bind finds each view by id under the root in a fixed sequence,
 * and the private constructor stores the results in final fields. An instance either holds every
 * view or is never built, because the first id that fails to resolve ends bind with a
 * NullPointerException.
 */
package com.privovio.memeboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.memeboard.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root bind was given, cast to ConstraintLayout; it is exposed only through getRoot and
   * holds all thirteen public views in its tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appMascotImageView;

  @NonNull
  public final MaterialButton checkTutorialButton;

  /**
   * Each of the six CardView fields needs the layout's view under its id to be a CardView or a
   * subclass, or bind fails with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final CardView createFloatingViewCardView;

  @NonNull
  public final CardView galleryCardView;

  @NonNull
  public final CardView lineGroupCardView;

  @NonNull
  public final LinearLayout menuLinearLayout;

  @NonNull
  public final CardView ratingCardView;

  @NonNull
  public final CardView reportCardView;

  @NonNull
  public final CardView shareCardView;

  /**
   * A second ConstraintLayout, found by id under the root and kept as a separate field from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout tutorialConstraintLayout;

  @NonNull
  public final ImageView tutorialReviewImageView;

  @NonNull
  public final TextView tutorialTitleTextView;

  @NonNull
  public final TextView versionTextView;

  /**
   * Private, so instances come only from bind after every lookup succeeded; it assigns each
   * argument once and performs no checks.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appMascotImageView, @NonNull MaterialButton checkTutorialButton,
      @NonNull CardView createFloatingViewCardView, @NonNull CardView galleryCardView,
      @NonNull CardView lineGroupCardView, @NonNull LinearLayout menuLinearLayout,
      @NonNull CardView ratingCardView, @NonNull CardView reportCardView,
      @NonNull CardView shareCardView, @NonNull ConstraintLayout tutorialConstraintLayout,
      @NonNull ImageView tutorialReviewImageView, @NonNull TextView tutorialTitleTextView,
      @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.appMascotImageView = appMascotImageView;
    this.checkTutorialButton = checkTutorialButton;
    this.createFloatingViewCardView = createFloatingViewCardView;
    this.galleryCardView = galleryCardView;
    this.lineGroupCardView = lineGroupCardView;
    this.menuLinearLayout = menuLinearLayout;
    this.ratingCardView = ratingCardView;
    this.reportCardView = reportCardView;
    this.shareCardView = shareCardView;
    this.tutorialConstraintLayout = tutorialConstraintLayout;
    this.tutorialReviewImageView = tutorialReviewImageView;
    this.tutorialTitleTextView = tutorialTitleTextView;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false so that inflate returns the layout root itself, which bind casts to
    // ConstraintLayout; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException, so that
      // combination is a caller error.
      parent.addView(root);
    }
    // Attaching happens before bind, so a missing view is reported after the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every null lookup breaks to the single error path after this block; the constructor call at
    // its end runs only if all thirteen views were found.
    missingId: {
      // The sequence of ids decides what gets reported: if both app_mascot_imageView and
      // version_textView are absent, only app_mascot_imageView is named, because it is checked
      // first.
      id = R.id.app_mascot_imageView;
      ImageView appMascotImageView = ViewBindings.findChildViewById(rootView, id);
      if (appMascotImageView == null) {
        break missingId;
      }

      id = R.id.check_tutorial_button;
      MaterialButton checkTutorialButton = ViewBindings.findChildViewById(rootView, id);
      if (checkTutorialButton == null) {
        break missingId;
      }

      id = R.id.create_floating_view_cardView;
      CardView createFloatingViewCardView = ViewBindings.findChildViewById(rootView, id);
      if (createFloatingViewCardView == null) {
        break missingId;
      }

      id = R.id.gallery_cardView;
      CardView galleryCardView = ViewBindings.findChildViewById(rootView, id);
      if (galleryCardView == null) {
        break missingId;
      }

      id = R.id.line_group_cardView;
      CardView lineGroupCardView = ViewBindings.findChildViewById(rootView, id);
      if (lineGroupCardView == null) {
        break missingId;
      }

      id = R.id.menu_linearLayout;
      // The only LinearLayout here; the view with menu_linearLayout must be a LinearLayout or a
      // subclass.
      LinearLayout menuLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLinearLayout == null) {
        break missingId;
      }

      id = R.id.rating_cardView;
      CardView ratingCardView = ViewBindings.findChildViewById(rootView, id);
      if (ratingCardView == null) {
        break missingId;
      }

      id = R.id.report_cardView;
      CardView reportCardView = ViewBindings.findChildViewById(rootView, id);
      if (reportCardView == null) {
        break missingId;
      }

      id = R.id.share_cardView;
      CardView shareCardView = ViewBindings.findChildViewById(rootView, id);
      if (shareCardView == null) {
        break missingId;
      }

      id = R.id.tutorial_constraintLayout;
      ConstraintLayout tutorialConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (tutorialConstraintLayout == null) {
        break missingId;
      }

      id = R.id.tutorial_review_imageView;
      ImageView tutorialReviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialReviewImageView == null) {
        break missingId;
      }

      id = R.id.tutorial_title_textView;
      TextView tutorialTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialTitleTextView == null) {
        break missingId;
      }

      id = R.id.version_textView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // Reached only when no lookup returned null; the root cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, appMascotImageView,
          checkTutorialButton, createFloatingViewCardView, galleryCardView, lineGroupCardView,
          menuLinearLayout, ratingCardView, reportCardView, shareCardView,
          tutorialConstraintLayout, tutorialReviewImageView, tutorialTitleTextView, versionTextView);
    }
    // id holds the last value assigned before the break, and getResourceName expands it to
    // package:type/entry, so for example the message ends in id/version_textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
