package com.privovio.backend2.portal.service

/**
 * Retrofit interface of the portal API.
 */
interface PortalService
