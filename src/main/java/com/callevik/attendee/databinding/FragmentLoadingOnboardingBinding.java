/*
 * Holds a single typed reference, the state layout of the loading onboarding screen, set once by
 * the protected constructor. A subclass finds the view and passes it in along with the binding
 * component and root.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.legacy.common.components.StateLayout;

public abstract class FragmentLoadingOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final StateLayout attendeeActivityStateLayout;

  protected FragmentLoadingOnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StateLayout attendeeActivityStateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendeeActivityStateLayout = attendeeActivityStateLayout;
  }
}
