/*
 * Wraps an existing section_header_groupie_item view, whose root is a SectionHeader, in a binding
 * instead of inflating a new one. bind(view) supplies DataBindingUtil's default component. The
 * deprecated overload asks ViewDataBinding.bind for the binding of that layout and casts the
 * result to this type.
 */
package com.callevik.android.features.truefeed.databinding;

import android.view.View;
import com.callevik.android.features.truefeed.presentation.ui.views.SectionHeader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.features.truefeed.R;

/**
 * Data binding for section_header_groupie_item: a bucket's section header as a list row.
 */
public abstract class SectionHeaderGroupieItemBinding extends ViewDataBinding {
  @NonNull
  public final SectionHeader sectionHeader;

  protected SectionHeaderGroupieItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SectionHeader sectionHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionHeader = sectionHeader;
  }

  /**
   * view must be the root of a section_header_groupie_item tree for the layout lookup to match.
   */
  @NonNull
  public static SectionHeaderGroupieItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionHeaderGroupieItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SectionHeaderGroupieItemBinding)bind(component, view, R.layout.section_header_groupie_item);
  }
}
