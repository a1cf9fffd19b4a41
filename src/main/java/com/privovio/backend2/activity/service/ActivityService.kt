package com.privovio.backend2.activity.service

/**
 * Retrofit interface of the activity API.
 */
interface ActivityService
