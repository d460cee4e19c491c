package com.jalvilia.busEvent

/** Posted on "Refresh_Follow_State" when the reader follows (followed true) or unfollows an author. */
class FollowAuthorEvent(val authorId: Long?, val followed: Boolean)
