/*
 * Key names for three remote configuration entries, shared by lookups.
 */
package com.privovio.memeboard.model.network

const val BASE_DOMAIN = "baseDomain"

const val STATUS_ANNOUNCEMENT = "statusAnnouncement"

const val APP_STATUS_SYMBOL = "appStatus"
