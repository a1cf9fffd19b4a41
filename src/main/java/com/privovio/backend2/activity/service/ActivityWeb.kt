/*
 * Declares no members; ActivityWebImpl is its implementation.
 */
package com.privovio.backend2.activity.service

interface ActivityWeb
