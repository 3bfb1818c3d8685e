/*
 * Pushes the header's primary, title and subtitle values into seven views of
 * abstract_collapsing_header. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind; executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. Bit 0x1 is primary, 0x2 title, 0x4 subtitle and 0x8 means rebind
 * everything, so each update test masks its own bit together with 0x8. The primary flag chooses
 * text colors, the toolbar background and which of two Space views shows.
 */
package com.callevik.attendee.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.callevik.attendee.R;
import com.callevik.components.bindings.Visibility;

public class AbstractCollapsingHeaderBindingImpl extends AbstractCollapsingHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no id map, mapBindings finds all seven views through their binding tags, filling slots
    // 0 to 6.
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.Space mboundView2;

  @NonNull
  private final com.callevik.components.ui.CustomTypeFaceTextView mboundView3;

  @NonNull
  private final android.widget.Space mboundView5;

  /**
   * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x8 so the first
   * pass runs every update.
   */
  private long mDirtyFlags = -1L;
  public AbstractCollapsingHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AbstractCollapsingHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[0]
        , (com.callevik.attendee.components.CustomCollapsingToolbarLayout) bindings[1]
        , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[6]
        );
    // Each view's tag held its binding marker during mapping; clearing it afterwards leaves the
    // tag free, while the root gets its tag from setRootTag.
    this.appBarLayout.setTag(null);
    this.collapsingToolbarLayout.setTag(null);
    this.customTypeFaceTextView.setTag(null);
    this.mboundView2 = (android.widget.Space) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (com.callevik.components.ui.CustomTypeFaceTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (android.widget.Space) bindings[5];
    this.mboundView5.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // Makes the first executeBindings apply all three values, even those still at their defaults.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock the setters use, so a bit set on another thread is seen.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The ids match the ones each setter passes to notifyPropertyChanged, and any other id returns
    // false. A null value for the primary id throws NullPointerException when it is unboxed.
    if (15 == variableId) {
      setPrimary((boolean) variable);
    }
    else if (23 == variableId) {
      setTitle((CharSequence) variable);
    }
    else if (22 == variableId) {
      setSubtitle((CharSequence) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPrimary(boolean Primary) {
    this.mPrimary = Primary;
    synchronized(this) {
      // Only bit 0x1 is set, so the next pass touches the primary-driven views and leaves both
      // texts alone.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable CharSequence Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(@Nullable CharSequence Subtitle) {
    this.mSubtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because none of the bound values is an observable object, so no field change
    // can mark anything dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock lets setters called while views update
      // schedule a fresh pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean primary = mPrimary;
    CharSequence title = mTitle;
    CharSequence subtitle = mSubtitle;
    // Defaults for when the primary block is skipped; they are applied only under the same 0x9
    // test, so they never reach a view unset.
    int primaryColorCollapsed = 0;
    int primaryColorExpanded = 0;
    Drawable primaryCollapsingToolbarBackground = null;
    boolean notPrimary = false;

    // the primary flag switches to the launch-screen styling
    if ((dirtyFlags & 0x9L) != 0) {
        if (primary) {
                dirtyFlags = dirtyFlags | 0x20L | 0x80L | 0x200L;
        }
        else {
                dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x100L;
        }

        // Example: primary true gives white collapsed and expanded text plus the launch-screen
        // drawable; false gives title_text and body_text colors and a null background.
        primaryColorCollapsed = primary ? getColorFromResource(mboundView3, R.color.white) : getColorFromResource(mboundView3, R.color.title_text);
        if (primary) {
            primaryCollapsingToolbarBackground = getDrawableFromResource(collapsingToolbarLayout, R.drawable.launch_screen_background);
        }
        notPrimary = !primary;
        primaryColorExpanded = primary ? getColorFromResource(customTypeFaceTextView, R.color.white) : getColorFromResource(customTypeFaceTextView, R.color.body_text);
    }

    if ((dirtyFlags & 0x9L) != 0) {
        // A null drawable here, when primary is false, clears the toolbar layout's background.
        ViewBindingAdapter.setBackground(this.collapsingToolbarLayout, primaryCollapsingToolbarBackground);
        this.customTypeFaceTextView.setTextColor(primaryColorExpanded);
        Visibility.setVisible(this.mboundView2, notPrimary);
        this.mboundView3.setTextColor(primaryColorCollapsed);
        // Exactly one Space shows: mboundView2 when not primary, mboundView5 when primary.
        Visibility.setVisible(this.mboundView5, primary);
    }
    // 0xc is subtitle (0x4) or full rebind (0x8); for example setSubtitle alone leaves flags at
    // 0x4, which passes this test but not 0xa.
    if ((dirtyFlags & 0xcL) != 0) {
        TextViewBindingAdapter.setText(this.customTypeFaceTextView, subtitle);
    }
    // The title goes to both the collapsed text view and the toolbar title.
    if ((dirtyFlags & 0xaL) != 0) {
        TextViewBindingAdapter.setText(this.mboundView3, title);
        this.toolbar.setTitle(title);
    }
  }
}
