/*
 * Declares no members; ProfileWebImpl is its implementation.
 */
package com.privovio.backend2.profile.service

interface ProfileWeb
