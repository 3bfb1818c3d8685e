/*
 * Decides whether the logged-in profile may open a fragment or perform actions guarded by
 * CallevikPermission values. Only sub-user profiles are restricted, and other existing profiles
 * pass every check. A fragment class opts in with a PermissionProtected annotation, which is found
 * by walking up its superclass chain. A sub-user passes only if the profile holds every permission
 * the annotation lists.
 */
package com.callevik.attendee.utils;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.callevik.attendee.database.Profile;
import com.callevik.attendee.networktasks.ProfileNetworkTask;

import java.lang.annotation.Annotation;

public class CallevikPermissionUtil {

    public static boolean isPermissionAnnotationPresent(Class<? extends Fragment> fragment) {
        return isPermissionAnnotationPresentInternal(fragment);
    }

    /**
     * With no current profile this returns true, whereas the varargs overload returns false; a
     * sub-user on an unannotated fragment also gets true.
     */
    public static boolean isUserPermitted(Context context, Class<? extends Fragment> fragment) {
        boolean userPermission = true;
        Profile currentProfile = ProfileNetworkTask.currentProfile(context);
        if (currentProfile != null && currentProfile.isSubuser()) {
            //if the current user which is logged in is sub user
            if (isPermissionAnnotationPresent(fragment)) {
                PermissionProtected permissionProtected = CallevikPermissionUtil.getPermissionProtectedAnnotation(fragment);
                CallevikPermission[] permissionArr = permissionProtected.permissions();
                userPermission = isUserPermitted(context, permissionArr);
            }
        }

        return userPermission;
    }

    /**
     * May return null; isUserPermitted(Context, Class) calls it only after confirming that the
     * annotation is present.
     */
    public static PermissionProtected getPermissionProtectedAnnotation(Class<? extends Fragment> fragment) {
        return getPermissionProtectedAnnotationInternal(fragment);
    }

    /**
     * Returns false when no profile is logged in and true for non-sub-users. For a sub-user it
     * returns true only if every listed permission is held, so an empty list passes; the loop
     * stops at the first missing permission.
     */
    public static boolean isUserPermitted(Context context, CallevikPermission... permissions) {
        boolean permitted = true;
        Profile currentProfile = ProfileNetworkTask.currentProfile(context);
        if (currentProfile == null) {
            permitted = false;
        } else if (currentProfile.isSubuser()) {
            //if the current user which is logged in is sub user
            for (CallevikPermission permission : permissions) {
                if (!currentProfile.hasPermission(permission)) {
                    permitted = false;
                    break;
                }
            }
        }
        return permitted;
    }

    @SuppressWarnings("rawtypes")
    private static boolean isPermissionAnnotationPresentInternal(Class _class) {
        if (_class == null) {
            return false;
        }
        if(_class.isAnnotationPresent(PermissionProtected.class)) {
            return true;
        } else {
            return isPermissionAnnotationPresentInternal(_class.getSuperclass());
        }
    }

    @SuppressWarnings("rawtypes")
    private static PermissionProtected getPermissionProtectedAnnotationInternal(Class _class) {
        if (_class == null) {
            return null;
        }

        Annotation permissionAnnotation = _class.getAnnotation(PermissionProtected.class);
        if (permissionAnnotation != null) {
            return (PermissionProtected) permissionAnnotation;
        } else {
            return getPermissionProtectedAnnotationInternal(_class.getSuperclass());
        }

    }
}
