package com.privovio.backend2.cmtalk.service

/**
 * Retrofit interface of the cmtalk API.
 */
interface CMTalkService
