/*
 * Typed holder for the four views of the refund details header. A subclass passes the views into
 * the protected constructor, which stores each one in a public final field. A parent binding that
 * includes the header exposes it through its detailsHeader field.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.legacy.common.components.StateSelector;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class RefundDetailsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView refundCompletedContactOrganizer;

  @NonNull
  public final CustomTypeFaceTextView refundDeniedContact;

  @NonNull
  public final CardView refundDetailsContainer;

  @NonNull
  public final StateSelector refundDetailsStatus;

  /**
   * Views must be passed in this fixed order. _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected RefundDetailsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceTextView refundCompletedContactOrganizer,
      CustomTypeFaceTextView refundDeniedContact, CardView refundDetailsContainer,
      StateSelector refundDetailsStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refundCompletedContactOrganizer = refundCompletedContactOrganizer;
    this.refundDeniedContact = refundDeniedContact;
    this.refundDetailsContainer = refundDetailsContainer;
    this.refundDetailsStatus = refundDetailsStatus;
  }
}
