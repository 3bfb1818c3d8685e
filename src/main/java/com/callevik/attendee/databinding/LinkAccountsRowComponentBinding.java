/*
 * Declares the views of one link-account row: an image, a title, a subtitle and a SwitchCompat
 * toggle. The three-argument inflate passes DataBindingUtil's default component to the
 * four-argument form. That form gives the link_accounts_row_component layout id to
 * ViewDataBinding.inflateInternal, which builds the row and returns the binding.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

/**
 * This is a LinkAccountsRowComponentBinding, which uses DataBinding to setup the Link Account Row Component
 *
 */
public abstract class LinkAccountsRowComponentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView socialMediaImage;

  @NonNull
  public final CustomTypeFaceTextView subtitle;

  @NonNull
  public final CustomTypeFaceTextView title;

  @NonNull
  public final SwitchCompat toggle;

  /**
   * Subtitle comes before title, and both are CustomTypeFaceTextView, so passing them in the wrong
   * order would compile and put each text into the other view.
   */
  protected LinkAccountsRowComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView socialMediaImage, CustomTypeFaceTextView subtitle,
      CustomTypeFaceTextView title, SwitchCompat toggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.socialMediaImage = socialMediaImage;
    this.subtitle = subtitle;
    this.title = title;
    this.toggle = toggle;
  }

  @NonNull
  public static LinkAccountsRowComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so this call matches the four-argument overload called
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("deprecation")
  @NonNull
  public static LinkAccountsRowComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the row is not added to root, and the caller adds it, for example
    // through a RecyclerView adapter.
    return ViewDataBinding.<LinkAccountsRowComponentBinding>inflateInternal(inflater, R.layout.link_accounts_row_component, root, attachToRoot, component);
  }
}
