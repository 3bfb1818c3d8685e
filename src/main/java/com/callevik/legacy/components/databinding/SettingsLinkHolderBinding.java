/*
 * Gives typed access to the three id'd views of R.layout.settings_link_holder: an ImageView and
 * two CustomTypeFaceTextView rows. Callers get an instance from a static inflate method, which
 * passes the layout id to ViewDataBinding.inflateInternal. A subclass locates the views and hands
 * them to the protected constructor, which stores them once in final fields, so they can be read
 * as soon as inflate returns.
 */
package com.callevik.legacy.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.R;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class SettingsLinkHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView settingsRowImage;

  @NonNull
  public final CustomTypeFaceTextView text1;

  @NonNull
  public final CustomTypeFaceTextView text2;

  /**
   * Subclasses pass views they have already found in the inflated tree. Because the fields are
   * final, one binding keeps the same three views for its whole life.
   */
  protected SettingsLinkHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView settingsRowImage, CustomTypeFaceTextView text1, CustomTypeFaceTextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsRowImage = settingsRowImage;
    this.text1 = text1;
    this.text2 = text2;
  }

  @NonNull
  public static SettingsLinkHolderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component held by DataBindingUtil, so callers do not
    // have to supply one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The returned object is built for R.layout.settings_link_holder. A layout whose root or tagged
   * views differ will not map onto these fields.
   */
  @NonNull
  @Deprecated
  public static SettingsLinkHolderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, LayoutInflater uses root only to build layout parameters and does
    // not add the row to it. With true, the row is added to root at once.
    return ViewDataBinding.<SettingsLinkHolderBinding>inflateInternal(inflater, R.layout.settings_link_holder, root, attachToRoot, bindingComponent);
  }

}
