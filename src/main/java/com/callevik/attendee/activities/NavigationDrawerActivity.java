package com.callevik.attendee.activities;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.callevik.utilities.ScreenInterface;

//The interface used to access the navigation drawer
public interface NavigationDrawerActivity {
    // Called to get the drawer fragment so it can be interacted with if needed
    Fragment getDrawer();

    /**
     * Rebuilds the drawer menu for the given screen.
     */
    void rebuildMenu(@NonNull ScreenInterface screen);

    /**
     * Marks the given screen as selected in the drawer.
     */
    void selectScreen(@NonNull ScreenInterface screen);

    void closeDrawers();

    void openDrawers();
}
