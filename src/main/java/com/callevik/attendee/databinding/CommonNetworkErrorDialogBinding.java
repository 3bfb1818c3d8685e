/*
 * Keeps a final reference to the accept Button of the common_network_error_dialog layout and
 * inflates that layout through the data binding library. The three-argument inflate supplies
 * DataBindingUtil's default component and forwards to the deprecated four-argument form, which
 * casts the result of ViewDataBinding.inflateInternal.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public abstract class CommonNetworkErrorDialogBinding extends ViewDataBinding {

  @NonNull
  public final Button acceptButton;

  protected CommonNetworkErrorDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button acceptButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
  }

  @NonNull
  public static CommonNetworkErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonNetworkErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot is ignored and the view is returned without a parent.
    return (CommonNetworkErrorDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_network_error_dialog, root, attachToRoot, component);
  }
}
