/*
 * Declares no members; PortalWebImpl is its implementation.
 */
package com.privovio.backend2.portal.service

interface PortalWeb
