/*
 * Holds a reference to the title view of the new_feature_tab layout and offers static ways to
 * obtain the binding. Inflating goes through ViewDataBinding.inflateInternal with the layout id.
 * Attaching to an existing view goes through the component-taking bind overload. DataBindingUtil's
 * default component stands in whenever the caller supplies none.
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
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

/**
 * Binding for new_feature_tab: the tab's title.
 */
public abstract class NewFeatureTabBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView title;

  /**
   * The title field is final and set only here, from the view the subclass maps to slot 1.
   */
  protected NewFeatureTabBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTypeFaceTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * When attachToRoot is false, root may still supply layout params without the tab being added to
   * it.
   */
  @NonNull
  public static NewFeatureTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewFeatureTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewFeatureTabBinding>inflateInternal(inflater, R.layout.new_feature_tab, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, via the deprecated overload with null and
   * false.
   */
  @NonNull
  public static NewFeatureTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewFeatureTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NewFeatureTabBinding>inflateInternal(inflater, R.layout.new_feature_tab, null, false, component);
  }

  /**
   * Binds a view already inflated from new_feature_tab, letting the layout id select the binding
   * to build.
   */
  public static NewFeatureTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewFeatureTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewFeatureTabBinding) bind(component, view, R.layout.new_feature_tab);
  }
}
