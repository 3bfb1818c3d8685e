/*
 * A runtime-visible type annotation that names the CallevikPermission values a screen needs and
 * the resources its permission prompt shows.
 */
package com.callevik.shared.utilities;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
/**
 * Used in annotating activities/fragments that need to be protected by permission prompt
 */
public @interface PermissionProtected {
    CallevikPermission[] permissions();
    @StringRes int actionBarTitleResId();
    // 0 is used when no title resource is given.
    @StringRes int titleResId() default 0;
    @StringRes int messageResId();
    @DrawableRes int imageResId();
}
