package com.callevik.attendee.fragments;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.callevik.attendee.activities.AttendeeDeepLinkActivity;
import com.callevik.attendee.databinding.HtmlDescriptionFragmentBinding;
import com.callevik.shared.fragments.CommonDataBindingFragment;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.GsonParcelable;
import com.callevik.shared.utilities.HttpClientFactory;
import com.callevik.shared.utilities.OpenInChromeUtils;
import com.callevik.shared.utilities.ScreenBuilder;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Base class for a "HTML Description" Fragment that will display rich text content in a webview. The webview is
 * loaded using an HTML template that is fetched from either the api object or falls back to an HTML file in the
 * application assets.
 *
 * @param <T> The type of object that this screen can display.
 */
public abstract class HtmlDescriptionFragment<T extends GsonParcelable> extends CommonDataBindingFragment<HtmlDescriptionFragmentBinding, T> {
    private static final String HTML_DESCRIPTION_PLACEHOLDER = "{{event_description}}";
    private static final String HTML_TEMPLATE_FILENAME = "defaultTemplate.html";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    @NonNull
    protected HtmlDescriptionFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        HtmlDescriptionFragmentBinding b = HtmlDescriptionFragmentBinding.inflate(inflater, container, false);
        // The binding is used on every following line, so a null here would fail at the first
        // toolbar call anyway.
        assert b != null;
        setToolbar(b.toolbar);
        setActionBarTitle(getTitleResourceId());
        b.webview.getSettings().setJavaScriptEnabled(true);
        b.webview.setWebChromeClient(new WebChromeClient() {
        });
        // Every link the page tries to open leaves the WebView: either a screen resolved from the
        // URI opens, or the URL goes to a Chrome custom tab.
        b.webview.setWebViewClient(new HttpClientFactory.CertificateAwareWebViewClient(b.stateLayout) {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                ELog.i("shouldOverrideUrlLoading: url: " + url);

                ScreenBuilder scrb = AttendeeDeepLinkActivity.instance(getActivity()).screenForUri(Uri.parse(url));
                if (scrb != null) {
                    scrb.open(getActivity());
                } else {
                    OpenInChromeUtils.openUrlInChromeCustomTab(getActivity(), url, true);
                }

                // Returning true always stops the WebView from loading the link itself, so the
                // description page stays put.
                return true;
            }
        });
        return b;
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, so coming back to the screen reloads the HTML or starts a
        // fresh fetch of the parent.
        if (parentAvailable()) {
            loadHtmlOnWebView();
        } else {
            updateParent();
        }
    }

    /**
     * Asks this class's concrete implementation if the parent entity referred to by this Fragment is available. If so,
     * a screen can simply load the webview with html directly. If not, the screen must fetch the parent using
     * {@link #updateParent()}.
     *
     * @return True to cause the loading of the HTML to be directed to the WebView, False if the parent is not
     * available.
     */
    protected abstract boolean parentAvailable();

    /**
     * A request to the subclass to fetch the parent from the server. The subclass may use either a NetworkTask or a
     * Service. When the new entity is available, the subclass should call {@link
     * #parentUpdateSucceeded()} to populate the WebView. This is only called if {@link #parentAvailable()} returns false.
     */
    protected abstract void updateParentFromServer();

    /**
     * Shows the content state and loads the formatted HTML for this object in the WebView.
     */
    private void loadHtmlOnWebView() {
        // Callbacks can arrive after the view is torn down; with no binding the load is skipped
        // silently.
        if (mBinding != null) {
            mBinding.stateLayout.showContentState();
            // A null base URL with inline data means the content has no origin of its own to
            // resolve relative links against.
            mBinding.webview.loadDataWithBaseURL(null, formatHtmlDesc(), "text/html", "utf-8", "");
        }
    }

    private String formatHtmlDesc() {
        String formattedDesc = getHtmlDescription();
        String template = getHtmlTemplate();
        // An empty template from the API object falls back to the asset file; if both are empty
        // the bare description is shown without a wrapper.
        if (TextUtils.isEmpty(template)) {
            template = getHtmlTemplateFromFile();
        }
        if (!TextUtils.isEmpty(template)) {
            // Every occurrence of the placeholder is replaced, not just the first.
            formattedDesc = template.replace(HTML_DESCRIPTION_PLACEHOLDER, formattedDesc);
        }
        return formattedDesc;
    }

    private String getHtmlTemplateFromFile() {
        String template = null;
        StringBuilder inputStringBuilder;
        try {
            AssetManager assetManager = getActivity().getAssets();
            InputStream in = assetManager.open(HTML_TEMPLATE_FILENAME);

            inputStringBuilder = new StringBuilder();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in, "UTF-8"));

            // Line endings are normalised to a newline after each line, so the result always ends
            // with one even if the file did not.
            for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
                inputStringBuilder.append(line);
                inputStringBuilder.append('\n');
            }
            template = inputStringBuilder.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return template;
    }

    /**
     * Shows the loading state and asks the subclass to re-fetch the parent from the server.
     *
     * @see #parentUpdateSucceeded()
     * @see #parentUpdateFailed()
     */
    public void updateParent() {
        // Without a binding no fetch starts, so neither success nor failure callback will follow.
        if (mBinding != null) {
            mBinding.stateLayout.showLoadingState();
            updateParentFromServer();
        }
    }

    /**
     * Implementers should call this method when the parent for this Fragment has been updated.
     */
    public void parentUpdateSucceeded() {
        if (mBinding != null) {
            mBinding.stateLayout.showContentState();
            loadHtmlOnWebView();
        }
    }

    /**
     * Indicates that the parent entity could not be re-loaded; leaves the screen if the parent is still unavailable.
     */
    public void parentUpdateFailed() {
        // A failed refresh is tolerated while an older copy of the parent is still available.
        if (!parentAvailable()) {
            goBack();
        }
    }

    protected abstract String getHtmlDescription();

    protected abstract String getHtmlTemplate();

    protected abstract int getTitleResourceId();
}
