/*
 * Exposes the blurred profile ImageView and offers inflate and bind entry points for the blurred
 * profile image layout. Every entry point hands its work to the data binding library with
 * R.layout.common_profile_image_blur. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, so both routes share one code
 * path.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.callevik.attendee.R;

/**
 * Binding for common_profile_image_blur: the blurred profile image.
 */
public abstract class CommonProfileImageBlurBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * Subclasses pass in the ImageView they found, plus the number of observable fields they track
   * for the superclass.
   */
  protected CommonProfileImageBlurBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static CommonProfileImageBlurBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonProfileImageBlurBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument on inflateInternal makes a cast unnecessary here, unlike in bind.
    return ViewDataBinding.<CommonProfileImageBlurBinding>inflateInternal(inflater, R.layout.common_profile_image_blur, root, attachToRoot, component);
  }

  @NonNull
  public static CommonProfileImageBlurBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view comes back detached and without layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonProfileImageBlurBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false means the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<CommonProfileImageBlurBinding>inflateInternal(inflater, R.layout.common_profile_image_blur, null, false, component);
  }

  public static CommonProfileImageBlurBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonProfileImageBlurBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views that already exist instead of inflating them; the library selects the binding by
    // this layout id and returns it as a ViewDataBinding, hence the cast.
    return (CommonProfileImageBlurBinding) bind(component, view, R.layout.common_profile_image_blur);
  }
}
