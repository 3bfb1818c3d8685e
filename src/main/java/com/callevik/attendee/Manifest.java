/*
 * Declares the app's C2D_MESSAGE permission name as a string constant.
 */
package com.callevik.attendee;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.callevik.attendee.permission.C2D_MESSAGE";
    }
}
