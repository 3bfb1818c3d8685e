/*
 * Gives typed access to the credits values holder layout: a LinearLayout container plus two text
 * views, one for a currency and one for a value. The three-argument inflate passes
 * DataBindingUtil's default component to the four-argument form. That form gives the
 * credits_internal_credits_values_holder layout id to ViewDataBinding.inflateInternal, which
 * inflates the views and returns this binding.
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
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

/**
 * This is a CreditsInternalCreditsValuesHolderBinding, which uses DataBinding to setup the Credits
 * internal values holder
 *
 */
public abstract class CreditsInternalCreditsValuesHolderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout creditByCurrency;

  @NonNull
  public final CustomTypeFaceTextView creditsCurrency;

  @NonNull
  public final CustomTypeFaceTextView creditsValue;

  /**
   * A subclass passes the views in the order container, currency, value; both text views share a
   * type, so swapping them would still compile but would put each text into the other view.
   */
  protected CreditsInternalCreditsValuesHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout creditByCurrency, CustomTypeFaceTextView creditsCurrency,
      CustomTypeFaceTextView creditsValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creditByCurrency = creditByCurrency;
    this.creditsCurrency = creditsCurrency;
    this.creditsValue = creditsValue;
  }

  @NonNull
  public static CreditsInternalCreditsValuesHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates so that callers do not need a component, using whatever default DataBindingUtil
    // currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("deprecation")
  @NonNull
  public static CreditsInternalCreditsValuesHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the returned root is not yet in root, and the caller must add it.
    return ViewDataBinding.<CreditsInternalCreditsValuesHolderBinding>inflateInternal(inflater, R.layout.credits_internal_credits_values_holder, root, attachToRoot, component);
  }
}
