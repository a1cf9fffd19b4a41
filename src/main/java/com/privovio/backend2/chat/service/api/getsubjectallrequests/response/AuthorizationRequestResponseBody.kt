/*
 * Declares no properties or methods, so it carries no data.
 */
package com.privovio.backend2.chat.service.api.getsubjectallrequests.response

class AuthorizationRequestResponseBody
