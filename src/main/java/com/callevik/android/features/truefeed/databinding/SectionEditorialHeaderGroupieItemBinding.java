/*
 * Wraps an existing section_editorial_header_groupie_item view, whose root is a
 * SectionEditorialHeader, in a binding. bind(view) fills in DataBindingUtil's default component.
 * The deprecated two-argument bind asks ViewDataBinding.bind for the binding of that layout and
 * casts the result to this type.
 */
package com.callevik.android.features.truefeed.databinding;

import android.view.View;
import com.callevik.android.features.truefeed.presentation.ui.views.SectionEditorialHeader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.features.truefeed.R;

/**
 * Data binding for section_editorial_header_groupie_item: the editorial collections' header as a list row.
 */
public abstract class SectionEditorialHeaderGroupieItemBinding extends ViewDataBinding {
  @NonNull
  public final SectionEditorialHeader sectionHeader;

  /**
   * sectionHeader is the root view itself, so it is the only view this binding holds.
   */
  protected SectionEditorialHeaderGroupieItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SectionEditorialHeader sectionHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionHeader = sectionHeader;
  }

  @NonNull
  public static SectionEditorialHeaderGroupieItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionEditorialHeaderGroupieItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SectionEditorialHeaderGroupieItemBinding)bind(component, view, R.layout.section_editorial_header_groupie_item);
  }
}
