/*
 * Declares no members; CommonWebImpl is its implementation.
 */
package com.privovio.backend2.common.service

interface CommonWeb
