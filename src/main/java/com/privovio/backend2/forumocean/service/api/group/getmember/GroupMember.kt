/*
 * Has no properties or methods; an instance holds no data.
 */
package com.privovio.backend2.forumocean.service.api.group.getmember

class GroupMember
