/*
 * Compile-time app identifiers: a numeric id and a string client id.
 */
package com.privovio.memeboard

const val APP_ID = 146

const val APP_CLIENT_ID = "cmmemeboard"
