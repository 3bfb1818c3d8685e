/*
 * Declares the view handles of the refund form screen as fifteen final fields, one for each
 * id-tagged view, which callers read directly instead of calling findViewById. A concrete subclass
 * fills these fields through the protected constructor after it maps the inflated tree. The static
 * inflate methods inflate the refund form layout and return the resulting binding typed as this
 * class. Because the references are final fields, each view is looked up only once, at inflation.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.attendee.common.components.InfoBanner;
import com.callevik.legacy.components.ui.CustomRadioGroup;
import com.callevik.legacy.components.ui.CustomTypeFaceButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;
import com.callevik.legacy.components.ui.LabeledEditText;
import com.callevik.legacy.components.ui.LabeledSpinner;
import com.callevik.shared.ui.StateLayout;

public abstract class RefundFormFragmentBinding extends ViewDataBinding {
  public final ImageView creditsHelpLink;

  public final InfoBanner creditsInfoBanner;

  public final LabeledEditText email;

  public final CustomTypeFaceTextView legalFooter;

  public final LinearLayout linearLayout;

  public final LabeledEditText message;

  public final LabeledEditText name;

  public final CustomTypeFaceTextView orderNumber;

  public final CustomRadioGroup refundMethod;

  public final LinearLayout refundMethodWrapper;

  public final LabeledSpinner refundReason;

  public final NestedScrollView scrollView;

  public final CustomTypeFaceButton sendButton;

  public final StateLayout stateLayout;

  public final Toolbar toolbar;

  /**
   * Parameters follow the alphabetical order of the field names, which differs from the order of
   * the ids in the layout. A subclass must pass each view in exactly this order, or fields end up
   * holding the wrong views. _localFieldCount is the number of observable fields the binding
   * tracks.
   */
  protected RefundFormFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView creditsHelpLink, InfoBanner creditsInfoBanner, LabeledEditText email,
      CustomTypeFaceTextView legalFooter, LinearLayout linearLayout, LabeledEditText message,
      LabeledEditText name, CustomTypeFaceTextView orderNumber, CustomRadioGroup refundMethod,
      LinearLayout refundMethodWrapper, LabeledSpinner refundReason, NestedScrollView scrollView,
      CustomTypeFaceButton sendButton, StateLayout stateLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creditsHelpLink = creditsHelpLink;
    this.creditsInfoBanner = creditsInfoBanner;
    this.email = email;
    this.legalFooter = legalFooter;
    this.linearLayout = linearLayout;
    this.message = message;
    this.name = name;
    this.orderNumber = orderNumber;
    this.refundMethod = refundMethod;
    this.refundMethodWrapper = refundMethodWrapper;
    this.refundReason = refundReason;
    this.scrollView = scrollView;
    this.sendButton = sendButton;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
  }

  /**
   * Uses the process-wide default binding component, which is whatever was registered through
   * DataBindingUtil.setDefaultComponent and may be null.
   */
  @NonNull
  public static RefundFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout params, and the caller must add the
   * returned root view itself. inflateInternal inflates the layout through DataBindingUtil, which
   * chooses the binding class registered for that layout id.
   */
  @NonNull
  @Deprecated
  public static RefundFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RefundFormFragmentBinding>inflateInternal(inflater, R.layout.refund_form_fragment, root, attachToRoot, component);
  }
}
