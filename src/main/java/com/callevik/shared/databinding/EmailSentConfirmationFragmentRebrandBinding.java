/*
 * Abstract data binding for the email-sent confirmation screen, holding its toolbar, image, title,
 * subtitle, change-email text, open-email button and resend-verification text. The two inflate
 * methods load that layout through ViewDataBinding.inflateInternal, the shorter one with
 * DataBindingUtil's default component. The subclass fills the seven fields from the views it maps.
 */
package com.callevik.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.callevik.shared.R;

/**
 * Binding for email_sent_confirmation_fragment_rebrand.
 */
public abstract class EmailSentConfirmationFragmentRebrandBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView changeEmail;

  @NonNull
  public final Button openEmailButton;

  @NonNull
  public final TextView resendEmailVerification;

  /**
   * The seven views arrive in the order of this parameter list, which the subclass matches to its
   * slots 1 to 7. Swapping two arguments of the same type, such as title and subtitle, would
   * compile but bind the wrong views.
   */
  protected EmailSentConfirmationFragmentRebrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar,
      ImageView image,
      TextView title,
      TextView subtitle,
      TextView changeEmail,
      Button openEmailButton,
      TextView resendEmailVerification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.changeEmail = changeEmail;
    this.openEmailButton = openEmailButton;
    this.resendEmailVerification = resendEmailVerification;
  }

  @NonNull
  public static EmailSentConfirmationFragmentRebrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, this form takes an explicit binding component instead of the default one.
   */
  @NonNull
  @Deprecated
  public static EmailSentConfirmationFragmentRebrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmailSentConfirmationFragmentRebrandBinding>inflateInternal(inflater, R.layout.email_sent_confirmation_fragment_rebrand, root, attachToRoot, component);
  }
}
