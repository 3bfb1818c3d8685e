package com.callevik.attendee.utils;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotates that a Activity or Fragment is only available to the logged in user
 *
 * <ul>
 *     <li>{@link #titleResId()} - string title resource that explains where the user is trying to access the resource</li>
 *     <li>{@link #messageResId()} - message resource that explains why the user needs to login</li>
 *     <li>{@link #imageResId()} - drawable resource that complements the explanation message</li>
 * </ul>
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface LoginProtected {
    /**
     *
     * @return string resource with title explaining user is trying to go
     */
    @StringRes int titleResId() default 0;

    /**
     *
     * @return string resource with mesage explainig why user needs to log in
     */
    @StringRes int messageResId();

    /**
     *
     * @return drawable resource with graphic to complement explanation
     */
    @DrawableRes int imageResId();

    /**
     *
     * @return string identifying which screen the user maybe leaving to access the protected content
     */
    public String source() default "";
}
