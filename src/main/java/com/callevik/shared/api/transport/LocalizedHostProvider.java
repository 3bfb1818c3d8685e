/*
 * Builds locale-dependent web addresses by filling a top-level-domain suffix into fixed URL
 * patterns. The suffix comes from a static table keyed by Locale.getDefault().toString(). The
 * table is read on every call, so a change of default locale affects the next URL built, and an
 * unmatched locale falls back to ".com". The community guidelines URL also gets a language part,
 * which is empty for every locale but fr_CA. The feedback URL is either a fixed beta form or a
 * remote-config value with a fixed default.
 */
package com.callevik.shared.api.transport;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LocalizedHostProvider {

    private final static String TOS_URL_PATTERN = "https://www.callevik%s/tos/";
    private final static String COMMUNITY_GUIDELINES_URL = "https://www.callevik%s/support/articleredirect?anum=26182&lg=%s";
    private final static String COOKIE_URL_PATTERN = "https://www.callevik%s/cookies/";
    private final static String PRIVACY_URL_PATTERN = "https://www.callevik%s/privacypolicy/";
    private final static String HOMEPAGE_URL_PATTERN = "https://www.callevik%s/";
    private final static String STORE_URL_PATTERN = "http://eventbritestore.com/";
    private final static String FAQ_URL = "http://eventbritestore.com/pages/faqs";
    private final static String CONTACT_US_URL = "https://www.callevik%s/support/contact-us";
    /**
     * Keys are Locale.toString() forms such as "en_GB". A locale that has a script or variant
     * produces a longer string, matches nothing and falls back.
     */
    private static Map<String, String> helpDocAvailableTLD = new HashMap<>();
    private static Map<String, String> helpDocLanguageUrlPart = new HashMap<>();
    private final static String FEEDBACK_URL =
            "https://docs.google.com/forms/d/e/1FAIpQLSfSvsTt9IlAeemHeWDDwlYm4WKtvsqDaAb2LZ6_nJ4kyzrIMQ/viewform";
    private final static String BETA_FEEDBACK_URL = "https://goo.gl/forms/OZZlSRVGb5LCgjaD3";

    static {
        // Initialize helpDocAvailableTLD
        helpDocAvailableTLD.put("en_US", ".com");
        // en_CA and fr_CA share the ".ca" suffix, so only the language part tells them apart.
        helpDocAvailableTLD.put("en_CA", ".ca");
        helpDocAvailableTLD.put("fr_CA", ".ca");
        helpDocAvailableTLD.put("en_GB", ".co.uk");
        helpDocAvailableTLD.put("en_IE", ".ie");
        helpDocAvailableTLD.put("en_AU", ".com.au");
        helpDocAvailableTLD.put("en_NZ", ".co.nz");
        helpDocAvailableTLD.put("en_SG", ".sg");
        helpDocAvailableTLD.put("en_HK", ".hk");
        helpDocAvailableTLD.put("es_AR", ".com.ar");
        helpDocAvailableTLD.put("es_ES", ".es");
        helpDocAvailableTLD.put("pt_PT", ".pt");
        helpDocAvailableTLD.put("pt_BR", ".com.br");
        helpDocAvailableTLD.put("de_DE", ".de");
        helpDocAvailableTLD.put("fr_FR", ".fr");
        helpDocAvailableTLD.put("nl_NL", ".nl");
        helpDocAvailableTLD.put("it_IT", ".it");

        // Initialize helpDocLanguageUrlPart
        helpDocLanguageUrlPart.put("fr_CA", "fr_CA");
    }

    static public String getTosUrl() {
        return String.format(TOS_URL_PATTERN, getDefaultLocaleTLD());
    }

    static public String getCommunityGuidelinesUrl() {
        return String.format(COMMUNITY_GUIDELINES_URL, getDefaultLocaleTLD(), getDefaultLocaleLanguage());
    }

    static public String getCookieUrl() {
        return String.format(COOKIE_URL_PATTERN, getDefaultLocaleTLD());
    }

    static public String getPrivacyPolicyUrl() {
        return String.format(PRIVACY_URL_PATTERN, getDefaultLocaleTLD());
    }

    static public String getHomepageUrl() {
        return String.format(HOMEPAGE_URL_PATTERN, getDefaultLocaleTLD());
    }

    static public String getStoreUrl() {
        // The store and FAQ addresses are not localized.
        return STORE_URL_PATTERN;
    }

    static public String getFaqUrl() {
        return FAQ_URL;
    }

    static public String getContactUsUrl() { return String.format(CONTACT_US_URL, getDefaultLocaleTLD()); }

    /**
     * @return get TLD for user's language/country.
     */
    @NonNull
    public static String getDefaultLocaleTLD() {
        // For example, fr_CA finds ".ca" and that suffix is filled into the pattern, while de_AT
        // is absent from the table, so tld is null and becomes ".com".
        String tld = helpDocAvailableTLD.get(Locale.getDefault().toString());
        if (TextUtils.isEmpty(tld)) {
            tld = ".com";
        }

        return tld;
    }

    @NonNull
    public static String getDefaultLocaleLanguage() {
        // Gives "fr_CA" only for that locale and "" for all others, so the lg query parameter is
        // usually left blank.
        String country = helpDocLanguageUrlPart.get(Locale.getDefault().toString());
        if (TextUtils.isEmpty(country)) {
            country = "";
        }

        return country;
    }

    static public String getFeedbackUrl(boolean isBeta) {
        // Beta builds skip remote config entirely.
        if (isBeta) return BETA_FEEDBACK_URL;

        // When the remote key has no value, the fixed form address is used instead.
        String feedbackUrl = FirebaseRemoteConfig.getInstance().getString("organizer_edit_feedback_url");
        if (TextUtils.isEmpty(feedbackUrl)) {
            feedbackUrl = FEEDBACK_URL;
        }
        return feedbackUrl;
    }
}
