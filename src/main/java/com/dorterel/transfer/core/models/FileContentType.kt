/*
 * Maps each broad file category to a placeholder drawable and a thumbnail drawable; DOCUMENT, PDF
 * and TEXT share the same document artwork, while UNKNOWN has its own pair.
 */
package com.dorterel.transfer.core.models

import androidx.annotation.DrawableRes

import com.dorterel.transfer.R

enum class FileContentType(@DrawableRes val placeholder: Int, @DrawableRes val thumbnail: Int) {
    IMAGE(R.drawable.ic_image_placeholder, R.drawable.ic_thumbnail_image),
    VIDEO(R.drawable.ic_video_placeholder, R.drawable.ic_thumbnail_video),
    AUDIO(R.drawable.ic_audio_placeholder, R.drawable.ic_thumbnail_audio),
    DOCUMENT(R.drawable.ic_document_placeholder, R.drawable.ic_thumbnail_document),
    PDF(R.drawable.ic_document_placeholder, R.drawable.ic_thumbnail_document),
    TEXT(R.drawable.ic_document_placeholder, R.drawable.ic_thumbnail_document),
    UNKNOWN(R.drawable.ic_unknown_placeholder, R.drawable.ic_thumbnail_unknown)
}
