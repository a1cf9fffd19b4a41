package com.privovio.backend2.common.service

/**
 * Retrofit interface of the common API.
 */
interface CommonService
