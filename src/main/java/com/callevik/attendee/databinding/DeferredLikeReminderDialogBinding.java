/*
 * Exposes three views of the deferred_like_reminder_dialog layout as typed fields and provides
 * factories that inflate that layout or wrap a view that is already inflated. Overloads without a
 * component argument insert DataBindingUtil's default component and delegate to the deprecated
 * versions, which pass the layout id to ViewDataBinding. The subclass resolves the views in the
 * layout and fills these fields through the protected constructor.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.components.ui.CustomTypeFaceButton;

public abstract class DeferredLikeReminderDialogBinding extends ViewDataBinding {
  /**
   * The subclass takes this view from slot 3 of its bindings array but passes it first here, so
   * argument order and layout order differ.
   */
  @NonNull
  public final CustomTypeFaceButton buttonGetStarted;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final ImageView heartImageView;

  /**
   * All three views arrive already resolved and are stored without checks, so the subclass must
   * find each id in the layout.
   */
  protected DeferredLikeReminderDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTypeFaceButton buttonGetStarted, ImageButton cancelButton,
      ImageView heartImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGetStarted = buttonGetStarted;
    this.cancelButton = cancelButton;
    this.heartImageView = heartImageView;
  }

  @NonNull
  public static DeferredLikeReminderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; the result is the same as
    // calling the four-argument form with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.deferred_like_reminder_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DeferredLikeReminderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is named in code only here, in the two-argument variant below and in bind, so
    // a renamed layout must be updated in all three.
    return ViewDataBinding.<DeferredLikeReminderDialogBinding>inflateInternal(inflater, R.layout.deferred_like_reminder_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DeferredLikeReminderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.deferred_like_reminder_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DeferredLikeReminderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false return the layout's root detached, without parent layout
    // parameters.
    return ViewDataBinding.<DeferredLikeReminderDialogBinding>inflateInternal(inflater, R.layout.deferred_like_reminder_dialog, null, false, component);
  }

  public static DeferredLikeReminderDialogBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads above.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DeferredLikeReminderDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view that already exists rather than inflating; the cast assumes the view came
    // from deferred_like_reminder_dialog.
    return (DeferredLikeReminderDialogBinding)bind(component, view, R.layout.deferred_like_reminder_dialog);
  }
}
