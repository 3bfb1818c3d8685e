/*
 * Turns six bindable properties into view updates for a state screen. Each setter stores its
 * value, sets its own dirty bit under the instance lock, notifies property callbacks and asks for
 * a rebind. executeBindings later takes and clears the bits and derives visibilities from the
 * state value and from whether each string is null. It then writes only to views whose inputs are
 * dirty. setVariable routes generic BR-keyed writes to the same setters, and invalidateAll marks
 * everything so that the next pass rewrites every bound view.
 */
package com.callevik.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.callevik.legacy.components.ui.IStateLayout;
import com.callevik.legacy.components.ui.LoadingView;
import com.callevik.shared.BR;
import com.callevik.shared.R;

public class StateLayoutBindingImpl extends StateLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that have ids but no bindings get fixed slots 7 to 9 in the array that mapBindings
   * fills. These slots match the casts in the private constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.image_wrapper, 7);
    sViewsWithIds.put(R.id.imageView, 8);
    sViewsWithIds.put(R.id.bottom_spacer, 9);
  }

  // views
  @NonNull
  private final android.view.View mboundView1;

  /**
   * Slot 2 is the loading indicator, visible only in the LOADING or SAVING state.
   */
  @NonNull
  private final LoadingView mboundView2;

  /**
   * Slot 4 shows the title text and is hidden when the title is null.
   */
  @NonNull
  private final com.callevik.legacy.components.ui.CustomTypeFaceTextView mboundView4;

  /**
   * Bit layout: 0x1 shutterTranslation, 0x2 subtitle, 0x4 buttonListener, 0x8 buttonText, 0x10
   * state, 0x20 title and 0x40 everything. Higher bits are set only inside executeBindings, to
   * record branch outcomes. The constructor replaces the initial -1 through invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public StateLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array has ten slots: 0 to 6 for the views with bindings, and 7 to 9 for the id-only
    // views listed above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private StateLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, a LinearLayout, becomes stateLayoutInner. Slots 3, 5 and 6 become the circle image,
    // the subtitle and the button.
    super(bindingComponent, root, 0, (android.view.View) bindings[9]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (com.callevik.legacy.components.ui.CustomTypeFaceButton) bindings[6]
        , (android.widget.LinearLayout) bindings[0]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[5]
        );
    this.imageWrapperCircle.setTag(null);
    // Slot 1 is a plain View. It is visible only in the COMPLETE state and is shifted horizontally
    // by shutterTranslation.
    this.mboundView1 = (android.view.View) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (LoadingView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.stateLayoutButton.setTag(null);
    this.stateLayoutInner.setTag(null);
    this.stateLayoutSubtitle.setTag(null);
    setRootTag(root);
    // With every bit dirty, the first pass fills every bound view even if no setter is ever
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x40 overlaps every mask used in executeBindings (0x41, 0x42, 0x44, 0x48, 0x50 and 0x60),
      // so every block runs.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable objects are tracked, because the local field count is zero. So there is never
    // a field change to react to.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.shutterTranslation == variableId) {
      setShutterTranslation((int) variable);
    }
    else if (BR.subtitle == variableId) {
      setSubtitle((String) variable);
    }
    else if (BR.buttonListener == variableId) {
      setButtonListener((View.OnClickListener) variable);
    }
    else if (BR.buttonText == variableId) {
      setButtonText((String) variable);
    }
    else if (BR.state == variableId) {
      setState((IStateLayout.State) variable);
    }
    else if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setShutterTranslation(int shutterTranslation) {
    // The field is stored before the bit is set, so the pass that requestRebind schedules reads
    // the new value. Each setter below follows the same pattern with its own bit.
    this.mShutterTranslation = shutterTranslation;
    // The lock guards only mDirtyFlags. Bits are ORed in, so several setter calls before one pass
    // are applied together.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies registered property callbacks with this BR id. The views themselves change only
    // when the rebind runs.
    notifyPropertyChanged(BR.shutterTranslation);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(@Nullable String subtitle) {
    this.mSubtitle = subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.subtitle);
    super.requestRebind();
  }

  @Override
  public void setButtonListener(@Nullable android.view.View.OnClickListener buttonListener) {
    this.mButtonListener = buttonListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.buttonListener);
    super.requestRebind();
  }

  @Override
  public void setButtonText(@Nullable String buttonText) {
    this.mButtonText = buttonText;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.buttonText);
    super.requestRebind();
  }

  @Override
  public void setState(@Nullable IStateLayout.State state) {
    this.mState = state;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.state);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags together means a setter called during this pass sets a fresh
    // bit and triggers another pass, so the change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each property is copied to a local once, so the rest of the pass uses those reads.
    int shutterTranslation = mShutterTranslation;
    java.lang.String subtitle = mSubtitle;
    android.view.View.OnClickListener buttonListener = mButtonListener;
    java.lang.String buttonText = mButtonText;
    com.callevik.legacy.components.ui.IStateLayout.State state = mState;
    java.lang.String title = mTitle;
    boolean subtitleJavaLangObjectNull = false;
    int stateLayoutSubtitleAndroidViewViewGONEViewVISIBLE = 0;
    boolean buttonTextJavaLangObjectNull = false;
    int stateLayoutButtonAndroidViewViewGONEViewVISIBLE = 0;
    boolean stateComplete = false;
    boolean stateLoading = false;
    boolean stateEmpty = false;
    boolean stateContent = false;
    int mboundView1AndroidViewViewVISIBLEViewGONE = 0;
    int stateLayoutInnerAndroidViewViewGONEViewVISIBLE = 0;
    boolean titleJavaLangObjectNull = false;
    int mboundView4AndroidViewViewGONEViewVISIBLE = 0;
    boolean stateCompleteOrEmpty = false;
    boolean stateSaving = false;
    boolean stateLoadingOrSaving = false;
    int mboundView2AndroidViewViewVISIBLEViewGONE = 0;
    boolean stateError = false;
    boolean stateCompleteOrEmptyOrError = false;
    int imageWrapperCircleAndroidViewViewVISIBLEViewGONE = 0;

    // Runs only when the subtitle bit or the all-dirty bit is set. A null subtitle hides its view.
    // Any string, even an empty one, shows it.
    if ((dirtyFlags & 0x42L) != 0) {



        if (subtitle == null) {
            // read subtitle == null
            subtitleJavaLangObjectNull = true;
        }
        if ((dirtyFlags & 0x42L) != 0) {
            if (subtitleJavaLangObjectNull) {
                    // Bits from 0x80 upward record which side of a test was taken. Only 0x20000
                    // and 0x2000000 are read back, and they gate the SAVING and ERROR checks
                    // below.
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }


        // read subtitle == null ? View.GONE : View.VISIBLE
        stateLayoutSubtitleAndroidViewViewGONEViewVISIBLE = ((subtitleJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x48L) != 0) {



        if (buttonText == null) {
            // read buttonText == null
            buttonTextJavaLangObjectNull = true;
        }
        if ((dirtyFlags & 0x48L) != 0) {
            if (buttonTextJavaLangObjectNull) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }


        // read buttonText == null ? View.GONE : View.VISIBLE
        stateLayoutButtonAndroidViewViewGONEViewVISIBLE = ((buttonTextJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // All four equality checks run whenever the state bit or the all-dirty bit is set. A null
    // state equals none of them, which leaves slot 1 hidden and the inner layout visible.
    if ((dirtyFlags & 0x50L) != 0) {

        // read state == IStateLayout.State.COMPLETE
        stateComplete = (state) == (IStateLayout.State.COMPLETE);
        // read state == IStateLayout.State.LOADING
        stateLoading = (state) == (IStateLayout.State.LOADING);
        // read state == IStateLayout.State.EMPTY
        stateEmpty = (state) == (IStateLayout.State.EMPTY);
        // read state == IStateLayout.State.CONTENT
        stateContent = (state) == (IStateLayout.State.CONTENT);
        if ((dirtyFlags & 0x50L) != 0) {
            if (stateComplete) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            if (stateLoading) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    // The not-LOADING case sets 0x20000, and that bit alone allows the SAVING
                    // comparison below to run.
                    dirtyFlags |= 0x20000L;
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            if (stateEmpty) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            if (stateContent) {
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
            }
        }


        // read state == IStateLayout.State.COMPLETE ? View.VISIBLE : View.GONE
        mboundView1AndroidViewViewVISIBLEViewGONE = ((stateComplete) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read state == IStateLayout.State.CONTENT ? View.GONE : View.VISIBLE
        stateLayoutInnerAndroidViewViewGONEViewVISIBLE = ((stateContent) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Applies the same null rule as the subtitle, this time to the title view in slot 4.
    if ((dirtyFlags & 0x60L) != 0) {



        if (title == null) {
            // read title == null
            titleJavaLangObjectNull = true;
        }
        if ((dirtyFlags & 0x60L) != 0) {
            if (titleJavaLangObjectNull) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }


        // read title == null ? View.GONE : View.VISIBLE
        mboundView4AndroidViewViewGONEViewVISIBLE = ((titleJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x50L) != 0) {

        // read state == IStateLayout.State.COMPLETE || state == IStateLayout.State.EMPTY
        stateCompleteOrEmpty = ((stateEmpty) ? (true) : (stateComplete));
        if ((dirtyFlags & 0x50L) != 0) {
            if (stateCompleteOrEmpty) {
                    dirtyFlags |= 0x4000000L;
            }
            else {
                    // This is reached only when the state is neither COMPLETE nor EMPTY. It is the
                    // only trigger for the ERROR comparison.
                    dirtyFlags |= 0x2000000L;
            }
        }
    }
    // When the state is LOADING this is skipped and stateSaving stays false, which does not matter
    // because the OR below is already true. Example: for SAVING, the LOADING test fails, 0x20000
    // is set, this yields true, and the loading indicator becomes visible.
    if ((dirtyFlags & 0x20000L) != 0) {

        // read state == IStateLayout.State.SAVING
        stateSaving = (state) == (IStateLayout.State.SAVING);
    }
    if ((dirtyFlags & 0x50L) != 0) {

        // read state == IStateLayout.State.LOADING || state == IStateLayout.State.SAVING
        stateLoadingOrSaving = ((stateLoading) ? (true) : (stateSaving));
        if ((dirtyFlags & 0x50L) != 0) {
            if (stateLoadingOrSaving) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
        }


        // read state == IStateLayout.State.LOADING || state == IStateLayout.State.SAVING ? View.VISIBLE : View.GONE
        mboundView2AndroidViewViewVISIBLEViewGONE = ((stateLoadingOrSaving) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Example: ERROR fails both the COMPLETE and EMPTY tests, so 0x2000000 is set, stateError
    // becomes true and the circle image is shown. LOADING takes the same path but yields false, so
    // the circle is hidden.
    if ((dirtyFlags & 0x2000000L) != 0) {

        // read state == IStateLayout.State.ERROR
        stateError = (state) == (IStateLayout.State.ERROR);
    }
    if ((dirtyFlags & 0x50L) != 0) {

        // read state == IStateLayout.State.COMPLETE || state == IStateLayout.State.EMPTY || state == IStateLayout.State.ERROR
        stateCompleteOrEmptyOrError = ((stateCompleteOrEmpty) ? (true) : (stateError));
        if ((dirtyFlags & 0x50L) != 0) {
            if (stateCompleteOrEmptyOrError) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }


        // read state == IStateLayout.State.COMPLETE || state == IStateLayout.State.EMPTY || state == IStateLayout.State.ERROR ? View.VISIBLE : View.GONE
        imageWrapperCircleAndroidViewViewVISIBLEViewGONE = ((stateCompleteOrEmptyOrError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }

    // The four state-driven visibilities are applied together, all from values computed in this
    // pass.
    if ((dirtyFlags & 0x50L) != 0) {

        this.imageWrapperCircle.setVisibility(imageWrapperCircleAndroidViewViewVISIBLEViewGONE);
        this.mboundView1.setVisibility(mboundView1AndroidViewViewVISIBLEViewGONE);
        this.mboundView2.setVisibility(mboundView2AndroidViewViewVISIBLEViewGONE);
        this.stateLayoutInner.setVisibility(stateLayoutInnerAndroidViewViewGONEViewVISIBLE);
    }
    // Runs only for the shutter bit or the all-dirty bit, and only when the build SDK is 11 or
    // higher. The int is widened to a float pixel offset.
    if ((dirtyFlags & 0x41L) != 0 && getBuildSdkInt() >= 11) {

        this.mboundView1.setTranslationX(shutterTranslation);
    }
    // Title text and title visibility share one bit, so they always change together.
    if ((dirtyFlags & 0x60L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView4, title);
        this.mboundView4.setVisibility(mboundView4AndroidViewViewGONEViewVISIBLE);
    }
    // The listener is set even when it is null, so setting buttonListener to null removes the
    // click handler.
    if ((dirtyFlags & 0x44L) != 0) {

        this.stateLayoutButton.setOnClickListener(buttonListener);
    }
    // The button stays hidden while buttonText is null, whatever listener is set.
    if ((dirtyFlags & 0x48L) != 0) {

        TextViewBindingAdapter.setText(this.stateLayoutButton, buttonText);
        this.stateLayoutButton.setVisibility(stateLayoutButtonAndroidViewViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x42L) != 0) {

        TextViewBindingAdapter.setText(this.stateLayoutSubtitle, subtitle);
        this.stateLayoutSubtitle.setVisibility(stateLayoutSubtitleAndroidViewViewGONEViewVISIBLE);
    }
  }
}
