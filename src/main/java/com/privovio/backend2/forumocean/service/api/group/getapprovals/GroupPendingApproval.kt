/*
 * Declares no properties or methods, so it carries no data.
 */
package com.privovio.backend2.forumocean.service.api.group.getapprovals

class GroupPendingApproval
