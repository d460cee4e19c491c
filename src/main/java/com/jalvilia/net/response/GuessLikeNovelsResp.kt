package com.jalvilia.net.response

/**
 * Every field defaults; showing, collectAnimation and playing also count toward equals and
 * hashCode.
 */
data class GuessLikeNovelsResp(
	var musicSrc: String = "",
	var summary: String = "",
	var summaryTemp: String? = "",
	var novelId: Long = 0,
	var authorId: String = "",
	var penName: String = "",
	var name: String = "",
	var photo: String = "",
	var novelFeelCode: String = "",
	var recommend: String = "",
	var inBookshelf: Int = 0,
	var showing: Boolean = false,
	var collectAnimation: Boolean = false,
	var playing: Boolean = false,
)
