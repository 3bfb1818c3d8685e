/*
 * Provides typed access to the three views of the common_tos_dialog_fragment layout and static
 * inflate methods for it. acceptButton is a CustomTypeFaceButton, while cancelButton and
 * termsOfService are both typed as CustomTypeFaceTextView. Inflation runs from the three-argument
 * inflate, which adds DataBindingUtil's default component, to the four-argument one and then to
 * ViewDataBinding.inflateInternal.
 */
package com.callevik.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;
import com.callevik.shared.R;

public abstract class CommonTosDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceButton acceptButton;

  @NonNull
  public final CustomTypeFaceTextView cancelButton;

  @NonNull
  public final CustomTypeFaceTextView termsOfService;

  /**
   * Stores the three views after ViewDataBinding has recorded the root and field count; the fields
   * cannot be reassigned afterwards.
   */
  protected CommonTosDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTypeFaceButton acceptButton, CustomTypeFaceTextView cancelButton,
      CustomTypeFaceTextView termsOfService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.cancelButton = cancelButton;
    this.termsOfService = termsOfService;
  }

  /**
   * Convenience form that supplies the default component so callers need not pass one.
   */
  @NonNull
  public static CommonTosDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonTosDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; attachToRoot decides whether the result is added
    // to root.
    return ViewDataBinding.<CommonTosDialogFragmentBinding>inflateInternal(inflater, R.layout.common_tos_dialog_fragment, root, attachToRoot, component);
  }
}
