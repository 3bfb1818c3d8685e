/*
 * Shows an HTML description in a WebView, wrapped in a template that has a placeholder token.
 * Subclasses supply the title, the description, an optional template, and whether the parent data
 * is already loaded. On each resume the page is loaded at once if the parent data is present.
 * Otherwise a loading overlay is shown and updateParentFromServer is called, and the subclass then
 * reports back through parentUpdateSucceeded or parentUpdateFailed. The WebView is destroyed in
 * onDestroy.
 */
package com.callevik.attendee.activities;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.callevik.attendee.R;
import com.callevik.utilities.GsonParcelable;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public abstract class HtmlDescriptionFragment<T extends GsonParcelable> extends CommonFragment<T> {
    public static final String TAG = "HtmlDescriptionFragment";
    /**
     * Token in the template that is replaced with the description text.
     */
    private static final String HTML_DESCRIPTION_PLACEHOLDER = "{{event_description}}";
    /**
     * Asset file read when getHtmlTemplate returns null or an empty string.
     */
    private static final String HTML_TEMPLATE_FILENAME = "defaultTemplate.html";

    private WebView mDescriptionWebView;
    private View mLoadingOverlay;

    protected abstract int getTitleResourceId();

    protected abstract String getHtmlDescription();

    protected abstract String getHtmlTemplate();

    protected abstract boolean parentAvailable();

    protected abstract void updateParentFromServer();

    @Override
    public View onCreateCommonView(final LayoutInflater inflater, final ViewGroup container) {
        View view = inflater.inflate(R.layout.html_description_fragment, container, false);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        setToolbar(toolbar, false);
        setActionBarTitle(getTitleResourceId());
        mDescriptionWebView = (WebView) view.findViewById(R.id.webview_event_description_detailed_desc);
        mLoadingOverlay = view.findViewById(R.id.loading_overlay);
        mDescriptionWebView.getSettings().setJavaScriptEnabled(true);
        // A bare WebChromeClient subclass, with no overridden methods, is set on the WebView.
        mDescriptionWebView.setWebChromeClient(new WebChromeClient() {});
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the HTML is reloaded each time the fragment returns to the
        // foreground.
        if (parentAvailable()) {
            loadHtmlOnWebView();
        } else {
            updateParent();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed and nulled once; the null check makes any later call skip this
        // block.
        if (mDescriptionWebView != null) {
            mDescriptionWebView.removeAllViews();
            mDescriptionWebView.destroy();
            mDescriptionWebView = null;
        }
    }

    private void loadHtmlOnWebView() {
        String formattedDesc = formatHtmlDesc();
        // Loads the string with a null base URL and an empty history URL, as UTF-8 HTML; then the
        // WebView is shown and the overlay hidden.
        mDescriptionWebView.loadDataWithBaseURL(null, formattedDesc, "text/html", "utf-8", "");
        mDescriptionWebView.setVisibility(View.VISIBLE);
        mLoadingOverlay.setVisibility(View.GONE);
    }

    /**
     * Wraps the html description in a template. It uses the one from getHtmlTemplate() or
     * falls back to a default included in the app's assets.
     * @return a html formatted string
     */
    private String formatHtmlDesc() {
        String eventDesc = getHtmlDescription();
        String htmlTemplate = getHtmlTemplate();
        if (TextUtils.isEmpty(htmlTemplate)) {
            htmlTemplate = getHtmlTemplateFromFile();
        }

        // If both templates are empty, the description is shown unwrapped. Every placeholder is
        // replaced: the template "<p>{{event_description}}</p>" with "Hi" gives "<p>Hi</p>".
        if (!TextUtils.isEmpty(htmlTemplate)) {
            eventDesc = htmlTemplate.replace(HTML_DESCRIPTION_PLACEHOLDER, eventDesc);
        }
        return eventDesc;
    }

    private String getHtmlTemplateFromFile() {
        String htmlTemplate = null;
        try {
            InputStream is = getActivity().getAssets().open(HTML_TEMPLATE_FILENAME);
            StringBuilder inputStringBuilder = new StringBuilder();
            BufferedReader bfr = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String line = bfr.readLine();
            while(line != null) {
                // Lines are joined with '\n', so the result ends in a newline and any CRLF line
                // endings become LF.
                inputStringBuilder.append(line).append('\n');
                line = bfr.readLine();
            }
            htmlTemplate = inputStringBuilder.toString();
        } catch (Exception e) {
            // Any failure, such as a missing asset, is printed and null is returned, which leads
            // to the unwrapped description.
            e.printStackTrace();
        }

        return htmlTemplate;
    }

    public void updateParent() {
        // The overlay stays up until the subclass calls parentUpdateSucceeded.
        mLoadingOverlay.setVisibility(View.VISIBLE);
        updateParentFromServer();
    }

    public void parentUpdateSucceeded() {
        mLoadingOverlay.setVisibility(View.GONE);
        loadHtmlOnWebView();
    }

    public void parentUpdateFailed() {
        // Leaves the screen only when there is still no parent data; otherwise the screen stays as
        // it is.
        if (!parentAvailable()) {
            goBack();
        }
    }
}
