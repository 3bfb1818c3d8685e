/*
 * Keeps final references to a divider View, a LinearLayout and a CustomTypeFaceTextView title from
 * the common_section_header_holder layout, and inflates that layout through the data binding
 * library. The three-argument inflate supplies DataBindingUtil's default component and forwards to
 * the deprecated four-argument form, which casts the result of ViewDataBinding.inflateInternal.
 */
package com.callevik.attendee.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.callevik.attendee.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;

import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class CommonSectionHeaderHolderBinding extends ViewDataBinding {

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CustomTypeFaceTextView title;

  /**
   * A subclass passes the three inflated views, and each is assigned once to a final field.
   */
  protected CommonSectionHeaderHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, LinearLayout linearLayout, CustomTypeFaceTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.linearLayout = linearLayout;
    this.title = title;
  }

  @NonNull
  public static CommonSectionHeaderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonSectionHeaderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root, yet the returned binding still refers
    // to the layout's own root view.
    return (CommonSectionHeaderHolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_section_header_holder, root, attachToRoot, component);
  }
}
