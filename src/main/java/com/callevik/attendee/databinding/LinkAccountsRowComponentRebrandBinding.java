/*
 * Holds typed references to the four views of the link_accounts_row_component_rebrand row: image,
 * title, subtitle and a SwitchCompat toggle. It also offers static ways to obtain the binding,
 * either by inflating that layout or by attaching to a view already inflated from it. Every entry
 * point ends in ViewDataBinding.inflateInternal or in the bind overload that takes a component.
 * When the caller gives no component, DataBindingUtil's default component is passed. The concrete
 * subclass fills these fields from the views it maps by id.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.callevik.attendee.R;

/**
 * Binding for link_accounts_row_component_rebrand: a social account's image, title, subtitle and link toggle.
 */
public abstract class LinkAccountsRowComponentRebrandBinding extends ViewDataBinding {
  @NonNull
  public final ImageView socialMediaImage;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final SwitchCompat toggle;

  /**
   * The fields are final and set only here, so each view reference stays fixed for the life of the
   * binding. The local field count given to the superclass is the number of observable fields the
   * subclass watches.
   */
  protected LinkAccountsRowComponentRebrandBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView socialMediaImage, TextView subtitle, TextView title, SwitchCompat toggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.socialMediaImage = socialMediaImage;
    this.subtitle = subtitle;
    this.title = title;
    this.toggle = toggle;
  }

  /**
   * With attachToRoot true, the inflated row is added to root. With it false, root can still
   * supply layout params, which is the usual choice for rows inside an adapter.
   */
  @NonNull
  public static LinkAccountsRowComponentRebrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LinkAccountsRowComponentRebrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LinkAccountsRowComponentRebrandBinding>inflateInternal(inflater, R.layout.link_accounts_row_component_rebrand, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, by passing null and false to inflateInternal
   * through the deprecated overload.
   */
  @NonNull
  public static LinkAccountsRowComponentRebrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LinkAccountsRowComponentRebrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LinkAccountsRowComponentRebrandBinding>inflateInternal(inflater, R.layout.link_accounts_row_component_rebrand, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout. The layout id passed on tells the binder which
   * binding to build for the view.
   */
  public static LinkAccountsRowComponentRebrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LinkAccountsRowComponentRebrandBinding bind(@NonNull View view, @Nullable Object component) {
    return (LinkAccountsRowComponentRebrandBinding) bind(component, view, R.layout.link_accounts_row_component_rebrand);
  }
}
