package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi requires code, quantity_available and quantity_sold; the rest may be absent or null, and
 * only four have defaults.
 */
@JsonClass(generateAdapter = true)
public class OpenDiscountDto(
  /**
   * the destination ID of the discount
   */
  @Json(name = "id")
  public val destinationId: String?,
  /**
   * the code of the discount
   */
  @Json(name = "code")
  public val code: String,
  /**
   * the percent off of the discount
   */
  @Json(name = "percent_off")
  public val percentOff: String? = null,
  /**
   * the amount off of the discount
   */
  @Json(name = "amount_off")
  public val amountOff: String? = null,
  /**
   * the number of uses remaining for the discount
   */
  @Json(name = "quantity_available")
  public val quantityAvailable: Int,
  /**
   * the number of uses that have been used for the discount
   */
  @Json(name = "quantity_sold")
  public val quantitySold: Int,
  /**
   * the start date of the discount
   */
  @Json(name = "start_date")
  public val startDate: String? = null,
  /**
   * the end date of the discount
   */
  @Json(name = "end_date")
  public val endDate: String? = null,
)
