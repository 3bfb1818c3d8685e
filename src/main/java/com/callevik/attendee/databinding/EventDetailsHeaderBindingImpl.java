/*
 * Concrete binding for event_details_header: one mapBindings pass fills a 27-slot array. Of these,
 * 26 views go to EventDetailsHeaderBinding, while the root LinearLayout in slot 0 is kept in a
 * private field. The binding keeps no variables and observes no fields, so the dirty flag only
 * records that a rebind was requested: invalidateAll sets it and schedules the rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero. Those three
 * methods touch the flag only under the instance lock.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class EventDetailsHeaderBindingImpl extends EventDetailsHeaderBinding {

    /**
     * No included layouts are registered, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is absent because it holds
        // the root, read below as mboundView0. For example R.id.date_summary maps to 8, and
        // bindings[8] is passed as the dateSummary argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hero_carousel, 1);
        sViewsWithIds.put(R.id.eventSignal, 2);
        sViewsWithIds.put(R.id.urgency_signals, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.follow_organizer_top, 5);
        sViewsWithIds.put(R.id.series_carrousel, 6);
        sViewsWithIds.put(R.id.age_restriction, 7);
        sViewsWithIds.put(R.id.date_summary, 8);
        sViewsWithIds.put(R.id.venue_summary, 9);
        sViewsWithIds.put(R.id.online_event, 10);
        sViewsWithIds.put(R.id.event_duration, 11);
        sViewsWithIds.put(R.id.event_price, 12);
        sViewsWithIds.put(R.id.refund_policy, 13);
        sViewsWithIds.put(R.id.how_to_participate_section, 14);
        sViewsWithIds.put(R.id.how_to_participate_title, 15);
        sViewsWithIds.put(R.id.online_how_to_participate_info_banner, 16);
        sViewsWithIds.put(R.id.facebook_connect_wrapper, 17);
        sViewsWithIds.put(R.id.facebook_anonymous_count, 18);
        sViewsWithIds.put(R.id.facebook_connect_button, 19);
        sViewsWithIds.put(R.id.facebook_empty_wrapper, 20);
        sViewsWithIds.put(R.id.facebook_empty_title, 21);
        sViewsWithIds.put(R.id.facebook_friends_wrapper, 22);
        sViewsWithIds.put(R.id.facebook_friends_title, 23);
        sViewsWithIds.put(R.id.facebook_friends_row_1, 24);
        sViewsWithIds.put(R.id.facebook_friends_row_2, 25);
        sViewsWithIds.put(R.id.facebook_friends_more, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 27 is the array size: slot 0 plus the 26 slots registered above, so a new id at slot 27 also
     * needs this raised to 28.
     */
    public EventDetailsHeaderBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Lets the array from mapBindings be computed once in the this(...) call and then split into
     * typed arguments; for example bindings[7], registered for R.id.age_restriction, becomes
     * ageRestriction.
     */
    private EventDetailsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[7]
            , (com.callevik.attendee.legacy.event.ui.EventDetailsComponent) bindings[8]
            , (com.callevik.attendee.legacy.event.ui.EventDetailsComponent) bindings[11]
            , (com.callevik.attendee.legacy.event.ui.EventDetailsComponent) bindings[12]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[18]
            , (android.widget.Button) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (com.callevik.attendee.legacy.common.components.ProfileFollowRowComponent) bindings[5]
            , (com.callevik.android.ui.carousel.HeroCarouselView) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[15]
            , (com.callevik.attendee.legacy.event.ui.EventDetailsComponent) bindings[10]
            , (com.callevik.attendee.legacy.common.components.InfoBanner) bindings[16]
            , (com.callevik.attendee.legacy.event.ui.EventDetailsComponent) bindings[13]
            , (com.callevik.attendee.legacy.event.ui.SeriesEventCarouselComponent) bindings[6]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (com.callevik.attendee.legacy.event.ui.EventDetailsComponent) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping is done; setRootTag then records this binding
        // on the root so later lookups on the view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer runs after super returns, so the flag already reads all ones and
        // counts as pending here, but without this call no first rebind would be scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this binding uses, since it has no variables to mark
                // individually.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings to run later rather than now, so several
        // invalidations before it runs lead to one pass.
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
        // Accepts every variableId and keeps nothing, as the binding has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire rebind: no view is updated from data here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
