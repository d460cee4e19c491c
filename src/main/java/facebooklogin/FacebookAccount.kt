package facebooklogin

/** The Facebook account a Graph "me" request names: its id and name. */
class FacebookAccount(val id: String, val name: String)
