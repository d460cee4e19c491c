/*
 * Names the string keys used to post and observe events on the older front end's bus.
 */
package common.app.core.event;

/**
 * The keys of the older front end's LiveData-style bus.
 */
public class EventKeys {
    /**
     * Each value equals its constant's name. A sender and an observer meet only when they use the
     * same string, so changing a value breaks that pairing.
     */
    public static final String AddToBookrack = "AddToBookrack";
    public static final String RemoveToBookrack = "RemoveToBookrack";
    public static final String AddParagraphCorrectionNum = "AddParagraphCorrectionNum";
    public static final String SaveAttentionTopic = "SaveAttentionTopic";
    public static final String AppUserUploadArticleSuccess = "AppUserUploadArticleSuccess";
    public static final String JumpToLuckyDraw = "JumpToLuckyDraw";
    public static final String TopicComment = "TopicComment";
    public static final String TopicPraise = "TopicPraise";
    public static final String TopicDelete = "TopicDelete";
    public static final String HomeHotList = "HomeHotList";
}
