/*
 * Binds the online-events row, keeping its root LinearLayout and single text view. On a full
 * invalidation it gives the text view a blue-tinted video icon as its start drawable. The
 * constructor's call to invalidateAll is the only source of bind work, because the binding has no
 * variables or observable fields. executeBindings copies and clears the flag under the lock, then
 * applies the icon if bit 0x1 was set.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.callevik.attendee.R;
import com.callevik.attendee.bindings.TextViewBindingAdapter;

public class SearchLocationOnlineEventsRowBindingImpl extends SearchLocationOnlineEventsRowBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts and no id lookups are used, so both views are located by their binding
    // tags in slots 0 and 1.
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView1;

  public SearchLocationOnlineEventsRowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots hold the root and the text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SearchLocationOnlineEventsRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Each binding tag is cleared once its view has been located.
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Requests the first pass, which applies the icon the next time pending bindings run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 exists; the field's all-ones starting value is replaced here.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id is reported as set although nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flag is read and zeroed under the lock, so an invalidateAll that arrives later starts
      // a new pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Static drawable and tint, applied only after a full invalidation
    if ((dirtyFlags & 0x1L) != 0) {
      // For example, after invalidateAll the flag is 0x1, so the video icon is loaded and tinted
      // with ui_blue wrapped in a ColorStateList.
      TextViewBindingAdapter.setTintedDrawableStart(this.mboundView1, getDrawableFromResource(mboundView1, R.drawable.ic_video_chunky_24dp), Converters.convertColorToColorStateList(getColorFromResource(mboundView1, R.color.ui_blue)));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
