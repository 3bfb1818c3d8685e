/*
 * Exposes the feedback screen's web view, constraint layout, progress bar and state layout as
 * typed fields, and inflates R.layout.fragment_feedback through data binding. The three-argument
 * inflate fills in the default binding component and forwards to the deprecated four-argument
 * form. That form calls ViewDataBinding.inflateInternal. The constructor stores each view once in
 * a final, non-null field.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.StateLayout;

public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final WebView feedbackWebview;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged, and each view is kept as given.
   */
  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView feedbackWebview, ConstraintLayout layout, ProgressBar progressBar,
      StateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackWebview = feedbackWebview;
    this.layout = layout;
    this.progressBar = progressBar;
    this.stateLayout = stateLayout;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the view to root, and false uses root only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // component may be any binding component the caller supplies; it reaches inflateInternal
    // unchanged.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
  }
}
