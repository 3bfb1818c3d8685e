/*
 * Exposes the title and summary TextViews of section_editorial_header and inflates that layout.
 * Callers use the three-argument inflate, which fills in DataBindingUtil's default component. The
 * deprecated four-argument overload goes straight to inflateInternal with the layout id and
 * attaches to root only when attachToRoot is true.
 */
package com.callevik.android.features.truefeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.features.truefeed.R;

/**
 * Data binding for section_editorial_header: the editorial collections' title and summary.
 */
public abstract class SectionEditorialHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView summary;

  /**
   * title and summary are assigned once here and never change; a subclass supplies them after
   * finding them by id.
   */
  protected SectionEditorialHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title,
      TextView summary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.summary = summary;
  }

  @NonNull
  public static SectionEditorialHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionEditorialHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SectionEditorialHeaderBinding>inflateInternal(inflater, R.layout.section_editorial_header, root, attachToRoot, component);
  }

}
