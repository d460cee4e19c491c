/*
 * Wraps a list of AuthorBean entries, each holding an author's id, pen name, photo, intro and
 * counts.
 */
package com.jalvilia.net.response;

import java.io.Serializable;
import java.util.List;

/** Authors the discover page recommends. */
public class GetFindRecommendAuthorListResp implements Serializable {
    public List<AuthorBean> authorList;

    public static class AuthorBean implements Serializable {
        public String authonId;
        public String penName;
        public String photo;
        public String homePageIntro;
        public int fansNum;
        public int isFans;
        public int updateState;
        /**
         * isLast is a boolean that defaults to false, unlike the int flags isFans and updateState.
         */
        public boolean isLast;
    }
}
