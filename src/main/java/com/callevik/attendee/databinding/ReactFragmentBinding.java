/*
 * Declares the binding for react_fragment and builds it directly. inflate passes the inflated view
 * to bind, and bind always creates a ReactFragmentBindingImpl with a null component instead of
 * going through the library's lookup by layout id.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

/**
 * Binding of layout/react_fragment: the container that holds a React screen's root view.
 */
public abstract class ReactFragmentBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout reactNativeFragment;

  protected ReactFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout reactNativeFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reactNativeFragment = reactNativeFragment;
  }

  @NonNull
  public static ReactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation and binding happen in one step; bind receives the view that inflate returns.
    return bind(inflater.inflate(R.layout.react_fragment, root, attachToRoot));
  }

  @NonNull
  public static ReactFragmentBinding bind(@NonNull View view) {
    return new ReactFragmentBindingImpl(null, view);
  }
}
