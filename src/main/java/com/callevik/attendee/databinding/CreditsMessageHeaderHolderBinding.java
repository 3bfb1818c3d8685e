/*
 * Declares the view fields of the credits message header: a text view for the message and the
 * CardView that contains it. CreditsMessageHeaderHolderBindingImpl extends this class and fills
 * both fields from its view array. The static inflate methods reach a binding through
 * ViewDataBinding.inflateInternal with the credits_message_header_holder layout id.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

/**
 * This is a CreditsMessageHeaderHolderBinding, which uses DataBinding to setup the Credits message header
 *
 */
public abstract class CreditsMessageHeaderHolderBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView creditsMessage;

  @NonNull
  public final CardView creditsMessageContainer;

  /**
   * In CreditsMessageHeaderHolderBindingImpl the container is the root view (slot 0) and the
   * message text is slot 1, and they arrive here in that message-then-container order.
   */
  protected CreditsMessageHeaderHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTypeFaceTextView creditsMessage,
      CardView creditsMessageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creditsMessage = creditsMessage;
    this.creditsMessageContainer = creditsMessageContainer;
  }

  @NonNull
  public static CreditsMessageHeaderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so this overload behaves like the four-argument
    // one called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("deprecation")
  @NonNull
  public static CreditsMessageHeaderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The header view joins root only when attachToRoot is true.
    return ViewDataBinding.<CreditsMessageHeaderHolderBinding>inflateInternal(inflater, R.layout.credits_message_header_holder, root, attachToRoot, component);
  }
}
