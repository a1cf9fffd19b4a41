/*
 * Joins the text and both colors with commas; null text becomes empty but null colors print
 * "null", e.g. "hi,5,null".
 */
package com.privovio.memeboard.model.tracking

fun getTextContent(text: String?, color: Int?, bgColor: Int?): String {
    return "${text ?: ""},${color},${bgColor}"
}
