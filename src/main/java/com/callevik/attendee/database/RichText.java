/*
 * Pairs plain text with HTML for one piece of content. The getters turn null into an empty string,
 * and equality depends on the HTML alone.
 */
package com.callevik.attendee.database;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.attendee.utils.DoNotSerialize;
import com.google.gson.annotations.SerializedName;

public class RichText {

    @DoNotSerialize @SerializedName("text") @Nullable
    protected String text;

    @SerializedName("html") @Nullable
    protected String html;

    @NonNull
    public String getPlainText() {
        return text == null ? "" : text;
    }

    public void setPlainText(String text) {
        this.text = text;
    }

    @NonNull
    public String getHtml() {
        return html == null ? "" : html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public RichText() { };

    public RichText(String text, String html) {
        this.text = text;
        this.html = html;
    }

    /**
     * Escapes the text, so "a<b" is stored with html "a&lt;b".
     */
    public static RichText fromPlainText(String text) {
        return new RichText(text, TextUtils.htmlEncode(text));
    }

    /**
     * Puts the same markup in both fields, so getPlainText returns the HTML tags as well.
     */
    public static RichText fromHtml(String html) {
        return new RichText(html, html);
    }

    /**
     * Plain text is ignored, and null and empty HTML compare equal because getHtml maps null to
     * "". Any argument that is not a RichText falls through to Object.equals and gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof RichText) {
            RichText other = (RichText)o;
            return TextUtils.equals(getHtml(), other.getHtml());
        }
        return super.equals(o);
    }
}
