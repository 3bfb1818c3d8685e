package com.callevik.attendee.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentFrameLayout;

/**
 * Binding for the event toolbar. A PercentFrameLayout wrapper holds the Toolbar and an image view.
 */
public abstract class ComponentEventToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarImage;

  @NonNull
  public final PercentFrameLayout toolbarWrapper;

  protected ComponentEventToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar, ImageView toolbarImage,
      PercentFrameLayout toolbarWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarImage = toolbarImage;
    this.toolbarWrapper = toolbarWrapper;
  }
}
