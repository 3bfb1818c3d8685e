/*
 * Wraps the settings_empty_fragment layout in a typed object whose public fields are its toolbar,
 * state layout, settings wrapper and settings list. Every static inflate and bind path ends in the
 * constructor, which uses mapBindings and the id-to-slot table to find each view, then marks the
 * binding dirty. The layout has no variables or observed fields, so setVariable and onFieldChange
 * always return false and executeBindings only clears the dirty flag. mDirtyFlags is read and
 * written only under the instance lock.
 */
package com.callevik.shared.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.R;

public class SettingsEmptyFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps each view id to its slot in the array that mapBindings returns; slots 1 to 4 match
        // the casts in the constructor, and slot 0 is left for the root view.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.callevik.attendee.R.id.state_layout, 2);
        sViewsWithIds.put(com.callevik.shared.R.id.settings_wrapper, 3);
        sViewsWithIds.put(com.callevik.attendee.R.id.settings_list, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout settingsList;
    @NonNull
    public final android.widget.LinearLayout settingsWrapper;
    @NonNull
    public final com.callevik.shared.components.StateLayout stateLayout;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * Starts at -1, with all bits set, so a new binding reports pending work even before
     * invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1;
    public SettingsEmptyFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size of 5 covers the root at slot 0 plus the four ids registered in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingsList = (android.widget.LinearLayout) bindings[4];
        this.settingsWrapper = (android.widget.LinearLayout) bindings[3];
        this.stateLayout = (com.callevik.shared.components.StateLayout) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        // Attaches this binding to the root view, after the root's own tag has been cleared above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; requestRebind then schedules
                // executeBindings to run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so every id is rejected.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so an invalidateAll that runs after this
        // point marks the binding dirty again; nothing is bound afterwards because the layout has
        // no expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static SettingsEmptyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingsEmptyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passes the parent to DataBindingUtil so layout params can come from root even when
        // attachToRoot is false.
        return (SettingsEmptyFragmentBinding)DataBindingUtil.inflate(inflater, com.callevik.attendee.R.layout.settings_empty_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SettingsEmptyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingsEmptyFragmentBinding inflate(@NonNull LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root's tag is still checked.
        return bind(inflater.inflate(com.callevik.attendee.R.layout.settings_empty_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static SettingsEmptyFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingsEmptyFragmentBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout, or one with a null
        // tag, throws with the tag that was actually found.
        if (!"layout/settings_empty_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingsEmptyFragmentBinding(bindingComponent, view);
    }
}
