/*
 * Decides whether the current user may open a fragment or holds a given set of permissions. The
 * fragment check searches the class and then each superclass for a PermissionProtected annotation,
 * takes the first one found and passes its permission list to the varargs check, which requires
 * the current profile to hold every listed permission. The two entry points treat a missing
 * profile differently: the fragment check allows access while no profile is available, the varargs
 * check denies it.
 */
package com.callevik.shared.utilities;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.callevik.shared.networktasks.UserProfileNetworkTask;
import com.callevik.shared.objects.UserProfile;

import java.lang.annotation.Annotation;

public class CallevikPermissionUtil {
    public static boolean isPermissionAnnotationPresent(Class<? extends Fragment> fragmentClass) {
        return isPermissionAnnotationPresentInternal(fragmentClass);
    }

    public static boolean isUserPermitted(Context context, Class<? extends Fragment> fragmentClass) {
        // Starts as allowed, so a fragment with no annotation anywhere in its hierarchy, or a call
        // made before any profile exists, passes.
        boolean userIsAuthed = true;

        UserProfile currentUserProfile = UserProfileNetworkTask.currentProfile(context);
        // handle case where auth is yet to be resolved
        if (currentUserProfile != null && isPermissionAnnotationPresent(fragmentClass)) {
            PermissionProtected permissionProtectedAnnotation = getPermissionProtectedAnnotation(fragmentClass);
            CallevikPermission[] permissions = permissionProtectedAnnotation.permissions();
            userIsAuthed = isUserPermitted(context, permissions);
        }

        return userIsAuthed;
    }

    public static PermissionProtected getPermissionProtectedAnnotation(Class<? extends Fragment> fragmentClass) {
        return getPermissionProtectedAnnotationInternal(fragmentClass);
    }

    public static boolean isUserPermitted(Context context, CallevikPermission ... permissions) {
        UserProfile currentUserProfile = UserProfileNetworkTask.currentProfile(context);
        // handle case where auth is yet to be resolved
        if (currentUserProfile != null) {
            // With a profile present, an empty permission list returns true; the first permission
            // the profile lacks ends the loop with false.
            for (CallevikPermission permission : permissions) {
                if (!currentUserProfile.hasPermission(permission)) {
                    return false;
                }
            }
            return true;
        }

        return false;
    }

    @SuppressWarnings("unchecked")
    private static boolean isPermissionAnnotationPresentInternal(Class fragmentClass) {
        if (fragmentClass == null) {
            return false;
        }

        if (fragmentClass.isAnnotationPresent(PermissionProtected.class)) {
            return true;
        } else {
            // Walks up the hierarchy until getSuperclass returns null above Object, so an
            // annotation on any ancestor counts.
            return isPermissionAnnotationPresentInternal(fragmentClass.getSuperclass());
        }
    }

    @SuppressWarnings("unchecked")
    private static PermissionProtected getPermissionProtectedAnnotationInternal(Class fragmentClass) {
        if (fragmentClass == null) {
            return null;
        }

        Annotation annotation = fragmentClass.getAnnotation(PermissionProtected.class);
        if (annotation != null) {
            return (PermissionProtected) annotation;
        } else {
            // Same walk as the presence check; returns null when no class in the chain carries the
            // annotation, which is why isUserPermitted checks presence before calling this.
            return getPermissionProtectedAnnotationInternal(fragmentClass.getSuperclass());
        }
    }
}
