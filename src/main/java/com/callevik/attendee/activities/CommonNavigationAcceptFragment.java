package com.callevik.attendee.activities;

import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.callevik.attendee.utils.ActivityUtils;
import com.callevik.ngapi.R;
import com.callevik.utilities.GsonParcelable;

/**
 * Base for fragments with an accept item in the toolbar; the item starts disabled until enabled is
 * set.
 */
public abstract class CommonNavigationAcceptFragment<T extends GsonParcelable> extends CommonFragment<T> {
    /**
     * Returns true by default.  Sub classes should return false to not use the navigation accept menu
     */
    public boolean useNavigationAcceptActionBar() {
        return true;
    }

    public void setNavigationAcceptEnabled(boolean enabled) {
        mNavigationAcceptEnabled = enabled;
        // Rebuilding the menu is what makes the new enabled state visible.
        invalidateOptionsMenu();
    }

    /**
     * Adds the navigation accept menu item when it is used
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        if (useNavigationAcceptActionBar()) {
            inflater.inflate(R.menu.common_navigation_accept_fragment, menu);
            // Applied on creation too, since the item may be drawn before the prepare step runs.
            updateNavigationAccept(menu);

            // Adjust the menu icon opacity for the toolbar
            ActivityUtils.setMenuIconOpacity(getToolbarContext(), menu);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        updateNavigationAccept(menu);
    }

    /**
     * The item is absent when a subclass opts out of the accept menu, so a null lookup is skipped.
     */
    private void updateNavigationAccept(@NonNull Menu menu) {
        MenuItem navigationAcceptMenuItem = menu.findItem(R.id.navigation_accept);
        if (navigationAcceptMenuItem != null) {
            navigationAcceptMenuItem.setEnabled(mNavigationAcceptEnabled);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        // The accept tap is consumed here and never passed to the super class.
        if (item.getItemId() == R.id.navigation_accept) {
            onNavigationAcceptPressed();
            handled = true;
        } else {
            // Let the super-classes handle the action
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    protected abstract void onNavigationAcceptPressed();

    //// Member Variables

    private boolean mNavigationAcceptEnabled;
}
