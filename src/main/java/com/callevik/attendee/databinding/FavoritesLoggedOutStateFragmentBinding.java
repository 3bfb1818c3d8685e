/*
 * Holds typed references to the four views of the favorites_logged_out_state_fragment layout and
 * inflates that layout through the data binding library. The three-argument inflate passes the
 * default binding component on to the four-argument one. That overload hands the layout resource
 * to ViewDataBinding.inflateInternal, which builds the concrete subclass; the subclass fills the
 * final view fields once, through the protected constructor.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.legacy.components.ui.CustomTypeFaceButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class FavoritesLoggedOutStateFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceButton buttonLogin;

  @NonNull
  public final CustomTypeFaceTextView description;

  @NonNull
  public final CustomTypeFaceTextView exploreEvents;

  @NonNull
  public final CustomTypeFaceTextView header;

  protected FavoritesLoggedOutStateFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTypeFaceButton buttonLogin, CustomTypeFaceTextView description,
      CustomTypeFaceTextView exploreEvents, CustomTypeFaceTextView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLogin = buttonLogin;
    this.description = description;
    this.exploreEvents = exploreEvents;
    this.header = header;
  }

  @NonNull
  public static FavoritesLoggedOutStateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not supply one; attachToRoot
    // decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoritesLoggedOutStateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FavoritesLoggedOutStateFragmentBinding>inflateInternal(inflater, R.layout.favorites_logged_out_state_fragment, root, attachToRoot, component);
  }
}
