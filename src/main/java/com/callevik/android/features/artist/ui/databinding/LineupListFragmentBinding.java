/*
 * Declares the typed binding for the lineup list layout and exposes its ComposeView as a field.
 * Both inflate overloads load that layout through ViewDataBinding.inflateInternal.
 */
package com.callevik.android.features.artist.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.features.artist.ui.R;

public abstract class LineupListFragmentBinding extends ViewDataBinding {
  public final ComposeView layout;

  protected LineupListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
  }

  public static LineupListFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so both overloads end in the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LineupListFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot follows LayoutInflater: when it is true the inflated view is added to root,
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<LineupListFragmentBinding>inflateInternal(inflater, R.layout.lineup_list_fragment, root, attachToRoot, component);
  }
}
