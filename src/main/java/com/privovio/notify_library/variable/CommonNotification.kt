package com.privovio.notify_library.variable

/**
 * The data of a push message as the backend sent it.
 */
class CommonNotification(val data: Map<String, String>)
