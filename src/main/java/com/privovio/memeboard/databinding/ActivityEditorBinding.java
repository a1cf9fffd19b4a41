/*
 * Gives typed access to the seven child views of the editor screen layout, plus its
 * ConstraintLayout root. Instances come only from bind, called either directly on an existing tree
 * or through inflate after the layout is built. bind resolves the views by resource ID in a fixed
 * order and throws on the first one absent, so every field of a returned binding is non-null. The
 * fields are final, and the binding adds no behaviour of its own.
 */
package com.privovio.memeboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.memeboard.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public final class ActivityEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addTextImageView;

  @NonNull
  public final AppCompatButton completeEditButton;

  @NonNull
  public final ImageView cropImageImageView;

  @NonNull
  public final TextView discardTextView;

  /**
   * Typed as a plain ScrollView; the layout element with this ID must be a ScrollView or a
   * subclass for the unchecked cast in bind to hold.
   */
  @NonNull
  public final ScrollView editNestedScrollView;

  @NonNull
  public final ConstraintLayout loadingConstraintLayout;

  /**
   * PhotoEditorView comes from the photo editor library; the binding only holds the reference and
   * does not set it up.
   */
  @NonNull
  public final PhotoEditorView photoEditorView;

  private ActivityEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addTextImageView, @NonNull AppCompatButton completeEditButton,
      @NonNull ImageView cropImageImageView, @NonNull TextView discardTextView,
      @NonNull ScrollView editNestedScrollView,
      @NonNull ConstraintLayout loadingConstraintLayout,
      @NonNull PhotoEditorView photoEditorView) {
    this.rootView = rootView;
    this.addTextImageView = addTextImageView;
    this.completeEditButton = completeEditButton;
    this.cropImageImageView = cropImageImageView;
    this.discardTextView = discardTextView;
    this.editNestedScrollView = editNestedScrollView;
    this.loadingConstraintLayout = loadingConstraintLayout;
    this.photoEditorView = photoEditorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself, which bind needs; passing
    // parent still lets the root's layout attributes be resolved against it.
    View root = inflater.inflate(R.layout.activity_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_text_imageView;
      ImageView addTextImageView = ViewBindings.findChildViewById(rootView, id);
      if (addTextImageView == null) {
        break missingId;
      }

      id = R.id.complete_edit_button;
      AppCompatButton completeEditButton = ViewBindings.findChildViewById(rootView, id);
      if (completeEditButton == null) {
        break missingId;
      }

      id = R.id.crop_image_imageView;
      ImageView cropImageImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageImageView == null) {
        break missingId;
      }

      id = R.id.discard_textView;
      TextView discardTextView = ViewBindings.findChildViewById(rootView, id);
      if (discardTextView == null) {
        break missingId;
      }

      id = R.id.edit_nestedScrollView;
      ScrollView editNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (editNestedScrollView == null) {
        break missingId;
      }

      id = R.id.loading_constraintLayout;
      ConstraintLayout loadingConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingConstraintLayout == null) {
        break missingId;
      }

      // Last lookup; reaching the return after it means all seven views were found.
      id = R.id.photo_editor_View;
      PhotoEditorView photoEditorView = ViewBindings.findChildViewById(rootView, id);
      if (photoEditorView == null) {
        break missingId;
      }

      return new ActivityEditorBinding((ConstraintLayout) rootView, addTextImageView,
          completeEditButton, cropImageImageView, discardTextView, editNestedScrollView,
          loadingConstraintLayout, photoEditorView);
    }
    // id still holds the failed lookup's ID, which is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
