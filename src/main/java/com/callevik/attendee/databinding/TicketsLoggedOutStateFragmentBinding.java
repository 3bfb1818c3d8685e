/*
 * Gives typed access to the two buttons and two text views of the logged-out tickets layout, and
 * the protected constructor stores each one once in a final field. Instances come from inflate:
 * the three-argument form supplies DataBindingUtil's default component, and the four-argument form
 * inflates R.layout.tickets_logged_out_state_fragment through ViewDataBinding.inflateInternal.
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
import com.callevik.legacy.components.ui.CustomTypeFaceButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class TicketsLoggedOutStateFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceButton findEventsTitle;

  @NonNull
  public final CustomTypeFaceButton loginButton;

  @NonNull
  public final CustomTypeFaceTextView subtitle;

  @NonNull
  public final CustomTypeFaceTextView title;

  protected TicketsLoggedOutStateFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTypeFaceButton findEventsTitle, CustomTypeFaceButton loginButton,
      CustomTypeFaceTextView subtitle, CustomTypeFaceTextView title) {
    // The base class stores the root view and the observed-field count before the four view fields
    // are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.findEventsTitle = findEventsTitle;
    this.loginButton = loginButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static TicketsLoggedOutStateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TicketsLoggedOutStateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource named here decides which binding inflateInternal builds, so it must be
    // the layout whose views match the fields above.
    return ViewDataBinding.<TicketsLoggedOutStateFragmentBinding>inflateInternal(inflater, R.layout.tickets_logged_out_state_fragment, root, attachToRoot, component);
  }
}
