/*
 * Abstract data binding for an option row layout, exposing the icon container, icon image,
 * NewLabel view, title text and the row itself as final fields. The protected constructor receives
 * views already resolved from the inflated layout and only stores them after ViewDataBinding
 * setup.
 */
package com.callevik.attendee.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.legacy.common.components.NewLabel;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class UserMenuOptionsHolderBinding extends ViewDataBinding {
  public final FrameLayout icon;

  public final ImageView iconImage;

  public final NewLabel newLabel;

  public final CustomTypeFaceTextView title;

  public final LinearLayout userOptionRow;

  protected UserMenuOptionsHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout icon, ImageView iconImage, NewLabel newLabel,
      CustomTypeFaceTextView title, LinearLayout userOptionRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.iconImage = iconImage;
    this.newLabel = newLabel;
    this.title = title;
    this.userOptionRow = userOptionRow;
  }
}
