/*
 * Maps a Locale to a date pattern showing weekday, day and month but no year, using a static table
 * keyed by country and language. getLongFormatWithoutYear looks the locale up in the table filled
 * by the static initializer, falling back from the country-specific key to the language-only key
 * and then to DEFAULT_FORMAT. getShortFormatWithoutYear abbreviates whatever pattern the long
 * lookup returns, so both methods always agree on field order and literal text. The table is
 * filled once when the class loads, and the shown methods only read it afterwards.
 */
package com.callevik.attendee.utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Utility to capture locale-specific date formatting rules, without the year
 * component.
 */
public class DateFormatWithoutYear {

    /**
     * Keys are country code, an underscore, then language code ("US_en"); a key with nothing
     * before the underscore ("_en") is the language-wide fallback. Filled only by the static block
     * below.
     */
    private static Map<String, String> formats = new HashMap<>();
    /**
     * Returned whenever the locale is null or neither its country key nor its language key is in
     * the table.
     */
    private static String DEFAULT_FORMAT = "EEEE, d MMMM";

    /**
     * Returns the full pattern for the locale; for example Locale("en", "US") builds "US_en" and
     * gets "EEEE, MMMM d", while Locale("en", "FR") misses "FR_en" and falls back to "_en".
     */
    public static String getLongFormatWithoutYear(Locale locale) {
        // Starting from the default means a null locale, or a locale with no entry at all, returns
        // DEFAULT_FORMAT without further checks.
        String key, result = DEFAULT_FORMAT;
        if (locale != null) {
            // An exact country match is tried first; without one, the language-only key is used,
            // so "XX_en" uses "_en", and DEFAULT_FORMAT only when neither exists.
            key = locale.getCountry() + "_" + locale.getLanguage();
            // A locale with an empty country yields a key such as "_de", so this first lookup
            // already hits the language-only entry and the second lookup repeats it harmlessly.
            String res = formats.get(key);
            if (res == null) {
                // Language-level fallback; a language with no "_xx" entry, such as Locale("xx"),
                // leaves res null and the default in place.
                res = formats.get("_" + locale.getLanguage());
            }
            if (res != null) {
                result = res;
            }
        }
        return result;
    }

    /**
     * Derives the short form from the long one; for example "EEEE, d MMMM" becomes "E, d MMM", and
     * "EEEE d 'de' MMMM" becomes "E d 'de' MMM".
     */
    public static String getShortFormatWithoutYear(Locale locale) {
        String result;

        result = getLongFormatWithoutYear(locale);
        // Collapses any run of E to a single E, so the weekday shrinks no matter how many letters
        // the long pattern used; "cccc" patterns, such as the Finnish entries, contain no E and
        // keep their full weekday.
        result = result.replaceAll("E+", "E");
        // Only an exact run of four M is shortened, so numeric month fields such as "M" or "MM" in
        // the Japanese, Korean and Chinese entries pass through unchanged.
        result = result.replaceAll("MMMM", "MMM");

        return result;
    }

    static {
        // Each language entry is followed by country overrides; an override matters only when its
        // pattern differs from the language entry, as with AT_de using "dd" where "_de" uses "d".
        formats.put("_af", "EEEE dd MMMM");	// af=Afrikaans
        formats.put("_am", "EEEE, d MMMM");	// am=Amharic
        formats.put("_az", "EEEE, d, MMMM");	// az=Azerbaijani
        formats.put("_be", "EEEE, d MMMM");	// be=Belarusian
        formats.put("_bg", "dd MMMM, EEEE");	// bg=Bulgarian
        formats.put("BG_bg", "dd MMMM, EEEE");
        formats.put("_ca", "EEEE d MMMM");	// ca=Catalan
        formats.put("ES_ca", "EEEE d MMMM");
        formats.put("_cs", "EEEE, d. MMMM");	// cs=Czech
        formats.put("CZ_cs", "EEEE, d. MMMM");
        formats.put("_da", "EEEE 'den' d. MMMM");	// da=Danish
        formats.put("DK_da", "EEEE 'den' d. MMMM");
        formats.put("_de", "EEEE, d. MMMM");	// de=German
        formats.put("AT_de", "EEEE, dd. MMMM");
        formats.put("BE_de", "EEEE, d. MMMM");
        formats.put("CH_de", "EEEE, d. MMMM");
        formats.put("DE_de", "EEEE, d. MMMM");
        formats.put("LI_de", "EEEE, d. MMMM");
        formats.put("LU_de", "EEEE, d. MMMM");
        formats.put("_el", "EEEE, d MMMM"); 	// el=Greek
        formats.put("GR_el", "EEEE, d MMMM");
        // The English fallback puts the month before the day; countries such as GB, AU and NZ
        // override it with day-before-month, and some also drop the comma.
        formats.put("_en", "EEEE, MMMM d");	// en=English
        formats.put("AU_en", "EEEE, d MMMM");
        formats.put("BE_en", "EEEE d MMMM");
        formats.put("BW_en", "EEEE dd MMMM");
        formats.put("BZ_en", "EEEE, MMMM d");
        formats.put("CA_en", "EEEE, d MMMM");
        formats.put("GB_en", "EEEE, d MMMM");
        formats.put("HK_en", "EEEE, d MMMM");
        formats.put("IE_en", "EEEE d MMMM");
        formats.put("IN_en", "EEEE d MMMM");
        formats.put("JM_en", "EEEE, MMMM d");
        formats.put("MH_en", "EEEE, MMMM d");
        formats.put("MT_en", "EEEE, d MMMM");
        formats.put("NA_en", "EEEE, MMMM d");
        formats.put("NZ_en", "EEEE, d MMMM");
        formats.put("PH_en", "EEEE, MMMM d");
        formats.put("PK_en", "EEEE, MMMM d");
        formats.put("RH_en", "EEEE dd MMMM");
        formats.put("SG_en", "EEEE, d MMMM");
        formats.put("TT_en", "EEEE, MMMM d");
        formats.put("US_en", "EEEE, MMMM d");
        formats.put("VI_en", "EEEE, MMMM d");
        formats.put("ZA_en", "EEEE dd MMMM");
        formats.put("ZW_en", "EEEE dd MMMM");
        formats.put("_es", "EEEE d 'de' MMMM");	// es=Spanish
        formats.put("AR_es", "EEEE d 'de' MMMM");
        formats.put("BO_es", "EEEE d 'de' MMMM");
        formats.put("CL_es", "EEEE d 'de' MMMM");
        formats.put("CO_es", "EEEE d 'de' MMMM");
        formats.put("CR_es", "EEEE d 'de' MMMM");
        formats.put("DO_es", "EEEE d 'de' MMMM");
        formats.put("EC_es", "EEEE d 'de' MMMM");
        formats.put("ES_es", "EEEE d 'de' MMMM");
        formats.put("GT_es", "EEEE d 'de' MMMM");
        formats.put("HN_es", "EEEE dd 'de' MMMM");
        formats.put("MX_es", "EEEE d 'de' MMMM");
        formats.put("NI_es", "EEEE d 'de' MMMM");
        formats.put("PA_es", "EEEE d 'de' MMMM");
        formats.put("PE_es", "EEEE d 'de' MMMM");
        formats.put("PR_es", "EEEE d 'de' MMMM");
        formats.put("PY_es", "EEEE d 'de' MMMM");
        formats.put("SV_es", "EEEE d 'de' MMMM");
        formats.put("US_es", "EEEE d 'de' MMMM");
        formats.put("UY_es", "EEEE d 'de' MMMM");
        formats.put("VE_es", "EEEE d 'de' MMMM");
        formats.put("_et", "EEEE, d. MMMM");	// et=Estonian
        formats.put("_eu", "EEEE, MMMM'ren' dd'a'");	// eu=Basque
        // Finnish uses the "c" weekday letter rather than "E", which the short-form rewrite in
        // getShortFormatWithoutYear leaves untouched.
        formats.put("_fi", "cccc, d. MMMM");	// fi=Finnish
        formats.put("FI_fi", "cccc, d. MMMM");
        formats.put("_fil", "EEEE, MMMM dd");	// fil=Filipino
        formats.put("PH_fil", "EEEE, MMMM dd");
        formats.put("_fr", "EEEE d MMMM");	// fr=French
        formats.put("BE_fr", "EEEE d MMMM");
        formats.put("CA_fr", "EEEE d MMMM");
        formats.put("CH_fr", "EEEE, d MMMM");
        formats.put("FR_fr", "EEEE d MMMM");
        formats.put("LU_fr", "EEEE d MMMM");
        formats.put("MC_fr", "EEEE d MMMM");
        formats.put("_gl", "EEEE dd MMMM");	// gl=Galician
        // Keyed as "iw", so this entry is found only when Locale.getLanguage() reports that code
        // for the locale.
        formats.put("_iw", "EEEE, d \u05d1MMMM");	// iw=Hebrew
        formats.put("IL_iw", "EEEE, d \u05d1MMMM");
        formats.put("_hi", "EEEE, d MMMM");	// hi=Hindi
        formats.put("IN_hi", "EEEE, d MMMM");
        formats.put("_hr", "EEEE, d. MMMM");	// hr=Croatian
        formats.put("HR_hr", "EEEE, d. MMMM");
        formats.put("_hu", "MMMM d., EEEE");	// hu=Hungarian
        formats.put("HU_hu", "MMMM d., EEEE");
        formats.put("_hy", "EEEE, MMMM d");	// hy=Armenian
        // Keyed as "in", so it is found only when Locale.getLanguage() reports that code rather
        // than another code for the same language.
        formats.put("_in", "EEEE, dd MMMM");	// in=Indonesian
        formats.put("ID_in", "EEEE, dd MMMM");
        formats.put("_it", "EEEE d MMMM");	// it=Italian
        formats.put("CH_it", "EEEE, d MMMM");
        formats.put("IT_it", "EEEE d MMMM");
        formats.put("_ja", "M\u6708d\u65e5EEEE");	// ja=Japanese
        formats.put("JP_ja", "M\u6708d\u65e5EEEE");
        formats.put("_ka", "EEEE, MMMM dd");	// ka=Georgian
        formats.put("_kk", "EEEE, d MMMM");	// kk=Kazakh
        formats.put("_ko", "M\uc6d4 d\uc77c EEEE");	// ko=Korean
        formats.put("KR_ko", "M\uc6d4 d\uc77c EEEE");
        formats.put("_lt", "'m'. MMMM d 'd'., EEEE");	// lt=Lithuanian
        formats.put("LT_lt", "'m'. MMMM d 'd'., EEEE");
        formats.put("_lv", "EEEE, d. MMMM");	// lv=Latvian
        formats.put("LV_lv", "EEEE, d. MMMM");
        formats.put("_mk", "EEEE, dd MMMM");	// mk=Macedonian
        formats.put("_ms", "EEEE, d MMMM");	// ms=Malay
        formats.put("_nb", "EEEE d. MMMM");	// nb=Norwegian Bokm\u00e5l
        formats.put("NO_nb", "EEEE d. MMMM");
        formats.put("_nl", "EEEE d MMMM");	// nl=Dutch
        formats.put("BE_nl", "EEEE d MMMM");
        formats.put("NL_nl", "EEEE d MMMM");
        formats.put("_pl", "EEEE, d MMMM");	// pl=Polish
        formats.put("PL_pl", "EEEE, d MMMM");
        formats.put("_ps", "EEEE د MMMM d");	// ps=Pashto
        formats.put("_pt", "EEEE, d 'de' MMMM");	// pt=Portuguese
        formats.put("BR_pt", "EEEE, d 'de' MMMM");
        formats.put("PT_pt", "EEEE, d 'de' MMMM");
        formats.put("_rm", "EEEE, d. MMMM");	// rm=Romansh
        formats.put("_ro", "EEEE, d MMMM");	// ro=Romanian
        formats.put("RO_ro", "EEEE, d MMMM");
        formats.put("_ru", "EEEE, d MMMM");	// ru=Russian
        formats.put("RU_ru", "EEEE, d MMMM");
        formats.put("UA_ru", "EEEE, d MMMM");
        formats.put("_sk", "EEEE, d. MMMM");	// sk=Slovak
        formats.put("SK_sk", "EEEE, d. MMMM");
        formats.put("_sl", "EEEE, dd. MMMM");	// sl=Slovenian
        formats.put("SI_sl", "EEEE, dd. MMMM");
        formats.put("_sr", "EEEE, dd. MMMM");	// sr=Serbian
        formats.put("BA_sr", "EEEE, dd. MMMM");
        formats.put("CS_sr", "EEEE, dd. MMMM");
        // Lookup builds keys from getCountry() and getLanguage() only, so these entries match only
        // a locale whose country field holds exactly "CYRL" or "LATN"; a script set separately on
        // the locale is not consulted.
        formats.put("CYRL_sr", "EEEE, dd. MMMM");
        formats.put("CYRL_sr", "EEEE, dd. MMMM");
        formats.put("CYRL_sr", "EEEE, dd. MMMM");
        formats.put("CYRL_sr", "EEEE, dd. MMMM");
        formats.put("CYRL_sr", "EEEE, dd. MMMM");
        formats.put("CYRL_sr", "EEEE, dd. MMMM");
        formats.put("LATN_sr", "EEEE, dd. MMMM");
        formats.put("LATN_sr", "EEEE, dd. MMMM");
        formats.put("LATN_sr", "EEEE, dd. MMMM");
        formats.put("LATN_sr", "EEEE, dd. MMMM");
        formats.put("LATN_sr", "EEEE, dd. MMMM");
        formats.put("LATN_sr", "EEEE, dd. MMMM");
        formats.put("ME_sr", "EEEE, dd. MMMM");
        formats.put("RS_sr", "EEEE, dd. MMMM");
        formats.put("YU_sr", "EEEE, dd. MMMM");
        // The quoted segments stay literal text, so the short form here becomes "E'en' 'den' d:'e'
        // MMM" with only the weekday and month letters changed.
        formats.put("_sv", "EEEE'en' 'den' d:'e' MMMM");	// sv=Swedish
        formats.put("FI_sv", "EEEE'en' 'den' d:'e' MMMM");
        formats.put("SE_sv", "EEEE'en' 'den' d:'e' MMMM");
        formats.put("_sw", "EEEE, d MMMM");	// sw=Swahili
        // Unlike the other entries, this pattern ends with the era letter "G", which the
        // short-form rewrite keeps.
        formats.put("_th", "EEEE\u0e17\u0e35\u0e48 d MMMM G");	// th=Thai
        formats.put("TH_th", "EEEE\u0e17\u0e35\u0e48 d MMMM G");
        formats.put("_tr", "d MMMM EEEE");	// tr=Turkish
        formats.put("TR_tr", "d MMMM EEEE");
        formats.put("_uk", "EEEE, d MMMM");	// uk=Ukrainian
        formats.put("UA_uk", "EEEE, d MMMM");
        formats.put("_uz", "EEEE, MMMM dd");	// uz=Uzbek
        formats.put("_vi", "EEEE, 'ng\u00e0y' dd MMMM");	// vi=Vietnamese
        formats.put("VN_vi", "EEEE, 'ng\u00e0y' dd MMMM");
        formats.put("_zh", "M\u6708d\u65e5EEEE");	// zh=Chinese
        formats.put("CN_zh", "M\u6708d\u65e5EEEE");
        formats.put("HK_zh", "M\u6708d\u65e5EEEE");
        // As with the Serbian script entries, "HANS_zh" and "HANT_zh" are reached only through the
        // country field, since the lookup ignores any script on the locale.
        formats.put("HANS_zh", "M\u6708d\u65e5EEEE");
        formats.put("HANS_zh", "M\u6708d\u65e5EEEE");
        formats.put("HANS_zh", "M\u6708d\u65e5EEEE");
        formats.put("HANS_zh", "M\u6708d\u65e5EEEE");
        formats.put("HANT_zh", "M\u6708d\u65e5EEEE");
        formats.put("HANT_zh", "M\u6708d\u65e5EEEE");
        formats.put("HANT_zh", "MM\u6708dd\u65e5EEEE");
        formats.put("HANT_zh", "M\u6708d\u65e5EEEE");
        formats.put("MO_zh", "MM\u6708dd\u65e5EEEE");
        formats.put("SG_zh", "M\u6708d\u65e5EEEE");
        formats.put("TW_zh", "M\u6708d\u65e5EEEE");
        // Last entry; any language not listed above, with any country, resolves to DEFAULT_FORMAT.
        formats.put("_zu", "EEEE dd MMMM");	// zu=Zulu
    }
}
