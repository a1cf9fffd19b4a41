/*
 * Exposes the twenty-one child views of the layout_custom_chooser layout, under a ConstraintLayout
 * root, as final typed fields. These include buttons, share icons with their labels, two rows,
 * dividers, a NestedScrollView and a text-editor card. inflate builds the tree, optionally
 * attaches it, and passes the root to bind. bind resolves all twenty-one ids in a fixed sequence
 * and constructs the binding only if none is missing. The constructor is private, so bind is the
 * only way to get an instance, and getRoot returns the root the lookups ran against.
 */
package com.privovio.memeboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.memeboard.R;

/**
 * All fields are final and set once in the constructor, so a binding cannot be pointed at a
 * re-inflated tree; inflate again to get a new one.
 */
public final class LayoutCustomChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelImageView;

  /**
   * The field type is HorizontalScrollView, so this row takes one direct child and scrolls
   * sideways.
   */
  @NonNull
  public final HorizontalScrollView chooserRow1ConstraintLayout;

  @NonNull
  public final ConstraintLayout chooserRow2ConstraintLayout;

  @NonNull
  public final AppCompatButton collectionButton;

  @NonNull
  public final ImageView collectionFailAnimImageView;

  @NonNull
  public final ImageView collectionSuccessAnimImageView;

  /**
   * dividerView and shareDividerView are plain View, so bind accepts a view of any class under
   * those ids.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatButton downloadButton;

  @NonNull
  public final ImageView insImageView;

  @NonNull
  public final TextView insTextView;

  @NonNull
  public final ImageView lineImageView;

  @NonNull
  public final TextView lineTextView;

  @NonNull
  public final ImageView messengerImageView;

  @NonNull
  public final ImageView moreAppImageView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final View shareDividerView;

  @NonNull
  public final ImageView shareImageView;

  @NonNull
  public final TextView shareTitleTextView;

  @NonNull
  public final CardView textEditorCardView;

  @NonNull
  public final ConstraintLayout textEditorConstraintLayout;

  @NonNull
  public final ImageView weChatImageView;

  /**
   * Parameters are positional and must follow the order in which bind passes them; many share the
   * ImageView type, so swapping two would still compile and set the wrong fields.
   */
  private LayoutCustomChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelImageView,
      @NonNull HorizontalScrollView chooserRow1ConstraintLayout,
      @NonNull ConstraintLayout chooserRow2ConstraintLayout,
      @NonNull AppCompatButton collectionButton, @NonNull ImageView collectionFailAnimImageView,
      @NonNull ImageView collectionSuccessAnimImageView, @NonNull View dividerView,
      @NonNull AppCompatButton downloadButton, @NonNull ImageView insImageView,
      @NonNull TextView insTextView, @NonNull ImageView lineImageView,
      @NonNull TextView lineTextView, @NonNull ImageView messengerImageView,
      @NonNull ImageView moreAppImageView, @NonNull NestedScrollView nestedScrollView,
      @NonNull View shareDividerView, @NonNull ImageView shareImageView,
      @NonNull TextView shareTitleTextView, @NonNull CardView textEditorCardView,
      @NonNull ConstraintLayout textEditorConstraintLayout, @NonNull ImageView weChatImageView) {
    this.rootView = rootView;
    this.cancelImageView = cancelImageView;
    this.chooserRow1ConstraintLayout = chooserRow1ConstraintLayout;
    this.chooserRow2ConstraintLayout = chooserRow2ConstraintLayout;
    this.collectionButton = collectionButton;
    this.collectionFailAnimImageView = collectionFailAnimImageView;
    this.collectionSuccessAnimImageView = collectionSuccessAnimImageView;
    this.dividerView = dividerView;
    this.downloadButton = downloadButton;
    this.insImageView = insImageView;
    this.insTextView = insTextView;
    this.lineImageView = lineImageView;
    this.lineTextView = lineTextView;
    this.messengerImageView = messengerImageView;
    this.moreAppImageView = moreAppImageView;
    this.nestedScrollView = nestedScrollView;
    this.shareDividerView = shareDividerView;
    this.shareImageView = shareImageView;
    this.shareTitleTextView = shareTitleTextView;
    this.textEditorCardView = textEditorCardView;
    this.textEditorConstraintLayout = textEditorConstraintLayout;
    this.weChatImageView = weChatImageView;
  }

  /**
   * Returns the ConstraintLayout the children were looked up in, the view to add to a container or
   * window.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree; the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from the root's layout_ attributes,
    // while false keeps the returned view as the layout root; the manual addView below is what
    // honours attachToParent.
    View root = inflater.inflate(R.layout.layout_custom_chooser, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException, before any
      // lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomChooserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup below assigns id, searches rootView's descendants and breaks out on null. The
    // fixed order decides which id is reported when several are absent: with both cancel_imageView
    // and we_chat_imageView gone, only cancel_imageView appears in the message.
    missingId: {
      id = R.id.cancel_imageView;
      ImageView cancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (cancelImageView == null) {
        break missingId;
      }

      id = R.id.chooser_row1_constraintLayout;
      // A view found under this id that is not a HorizontalScrollView fails at this assignment
      // with ClassCastException, not through the missing-id path.
      HorizontalScrollView chooserRow1ConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooserRow1ConstraintLayout == null) {
        break missingId;
      }

      id = R.id.chooser_row2_constraintLayout;
      ConstraintLayout chooserRow2ConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooserRow2ConstraintLayout == null) {
        break missingId;
      }

      id = R.id.collection_button;
      AppCompatButton collectionButton = ViewBindings.findChildViewById(rootView, id);
      if (collectionButton == null) {
        break missingId;
      }

      id = R.id.collection_fail_anim_imageView;
      ImageView collectionFailAnimImageView = ViewBindings.findChildViewById(rootView, id);
      if (collectionFailAnimImageView == null) {
        break missingId;
      }

      id = R.id.collection_success_anim_imageView;
      ImageView collectionSuccessAnimImageView = ViewBindings.findChildViewById(rootView, id);
      if (collectionSuccessAnimImageView == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.download_button;
      AppCompatButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.ins_imageView;
      ImageView insImageView = ViewBindings.findChildViewById(rootView, id);
      if (insImageView == null) {
        break missingId;
      }

      id = R.id.ins_textView;
      TextView insTextView = ViewBindings.findChildViewById(rootView, id);
      if (insTextView == null) {
        break missingId;
      }

      id = R.id.line_imageView;
      ImageView lineImageView = ViewBindings.findChildViewById(rootView, id);
      if (lineImageView == null) {
        break missingId;
      }

      id = R.id.line_textView;
      TextView lineTextView = ViewBindings.findChildViewById(rootView, id);
      if (lineTextView == null) {
        break missingId;
      }

      id = R.id.messenger_imageView;
      ImageView messengerImageView = ViewBindings.findChildViewById(rootView, id);
      if (messengerImageView == null) {
        break missingId;
      }

      id = R.id.more_app_imageView;
      ImageView moreAppImageView = ViewBindings.findChildViewById(rootView, id);
      if (moreAppImageView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.share_divider_view;
      View shareDividerView = ViewBindings.findChildViewById(rootView, id);
      if (shareDividerView == null) {
        break missingId;
      }

      id = R.id.share_imageView;
      ImageView shareImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareImageView == null) {
        break missingId;
      }

      id = R.id.share_title_textView;
      TextView shareTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareTitleTextView == null) {
        break missingId;
      }

      id = R.id.text_editor_cardView;
      CardView textEditorCardView = ViewBindings.findChildViewById(rootView, id);
      if (textEditorCardView == null) {
        break missingId;
      }

      id = R.id.text_editor_constraintLayout;
      // Looked up from rootView like the rest, not inside textEditorCardView, so bind does not
      // check where this view sits below the root.
      ConstraintLayout textEditorConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (textEditorConstraintLayout == null) {
        break missingId;
      }

      id = R.id.we_chat_imageView;
      ImageView weChatImageView = ViewBindings.findChildViewById(rootView, id);
      if (weChatImageView == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned views; the root must be a
      // ConstraintLayout for this cast.
      return new LayoutCustomChooserBinding((ConstraintLayout) rootView, cancelImageView,
          chooserRow1ConstraintLayout, chooserRow2ConstraintLayout, collectionButton,
          collectionFailAnimImageView, collectionSuccessAnimImageView, dividerView, downloadButton,
          insImageView, insTextView, lineImageView, lineTextView, messengerImageView,
          moreAppImageView, nestedScrollView, shareDividerView, shareImageView, shareTitleTextView,
          textEditorCardView, textEditorConstraintLayout, weChatImageView);
    }
    // After any break, id holds the failed lookup's id, and getResourceName turns it into a
    // readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
