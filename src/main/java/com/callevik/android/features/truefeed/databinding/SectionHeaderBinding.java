/*
 * Exposes section_header's title TextView and its ToggleButton action button, and inflates that
 * layout. The three-argument inflate fills in DataBindingUtil's default component and forwards to
 * the deprecated four-argument overload. That overload calls inflateInternal with
 * R.layout.section_header and attaches to root only when attachToRoot is true.
 */
package com.callevik.android.features.truefeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.features.truefeed.R;

/**
 * Data binding for section_header: a bucket's title and its optional action button.
 */
public abstract class SectionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * This is a ToggleButton, so it keeps a checked state as well as taking clicks.
   */
  @NonNull
  public final ToggleButton sectionHeaderActionButton;

  /**
   * Both views are passed in already found; the fields are final and set only here.
   */
  protected SectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title,
      ToggleButton sectionHeaderActionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.sectionHeaderActionButton = sectionHeaderActionButton;
  }

  @NonNull
  public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SectionHeaderBinding>inflateInternal(inflater, R.layout.section_header, root, attachToRoot, component);
  }

}
