/*
 * Gives typed access to the tickets_header_row layout through four view fields: the inner
 * LinearLayout and the past, subtitle and title text views. The inflate overloads create the row
 * and return its binding. The bind overloads wrap a view already inflated from the layout. The
 * overloads without a component forward DataBindingUtil's default component to the deprecated
 * ones, which call ViewDataBinding with R.layout.tickets_header_row.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.components.ui.CustomTypeFaceTextView;

public abstract class TicketsHeaderRowBinding extends ViewDataBinding {
  /**
   * Holds the view mapped to slot 4. It is found by its id, not by a tag.
   */
  @NonNull
  public final LinearLayout inner;

  /**
   * The only header view with a binding expression. The subclass sets its end drawable on each
   * full rebind.
   */
  @NonNull
  public final CustomTypeFaceTextView past;

  @NonNull
  public final CustomTypeFaceTextView subtitle;

  @NonNull
  public final CustomTypeFaceTextView title;

  /**
   * The view parameters come in alphabetical order (inner, past, subtitle, title). A subclass must
   * pass its mapped slots in this same order.
   */
  protected TicketsHeaderRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout inner, CustomTypeFaceTextView past, CustomTypeFaceTextView subtitle,
      CustomTypeFaceTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inner = inner;
    this.past = past;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static TicketsHeaderRowBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TicketsHeaderRowBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // root and attachToRoot are forwarded unchanged, so the caller controls attachment.
    return ViewDataBinding.<TicketsHeaderRowBinding>inflateInternal(inflater, R.layout.tickets_header_row, root, attachToRoot, component);
  }

  @NonNull
  public static TicketsHeaderRowBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TicketsHeaderRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<TicketsHeaderRowBinding>inflateInternal(inflater, R.layout.tickets_header_row, null, false, component);
  }

  public static TicketsHeaderRowBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketsHeaderRowBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The layout id tells the base class which binding to build. The cast relies on the view
    // coming from tickets_header_row.
    return (TicketsHeaderRowBinding)bind(component, view, R.layout.tickets_header_row);
  }
}
