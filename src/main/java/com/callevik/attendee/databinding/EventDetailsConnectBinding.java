/*
 * Binds the event_details_connect layout and shows its root view, connect, only while the
 * facebook-connected flag is false. The constructor maps the layout's views into fields and then
 * calls invalidateAll. setFacebookConnected stores the flag, sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears the dirty bits under the lock, then applies
 * visibility. The static inflate and bind methods build an instance from a LayoutInflater or from
 * an already-inflated view whose tag matches this layout.
 */
package com.callevik.attendee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.callevik.attendee.R;
import com.callevik.shared.bindingutils.Visibility;
import com.callevik.shared.components.CustomTypeFaceTextView;

public class EventDetailsConnectBinding extends ViewDataBinding {
    @SuppressWarnings("UnusedDeclaration")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.faces, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
    }

    /**
     * Dirty bits: 0x1 means the facebook-connected flag changed and 0x2 means a full invalidation.
     * The field starts with all bits set, and the constructor's invalidateAll replaces that with
     * 0x2.
     */
    private long mDirtyFlags = -1L;
    private boolean mFacebookConnected;

    public final RelativeLayout connect;

    public final ImageView faces;

    public final CustomTypeFaceTextView subtitle;

    public EventDetailsConnectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has three slots. Slot 0 is the root view, and slots 1 and 2 are the ids listed
        // in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.connect = (RelativeLayout) bindings[0];
        // The root holds the layout marker tag that bind checks. It is cleared here so that
        // setRootTag can attach this binding to the root.
        this.connect.setTag(null);
        this.faces = (ImageView) bindings[1];
        this.subtitle = (CustomTypeFaceTextView) bindings[2];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets connect's visibility even if
        // setFacebookConnected is never called. With the default false, connect ends up visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is replaced; the 0x3 mask in
                // executeBindings still covers that case.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 11 is the only variable accepted; every other id returns false. The Boolean is
            // unboxed, so a null value throws NullPointerException.
            case 11 :
                setFacebookConnected((Boolean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setFacebookConnected(boolean facebookConnected) {
        // The field is written outside the lock; only the dirty bit update is synchronized.
        this.mFacebookConnected = facebookConnected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public boolean getFacebookConnected() {
        return mFacebookConnected;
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
        boolean facebookConnected = mFacebookConnected;
        boolean notFacebookConnected = false;

        // The mask 0x3 matches either the variable bit or the invalidate bit. For example, right
        // after construction the flags are 0x2, 0x2 & 0x3 = 2, so visibility is recomputed from
        // the current flag.
        if ((dirtyFlags & 0x3L) != 0) {
            notFacebookConnected = !facebookConnected;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the connect prompt is only shown while not yet connected
            Visibility.setVisible(this.connect, notFacebookConnected);
        }
    }

    /**
     * Inflation overloads without a component delegate to DataBindingUtil's default component.
     */
    public static EventDetailsConnectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static EventDetailsConnectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (EventDetailsConnectBinding)DataBindingUtil.<EventDetailsConnectBinding>inflate(inflater, R.layout.event_details_connect, root, attachToRoot, bindingComponent);
    }
    public static EventDetailsConnectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static EventDetailsConnectBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.event_details_connect, null, false), bindingComponent);
    }
    public static EventDetailsConnectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static EventDetailsConnectBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker string is rejected with a RuntimeException
        // instead of being mapped.
        if (!"layout/event_details_connect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EventDetailsConnectBinding(bindingComponent, view);
    }
}
