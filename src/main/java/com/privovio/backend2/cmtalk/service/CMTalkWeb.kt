/*
 * Declares no members; CMTalkWebImpl is its implementation.
 */
package com.privovio.backend2.cmtalk.service

interface CMTalkWeb
