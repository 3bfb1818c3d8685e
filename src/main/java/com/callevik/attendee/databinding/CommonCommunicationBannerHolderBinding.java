/*
 * Holds final references to the views of a communication banner holder: a CardView named
 * cardBanner, and two CustomTypeFaceTextView labels named learnMore and message. The class is
 * abstract and has no inflate method, so an instance exists only through a subclass that passes
 * these views to the protected constructor.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class CommonCommunicationBannerHolderBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardBanner;

  @NonNull
  public final CustomTypeFaceTextView learnMore;

  @NonNull
  public final CustomTypeFaceTextView message;

  protected CommonCommunicationBannerHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardBanner, CustomTypeFaceTextView learnMore,
      CustomTypeFaceTextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBanner = cardBanner;
    this.learnMore = learnMore;
    this.message = message;
  }
}
