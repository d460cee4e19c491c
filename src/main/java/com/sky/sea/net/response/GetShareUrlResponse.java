/*
 * Decodes share settings: type, URL, text, image links, form and intro strings, plus a list of
 * Itemimage entries that each hold one image string. Here getclazz reads a JSON array and
 * getclazz2 a single object, the reverse of GetShareInfoResponse and several other classes in this
 * package. Callers must therefore pick the method by the shape of the payload. Both methods use
 * Gson field reflection, so keys must match the field names.
 */
package com.sky.sea.net.response;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class GetShareUrlResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private String sharetype;
    private String shareurl;
    private String sharetext;
    /**
     * Has no initializer, so it stays null when the key is absent, unlike the item list in
     * GetShareInfoResponse. Callers must null-check it before iterating.
     */
    private List<Itemimage> itemimage;
    private String minimage;
    private String maximage;
    private String shareform;
    private String shareintro;

    /**
     * Null input or malformed JSON returns null, while a JSON [] returns an empty list.
     */
    public static List<GetShareUrlResponse> getclazz(String jsonstr) {
        if (jsonstr == null) {
            return null;
        }
        List<GetShareUrlResponse> clazz = new ArrayList<GetShareUrlResponse>();

        try {
            Gson gson = new Gson();
            // The TypeToken subclass carries List<GetShareUrlResponse> past erasure so Gson knows
            // the element type.
            Type listType = new TypeToken<List<GetShareUrlResponse>>() {
            }.getType();
            clazz = (List<GetShareUrlResponse>) gson.fromJson(jsonstr, listType);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return clazz;
    }

    /**
     * Exceptions are printed and swallowed, so the result is null both for null input and for a
     * JSON error.
     */
    public static GetShareUrlResponse getclazz2(String jsonstr) {
        if (jsonstr == null) {
            return null;
        }
        GetShareUrlResponse clazz = null;

        try {
            Gson gson = new Gson();
            clazz = gson.fromJson(jsonstr, GetShareUrlResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clazz;
    }

    /**
     * A non-static inner class; each entry maps one JSON object's image key to the image field.
     */
    public class Itemimage implements Serializable {
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        @Override
        public String toString() {
            return "Itemimage{" +
                    "image='" + image + '\'' +
                    '}';
        }
    }

    public String getShareintro() {
        return shareintro;
    }

    public String getSharetype() {
        return sharetype;
    }

    public String getShareurl() {
        return shareurl;
    }

    public String getSharetext() {
        return sharetext;
    }

    /**
     * Returns the stored list reference, so edits by the caller change this object and the result
     * may be null.
     */
    public List<Itemimage> getItemimage() {
        return itemimage;
    }

    public String getMinimage() {
        return minimage;
    }

    public String getMaximage() {
        return maximage;
    }

    public String getShareform() {
        return shareform;
    }

    public void setShareintro(String shareintro) {
        this.shareintro = shareintro;
    }

    public void setSharetype(String sharetype) {
        this.sharetype = sharetype;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public void setSharetext(String sharetext) {
        this.sharetext = sharetext;
    }

    public void setItemimage(List<Itemimage> itemimages) {
        this.itemimage = itemimages;
    }

    public void setMinimage(String minimage) {
        this.minimage = minimage;
    }

    public void setMaximage(String maximage) {
        this.maximage = maximage;
    }

    public void setShareform(String shareform) {
        this.shareform = shareform;
    }

    /**
     * The list prints through its own toString inside quotes, for example
     * itemimage='[Itemimage{image='a'}]'. shareintro is not part of the output.
     */
    @Override
    public String toString() {
        return "GetShareUrlResponse{" +
                "sharetype='" + sharetype + '\'' +
                ", shareurl='" + shareurl + '\'' +
                ", sharetext='" + sharetext + '\'' +
                ", itemimage='" + itemimage + '\'' +
                ", minimage='" + minimage + '\'' +
                ", maximage='" + maximage + '\'' +
                ", shareform='" + shareform + '\'' +
                '}';
    }
}
