/*
 * Holds a novel id, a page flag and paging values for the "getNovelCommendList" call at version
 * "1.0", with the user id read from UserAccount in each constructor. Page size and page index are
 * kept as strings. The second constructor accepts ints and converts them, so both construction
 * paths store the same form.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

public class GetNewArticleCommendListRequest extends BaseRequest {

	private String novelId;
	private String userId;
	private String pageFlag;
	private String pageSize;
	private String pageIndex;

	public GetNewArticleCommendListRequest(String novelId, String pageFlag, String pageSize, String pageIndex) {
		super("getNovelCommendList", "1.0");
		this.novelId = novelId;
		this.userId = UserAccount.getUserId();
		this.pageFlag = pageFlag;
		this.pageSize = pageSize;
		this.pageIndex = pageIndex;
	}

	public int getPageIndex() {
		// Parses the stored string on each call. A non-numeric or null pageIndex from the String
		// constructor throws NumberFormatException. The int constructor stores a parseable value:
		// for example, 3 becomes "3" and reads back as 3.
		return Integer.parseInt(pageIndex);
	}

	public GetNewArticleCommendListRequest(String novelId, String pageFlag, int pageSize, int pageIndex) {
		super("getNovelCommendList", "1.0");
		this.novelId = novelId;
		this.userId = UserAccount.getUserId();
		this.pageFlag = pageFlag;
		// Concatenating with "" turns the int into its decimal string; for example, 20 becomes
		// "20".
		this.pageSize = pageSize + "";
		this.pageIndex = pageIndex + "";
	}
}
