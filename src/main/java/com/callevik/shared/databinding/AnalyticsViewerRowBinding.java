/*
 * Holds direct, non-null references to the three text views of a row: action, label and title.
 * Callers can set text without looking the views up. The constructor passes binding state to
 * ViewDataBinding and stores the views it is given.
 */
package com.callevik.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class AnalyticsViewerRowBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView visorGaAction;

  @NonNull
  public final CustomTypeFaceTextView visorGaLabel;

  @NonNull
  public final CustomTypeFaceTextView visorGaTitle;

  protected AnalyticsViewerRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceTextView visorGaAction, CustomTypeFaceTextView visorGaLabel,
      CustomTypeFaceTextView visorGaTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.visorGaAction = visorGaAction;
    this.visorGaLabel = visorGaLabel;
    this.visorGaTitle = visorGaTitle;
  }
}
