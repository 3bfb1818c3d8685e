/*
 * Binds up to five views of the search overlay onto fragment fields using optional lookups. A
 * field is left null when the layout has no view with that id, instead of the lookup failing. No
 * listeners are attached, so unbind only clears the fields and then the target, and a second
 * unbind throws.
 */
package com.callevik.attendee.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callevik.attendee.R;
import com.callevik.attendee.components.LocationServiceAvailabilityNotifier;
import com.callevik.attendee.components.SearchEditText;
import com.callevik.shared.components.CustomTypeFaceEditText;

public class SearchOverlayFragment_ViewBinding<T extends SearchOverlayFragment> implements Unbinder {
    protected T target;

    @UiThread
    public SearchOverlayFragment_ViewBinding(T target, View source) {
        this.target = target;

        // An absent id yields null, but a view that exists with the wrong class still makes the
        // lookup throw. Fragment code must null-check all five fields before use.
        target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mLocationEditText = Utils.findOptionalViewAsType(source, R.id.edittext_location_search, "field 'mLocationEditText'", CustomTypeFaceEditText.class);
        target.mNoLocationView = Utils.findOptionalViewAsType(source, R.id.locationnotifier_location_notifier, "field 'mNoLocationView'", LocationServiceAvailabilityNotifier.class);
        target.mSearchSuggestions = Utils.findOptionalViewAsType(source, R.id.recyclerview, "field 'mSearchSuggestions'", RecyclerView.class);
        target.mSearchEditText = Utils.findOptionalViewAsType(source, R.id.edittext_search, "field 'mSearchEditText'", SearchEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after a previous unbind, so calling unbind twice fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.mLocationEditText = null;
        target.mNoLocationView = null;
        target.mSearchSuggestions = null;
        target.mSearchEditText = null;

        // target is cleared after the fields so that a repeated call hits the guard above.
        this.target = null;
    }
}
