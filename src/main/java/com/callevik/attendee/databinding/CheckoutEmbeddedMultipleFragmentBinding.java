/*
 * Keeps a final reference to the CustomViewPager of the checkout_embedded_multiple_fragment layout
 * and inflates that layout through the data binding library. The three-argument inflate supplies
 * DataBindingUtil's default component and delegates to the deprecated four-argument form, which
 * asks ViewDataBinding.inflateInternal for the layout and casts the binding it returns.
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
import com.callevik.legacy.components.ui.CustomViewPager;

public abstract class CheckoutEmbeddedMultipleFragmentBinding extends ViewDataBinding {

  @NonNull
  public final CustomViewPager viewPager;

  protected CheckoutEmbeddedMultipleFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static CheckoutEmbeddedMultipleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutEmbeddedMultipleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect and the inflated view is returned without a
    // parent.
    return (CheckoutEmbeddedMultipleFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.checkout_embedded_multiple_fragment, root, attachToRoot, component);
  }
}
