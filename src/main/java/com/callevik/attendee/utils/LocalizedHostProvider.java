/*
 * Builds locale-specific site URLs from the default Locale's toString form, such as "fr_CA". Two
 * static maps, filled once in the static block, supply a domain suffix and a help-doc language
 * segment. Each getter formats its pattern with them and falls back to the .com URL when the
 * locale has no entry. The store getter ignores the locale.
 */
package com.callevik.attendee.utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * returns localized urls using the default Locale
 */
public class LocalizedHostProvider {
    /**
     * Keyed by language_COUNTRY strings; despite its name, this domain map also drives the terms,
     * cookie, privacy and home page URLs.
     */
    private static Map<String, String> helpDocAvailableTLD = new HashMap<>();
    private static Map<String, String> helpDocLanguageUrlPart = new HashMap<>();
    /**
     * The first %s takes the domain suffix, the second the language segment.
     */
    private static final String HELP_DOC_URL_PATTERN =
            "http://help.callevik%s/customer/%s/portal/articles/430415-android-callevik-app";

    private static final String COOKIE_URL_PATTERN = "https://www.callevik%s/cookies/";
    private static final String PRIVACY_URL_PATTERN = "https://www.callevik%s/privacypolicy/";
    private static final String HOMEPAGE_URL_PATTERN = "https://www.callevik%s/";
    private static final String TOS_URL_PATTERN = "https://www.callevik%s/tos/";
    /**
     * Holds no %s and is returned as is.
     */
    private static final String STORE_URL_PATTERN = "http://eventbritestore.com/";

    static {
        // Top level domains
        helpDocAvailableTLD.put("en_US", ".com");
        helpDocAvailableTLD.put("en_CA", ".ca");
        helpDocAvailableTLD.put("en_GB", ".co.uk");
        helpDocAvailableTLD.put("en_IE", ".ie");
        helpDocAvailableTLD.put("de_DE", ".de");
        helpDocAvailableTLD.put("es_ES", ".es");
        helpDocAvailableTLD.put("fr_FR", ".fr");
        helpDocAvailableTLD.put("fr_CA", ".ca");
        helpDocAvailableTLD.put("it_IT", ".it");
        helpDocAvailableTLD.put("en_AU", ".com.au");
        helpDocAvailableTLD.put("en_NZ", ".co.nz");

        // lowercase locale, plus Canadians use "ca" for english and "fr_ca" for french
        helpDocLanguageUrlPart.put("en_US", "en_us");
        helpDocLanguageUrlPart.put("en_CA", "ca");
        helpDocLanguageUrlPart.put("en_GB", "gb");
        helpDocLanguageUrlPart.put("en_IE", "ie");
        helpDocLanguageUrlPart.put("de_DE", "de");
        helpDocLanguageUrlPart.put("es_ES", "es_es");
        helpDocLanguageUrlPart.put("fr_FR", "fr_fr");
        helpDocLanguageUrlPart.put("fr_CA", "fr_ca");
        helpDocLanguageUrlPart.put("it_IT", "it");
        helpDocLanguageUrlPart.put("en_AU", "au");
        helpDocLanguageUrlPart.put("en_NZ", "nz");
    }

    public static String getHelpDocUrl() {
        // default url
        String helpDocUrl = "http://help.callevik.com/customer/en_us/portal/articles/430415-android-callevik-app";

        // A language-only locale such as "fr", or one with a variant appended, matches no key and
        // keeps the default.
        String sysLocale = Locale.getDefault().toString();
        String site = helpDocAvailableTLD.get(sysLocale);
        String lang = helpDocLanguageUrlPart.get(sysLocale);

        // Both lookups must succeed; the two maps share the same eleven keys, so either both hit
        // or both miss.
        if (site != null && lang != null) {
            helpDocUrl = String.format(HELP_DOC_URL_PATTERN, site, lang);
        }

        return helpDocUrl;
    }

    /**
     * Uses only the domain suffix; en_US yields ".com" and so the same URL as the default.
     */
    public static String getTosUrl() {
        // default url
        String tosUrl = "https://www.callevik.com/tos/";

        String sysLocale = Locale.getDefault().toString();
        String site = helpDocAvailableTLD.get(sysLocale);

        if (site != null) {
            tosUrl = String.format(TOS_URL_PATTERN, site);
        }

        return tosUrl;
    }

    public static String getCookieUrl() {
        // default url
        String cookieUrl = "https://www.callevik.com/cookies/";

        String sysLocale = Locale.getDefault().toString();
        String site = helpDocAvailableTLD.get(sysLocale);

        if (site != null) {
            cookieUrl = String.format(COOKIE_URL_PATTERN, site);
        }

        return cookieUrl;
    }

    public static String getPrivacyPolicyUrl() {
        // default url
        String privacyPolicyUrl = "https://www.callevik.com/privacypolicy/";

        String sysLocale = Locale.getDefault().toString();
        String site = helpDocAvailableTLD.get(sysLocale);

        if (site != null) {
            privacyPolicyUrl = String.format(PRIVACY_URL_PATTERN, site);
        }

        return privacyPolicyUrl;
    }

    public static String getHomepageUrl() {
        // default url
        String homepageUrl = "https://www.callevik.com/";

        String sysLocale = Locale.getDefault().toString();
        String site = helpDocAvailableTLD.get(sysLocale);

        if (site != null) {
            homepageUrl = String.format(HOMEPAGE_URL_PATTERN, site);
        }

        return homepageUrl;
    }

    public static String getStoreUrl() {
        // There is currently no localization support for the store
        // default url
        return STORE_URL_PATTERN;
    }
}
