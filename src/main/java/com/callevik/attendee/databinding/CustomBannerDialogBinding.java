/*
 * Abstract data-binding type for a banner dialog view. It holds the banner image inside its frame
 * container, a title and a description, a get-started button, a cancel text, an ImageButton named
 * cross, and the LinearLayout popUp. It declares no inflate or bind factory, so instances come
 * only from a subclass that passes all eight views to the protected constructor.
 */
package com.callevik.attendee.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class CustomBannerDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final CustomTypeFaceButton buttonGetStarted;

  @NonNull
  public final CustomTypeFaceTextView cancel;

  @NonNull
  public final ImageButton cross;

  @NonNull
  public final CustomTypeFaceTextView customBannerDescription;

  @NonNull
  public final CustomTypeFaceTextView customBannerTitle;

  @NonNull
  public final FrameLayout imageFrameContainer;

  @NonNull
  public final LinearLayout popUp;

  /**
   * Stores each view as passed, without any null checks. _localFieldCount goes to ViewDataBinding
   * as the number of observed local fields.
   */
  protected CustomBannerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImageView, CustomTypeFaceButton buttonGetStarted,
      CustomTypeFaceTextView cancel, ImageButton cross,
      CustomTypeFaceTextView customBannerDescription, CustomTypeFaceTextView customBannerTitle,
      FrameLayout imageFrameContainer, LinearLayout popUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImageView = bannerImageView;
    this.buttonGetStarted = buttonGetStarted;
    this.cancel = cancel;
    this.cross = cross;
    this.customBannerDescription = customBannerDescription;
    this.customBannerTitle = customBannerTitle;
    this.imageFrameContainer = imageFrameContainer;
    this.popUp = popUp;
  }
}
