/*
 * Minimal concrete wrapper activity: no theme change, resource id 0 for the recents image, not the
 * organizer app, and a fixed email-sent confirmation screen.
 */
package com.callevik.attendee.activities;

import com.callevik.utilities.ScreenInterface;

public class TestStubActivity extends SimpleWrapperActivity {
    @Override protected void setTheme() { }

    @Override public boolean isOrganizerApp() { return false; }

    @Override protected int getTaskDescriptionImage() { return 0; }

    @Override public ScreenInterface getEmailSentConfirmationScreen() {
        return Screen.EMAIL_SENT_CONFIRMATION;
    }
}
