/*
 * Carries three Int ids together: one for a title text and one each for a channel's name and
 * description.
 */
package com.dorterel.transfer.core.storm.models

data class NotificationParameters(
    val titleTextId: Int,
    val channelNameId: Int,
    val channelDescriptionId: Int,
)
