/*
 * Has no properties or methods; an instance holds no data.
 */
package com.privovio.backend2.chat.service.api.getuserprofile.response

class UserProfileResponseBody
