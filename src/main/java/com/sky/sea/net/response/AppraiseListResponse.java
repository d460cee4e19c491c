/*
 * Gson fills both lists, and the two sides share one entry shape, RedData. Either list is null
 * when the JSON leaves it out. PKDetailActivity passes a whole instance as one adapter row and
 * reloads it after each praise or post.
 */
package com.sky.sea.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * The appraisals of a PK vote: the red side's and the blue side's.
 */
public class AppraiseListResponse implements Serializable {
    private List<RedData> red;
    private List<RedData> blue;

    public List<RedData> getRed() {
        return red;
    }

    public List<RedData> getBlue() {
        return blue;
    }

    public static class RedData implements Serializable {
        /** The viewpoint's id, to praise it by (UpdateCommendZanRequest). */
        private String commendId;
        private String comment;
        private String dianzan;
        /**
         * When this is "Y", PKDetailActivity sends "2" to take the praise back; any other value
         * sends "1".
         */
        private String dzState;
        private String sex;
        private String userNickname;
        private String userPhoto;

        public String getCommendId() {
            return commendId;
        }

        public String getComment() {
            return comment;
        }

        public String getDianzan() {
            return dianzan;
        }

        public String getDzState() {
            return dzState;
        }

        public String getSex() {
            return sex;
        }

        public String getUserNickname() {
            return userNickname;
        }

        public String getUserPhoto() {
            return userPhoto;
        }
    }
}
