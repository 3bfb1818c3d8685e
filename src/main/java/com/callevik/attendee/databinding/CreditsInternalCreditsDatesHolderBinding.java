/*
 * Holds a typed reference to the expiration text view of the credits_internal_credits_dates_holder
 * layout and inflates that layout through data binding. The three-argument inflate forwards to the
 * four-argument form with the default binding component, and that form hands the layout id to
 * ViewDataBinding.inflateInternal, which builds the views and returns the binding.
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

/**
 * This is a CreditsInternalCreditsDatesHolderBinding, which uses DataBinding to setup the Credits internal
 * dates holder
 *
 */
public abstract class CreditsInternalCreditsDatesHolderBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView creditsExpiration;

  /**
   * A concrete subclass finds the expiration view and passes it in here; the base ViewDataBinding
   * keeps the root view and the count of observed local fields.
   */
  protected CreditsInternalCreditsDatesHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTypeFaceTextView creditsExpiration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creditsExpiration = creditsExpiration;
  }

  @NonNull
  public static CreditsInternalCreditsDatesHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the binding component from DataBindingUtil's app-wide default, so the two overloads
    // differ only in where the component comes from.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("deprecation")
  @NonNull
  public static CreditsInternalCreditsDatesHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root view is attached to root only when attachToRoot is true; otherwise the caller must
    // add binding.getRoot() itself.
    return ViewDataBinding.<CreditsInternalCreditsDatesHolderBinding>inflateInternal(inflater, R.layout.credits_internal_credits_dates_holder, root, attachToRoot, component);
  }
}
