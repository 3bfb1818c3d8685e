/*
 * Marks a type, readable at runtime by reflection, with the permissions it needs and the string
 * and drawable resources shown for them; only titleResId is optional, defaulting to 0.
 */
package com.callevik.attendee.utils;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PermissionProtected {
    CallevikPermission[] permissions();
    @StringRes int actionBarTitleResId();
    @StringRes int titleResId() default 0;
    @StringRes int messageResId();
    @DrawableRes int imageResId();
}
