/*
 * Carries a user's new article upload: title, body, a publish flag and image URLs, at interface
 * version 3.25.
 */
package com.sky.sea.net.request;

import java.util.List;

import app.core.net.base.BaseRequest;

public class AppUserUploadArticleRequest extends BaseRequest {
    private String userid;
    private String content;
    private String isPublish;
    private String title;
    private List<String> imgurlitem;


    /**
     * The publish flag and title come before the content here, unlike the field order. The image
     * list is kept by reference, so later changes by the caller show through this object.
     */
    public AppUserUploadArticleRequest(String userid,String isPublish,String title,String content,List<String> imgurlitem) {
        super("appUserUploadNewArticle", "3.25");
        this.userid = userid;
        this.content = content;
        this.isPublish = isPublish;
        this.title = title;
        this.imgurlitem = imgurlitem;
    }

    @Override
    public String toString() {
        return "FeedbackRequest [userid=" + userid + ", content=" + content
                + ", Method=" + Method + ", Infversion=" + Infversion+", isPublish="+isPublish + ", Key="
                + Key + ", UID=" + UID + "]";
    }

}
