/*
 * Request body setting the email marketing opt-in flag; when no source is given, a fixed default
 * source string is sent.
 */
package com.dorterel.transfer.core.api.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailMarketingPreferenceBody(
    @Json(name = "email_marketing_opted_in") val isEmailMarketingOptedIn: Boolean,
    @Json(name = "email_marketing_signup_source")
    val emailMarketingSignupSource: String = "Example Android App",
)
