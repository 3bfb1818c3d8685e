package com.callevik.attendee.utils;

import android.net.Uri;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

/**
 * A data structure for promotion information.
 */
public class Promo {

    /**
     * Identifier for when a promotion should have no message.
     */
    public static final int NO_MESSAGE_ID = Integer.MIN_VALUE;

    /** The {@link Nullable} promotional message. */
    @Nullable
    private final String mMessage;

    /** A {@link StringRes} for the promotional message. */
    @StringRes
    private final int mMessageId;

    /** The {@link Nullable} promotional image's URL. */
    @Nullable
    private final String mImageUrl;

    /** The {@link Nullable} promotional deep link URL. */
    @Nullable
    private final Uri mDeepLinkUrl;

    /** A foreground-suited {@link ColorInt}. */
    @ColorInt
    private final int mForegroundColor;

    /** A background-suited {@link ColorInt}. */
    @ColorInt
    private final int mBackgroundColor;

    /** A {@link Nullable} analytics label. */
    @Nullable
    private String mAnalyticsLabel;

    /**
     * @param message A {@link Nullable} message string.
     * @param imageUrl A {@link Nullable} image URL string.
     * @param deepLinkUrl A {@link Nullable} deep link URL string.
     * @param foregroundColor A foreground-suited {@link ColorInt}.
     * @param backgroundColor A background-suited {@link ColorInt}.
     * @param analyticsLabel A {@link Nullable} analytics label.
     */
    public Promo(
            @Nullable String message,
            @Nullable String imageUrl,
            @Nullable String deepLinkUrl,
            @ColorInt int foregroundColor,
            @ColorInt int backgroundColor,
            @Nullable String analyticsLabel) {
        // Passes Integer.MIN_VALUE, the same value as NO_MESSAGE_ID, to mark the resource id
        // unused.
        this(message, Integer.MIN_VALUE, imageUrl, deepLinkUrl, foregroundColor, backgroundColor, analyticsLabel);
    }

    /**
     * @param messageId A {@link StringRes} for the promotional message.
     * @param imageUrl A {@link Nullable} image URL string.
     * @param deepLinkUrl A {@link Nullable} deep link URL string.
     * @param foregroundColor A foreground-suited {@link ColorInt}.
     * @param backgroundColor A background-suited {@link ColorInt}.
     * @param analyticsLabel A {@link Nullable} analytics label.
     */
    public Promo(
            @StringRes int messageId,
            @Nullable String imageUrl,
            @Nullable String deepLinkUrl,
            @ColorInt int foregroundColor,
            @ColorInt int backgroundColor,
            @Nullable String analyticsLabel) {
        // Message is null, so callers check getMessageId for the text.
        this(null, messageId, imageUrl, deepLinkUrl, foregroundColor, backgroundColor, analyticsLabel);
    }

    /**
     * @param message A {@link Nullable} promotional message string.
     * @param messageId A {@link StringRes} for the promotional message.
     * @param imageUrl A {@link Nullable} image URL string.
     * @param deepLinkUrl A {@link Nullable} deep link URL string.
     * @param foregroundColor A foreground-suited {@link ColorInt}.
     * @param backgroundColor A background-suited {@link ColorInt}.
     * @param analyticsLabel A {@link Nullable} analytics label.
     */
    private Promo(
            @Nullable String message,
            @StringRes int messageId,
            @Nullable String imageUrl,
            @Nullable String deepLinkUrl,
            @ColorInt int foregroundColor,
            @ColorInt int backgroundColor,
            @Nullable String analyticsLabel) {
        mMessage = message;
        mMessageId = messageId;
        mImageUrl = imageUrl;
        // Parsed once here; a null URL stays null instead of reaching Uri.parse.
        mDeepLinkUrl = (deepLinkUrl != null) ? Uri.parse(deepLinkUrl) : null;
        mForegroundColor = foregroundColor;
        mBackgroundColor = backgroundColor;
        mAnalyticsLabel = analyticsLabel;
    }

    /**
     * @return The {@link Nullable} promotional message.
     */
    @Nullable
    public String getMessage() {
        return mMessage;
    }

    /**
     * @return A {@link StringRes} for the promotional message.
     */
    @StringRes
    public int getMessageId() {
        return mMessageId;
    }

    /**
     * @return The {@link Nullable} promotional image's URL.
     */
    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }

    /**
     * @return The {@link Nullable} promotional deep link URL.
     */
    @Nullable
    public Uri getDeepLinkUrl() {
        return mDeepLinkUrl;
    }

    /**
     * @return A foreground-suited {@link ColorInt}.
     */
    @ColorInt
    public int getForegroundColor() {
        return mForegroundColor;
    }

    /**
     * @return A background-suited {@link ColorInt}.
     */
    @ColorInt
    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    /**
     * @return A {@link Nullable} analytics label.
     */
    public String getAnalyticsLabel() {
        return mAnalyticsLabel;
    }
}
