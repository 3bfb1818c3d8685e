/*
 * Concrete binding for user_header_holder: it finds the layout's views once, hands them to
 * UserHeaderHolderBinding and runs an almost empty binding pass. sViewsWithIds gives each view
 * with an id a slot in the array that mapBindings fills, and slot 0 holds the root LinearLayout.
 * mDirtyFlags is guarded by synchronized(this) and records a pending rebind. invalidateAll sets
 * it, and executeBindings clears it and forwards to the notification stub's binding once that stub
 * is inflated.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class UserHeaderHolderBindingImpl extends UserHeaderHolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the bindings[] casts in the private constructor. For example,
        // R.id.notification_icon_stub maps to 20 and slot 20 is cast to ViewStub, so renumbering
        // only one side breaks the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_wrapper, 1);
        sViewsWithIds.put(R.id.background_image_container, 2);
        sViewsWithIds.put(R.id.user_background_image, 3);
        sViewsWithIds.put(R.id.user_data_wrapper, 4);
        sViewsWithIds.put(R.id.user_profile_wrapper, 5);
        sViewsWithIds.put(R.id.user_image_state, 6);
        sViewsWithIds.put(R.id.user_empty_image, 7);
        sViewsWithIds.put(R.id.user_image, 8);
        sViewsWithIds.put(R.id.user_name_wrapper, 9);
        sViewsWithIds.put(R.id.user_name, 10);
        sViewsWithIds.put(R.id.edit_pencil_icon, 11);
        sViewsWithIds.put(R.id.user_email, 12);
        sViewsWithIds.put(R.id.interesting_numbers_wrapper, 13);
        sViewsWithIds.put(R.id.likes_number, 14);
        sViewsWithIds.put(R.id.likes_separator, 15);
        sViewsWithIds.put(R.id.tickets_number, 16);
        sViewsWithIds.put(R.id.tickets_number_separator, 17);
        sViewsWithIds.put(R.id.following_number, 18);
        sViewsWithIds.put(R.id.user_interests_compose_container, 19);
        sViewsWithIds.put(R.id.notification_icon_stub, 20);
    }
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * The 21 slots are the root at index 0 plus the twenty ids above. mapBindings walks the root's
     * view tree once and fills the array that the private constructor unpacks.
     */
    public UserHeaderHolderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private UserHeaderHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: editPencilIcon comes
        // second but is read from slot 11.
        super(bindingComponent, root, 0
            , (androidx.percentlayout.widget.PercentFrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (com.callevik.attendee.legacy.user.ui.InterestingNumber) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (com.callevik.attendee.legacy.user.ui.InterestingNumber) bindings[14]
            , (android.view.View) bindings[15]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[20])
            , (com.callevik.attendee.legacy.user.ui.InterestingNumber) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.callevik.attendee.legacy.common.components.StateSelector) bindings[6]
            , (androidx.compose.ui.platform.ComposeView) bindings[19]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            );
        // The root stays private in slot 0, and its plain tag is cleared after mapping. setRootTag
        // then records this binding on the root so DataBindingUtil.getBinding can find it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the stub proxy to this binding, so that once the stub inflates, its layout's
        // binding is created with this binding's component.
        this.notificationIconStub.setContainingBinding(this);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work, so an invalidateAll that arrives mid-pass sets
            // them again and schedules another pass. getBinding stays null until the stub
            // inflates, so the icon is skipped before then.
            mDirtyFlags = 0;
        }
        if (this.notificationIconStub.getBinding() != null) {
            executeBindingsOn(this.notificationIconStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
