/*
 * Wraps the search_location_find_holder layout, whose root is itself the CustomTypeFaceEditText,
 * so getRoot and search return the same view. inflate always inflates without attaching and adds
 * the view to the parent afterwards when asked. bind then casts the root into both fields.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.callevik.attendee.R;
import com.callevik.components.ui.CustomTypeFaceEditText;

public final class SearchLocationFindHolderBinding implements ViewBinding {
  @NonNull
  private final CustomTypeFaceEditText rootView;

  @NonNull
  public final CustomTypeFaceEditText search;

  private SearchLocationFindHolderBinding(@NonNull CustomTypeFaceEditText rootView,
      @NonNull CustomTypeFaceEditText search) {
    this.rootView = rootView;
    this.search = search;
  }

  @Override
  @NonNull
  public CustomTypeFaceEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLocationFindHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLocationFindHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so with attachToParent true a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.search_location_find_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLocationFindHolderBinding bind(@NonNull View rootView) {
    // The explicit check gives a named NullPointerException; a root of any other view type fails
    // with ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomTypeFaceEditText search = (CustomTypeFaceEditText) rootView;

    return new SearchLocationFindHolderBinding((CustomTypeFaceEditText) rootView, search);
  }
}
