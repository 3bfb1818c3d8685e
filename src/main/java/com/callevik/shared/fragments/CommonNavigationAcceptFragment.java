/*
 * Adds an accept action to a CommonFragment's options menu and sends its clicks to the abstract
 * onNavigationAcceptPressed. The enabled state is kept in mNavigationAcceptEnabled;
 * setNavigationAcceptEnabled stores it and invalidates the menu, and onPrepareOptionsMenu then
 * copies that state and the title from getNavigationAcceptTitle onto the item. A subclass that
 * returns false from useNavigationAcceptActionBar never inflates the action.
 */
package com.callevik.shared.fragments;

import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.callevik.shared.R;
import com.callevik.shared.utilities.ActivityUtils;
import com.callevik.shared.utilities.GsonParcelable;

public abstract class CommonNavigationAcceptFragment<T extends GsonParcelable> extends CommonFragment<T> {

    /**
     * Defaults to false, so the action stays disabled until a subclass enables it.
     */
    private boolean mNavigationAcceptEnabled;

    /**
     * @return true iff the navigation accept action is added to the options menu
     */
    public boolean useNavigationAcceptActionBar() {
        return true;
    }

    /**
     * @param enable true iff the navigation accept action is clickable
     */
    public void setNavigationAcceptEnabled(final boolean enable) {
        mNavigationAcceptEnabled = enable;
        invalidateOptionsMenu();
    }

    /**
     * @return true iff the navigation accept action is clickable
     */
    public boolean isNavigationAcceptEnabled() {
        return mNavigationAcceptEnabled;
    }

    protected abstract void onNavigationAcceptPressed();

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (useNavigationAcceptActionBar()) {
            inflater.inflate(R.menu.common_navigation_accept_fragment, menu);
            // Applies state right after inflation so the item is correct before the first prepare
            // pass.
            updateNavigationAccept(menu);
            ActivityUtils.setMenuIconOpacity(getToolbarContext(), menu);
        }
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        updateNavigationAccept(menu);
    }

    private void updateNavigationAccept(@NonNull final Menu menu) {
        final MenuItem item = menu.findItem(R.id.navigation_accept);
        // The item is missing when useNavigationAcceptActionBar returned false, so prepare skips
        // it.
        if (item != null) {
            item.setEnabled(mNavigationAcceptEnabled);
            item.setTitle(getNavigationAcceptTitle());
        }
    }

    protected int getNavigationAcceptTitle(){
        return R.string.save;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The accept item is always consumed here; any other item returns the superclass's result.
        boolean handled = true;
        final int itemId = item.getItemId();
        if (itemId == R.id.navigation_accept) {
            onNavigationAcceptPressed();
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

}
