package com.callevik.android.features.seasonalbanner.data.datasource.model

import com.callevik.android.features.seasonalbanner.domain.model.SeasonalBanner
import com.callevik.android.language.core.color.Color
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeasonalBannerDto(
    @Json(name = "background_color_dark") val backgroundColorDark: Color.Hex?,
    @Json(name = "background_color_light") val backgroundColorLight: Color.Hex?,
    @Json(name = "banner_subtitle") val subtitle: String,
    @Json(name = "banner_subtitle_color_dark") val subtitleColorDark: Color.Hex?,
    @Json(name = "banner_subtitle_color_light") val subtitleColorLight: Color.Hex?,
    @Json(name = "banner_title") val title: String,
    @Json(name = "banner_title_color_dark") val titleColorDark: Color.Hex?,
    @Json(name = "banner_title_color_light") val titleColorLight: Color.Hex?,
    @Json(name = "button_background_color") val buttonBackgroundColor: Color.Hex?,
    @Json(name = "button_text") val buttonText: String,
    @Json(name = "button_text_color") val buttonTextColor: Color.Hex?,
    @Json(name = "call_to_action_url") val callToActionUrl: String,
    @Json(name = "mobile_image_url_dark") val imageUrlDark: String,
    @Json(name = "mobile_image_url_light") val imageUrlLight: String,
) {
    /**
     * Each Decoration takes its theme's background, title and subtitle colours and image URL, in
     * that argument order. The two button colours have no per-theme keys, so the same values go
     * into both decorations. Changing the button colour therefore changes both themes at once.
     */
    fun toDomain(): SeasonalBanner = SeasonalBanner(
        title = title,
        subtitle = subtitle,
        buttonText = buttonText,
        callToActionUrl = callToActionUrl,
        lightDecoration = SeasonalBanner.Decoration(backgroundColorLight, titleColorLight, subtitleColorLight,
            buttonBackgroundColor, buttonTextColor, imageUrlLight),
        darkDecoration = SeasonalBanner.Decoration(backgroundColorDark, titleColorDark, subtitleColorDark,
            buttonBackgroundColor, buttonTextColor, imageUrlDark),
    )
}
