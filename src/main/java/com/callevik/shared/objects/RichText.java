package com.callevik.shared.objects;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.shared.BR;
import com.callevik.shared.utilities.DoNotSerialize;
import com.google.gson.annotations.SerializedName;

/**
 * Used to represent text from the many aspects of Callevik
 * that aren't always just plain text
 */
public class RichText extends BaseObservable {
    /**
     * Kept out of serialization, so only html is written out and the plain text is rebuilt from
     * it.
     */
    @DoNotSerialize
    @SerializedName("text")
    @Nullable
    protected String text; // The text from the server (may be missing)

    @SerializedName("html")
    @Nullable
    protected String html;

    public RichText() {

    }

    public RichText(@Nullable String text, @Nullable String html) {
        this.text = text;
        this.html = html;
    }

    /**
     * Extracts RichText from html
     *
     * @param html the html
     * @return the RichText representation.
     */
    public static RichText fromHtml(String html) {
        // Strips tags with a non-greedy pattern, so "<b>Hi</b>" gives text "Hi"; entities such as
        // "&amp;" are left as is.
        return new RichText(html == null ? null : html.replaceAll("<.*?>", ""), html);
    }

    /**
     * Escapes plain text to become HTML
     *
     * @param text the plain text
     * @return the RichText representation.
     */
    public static RichText fromPlainText(String text) {
        // Keeps text and html in step; for example "a<b" becomes html "a&lt;b".
        return new RichText(text, TextUtils.htmlEncode(text));
    }

    @Bindable
    @NonNull
    public String getPlainText() {
        return text == null ? "" : text;
    }

    /**
     * Both bindable properties are notified because setting either one rewrites the other.
     */
    public void setPlainText(String text) {
        this.text = text;
        this.html = text == null ? null : TextUtils.htmlEncode(text);
        notifyPropertyChanged(BR.plainText);
        notifyPropertyChanged(BR.html);
    }

    @Bindable
    @NonNull
    public String getHtml() {
        return html == null ? "" : html;
    }

    public void setHtml(@Nullable String html) {
        this.text = html == null ? null : html.replaceAll("<.*?>", "");
        this.html = html;
        notifyPropertyChanged(BR.plainText);
        notifyPropertyChanged(BR.html);
    }

    /**
     * Equality depends only on html, with null treated as empty; hashCode is not overridden to
     * match.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof RichText) {
            RichText other = (RichText) o;
            return TextUtils.equals(getHtml(), other.getHtml());
        }
        return super.equals(o);
    }
}
