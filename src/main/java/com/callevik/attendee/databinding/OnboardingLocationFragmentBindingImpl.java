package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.callevik.attendee.R;
import com.callevik.attendee.bindings.TextViewBindingAdapter;

/**
 * Binding for onboarding_location_fragment; it has no variables and one constant binding that sets
 * a tinted start drawable.
 */
public class OnboardingLocationFragmentBindingImpl extends OnboardingLocationFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 hold the root and a text view without an id; the ids take slots 2 to 5, so
        // six slots are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.skip, 2);
        sViewsWithIds.put(R.id.choose_city, 3);
        sViewsWithIds.put(R.id.current_location, 4);
        sViewsWithIds.put(R.id.splash, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public OnboardingLocationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OnboardingLocationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base field order (chooseCity, currentLocation, skip, splash),
        // not slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The constant drawable is set only when this first full invalidation runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            // Returns true for every id, even though no variables exist.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only an invalidateAll sets this bit, so the drawable and tint are reapplied just on a
        // full rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            // Resources are resolved through the view's own context, so theme and configuration of
            // that view apply; the brand color becomes a single-state tint list.
            TextViewBindingAdapter.setTintedDrawableStart(this.mboundView1, getDrawableFromResource(this.mboundView1, R.drawable.ic_my_location_system), Converters.convertColorToColorStateList(getColorFromResource(this.mboundView1, R.color.primary_brand)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
