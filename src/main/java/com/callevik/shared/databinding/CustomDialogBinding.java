/*
 * View binding for the custom dialog layout: a LinearLayout root holding a title, a message and
 * positive and negative buttons. inflate loads the layout without attaching it, adds it to the
 * parent only when asked, and then calls bind. bind looks up each of the four child views by id in
 * turn. If any lookup comes back null, bind throws a NullPointerException naming the first missing
 * id.
 */
package com.callevik.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevik.shared.R;

/**
 * Binding for custom_dialog (CallevikDialogBuilder): a title, a message and the positive and
 * negative buttons.
 */
public final class CustomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button positive;

  @NonNull
  public final Button negative;

  private CustomDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView message, @NonNull Button positive, @NonNull Button negative) {
    this.rootView = rootView;
    this.title = title;
    this.message = message;
    this.positive = positive;
    this.negative = negative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is loaded with attach set to false, so bind always receives the layout's own root
    // rather than the parent; attaching happens just below.
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still holding the view it was
    // looking for. Example: if message is missing, id is R.id.message and the error names that
    // resource.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      id = R.id.positive;
      Button positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }
      id = R.id.negative;
      Button negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }
      // The cast relies on the layout's root being a LinearLayout.
      return new CustomDialogBinding((LinearLayout) rootView, title, message, positive, negative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
