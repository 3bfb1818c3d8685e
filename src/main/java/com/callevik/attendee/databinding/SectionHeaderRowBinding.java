/*
 * Declares the section header row binding, which has three bindable values: header text, a color
 * and a divider flag. They are held in protected fields that the concrete subclass writes from its
 * setters and reads when it rebinds. Static inflate overloads build the row from
 * R.layout.section_header_row, either under a given parent or detached, and the bind overloads
 * wrap a view that is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that do the work.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public abstract class SectionHeaderRowBinding extends ViewDataBinding {
  /**
   * Null is allowed here and is passed on as the row's text when the subclass binds.
   */
  @Bindable
  protected String mHeader;

  @Bindable
  protected int mColor;

  @Bindable
  protected boolean mShowDivider;

  /**
   * The local field count is how many observable fields the subclass tracks, and the subclass
   * passes 0.
   */
  protected SectionHeaderRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The setters are abstract so the subclass can record which value changed before requesting a
   * rebind, while the getters below only read the fields.
   */
  public abstract void setHeader(@Nullable String header);

  @Nullable
  public String getHeader() {
    return mHeader;
  }

  public abstract void setColor(int color);

  public int getColor() {
    return mColor;
  }

  public abstract void setShowDivider(boolean showDivider);

  public boolean getShowDivider() {
    return mShowDivider;
  }

  @NonNull
  public static SectionHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout params and the row is not added to it.
    return (SectionHeaderRowBinding)ViewDataBinding.<SectionHeaderRowBinding>inflateInternal(inflater, R.layout.section_header_row, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SectionHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the row's root view gets no layout params from a container.
    return (SectionHeaderRowBinding)ViewDataBinding.<SectionHeaderRowBinding>inflateInternal(inflater, R.layout.section_header_row, null, false, bindingComponent);
  }

  public static SectionHeaderRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionHeaderRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id selects which binding class is created for view, and the cast assumes view was
    // inflated from section_header_row.
    return (SectionHeaderRowBinding)bind(bindingComponent, view, R.layout.section_header_row);
  }
}
