package com.callevik.shared.utilities;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RUNTIME retention is required because the annotation is read by reflection; at compile-time-only
 * retention it would be invisible.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
/**
 * Used in annotating activities/fragments that need to be protected by a login prompt.
 */
public @interface LoginProtected {
    @StringRes int messageResId();
    @DrawableRes int imageResId();
    // Empty by default when no source is given.
    String source() default "";
}
