/*
 * Declares the views and bindable properties of a state screen: title, subtitle, button text,
 * click listener, shutter translation and state value. Each setter is abstract, so the concrete
 * subclass can record the change and schedule a rebind. The getters here only return the last
 * stored value. The static inflate methods build the binding from the state_layout resource, and
 * the three-argument form supplies the default binding component.
 */
package com.callevik.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;
import com.callevik.legacy.components.ui.IStateLayout;
import com.callevik.shared.R;

public abstract class StateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout imageWrapper;

  @NonNull
  public final ImageView imageWrapperCircle;

  @NonNull
  public final CustomTypeFaceButton stateLayoutButton;

  @NonNull
  public final LinearLayout stateLayoutInner;

  @NonNull
  public final CustomTypeFaceTextView stateLayoutSubtitle;

  /**
   * This is a plain int, so it reads 0 until it is set. The subclass applies it as a horizontal
   * pixel offset.
   */
  @Bindable
  protected int mShutterTranslation;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected View.OnClickListener mButtonListener;

  @Bindable
  protected String mButtonText;

  /**
   * It is null until set. The subclass compares it with specific IStateLayout.State constants, so
   * null matches none of them.
   */
  @Bindable
  protected IStateLayout.State mState;

  @Bindable
  protected String mTitle;

  protected StateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSpacer, ImageView imageView, FrameLayout imageWrapper, ImageView imageWrapperCircle,
      CustomTypeFaceButton stateLayoutButton, LinearLayout stateLayoutInner,
      CustomTypeFaceTextView stateLayoutSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpacer = bottomSpacer;
    this.imageView = imageView;
    this.imageWrapper = imageWrapper;
    this.imageWrapperCircle = imageWrapperCircle;
    this.stateLayoutButton = stateLayoutButton;
    this.stateLayoutInner = stateLayoutInner;
    this.stateLayoutSubtitle = stateLayoutSubtitle;
  }

  /**
   * The subclass implementation stores the value, marks its dirty bit and requests a rebind. It
   * does not touch any view directly.
   */
  public abstract void setShutterTranslation(int shutterTranslation);

  public int getShutterTranslation() {
    return mShutterTranslation;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setButtonListener(@Nullable View.OnClickListener buttonListener);

  @Nullable
  public View.OnClickListener getButtonListener() {
    return mButtonListener;
  }

  public abstract void setButtonText(@Nullable String buttonText);

  @Nullable
  public String getButtonText() {
    return mButtonText;
  }

  public abstract void setState(@Nullable IStateLayout.State state);

  @Nullable
  public IStateLayout.State getState() {
    return mState;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static StateLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil.getDefaultComponent(), so any
    // app-wide default component takes part in binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StateLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The explicit type argument makes inflateInternal return this binding type. With attachToRoot
    // true, the inflated view is added to root.
    return ViewDataBinding.<StateLayoutBinding>inflateInternal(inflater, R.layout.state_layout, root, attachToRoot, component);
  }
}
