/*
 * Wraps an inflated common_state_layout whose root is a StateSelector, exposing the StateView
 * content and one nested binding for each of the complete, empty, error, loading and saving child
 * layouts. Callers either use inflate, which inflates the layout and then hands the root to bind,
 * or call bind directly on a view that already holds the layout. bind resolves every required
 * child before it builds the object, so a returned binding has all seven public fields set. A
 * missing child ends in a NullPointerException instead.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.StateSelector;
import com.callevik.attendee.legacy.common.components.StateView;

public final class CommonStateLayoutBinding {
  @NonNull
  private final StateSelector rootView;

  @NonNull
  public final CommonStateLayoutCompleteBinding complete;

  @NonNull
  public final StateView content;

  @NonNull
  public final CommonStateLayoutEmptyBinding empty;

  @NonNull
  public final CommonStateLayoutErrorBinding error;

  @NonNull
  public final CommonStateLayoutLoadingBinding loading;

  @NonNull
  public final CommonStateLayoutSavingBinding saving;

  /**
   * Refers to the same StateSelector as the private rootView, since bind passes the one root view
   * for both.
   */
  @NonNull
  public final StateSelector stateSelector;

  private CommonStateLayoutBinding(@NonNull StateSelector rootView,
      @NonNull CommonStateLayoutCompleteBinding complete, @NonNull StateView content,
      @NonNull CommonStateLayoutEmptyBinding empty, @NonNull CommonStateLayoutErrorBinding error,
      @NonNull CommonStateLayoutLoadingBinding loading,
      @NonNull CommonStateLayoutSavingBinding saving, @NonNull StateSelector stateSelector) {
    this.rootView = rootView;
    this.complete = complete;
    this.content = content;
    this.empty = empty;
    this.error = error;
    this.loading = loading;
    this.saving = saving;
    this.stateSelector = stateSelector;
  }

  @NonNull
  public static CommonStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so bind receives the inflated
    // root itself rather than the parent. When attachToParent is true, parent must not be null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.common_state_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonStateLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves this labelled block with id still holding the ID of the lookup that
    // failed. Lookups run in the order complete, content, empty, error, loading, saving, so if
    // both empty and saving are absent the message names empty. Nested bindings already made for
    // earlier children are dropped.
    missingId: {
      id = R.id.complete;
      View complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }
      CommonStateLayoutCompleteBinding binding_complete = CommonStateLayoutCompleteBinding.bind(complete);

      id = R.id.content;
      // If the view with this ID exists but is not a StateView, the cast throws
      // ClassCastException; only a missing view reaches the null check.
      StateView content = (StateView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      CommonStateLayoutEmptyBinding binding_empty = CommonStateLayoutEmptyBinding.bind(empty);

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      CommonStateLayoutErrorBinding binding_error = CommonStateLayoutErrorBinding.bind(error);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      CommonStateLayoutLoadingBinding binding_loading = CommonStateLayoutLoadingBinding.bind(loading);

      id = R.id.saving;
      View saving = ViewBindings.findChildViewById(rootView, id);
      if (saving == null) {
        break missingId;
      }
      CommonStateLayoutSavingBinding binding_saving = CommonStateLayoutSavingBinding.bind(saving);

      // The root must itself be a StateSelector; any other root type fails this cast rather than
      // being reported as a missing ID.
      StateSelector stateSelector = (StateSelector) rootView;

      return new CommonStateLayoutBinding((StateSelector) rootView, binding_complete, content,
          binding_empty, binding_error, binding_loading, binding_saving, stateSelector);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
