/*
 * Wraps the tutorial screen layout so callers reach its views, and the bindings of three step
 * sub-layouts, as typed fields. Both inflate overloads build the tree from
 * R.layout.activity_tutorial and pass the root to bind. bind looks up seventeen ids in a fixed
 * order. For the three step layouts, it passes the found view to that step's own binding class and
 * keeps the resulting binding rather than the view. A missing id stops the lookups and throws with
 * its resource name. The private constructor is reached only from bind, so a returned binding
 * never holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.memeboard.R;
import com.google.android.material.button.MaterialButton;

    public final class ActivityTutorialBinding implements ViewBinding {
      /**
       * Exposed through getRoot; bind casts the passed view to ConstraintLayout, so another root
       * type fails with ClassCastException.
       */
      @NonNull
      private final ConstraintLayout rootView;

      @NonNull
      public final TextView backTextView;

      @NonNull
      public final ConstraintLayout chatPart1ConstraintLayout;

      @NonNull
      public final ImageView chatroomAvatarImageView;

      @NonNull
      public final ImageView chatroomChat1ImageView;

      @NonNull
      public final ImageView chatroomChat2ImageView;

      @NonNull
      public final TextView chatroomTitleTextView;

      @NonNull
      public final MaterialButton completeTutorialButton;

      /**
       * Typed as plain View, so only View methods are available on it without a cast.
       */
      @NonNull
      public final View dividerView;

      @NonNull
      public final LinearLayout mockInputLinearLayout;

      @NonNull
      public final ConstraintLayout toolbarConstraintLayout;

      @NonNull
      public final TextView toolbarTitleTextView;

      @NonNull
      public final TextView tutorialCompleteTextView;

      /**
       * Holds a binding, not a view: the step's inner views are reached through this object's
       * fields. tutorialStep2Layout and tutorialStep3Layout are built the same way.
       */
      @NonNull
      public final LayoutTutorialStep1Binding tutorialStep1Layout;

      @NonNull
      public final LayoutTutorialStep2Binding tutorialStep2Layout;

      @NonNull
      public final LayoutTutorialStep3Binding tutorialStep3Layout;

      /**
       * Step 4, unlike steps 1 to 3, is held as a plain ConstraintLayout and ImageView rather than
       * as a nested binding, so its views are direct fields here.
       */
      @NonNull
      public final ConstraintLayout tutorialStep4ConstraintLayout;

      @NonNull
      public final ImageView tutorialStep4ImageView;

      /**
       * Private, so bind is its only caller; every argument has already passed bind's null check
       * and is stored unchanged.
       */
      private ActivityTutorialBinding(@NonNull ConstraintLayout rootView,
          @NonNull TextView backTextView, @NonNull ConstraintLayout chatPart1ConstraintLayout,
          @NonNull ImageView chatroomAvatarImageView, @NonNull ImageView chatroomChat1ImageView,
          @NonNull ImageView chatroomChat2ImageView, @NonNull TextView chatroomTitleTextView,
          @NonNull MaterialButton completeTutorialButton, @NonNull View dividerView,
          @NonNull LinearLayout mockInputLinearLayout,
          @NonNull ConstraintLayout toolbarConstraintLayout,
          @NonNull TextView toolbarTitleTextView, @NonNull TextView tutorialCompleteTextView,
          @NonNull LayoutTutorialStep1Binding tutorialStep1Layout,
          @NonNull LayoutTutorialStep2Binding tutorialStep2Layout,
          @NonNull LayoutTutorialStep3Binding tutorialStep3Layout,
          @NonNull ConstraintLayout tutorialStep4ConstraintLayout,
          @NonNull ImageView tutorialStep4ImageView) {
        this.rootView = rootView;
        this.backTextView = backTextView;
        this.chatPart1ConstraintLayout = chatPart1ConstraintLayout;
        this.chatroomAvatarImageView = chatroomAvatarImageView;
        this.chatroomChat1ImageView = chatroomChat1ImageView;
        this.chatroomChat2ImageView = chatroomChat2ImageView;
        this.chatroomTitleTextView = chatroomTitleTextView;
        this.completeTutorialButton = completeTutorialButton;
        this.dividerView = dividerView;
        this.mockInputLinearLayout = mockInputLinearLayout;
        this.toolbarConstraintLayout = toolbarConstraintLayout;
        this.toolbarTitleTextView = toolbarTitleTextView;
        this.tutorialCompleteTextView = tutorialCompleteTextView;
        this.tutorialStep1Layout = tutorialStep1Layout;
        this.tutorialStep2Layout = tutorialStep2Layout;
        this.tutorialStep3Layout = tutorialStep3Layout;
        this.tutorialStep4ConstraintLayout = tutorialStep4ConstraintLayout;
        this.tutorialStep4ImageView = tutorialStep4ImageView;
      }

      @Override
      @NonNull
      public ConstraintLayout getRoot() {
        return rootView;
      }

      @NonNull
      public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root's layout_* attributes have nothing to resolve
        // against and the tree stays detached.
        return inflate(inflater, null, false);
      }

      @NonNull
      public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout's root, not parent;
        // parent is still used for layout params. Attaching is done by the addView below, which
        // needs a non-null parent whenever attachToParent is true or it throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
      }

      /**
       * Returns only after all seventeen lookups succeed; the first null stops the search, so
       * later ids are never checked. Example: with back_textView present but
       * chat_part1_constraintLayout absent, id still holds the second id at the break and the
       * message names only that one.
       */
      @NonNull
      public static ActivityTutorialBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
          id = R.id.back_textView;
          TextView backTextView = ViewBindings.findChildViewById(rootView, id);
          if (backTextView == null) {
            break missingId;
          }

          id = R.id.chat_part1_constraintLayout;
          ConstraintLayout chatPart1ConstraintLayout = ViewBindings.findChildViewById(rootView, id);
          if (chatPart1ConstraintLayout == null) {
            break missingId;
          }

          id = R.id.chatroom_avatar_imageView;
          ImageView chatroomAvatarImageView = ViewBindings.findChildViewById(rootView, id);
          if (chatroomAvatarImageView == null) {
            break missingId;
          }

          id = R.id.chatroom_chat1_imageView;
          ImageView chatroomChat1ImageView = ViewBindings.findChildViewById(rootView, id);
          if (chatroomChat1ImageView == null) {
            break missingId;
          }

          id = R.id.chatroom_chat2_imageView;
          ImageView chatroomChat2ImageView = ViewBindings.findChildViewById(rootView, id);
          if (chatroomChat2ImageView == null) {
            break missingId;
          }

          id = R.id.chatroom_title_textView;
          TextView chatroomTitleTextView = ViewBindings.findChildViewById(rootView, id);
          if (chatroomTitleTextView == null) {
            break missingId;
          }

          id = R.id.complete_tutorial_button;
          MaterialButton completeTutorialButton = ViewBindings.findChildViewById(rootView, id);
          if (completeTutorialButton == null) {
            break missingId;
          }

          id = R.id.divider_view;
          View dividerView = ViewBindings.findChildViewById(rootView, id);
          if (dividerView == null) {
            break missingId;
          }

          id = R.id.mock_input_linearLayout;
          LinearLayout mockInputLinearLayout = ViewBindings.findChildViewById(rootView, id);
          if (mockInputLinearLayout == null) {
            break missingId;
          }

          id = R.id.toolbar_constraintLayout;
          ConstraintLayout toolbarConstraintLayout = ViewBindings.findChildViewById(rootView, id);
          if (toolbarConstraintLayout == null) {
            break missingId;
          }

          id = R.id.toolbar_title_textView;
          TextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
          if (toolbarTitleTextView == null) {
            break missingId;
          }

          id = R.id.tutorial_complete_textView;
          TextView tutorialCompleteTextView = ViewBindings.findChildViewById(rootView, id);
          if (tutorialCompleteTextView == null) {
            break missingId;
          }

          // The step layout is fetched as a plain View because only its presence is checked here;
          // its own children are handled by the bind call below.
          id = R.id.tutorial_step1_layout;
          View tutorialStep1Layout = ViewBindings.findChildViewById(rootView, id);
          if (tutorialStep1Layout == null) {
            break missingId;
          }
          // Runs before step 2 is looked up, so whatever this nested bind raises surfaces ahead of
          // any later missing id in this layout.
          LayoutTutorialStep1Binding binding_tutorialStep1Layout = LayoutTutorialStep1Binding.bind(tutorialStep1Layout);

          id = R.id.tutorial_step2_layout;
          View tutorialStep2Layout = ViewBindings.findChildViewById(rootView, id);
          if (tutorialStep2Layout == null) {
            break missingId;
          }
          LayoutTutorialStep2Binding binding_tutorialStep2Layout = LayoutTutorialStep2Binding.bind(tutorialStep2Layout);

          id = R.id.tutorial_step3_layout;
          View tutorialStep3Layout = ViewBindings.findChildViewById(rootView, id);
          if (tutorialStep3Layout == null) {
            break missingId;
          }
          LayoutTutorialStep3Binding binding_tutorialStep3Layout = LayoutTutorialStep3Binding.bind(tutorialStep3Layout);

          // From here on the lookups are ordinary views again; a missing step-4 view is reported
          // only if all three step bindings above were built.
          id = R.id.tutorial_step4_constraintLayout;
          ConstraintLayout tutorialStep4ConstraintLayout = ViewBindings.findChildViewById(rootView, id);
          if (tutorialStep4ConstraintLayout == null) {
            break missingId;
          }

          id = R.id.tutorial_step4_imageView;
          ImageView tutorialStep4ImageView = ViewBindings.findChildViewById(rootView, id);
          if (tutorialStep4ImageView == null) {
            break missingId;
          }

          // The ConstraintLayout cast is the last check; the three step arguments are the nested
          // bindings, not the views found for their ids.
          return new ActivityTutorialBinding((ConstraintLayout) rootView, backTextView,
              chatPart1ConstraintLayout, chatroomAvatarImageView, chatroomChat1ImageView,
              chatroomChat2ImageView, chatroomTitleTextView, completeTutorialButton, dividerView,
              mockInputLinearLayout, toolbarConstraintLayout, toolbarTitleTextView,
              tutorialCompleteTextView, binding_tutorialStep1Layout, binding_tutorialStep2Layout,
              binding_tutorialStep3Layout, tutorialStep4ConstraintLayout, tutorialStep4ImageView);
        }
        // getResourceName maps the int id to its full name, e.g.
        // com.privovio.memeboard:id/back_textView, so the unchecked NullPointerException says
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
