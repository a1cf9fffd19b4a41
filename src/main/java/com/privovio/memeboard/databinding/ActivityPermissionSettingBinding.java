/*
 * Wraps the permission-setting layout so callers reach its views as typed fields instead of
 * repeated id lookups. Both inflate overloads build the tree from
 * R.layout.activity_permission_setting and pass its root to bind. bind finds every required child
 * by id and stops at the first one that is absent, throwing with its resource name; otherwise it
 * hands all of them to the private constructor. Because bind is the only way to get an instance,
 * every field of a returned binding is non-null and sits under the view that getRoot returns.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.privovio.memeboard.R;
import com.google.android.material.button.MaterialButton;

    public final class ActivityPermissionSettingBinding implements ViewBinding {
      /**
       * Exposed only through getRoot; bind casts the incoming view to ConstraintLayout, so a
       * layout whose root is another type fails there with ClassCastException.
       */
      @NonNull
      private final ConstraintLayout rootView;

      @NonNull
      public final ImageView arrowImageView;

      @NonNull
      public final TextView cryDescriptionTextView;

      @NonNull
      public final ImageView cryImageView;

      @NonNull
      public final TextView cryTitleTextView;

      /**
       * A ConstraintLayout Group has no children of its own: its visibility is applied to the
       * views it references, so one call shows or hides the whole set. settingTutorialGroup below
       * works the same way.
       */
      @NonNull
      public final Group permissionDescriptionGroup;

      @NonNull
      public final MaterialButton settingButton;

      @NonNull
      public final Group settingTutorialGroup;

      @NonNull
      public final ImageView settingTutorialImageView;

      @NonNull
      public final LottieAnimationView settingTutorialLottieAnimationView;

      @NonNull
      public final TextView settingTutorialTextView;

      /**
       * Private so that bind is the only caller; it stores views that bind has already
       * null-checked and checks nothing itself.
       */
      private ActivityPermissionSettingBinding(@NonNull ConstraintLayout rootView,
          @NonNull ImageView arrowImageView, @NonNull TextView cryDescriptionTextView,
          @NonNull ImageView cryImageView, @NonNull TextView cryTitleTextView,
          @NonNull Group permissionDescriptionGroup, @NonNull MaterialButton settingButton,
          @NonNull Group settingTutorialGroup, @NonNull ImageView settingTutorialImageView,
          @NonNull LottieAnimationView settingTutorialLottieAnimationView,
          @NonNull TextView settingTutorialTextView) {
        this.rootView = rootView;
        this.arrowImageView = arrowImageView;
        this.cryDescriptionTextView = cryDescriptionTextView;
        this.cryImageView = cryImageView;
        this.cryTitleTextView = cryTitleTextView;
        this.permissionDescriptionGroup = permissionDescriptionGroup;
        this.settingButton = settingButton;
        this.settingTutorialGroup = settingTutorialGroup;
        this.settingTutorialImageView = settingTutorialImageView;
        this.settingTutorialLottieAnimationView = settingTutorialLottieAnimationView;
        this.settingTutorialTextView = settingTutorialTextView;
      }

      @Override
      @NonNull
      public ConstraintLayout getRoot() {
        return rootView;
      }

      @NonNull
      public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root's layout_* attributes have no parent to
        // resolve against and nothing is added to any hierarchy.
        return inflate(inflater, null, false);
      }

      @NonNull
      public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root rather
        // than parent; parent still supplies layout params, and attaching is done by hand below.
        // Passing attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_permission_setting, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
      }

      /**
       * Checks ten ids in the order written and returns only if all are found. Example: if both
       * cry_imageView and setting_button are absent, the break happens while id still holds
       * cry_imageView, so only that name appears in the message.
       */
      @NonNull
      public static ActivityPermissionSettingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
          id = R.id.arrow_imageView;
          ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
          if (arrowImageView == null) {
            break missingId;
          }

          id = R.id.cry_description_textView;
          TextView cryDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
          if (cryDescriptionTextView == null) {
            break missingId;
          }

          id = R.id.cry_imageView;
          ImageView cryImageView = ViewBindings.findChildViewById(rootView, id);
          if (cryImageView == null) {
            break missingId;
          }

          id = R.id.cry_title_textView;
          TextView cryTitleTextView = ViewBindings.findChildViewById(rootView, id);
          if (cryTitleTextView == null) {
            break missingId;
          }

          id = R.id.permission_description_group;
          Group permissionDescriptionGroup = ViewBindings.findChildViewById(rootView, id);
          if (permissionDescriptionGroup == null) {
            break missingId;
          }

          id = R.id.setting_button;
          MaterialButton settingButton = ViewBindings.findChildViewById(rootView, id);
          if (settingButton == null) {
            break missingId;
          }

          id = R.id.setting_tutorial_group;
          Group settingTutorialGroup = ViewBindings.findChildViewById(rootView, id);
          if (settingTutorialGroup == null) {
            break missingId;
          }

          id = R.id.setting_tutorial_imageView;
          ImageView settingTutorialImageView = ViewBindings.findChildViewById(rootView, id);
          if (settingTutorialImageView == null) {
            break missingId;
          }

          id = R.id.setting_tutorial_lottieAnimationView;
          LottieAnimationView settingTutorialLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
          if (settingTutorialLottieAnimationView == null) {
            break missingId;
          }

          id = R.id.setting_tutorial_textView;
          TextView settingTutorialTextView = ViewBindings.findChildViewById(rootView, id);
          if (settingTutorialTextView == null) {
            break missingId;
          }

          return new ActivityPermissionSettingBinding((ConstraintLayout) rootView, arrowImageView,
              cryDescriptionTextView, cryImageView, cryTitleTextView, permissionDescriptionGroup,
              settingButton, settingTutorialGroup, settingTutorialImageView,
              settingTutorialLottieAnimationView, settingTutorialTextView);
        }
        // getResourceName turns the int id into its full name, e.g.
        // com.privovio.memeboard:id/arrow_imageView, so the message says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
