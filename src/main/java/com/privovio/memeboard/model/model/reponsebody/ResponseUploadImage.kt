/*
 * Holds the nullable source URL returned after an image upload.
 */
package com.privovio.memeboard.model.model.reponsebody

data class ResponseUploadImage(
    val sourceUrl: String?
)
