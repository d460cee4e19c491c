/*
 * Parses the labels from a JSON object's label array into static nested InterestLabel entries,
 * each of whose choice the app can change.
 */
package com.sky.sea.net.response;

import com.google.gson.Gson;
import java.io.Serializable;
import java.util.List;

/**
 * The interest labels and which the reader chose.
 */
public class GetMyInterestLabelResponse implements Serializable {
    private List<InterestLabel> label;

    public static GetMyInterestLabelResponse getclazz(String json) {
        try {
            return new Gson().fromJson(json, GetMyInterestLabelResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    public List<InterestLabel> getLabel() {
        return label;
    }

    public static class InterestLabel implements Serializable {
        private String id;
        private String name;
        /**
         * An int flag rather than a boolean. It holds whatever the server sends, and 0 when the
         * key is missing.
         */
        private int select;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSelect() {
            return select;
        }

        /**
         * Changes the local choice only. Nothing in this class sends it anywhere.
         */
        public void setSelect(int select) {
            this.select = select;
        }
    }
}
