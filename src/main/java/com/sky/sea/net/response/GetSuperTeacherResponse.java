/*
 * Decodes a profile record of seven string fields from JSON: user id, photo, nickname, occupation,
 * creation time, intro and grade. getclazz parses one object and getclazz2 an array. Each creates
 * its own Gson and returns null when the input is null. The rest of the class is plain accessors
 * and a bracket-style toString.
 */
package com.sky.sea.net.response;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class GetSuperTeacherResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private String userid;
    private String photo;
    private String nickname;
    private String occupation;
    /**
     * Kept as raw strings with no conversion to dates or numbers. For example, a JSON number 3 for
     * grade becomes the string "3".
     */
    private String createtime;
    private String intro;
    private String grade;

    /**
     * Malformed JSON is printed, and null is returned because clazz is never assigned.
     */
    public static GetSuperTeacherResponse getclazz(String jsonstr) {
        if (jsonstr == null) {
            return null;
        }
        GetSuperTeacherResponse clazz = null;

        try {
            Gson gson = new Gson();
            clazz = gson.fromJson(jsonstr, GetSuperTeacherResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clazz;
    }

    /**
     * On failure the catch returns null. On success the list Gson builds replaces the empty
     * starting list.
     */
    public static List<GetSuperTeacherResponse> getclazz2(String jsonstr) {
        if (jsonstr == null) {
            return null;
        }
        List<GetSuperTeacherResponse> clazz = new ArrayList<GetSuperTeacherResponse>();

        try {
            Gson gson = new Gson();
            // The TypeToken subclass keeps the element type so entries are built as
            // GetSuperTeacherResponse.
            Type listType = new TypeToken<List<GetSuperTeacherResponse>>() {
            }.getType();
            clazz = (List<GetSuperTeacherResponse>) gson.fromJson(jsonstr, listType);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return clazz;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getGrade() {
        return grade;
    }

    public String getIntro() {
        return intro;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getPhoto() {
        return photo;
    }

    public String getUserid() {
        return userid;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Joins the fields in declaration order in bracket style, with null fields printed as null.
     */
    @Override
    public String toString() {
        return "GetSuperTeacherResponse [userid=" + userid + ", photo=" + photo + ", nickname=" + nickname + ", occupation=" + occupation + ", createtime=" + createtime + ", intro=" + intro
                + ", grade=" + grade + "]";
    }

    /**
     * Returns the static serial constant, which Gson excludes from parsing.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

}
