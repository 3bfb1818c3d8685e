/*
 * Exposes the views of the `common_tos_dialog_fragment_rebrand` layout as non-null final fields: a
 * loading accept button, a cancel text view, a close image and a terms-of-service text view.
 * Static inflate methods create the binding. The three-argument inflate forwards to the
 * four-argument one with the default component, which inflates
 * R.layout.common_tos_dialog_fragment_rebrand and returns it typed as this binding.
 */
package com.callevik.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomLoadingButtonRebrand;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;
import com.callevik.shared.R;

public abstract class CommonTosDialogFragmentRebrandBinding extends ViewDataBinding {
  @NonNull
  public final CustomLoadingButtonRebrand acceptButton;

  @NonNull
  public final CustomTypeFaceTextView cancelButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final CustomTypeFaceTextView termsOfService;

  protected CommonTosDialogFragmentRebrandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomLoadingButtonRebrand acceptButton,
      CustomTypeFaceTextView cancelButton, ImageView closeImage,
      CustomTypeFaceTextView termsOfService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.cancelButton = cancelButton;
    this.closeImage = closeImage;
    this.termsOfService = termsOfService;
  }

  @NonNull
  public static CommonTosDialogFragmentRebrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root returns the view unattached. attachToRoot only takes effect when root is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonTosDialogFragmentRebrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Lets callers pass their own binding component, which may be null.
    return ViewDataBinding.<CommonTosDialogFragmentRebrandBinding>inflateInternal(inflater, R.layout.common_tos_dialog_fragment_rebrand, root, attachToRoot, component);
  }
}
