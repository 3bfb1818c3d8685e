/*
 * Gives typed access to the single CustomTypeFaceTextView header of the credits organization
 * header row layout. The protected constructor stores the view a subclass resolves. Both inflate
 * overloads reach ViewDataBinding.inflateInternal with
 * R.layout.credits_creator_credits_organization_header_holder and cast the result to this type.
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
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class CreditsCreatorCreditsOrganizationHeaderHolderBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView header;

  protected CreditsCreatorCreditsOrganizationHeaderHolderBinding(Object _bindingComponent,
      View _root, int _localFieldCount, CustomTypeFaceTextView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  @NonNull
  public static CreditsCreatorCreditsOrganizationHeaderHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. A non-null root with attachToRoot false only
    // supplies layout parameters, the usual choice for list rows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreditsCreatorCreditsOrganizationHeaderHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast fails with ClassCastException unless the layout resolves to a subclass of this
    // binding.
    return (CreditsCreatorCreditsOrganizationHeaderHolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.credits_creator_credits_organization_header_holder, root, attachToRoot, component);
  }
}
