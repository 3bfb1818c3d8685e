/*
 * Gives typed access to the single custom view pager in the embedded checkout multiple fragment
 * layout. The inflate methods create the layout, and the bind methods wrap a view that was already
 * inflated from it. Each path returns this type with the pager field set by a subclass
 * constructor. Overloads without a component use the default one from DataBindingUtil.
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
import com.callevik.attendee.components.CustomViewPager;

public abstract class EmbeddedCheckoutMultipleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewPager viewPager;

  /**
   * The pager arrives already found in the tree, and the final field keeps it fixed for this
   * binding.
   */
  protected EmbeddedCheckoutMultipleFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static EmbeddedCheckoutMultipleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmbeddedCheckoutMultipleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root may be null and only provides layout parameters. When it is
    // true, the tree is added under root.
    return ViewDataBinding.<EmbeddedCheckoutMultipleFragmentBinding>inflateInternal(inflater, R.layout.embedded_checkout_multiple_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EmbeddedCheckoutMultipleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmbeddedCheckoutMultipleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the result is an unattached tree.
    return ViewDataBinding.<EmbeddedCheckoutMultipleFragmentBinding>inflateInternal(inflater, R.layout.embedded_checkout_multiple_fragment, null, false, component);
  }

  public static EmbeddedCheckoutMultipleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmbeddedCheckoutMultipleFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds as long as the base bind maps this layout id to this binding class.
    return (EmbeddedCheckoutMultipleFragmentBinding)bind(component, view, R.layout.embedded_checkout_multiple_fragment);
  }
}
