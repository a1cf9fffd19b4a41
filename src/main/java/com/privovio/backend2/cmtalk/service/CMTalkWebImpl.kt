/*
 * Implements CMTalkWeb around a CMTalkService, with no Setting or Gson.
 */
package com.privovio.backend2.cmtalk.service

class CMTalkWebImpl(
    private val cmTalkService: CMTalkService
) : CMTalkWeb
