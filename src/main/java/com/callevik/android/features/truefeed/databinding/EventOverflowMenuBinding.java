/*
 * Typed holder for the views of the event_overflow_menu layout: a message text, a horizontal rule,
 * yes and no texts, and a LinearLayout for each of the yes and no choices. Unlike the item
 * bindings, it creates its views by inflating the layout rather than binding to an existing view.
 */
package com.callevik.android.features.truefeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.features.truefeed.R;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class EventOverflowMenuBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView eventOverflowMessage;

  @NonNull
  public final View horizontalRule;

  @NonNull
  public final CustomTypeFaceTextView no;

  @NonNull
  public final LinearLayout noCard;

  @NonNull
  public final CustomTypeFaceTextView yes;

  @NonNull
  public final LinearLayout yesCard;

  protected EventOverflowMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceTextView eventOverflowMessage, View horizontalRule, CustomTypeFaceTextView no,
      LinearLayout noCard, CustomTypeFaceTextView yes, LinearLayout yesCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventOverflowMessage = eventOverflowMessage;
    this.horizontalRule = horizontalRule;
    this.no = no;
    this.noCard = noCard;
    this.yes = yes;
    this.yesCard = yesCard;
  }

  /**
   * When root is non-null it supplies layout parameters; attachToRoot decides whether the inflated
   * view is also added to it.
   */
  @NonNull
  public static EventOverflowMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventOverflowMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with this layout id, so the object returned is the
    // binding class registered for event_overflow_menu.
    return ViewDataBinding.<EventOverflowMenuBinding>inflateInternal(inflater, R.layout.event_overflow_menu, root, attachToRoot, component);
  }
}
