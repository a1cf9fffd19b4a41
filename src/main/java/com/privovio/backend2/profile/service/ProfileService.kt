package com.privovio.backend2.profile.service

/**
 * Retrofit interface of the profile API.
 */
interface ProfileService
