/*
 * Wraps the text-editor dialog layout so callers reach its views as typed fields. Both inflate
 * overloads build the tree from R.layout.dialog_fragment_text_editor and pass the root to bind.
 * bind looks up eleven ids in a fixed order. If any is absent, it throws with that id's resource
 * name; otherwise it passes them all to the private constructor. Every field of a returned binding
 * is therefore non-null and lies under the view that getRoot returns.
 */
package com.privovio.memeboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.memeboard.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

    public final class DialogFragmentTextEditorBinding implements ViewBinding {
      /**
       * Exposed through getRoot; bind casts the incoming view to ConstraintLayout, so a different
       * root type fails with ClassCastException.
       */
      @NonNull
      private final ConstraintLayout rootView;

      @NonNull
      public final TextView cancelTextView;

      @NonNull
      public final ConstraintLayout colorChooserConstraintLayout;

      @NonNull
      public final ConstraintLayout colorOptionConstraintLayout;

      /**
       * Only the view is held; no adapter is attached in this class, so anything it lists has to
       * be supplied by the caller.
       */
      @NonNull
      public final RecyclerView colorSelectorRecyclerView;

      @NonNull
      public final TextView completedTextView;

      @NonNull
      public final ImageView confirmOptionImageView;

      @NonNull
      public final View dividerView;

      @NonNull
      public final MaterialCardView inputCardView;

      /**
       * Typed as EditText, so text and input methods are available directly without a cast.
       */
      @NonNull
      public final EditText inputEditText;

      @NonNull
      public final ImageView textBgColorSelectorImageView;

      /**
       * Unlike textBgColorSelectorImageView, typed as ShapeableImageView, so shape-appearance
       * methods are available on this selector only.
       */
      @NonNull
      public final ShapeableImageView textColorSelectorImageView;

      /**
       * Private, so bind is its only caller; it stores views that bind has already null-checked.
       */
      private DialogFragmentTextEditorBinding(@NonNull ConstraintLayout rootView,
          @NonNull TextView cancelTextView,
          @NonNull ConstraintLayout colorChooserConstraintLayout,
          @NonNull ConstraintLayout colorOptionConstraintLayout,
          @NonNull RecyclerView colorSelectorRecyclerView, @NonNull TextView completedTextView,
          @NonNull ImageView confirmOptionImageView, @NonNull View dividerView,
          @NonNull MaterialCardView inputCardView, @NonNull EditText inputEditText,
          @NonNull ImageView textBgColorSelectorImageView,
          @NonNull ShapeableImageView textColorSelectorImageView) {
        this.rootView = rootView;
        this.cancelTextView = cancelTextView;
        this.colorChooserConstraintLayout = colorChooserConstraintLayout;
        this.colorOptionConstraintLayout = colorOptionConstraintLayout;
        this.colorSelectorRecyclerView = colorSelectorRecyclerView;
        this.completedTextView = completedTextView;
        this.confirmOptionImageView = confirmOptionImageView;
        this.dividerView = dividerView;
        this.inputCardView = inputCardView;
        this.inputEditText = inputEditText;
        this.textBgColorSelectorImageView = textBgColorSelectorImageView;
        this.textColorSelectorImageView = textColorSelectorImageView;
      }

      @Override
      @NonNull
      public ConstraintLayout getRoot() {
        return rootView;
      }

      @NonNull
      public static DialogFragmentTextEditorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root's layout_* attributes have nothing to resolve against
        // and the tree stays detached.
        return inflate(inflater, null, false);
      }

      @NonNull
      public static DialogFragmentTextEditorBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the layout's root rather than parent, with
        // parent used only for layout params. The addView below does the attaching and throws
        // NullPointerException if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.dialog_fragment_text_editor, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
      }

      /**
       * Returns only when all eleven lookups succeed; at the first null the break leaves id on
       * that view's id, so the message names the first missing view and later ids go unchecked.
       */
      @NonNull
      public static DialogFragmentTextEditorBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
          id = R.id.cancel_textView;
          TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
          if (cancelTextView == null) {
            break missingId;
          }

          id = R.id.color_chooser_constraintLayout;
          ConstraintLayout colorChooserConstraintLayout = ViewBindings.findChildViewById(rootView, id);
          if (colorChooserConstraintLayout == null) {
            break missingId;
          }

          id = R.id.color_option_constraintLayout;
          ConstraintLayout colorOptionConstraintLayout = ViewBindings.findChildViewById(rootView, id);
          if (colorOptionConstraintLayout == null) {
            break missingId;
          }

          id = R.id.color_selector_recyclerView;
          RecyclerView colorSelectorRecyclerView = ViewBindings.findChildViewById(rootView, id);
          if (colorSelectorRecyclerView == null) {
            break missingId;
          }

          id = R.id.completed_textView;
          TextView completedTextView = ViewBindings.findChildViewById(rootView, id);
          if (completedTextView == null) {
            break missingId;
          }

          id = R.id.confirm_option_imageView;
          ImageView confirmOptionImageView = ViewBindings.findChildViewById(rootView, id);
          if (confirmOptionImageView == null) {
            break missingId;
          }

          // The lookup is made under this rootView only, so a view with the same id in another
          // layout is never picked up here.
          id = R.id.divider_view;
          View dividerView = ViewBindings.findChildViewById(rootView, id);
          if (dividerView == null) {
            break missingId;
          }

          id = R.id.input_cardView;
          MaterialCardView inputCardView = ViewBindings.findChildViewById(rootView, id);
          if (inputCardView == null) {
            break missingId;
          }

          id = R.id.input_editText;
          EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
          if (inputEditText == null) {
            break missingId;
          }

          id = R.id.text_bg_color_selector_imageView;
          ImageView textBgColorSelectorImageView = ViewBindings.findChildViewById(rootView, id);
          if (textBgColorSelectorImageView == null) {
            break missingId;
          }

          id = R.id.text_color_selector_imageView;
          ShapeableImageView textColorSelectorImageView = ViewBindings.findChildViewById(rootView, id);
          if (textColorSelectorImageView == null) {
            break missingId;
          }

          // The ConstraintLayout cast happens only after all child lookups, so a wrong root type
          // is reported after any missing-child error would have been.
          return new DialogFragmentTextEditorBinding((ConstraintLayout) rootView, cancelTextView,
              colorChooserConstraintLayout, colorOptionConstraintLayout, colorSelectorRecyclerView,
              completedTextView, confirmOptionImageView, dividerView, inputCardView, inputEditText,
              textBgColorSelectorImageView, textColorSelectorImageView);
        }
        // getResourceName turns the int id into its full name, e.g.
        // com.privovio.memeboard:id/cancel_textView, for the unchecked exception's message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
