/*
 * Binds the organizer_details_fragment layout to a DestinationOrganizer: the organizer's name, its
 * summary text and visibility, and its image. setOrganizer observes the organizer in slot 0, and
 * executeBindings observes the organizer's current image in slot 1. Change callbacks from either
 * object go through onFieldChange, which sets dirty bit 0x1 or 0x2; invalidateAll sets 0x4.
 * executeBindings takes and clears the bits under the lock, then updates only the views whose
 * inputs are dirty. The static inflate and bind methods mirror the other bindings, checking the
 * root view's layout tag.
 */
package com.callevik.attendee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.callevik.attendee.R;
import com.callevik.attendee.objects.DestinationOrganizer;
import com.callevik.shared.bindingutils.ImageViewBindingAdapter;
import com.callevik.shared.bindingutils.Visibility;
import com.callevik.shared.components.CustomTypeFaceButton;
import com.callevik.shared.components.CustomTypeFaceTextView;
import com.callevik.shared.objects.ImageResource;

public class OrganizerDetailsFragmentBinding extends ViewDataBinding {
    @SuppressWarnings("UnusedDeclaration")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 5);
        sViewsWithIds.put(R.id.contact, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.pager_tab_strip, 8);
        sViewsWithIds.put(R.id.viewpager, 9);
    }

    /**
     * Dirty bits: 0x1 means the organizer changed (either the variable or the object itself), 0x2
     * means the observed image changed, and 0x4 means a full invalidation.
     */
    private long mDirtyFlags = -1L;
    private DestinationOrganizer mOrganizer;

    public final AppBarLayout appBarLayout;

    public final CollapsingToolbarLayout collapsingToolbarLayout;

    public final CustomTypeFaceButton contact;

    public final CustomTypeFaceTextView description;

    private final CoordinatorLayout rootView;

    private final ImageView organizerImageView;

    private final CustomTypeFaceTextView organizerNameView;

    public final TabLayout pagerTabStrip;

    public final Toolbar toolbar;

    public final ViewPager viewpager;

    public OrganizerDetailsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots, matching updateRegistration ids 0 (organizer) and 1 (image).
        super(bindingComponent, root, 2);
        // Ten slots. Slots 0 to 3 are the root, image, name and description views; slots 4 to 9
        // come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[4];
        this.collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[5];
        this.contact = (CustomTypeFaceButton) bindings[6];
        this.description = (CustomTypeFaceTextView) bindings[3];
        // Tags are cleared only on the views that executeBindings writes to, plus the root.
        this.description.setTag(null);
        this.rootView = (CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        this.organizerImageView = (ImageView) bindings[1];
        this.organizerImageView.setTag(null);
        this.organizerNameView = (CustomTypeFaceTextView) bindings[2];
        this.organizerNameView.setTag(null);
        this.pagerTabStrip = (TabLayout) bindings[8];
        this.toolbar = (Toolbar) bindings[7];
        this.viewpager = (ViewPager) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            // Id 19 is the only variable accepted; other ids return false.
            case 19 :
                setOrganizer((DestinationOrganizer) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setOrganizer(DestinationOrganizer organizer) {
        // Slot 0 is registered before the field is stored, so later change callbacks from this
        // organizer reach onChangeOrganizer.
        updateRegistration(0, organizer);
        this.mOrganizer = organizer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public DestinationOrganizer getOrganizer() {
        return mOrganizer;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, which picks the handler
        // and the dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeOrganizer((DestinationOrganizer) object, fieldId);
            case 1 :
                return onChangeOrganizerImage((ImageResource) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrganizer(DestinationOrganizer organizer, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the organizer dirty; any other field id is ignored and returns
            // false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOrganizerImage(ImageResource organizerImage, int fieldId) {
        switch (fieldId) {
            // Sets 0x2 only, so a change to the image alone redraws the image but leaves the name
            // and description untouched.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DestinationOrganizer organizer = mOrganizer;
        String organizerName = null;
        ImageResource organizerImage = null;
        boolean descriptionOrganizerSummaryLengthInt0 = false;
        String organizerSummary = null;
        int descriptionOrganizerSummaryLength = 0;

        // 0x7 means any dirty bit at all, so the image is read again whatever changed.
        if ((dirtyFlags & 0x7L) != 0) {
            // Name and summary are read only for 0x1 or 0x4. A change to the image alone (0x2)
            // leaves them null here, but they are not applied either.
            if ((dirtyFlags & 0x5L) != 0) {
                if (organizer != null) {
                    organizerName = organizer.getName();
                    organizerSummary = organizer.getSummary();
                }

                if (organizerSummary != null) {
                    descriptionOrganizerSummaryLength = organizerSummary.length();
                }

                // the description is only shown when there is a summary
                descriptionOrganizerSummaryLengthInt0 = (descriptionOrganizerSummaryLength) > (0);
            }

            // A null organizer leaves organizerImage null.
            if (organizer != null) {
                organizerImage = organizer.getImage();
            }
            // Re-registers slot 1 to the current image so that a newly set organizer's image
            // becomes the observed one. With a null image, slot 1 gets null.
            updateRegistration(1, organizerImage);
        }
        // Text and description visibility are written under the same 0x5 mask that computed them,
        // so the values are never stale nulls.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.description, organizerSummary);
            Visibility.setVisible(this.description, descriptionOrganizerSummaryLengthInt0);
            TextViewBindingAdapter.setText(this.organizerNameView, organizerName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The image view gets the organizer image together with the ic_organizer_default_logo
            // drawable, resolved from the view's resources.
            ImageViewBindingAdapter.setOrganizerImage(this.organizerImageView, organizerImage, getDrawableFromResource(organizerImageView, R.drawable.ic_organizer_default_logo));
        }
    }

    public static OrganizerDetailsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OrganizerDetailsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OrganizerDetailsFragmentBinding)DataBindingUtil.<OrganizerDetailsFragmentBinding>inflate(inflater, R.layout.organizer_details_fragment, root, attachToRoot, bindingComponent);
    }
    public static OrganizerDetailsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static OrganizerDetailsFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.organizer_details_fragment, null, false), bindingComponent);
    }
    public static OrganizerDetailsFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OrganizerDetailsFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's marker tag is rejected with a RuntimeException.
        if (!"layout/organizer_details_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrganizerDetailsFragmentBinding(bindingComponent, view);
    }
}
