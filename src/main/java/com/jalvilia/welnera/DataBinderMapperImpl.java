/*
 * Links inflated layout views to their generated binding classes for the data binding runtime, and
 * maps tag strings back to layout resource ids. A layout resource id is first turned into a small
 * local code through layoutCodes, where codes 1 to 71 stand for 71 layouts. getDataBinder then
 * reads the root view's tag and sends the code to one of two switch methods, each holding up to 50
 * codes, which check the tag and construct the matching BindingImpl. All lookup tables are static
 * and are filled in static initializers when the class loads, so every instance shares them.
 * Layouts not listed here resolve to null or 0, which the runtime reads as "not handled by this
 * mapper".
 */
package com.jalvilia.welnera;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvilia.welnera.databinding.ActivityAuthorLayoutBindingImpl;
import com.jalvilia.welnera.databinding.ActivityBookDetailBindingImpl;
import com.jalvilia.welnera.databinding.ActivityBookTypeLayoutBindingImpl;
import com.jalvilia.welnera.databinding.ActivityCardRecordBindingImpl;
import com.jalvilia.welnera.databinding.ActivityChapterBindingImpl;
import com.jalvilia.welnera.databinding.ActivityCommentBindingImpl;
import com.jalvilia.welnera.databinding.ActivityDownloadBindingImpl;
import com.jalvilia.welnera.databinding.ActivityEmptyBindingImpl;
import com.jalvilia.welnera.databinding.ActivityErrorRewardedLayoutBindingImpl;
import com.jalvilia.welnera.databinding.ActivityH5BindingImpl;
import com.jalvilia.welnera.databinding.ActivityHomeBindingImpl;
import com.jalvilia.welnera.databinding.ActivityLanguageSelectBindingImpl;
import com.jalvilia.welnera.databinding.ActivityMessageNoticeLayoutBindingImpl;
import com.jalvilia.welnera.databinding.ActivityNovelCommentListBindingImpl;
import com.jalvilia.welnera.databinding.ActivityReadHistoryBindingImpl;
import com.jalvilia.welnera.databinding.ActivityReadPreferenceBindingImpl;
import com.jalvilia.welnera.databinding.ActivitySearchDataBindingBindingImpl;
import com.jalvilia.welnera.databinding.ActivitySettingLayoutBindingImpl;
import com.jalvilia.welnera.databinding.ActivitySplashBindingImpl;
import com.jalvilia.welnera.databinding.ActivityTaskBindingImpl;
import com.jalvilia.welnera.databinding.ActivityUserInfoLayoutBindingImpl;
import com.jalvilia.welnera.databinding.ActivityVideoLayoutBindingImpl;
import com.jalvilia.welnera.databinding.ActivityWordCollectTaskLayoutBindingImpl;
import com.jalvilia.welnera.databinding.DialogHomeReadMoreBindingImpl;
import com.jalvilia.welnera.databinding.FacebookLoginActivityLayoutBindingImpl;
import com.jalvilia.welnera.databinding.FragmentAuthorFollowBindingImpl;
import com.jalvilia.welnera.databinding.FragmentBookCityBindingImpl;
import com.jalvilia.welnera.databinding.FragmentBookRackBindingImpl;
import com.jalvilia.welnera.databinding.FragmentCardRecordBindingImpl;
import com.jalvilia.welnera.databinding.FragmentDiscoverHotAuthorBindingImpl;
import com.jalvilia.welnera.databinding.FragmentDiscoverHotBookBindingImpl;
import com.jalvilia.welnera.databinding.FragmentDiscoverHotCommentBindingImpl;
import com.jalvilia.welnera.databinding.FragmentDiscoverLayoutBindingImpl;
import com.jalvilia.welnera.databinding.FragmentEmailFindLayoutBindingImpl;
import com.jalvilia.welnera.databinding.FragmentEmailLoginLayoutBindingImpl;
import com.jalvilia.welnera.databinding.FragmentEmailRegistLayoutBindingImpl;
import com.jalvilia.welnera.databinding.FragmentEmailRegistOrResetpwdSuccessLayoutBindingImpl;
import com.jalvilia.welnera.databinding.FragmentEmailResetPasswordLayoutBindingImpl;
import com.jalvilia.welnera.databinding.FragmentErrorRewardedVoteLayoutBindingImpl;
import com.jalvilia.welnera.databinding.FragmentFacebookGoogleLoginBindingImpl;
import com.jalvilia.welnera.databinding.FragmentHomeBookBindingImpl;
import com.jalvilia.welnera.databinding.FragmentMeBindingImpl;
import com.jalvilia.welnera.databinding.FragmentParagraphRecommendBindingImpl;
import com.jalvilia.welnera.databinding.FragmentRankBindingImpl;
import com.jalvilia.welnera.databinding.FragmentRecommendNovelBindingImpl;
import com.jalvilia.welnera.databinding.FragmentShortVideoLayoutBindingImpl;
import com.jalvilia.welnera.databinding.FragmentTabFollowBindingImpl;
import com.jalvilia.welnera.databinding.FragmentTaskcenterLayoutBindingImpl;
import com.jalvilia.welnera.databinding.FragmentTypeNovelBindingImpl;
import com.jalvilia.welnera.databinding.FragmentViewHistoryBindingImpl;
import com.jalvilia.welnera.databinding.FrgMyCommentLayoutBindingImpl;
import com.jalvilia.welnera.databinding.FrgWebPageLayoutBindingImpl;
import com.jalvilia.welnera.databinding.HomeMyColumnLayoutBindingImpl;
import com.jalvilia.welnera.databinding.ItemCollectCardRecordLayoutBindingImpl;
import com.jalvilia.welnera.databinding.ItemCollectCardRecordNoOpenBindingImpl;
import com.jalvilia.welnera.databinding.ItemCollectCardRecordOpenBindingImpl;
import com.jalvilia.welnera.databinding.ItemHomeBookBindingImpl;
import com.jalvilia.welnera.databinding.ItemHomeReadShareBindingImpl;
import com.jalvilia.welnera.databinding.ItemHotBookListLayoutBindingImpl;
import com.jalvilia.welnera.databinding.ItemHotCommentLayoutBindingImpl;
import com.jalvilia.welnera.databinding.ItemMyNovelCommentLayoutBindingImpl;
import com.jalvilia.welnera.databinding.ItemReadLanguageTagBindingImpl;
import com.jalvilia.welnera.databinding.ItemReadPreferenceBindingImpl;
import com.jalvilia.welnera.databinding.ItemReadPreferenceTagBindingImpl;
import com.jalvilia.welnera.databinding.ItemSearchBookByKeywordBindingImpl;
import com.jalvilia.welnera.databinding.ItemTaskcenterReadEarnPointLayoutBindingImpl;
import com.jalvilia.welnera.databinding.ItemTaskcenterShiwanTaskEarnPointLayoutBindingImpl;
import com.jalvilia.welnera.databinding.LayoutOnlyRecycleBindingImpl;
import com.jalvilia.welnera.databinding.ViewItemAuthorRecommendBindingImpl;
import com.jalvilia.welnera.databinding.ViewReceiveCardBindingImpl;
import com.jalvilia.welnera.databinding.ViewSendCardNumBindingImpl;
import com.pointsculture.finovel.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every instance behaves the same and reads the same static tables.
 * The per-layout work is split between two block methods, and getDataBinder chooses between them
 * by arithmetic on the local code. Adding or removing a layout means keeping five places in step:
 * a code constant, its layoutCodes entry, a case in the correct block method with its exact tag
 * string, and an InnerLayoutIdLookup entry with that same tag string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder treats any code that is not above 0 as "layout not handled here", so a real code
   * of 0 could not be told apart from an unknown resource id. The codes only need to be distinct
   * and positive, but the block split in getDataBinder relies on them running in ranges of 50.
   */
  private static final int LAYOUT_ACTIVITYAUTHORLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYBOOKDETAIL = 2;

  private static final int LAYOUT_ACTIVITYBOOKTYPELAYOUT = 3;

  private static final int LAYOUT_ACTIVITYCARDRECORD = 4;

  private static final int LAYOUT_ACTIVITYCHAPTER = 5;

  private static final int LAYOUT_ACTIVITYCOMMENT = 6;

  private static final int LAYOUT_ACTIVITYDOWNLOAD = 7;

  private static final int LAYOUT_ACTIVITYEMPTY = 8;

  private static final int LAYOUT_ACTIVITYERRORREWARDEDLAYOUT = 9;

  private static final int LAYOUT_ACTIVITYH5 = 10;

  private static final int LAYOUT_ACTIVITYHOME = 11;

  private static final int LAYOUT_ACTIVITYLANGUAGESELECT = 12;

  private static final int LAYOUT_ACTIVITYMESSAGENOTICELAYOUT = 13;

  private static final int LAYOUT_ACTIVITYNOVELCOMMENTLIST = 14;

  private static final int LAYOUT_ACTIVITYREADHISTORY = 15;

  private static final int LAYOUT_ACTIVITYREADPREFERENCE = 16;

  private static final int LAYOUT_ACTIVITYSEARCHDATABINDING = 17;

  private static final int LAYOUT_ACTIVITYSETTINGLAYOUT = 18;

  private static final int LAYOUT_ACTIVITYSPLASH = 19;

  private static final int LAYOUT_ACTIVITYTASK = 20;

  private static final int LAYOUT_ACTIVITYUSERINFOLAYOUT = 21;

  private static final int LAYOUT_ACTIVITYVIDEOLAYOUT = 22;

  private static final int LAYOUT_ACTIVITYWORDCOLLECTTASKLAYOUT = 23;

  private static final int LAYOUT_DIALOGHOMEREADMORE = 24;

  private static final int LAYOUT_FACEBOOKLOGINACTIVITYLAYOUT = 25;

  private static final int LAYOUT_FRAGMENTAUTHORFOLLOW = 26;

  private static final int LAYOUT_FRAGMENTBOOKCITY = 27;

  private static final int LAYOUT_FRAGMENTBOOKRACK = 28;

  private static final int LAYOUT_FRAGMENTCARDRECORD = 29;

  private static final int LAYOUT_FRAGMENTDISCOVERHOTAUTHOR = 30;

  private static final int LAYOUT_FRAGMENTDISCOVERHOTBOOK = 31;

  private static final int LAYOUT_FRAGMENTDISCOVERHOTCOMMENT = 32;

  private static final int LAYOUT_FRAGMENTDISCOVERLAYOUT = 33;

  private static final int LAYOUT_FRAGMENTEMAILFINDLAYOUT = 34;

  private static final int LAYOUT_FRAGMENTEMAILLOGINLAYOUT = 35;

  private static final int LAYOUT_FRAGMENTEMAILREGISTLAYOUT = 36;

  private static final int LAYOUT_FRAGMENTEMAILREGISTORRESETPWDSUCCESSLAYOUT = 37;

  private static final int LAYOUT_FRAGMENTEMAILRESETPASSWORDLAYOUT = 38;

  private static final int LAYOUT_FRAGMENTERRORREWARDEDVOTELAYOUT = 39;

  private static final int LAYOUT_FRAGMENTFACEBOOKGOOGLELOGIN = 40;

  private static final int LAYOUT_FRAGMENTHOMEBOOK = 41;

  private static final int LAYOUT_FRAGMENTME = 42;

  private static final int LAYOUT_FRAGMENTPARAGRAPHRECOMMEND = 43;

  private static final int LAYOUT_FRAGMENTRANK = 44;

  private static final int LAYOUT_FRAGMENTRECOMMENDNOVEL = 45;

  private static final int LAYOUT_FRAGMENTSHORTVIDEOLAYOUT = 46;

  private static final int LAYOUT_FRAGMENTTABFOLLOW = 47;

  private static final int LAYOUT_FRAGMENTTASKCENTERLAYOUT = 48;

  private static final int LAYOUT_FRAGMENTTYPENOVEL = 49;

  /**
   * Code 50 is the last one in the first block. (50 - 1) / 50 is 0, so bindFirstLayoutBlock serves
   * it. Inserting a layout before this point would push this layout to 51 and move it into the
   * other block, so its case would have to move as well.
   */
  private static final int LAYOUT_FRAGMENTVIEWHISTORY = 50;

  /**
   * Code 51 starts the second block. (51 - 1) / 50 is 1, which routes it to bindSecondLayoutBlock,
   * and that is why its case is in that method and not in the first switch.
   */
  private static final int LAYOUT_FRGMYCOMMENTLAYOUT = 51;

  private static final int LAYOUT_FRGWEBPAGELAYOUT = 52;

  private static final int LAYOUT_HOMEMYCOLUMNLAYOUT = 53;

  private static final int LAYOUT_ITEMCOLLECTCARDRECORDLAYOUT = 54;

  private static final int LAYOUT_ITEMCOLLECTCARDRECORDNOOPEN = 55;

  private static final int LAYOUT_ITEMCOLLECTCARDRECORDOPEN = 56;

  private static final int LAYOUT_ITEMHOMEBOOK = 57;

  private static final int LAYOUT_ITEMHOMEREADSHARE = 58;

  private static final int LAYOUT_ITEMHOTBOOKLISTLAYOUT = 59;

  private static final int LAYOUT_ITEMHOTCOMMENTLAYOUT = 60;

  private static final int LAYOUT_ITEMMYNOVELCOMMENTLAYOUT = 61;

  private static final int LAYOUT_ITEMREADLANGUAGETAG = 62;

  private static final int LAYOUT_ITEMREADPREFERENCE = 63;

  private static final int LAYOUT_ITEMREADPREFERENCETAG = 64;

  private static final int LAYOUT_ITEMSEARCHBOOKBYKEYWORD = 65;

  private static final int LAYOUT_ITEMTASKCENTERREADEARNPOINTLAYOUT = 66;

  private static final int LAYOUT_ITEMTASKCENTERSHIWANTASKEARNPOINTLAYOUT = 67;

  private static final int LAYOUT_LAYOUTONLYRECYCLE = 68;

  private static final int LAYOUT_VIEWITEMAUTHORRECOMMEND = 69;

  private static final int LAYOUT_VIEWRECEIVECARD = 70;

  /**
   * 71 is the highest code and also the number of layouts, which matches the initial capacities
   * given to layoutCodes and to InnerLayoutIdLookup.sKeys. Codes from 101 up would give block 2.
   * getDataBinder has no branch for block 2 and would return null for them.
   */
  private static final int LAYOUT_VIEWSENDCARDNUM = 71;

  /**
   * Maps each R.layout resource id to its local code. The capacity of 71 is only a sizing hint and
   * not a limit. It is filled once by the static block below and then read by getDataBinder on
   * every call. A lookup for any id that was never put returns 0.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(71);

  static {
    // Each put pairs one layout id with its code. The pairing must agree with the case labels of
    // the block methods, because the code read here decides which constructor runs. If two entries
    // used the same code, the first case in the switch would win for both layouts, and the tag
    // check would then reject one of them.
    layoutCodes.put(R.layout.activity_author_layout, LAYOUT_ACTIVITYAUTHORLAYOUT);
    layoutCodes.put(R.layout.activity_book_detail, LAYOUT_ACTIVITYBOOKDETAIL);
    layoutCodes.put(R.layout.activity_book_type_layout, LAYOUT_ACTIVITYBOOKTYPELAYOUT);
    layoutCodes.put(R.layout.activity_card_record, LAYOUT_ACTIVITYCARDRECORD);
    layoutCodes.put(R.layout.activity_chapter, LAYOUT_ACTIVITYCHAPTER);
    layoutCodes.put(R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
    layoutCodes.put(R.layout.activity_download, LAYOUT_ACTIVITYDOWNLOAD);
    layoutCodes.put(R.layout.activity_empty, LAYOUT_ACTIVITYEMPTY);
    layoutCodes.put(R.layout.activity_error_rewarded_layout, LAYOUT_ACTIVITYERRORREWARDEDLAYOUT);
    layoutCodes.put(R.layout.activity_h5, LAYOUT_ACTIVITYH5);
    layoutCodes.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    layoutCodes.put(R.layout.activity_language_select, LAYOUT_ACTIVITYLANGUAGESELECT);
    layoutCodes.put(R.layout.activity_message_notice_layout, LAYOUT_ACTIVITYMESSAGENOTICELAYOUT);
    layoutCodes.put(R.layout.activity_novel_comment_list, LAYOUT_ACTIVITYNOVELCOMMENTLIST);
    layoutCodes.put(R.layout.activity_read_history, LAYOUT_ACTIVITYREADHISTORY);
    layoutCodes.put(R.layout.activity_read_preference, LAYOUT_ACTIVITYREADPREFERENCE);
    layoutCodes.put(R.layout.activity_search_data_binding, LAYOUT_ACTIVITYSEARCHDATABINDING);
    layoutCodes.put(R.layout.activity_setting_layout, LAYOUT_ACTIVITYSETTINGLAYOUT);
    layoutCodes.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutCodes.put(R.layout.activity_task, LAYOUT_ACTIVITYTASK);
    layoutCodes.put(R.layout.activity_user_info_layout, LAYOUT_ACTIVITYUSERINFOLAYOUT);
    layoutCodes.put(R.layout.activity_video_layout, LAYOUT_ACTIVITYVIDEOLAYOUT);
    layoutCodes.put(R.layout.activity_word_collect_task_layout, LAYOUT_ACTIVITYWORDCOLLECTTASKLAYOUT);
    layoutCodes.put(R.layout.dialog_home_read_more, LAYOUT_DIALOGHOMEREADMORE);
    layoutCodes.put(R.layout.facebook_login_activity_layout, LAYOUT_FACEBOOKLOGINACTIVITYLAYOUT);
    layoutCodes.put(R.layout.fragment_author_follow, LAYOUT_FRAGMENTAUTHORFOLLOW);
    layoutCodes.put(R.layout.fragment_book_city, LAYOUT_FRAGMENTBOOKCITY);
    layoutCodes.put(R.layout.fragment_book_rack, LAYOUT_FRAGMENTBOOKRACK);
    layoutCodes.put(R.layout.fragment_card_record, LAYOUT_FRAGMENTCARDRECORD);
    layoutCodes.put(R.layout.fragment_discover_hot_author, LAYOUT_FRAGMENTDISCOVERHOTAUTHOR);
    layoutCodes.put(R.layout.fragment_discover_hot_book, LAYOUT_FRAGMENTDISCOVERHOTBOOK);
    layoutCodes.put(R.layout.fragment_discover_hot_comment, LAYOUT_FRAGMENTDISCOVERHOTCOMMENT);
    layoutCodes.put(R.layout.fragment_discover_layout, LAYOUT_FRAGMENTDISCOVERLAYOUT);
    layoutCodes.put(R.layout.fragment_email_find_layout, LAYOUT_FRAGMENTEMAILFINDLAYOUT);
    layoutCodes.put(R.layout.fragment_email_login_layout, LAYOUT_FRAGMENTEMAILLOGINLAYOUT);
    layoutCodes.put(R.layout.fragment_email_regist_layout, LAYOUT_FRAGMENTEMAILREGISTLAYOUT);
    layoutCodes.put(R.layout.fragment_email_regist_or_resetpwd_success_layout, LAYOUT_FRAGMENTEMAILREGISTORRESETPWDSUCCESSLAYOUT);
    layoutCodes.put(R.layout.fragment_email_reset_password_layout, LAYOUT_FRAGMENTEMAILRESETPASSWORDLAYOUT);
    layoutCodes.put(R.layout.fragment_error_rewarded_vote_layout, LAYOUT_FRAGMENTERRORREWARDEDVOTELAYOUT);
    layoutCodes.put(R.layout.fragment_facebook_google_login, LAYOUT_FRAGMENTFACEBOOKGOOGLELOGIN);
    layoutCodes.put(R.layout.fragment_home_book, LAYOUT_FRAGMENTHOMEBOOK);
    layoutCodes.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    layoutCodes.put(R.layout.fragment_paragraph_recommend, LAYOUT_FRAGMENTPARAGRAPHRECOMMEND);
    layoutCodes.put(R.layout.fragment_rank, LAYOUT_FRAGMENTRANK);
    layoutCodes.put(R.layout.fragment_recommend_novel, LAYOUT_FRAGMENTRECOMMENDNOVEL);
    layoutCodes.put(R.layout.fragment_short_video_layout, LAYOUT_FRAGMENTSHORTVIDEOLAYOUT);
    layoutCodes.put(R.layout.fragment_tab_follow, LAYOUT_FRAGMENTTABFOLLOW);
    layoutCodes.put(R.layout.fragment_taskcenter_layout, LAYOUT_FRAGMENTTASKCENTERLAYOUT);
    layoutCodes.put(R.layout.fragment_type_novel, LAYOUT_FRAGMENTTYPENOVEL);
    layoutCodes.put(R.layout.fragment_view_history, LAYOUT_FRAGMENTVIEWHISTORY);
    layoutCodes.put(R.layout.frg_my_comment_layout, LAYOUT_FRGMYCOMMENTLAYOUT);
    layoutCodes.put(R.layout.frg_web_page_layout, LAYOUT_FRGWEBPAGELAYOUT);
    layoutCodes.put(R.layout.home_my_column_layout, LAYOUT_HOMEMYCOLUMNLAYOUT);
    layoutCodes.put(R.layout.item_collect_card_record_layout, LAYOUT_ITEMCOLLECTCARDRECORDLAYOUT);
    layoutCodes.put(R.layout.item_collect_card_record_no_open, LAYOUT_ITEMCOLLECTCARDRECORDNOOPEN);
    layoutCodes.put(R.layout.item_collect_card_record_open, LAYOUT_ITEMCOLLECTCARDRECORDOPEN);
    layoutCodes.put(R.layout.item_home_book, LAYOUT_ITEMHOMEBOOK);
    layoutCodes.put(R.layout.item_home_read_share, LAYOUT_ITEMHOMEREADSHARE);
    layoutCodes.put(R.layout.item_hot_book_list_layout, LAYOUT_ITEMHOTBOOKLISTLAYOUT);
    layoutCodes.put(R.layout.item_hot_comment_layout, LAYOUT_ITEMHOTCOMMENTLAYOUT);
    layoutCodes.put(R.layout.item_my_novel_comment_layout, LAYOUT_ITEMMYNOVELCOMMENTLAYOUT);
    layoutCodes.put(R.layout.item_read_language_tag, LAYOUT_ITEMREADLANGUAGETAG);
    layoutCodes.put(R.layout.item_read_preference, LAYOUT_ITEMREADPREFERENCE);
    layoutCodes.put(R.layout.item_read_preference_tag, LAYOUT_ITEMREADPREFERENCETAG);
    layoutCodes.put(R.layout.item_search_book_by_keyword, LAYOUT_ITEMSEARCHBOOKBYKEYWORD);
    layoutCodes.put(R.layout.item_taskcenter_read_earn_point_layout, LAYOUT_ITEMTASKCENTERREADEARNPOINTLAYOUT);
    layoutCodes.put(R.layout.item_taskcenter_shiwan_task_earn_point_layout, LAYOUT_ITEMTASKCENTERSHIWANTASKEARNPOINTLAYOUT);
    layoutCodes.put(R.layout.layout_only_recycle, LAYOUT_LAYOUTONLYRECYCLE);
    layoutCodes.put(R.layout.view_item_author_recommend, LAYOUT_VIEWITEMAUTHORRECOMMEND);
    layoutCodes.put(R.layout.view_receive_card, LAYOUT_VIEWRECEIVECARD);
    layoutCodes.put(R.layout.view_send_card_num, LAYOUT_VIEWSENDCARDNUM);
  }

  /**
   * Handles codes 1 to 50. For a matching code it compares the tag with the one expected string
   * for that layout and builds a new binding from component and view. A tag that differs throws
   * IllegalArgumentException naming the layout and the tag it received. This includes a null tag,
   * which only a direct caller can pass, because getDataBinder rejects null first. Codes outside 1
   * to 50 reach the default branch and get null.
   */
  public final ViewDataBinding bindFirstLayoutBlock(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Switches on the local code, not on the resource id. Example: getDataBinder given
    // R.layout.activity_home looks up code 11, computes block 0, and reaches case
    // LAYOUT_ACTIVITYHOME here with the view's tag.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYAUTHORLAYOUT: {
        // The expected string is the receiver of equals, so a null or non-String tag gives false
        // and not an exception. The accepted form is "layout/", then the layout name, then "_0".
        // The match is exact, so any other suffix or letter case is rejected.
        if ("layout/activity_author_layout_0".equals(tag)) {
          // A new binding object is built on every call, and this mapper caches nothing. Repeated
          // calls for the same view therefore return separate instances.
          return new ActivityAuthorLayoutBindingImpl(component, view);
        }
        // Reached when the code is known but the view carries some other tag, for example a view
        // from another layout passed with this layout's id. Putting the received tag into the
        // message shows which layout the view actually came from.
        throw new IllegalArgumentException("The tag for activity_author_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKDETAIL: {
        if ("layout/activity_book_detail_0".equals(tag)) {
          return new ActivityBookDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKTYPELAYOUT: {
        if ("layout/activity_book_type_layout_0".equals(tag)) {
          return new ActivityBookTypeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_type_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARDRECORD: {
        if ("layout/activity_card_record_0".equals(tag)) {
          return new ActivityCardRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_card_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHAPTER: {
        if ("layout/activity_chapter_0".equals(tag)) {
          return new ActivityChapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chapter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMENT: {
        if ("layout/activity_comment_0".equals(tag)) {
          return new ActivityCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOWNLOAD: {
        if ("layout/activity_download_0".equals(tag)) {
          return new ActivityDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_download is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMPTY: {
        if ("layout/activity_empty_0".equals(tag)) {
          return new ActivityEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYERRORREWARDEDLAYOUT: {
        if ("layout/activity_error_rewarded_layout_0".equals(tag)) {
          return new ActivityErrorRewardedLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_error_rewarded_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYH5: {
        if ("layout/activity_h5_0".equals(tag)) {
          return new ActivityH5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_h5 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANGUAGESELECT: {
        if ("layout/activity_language_select_0".equals(tag)) {
          return new ActivityLanguageSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_language_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGENOTICELAYOUT: {
        if ("layout/activity_message_notice_layout_0".equals(tag)) {
          return new ActivityMessageNoticeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_notice_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOVELCOMMENTLIST: {
        if ("layout/activity_novel_comment_list_0".equals(tag)) {
          return new ActivityNovelCommentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_novel_comment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREADHISTORY: {
        if ("layout/activity_read_history_0".equals(tag)) {
          return new ActivityReadHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_read_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREADPREFERENCE: {
        if ("layout/activity_read_preference_0".equals(tag)) {
          return new ActivityReadPreferenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_read_preference is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHDATABINDING: {
        if ("layout/activity_search_data_binding_0".equals(tag)) {
          return new ActivitySearchDataBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_data_binding is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGLAYOUT: {
        if ("layout/activity_setting_layout_0".equals(tag)) {
          return new ActivitySettingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTASK: {
        if ("layout/activity_task_0".equals(tag)) {
          return new ActivityTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFOLAYOUT: {
        if ("layout/activity_user_info_layout_0".equals(tag)) {
          return new ActivityUserInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOLAYOUT: {
        if ("layout/activity_video_layout_0".equals(tag)) {
          return new ActivityVideoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORDCOLLECTTASKLAYOUT: {
        if ("layout/activity_word_collect_task_layout_0".equals(tag)) {
          return new ActivityWordCollectTaskLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_word_collect_task_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHOMEREADMORE: {
        if ("layout/dialog_home_read_more_0".equals(tag)) {
          return new DialogHomeReadMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_home_read_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FACEBOOKLOGINACTIVITYLAYOUT: {
        if ("layout/facebook_login_activity_layout_0".equals(tag)) {
          return new FacebookLoginActivityLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for facebook_login_activity_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTHORFOLLOW: {
        if ("layout/fragment_author_follow_0".equals(tag)) {
          return new FragmentAuthorFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_author_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKCITY: {
        if ("layout/fragment_book_city_0".equals(tag)) {
          return new FragmentBookCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_city is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKRACK: {
        if ("layout/fragment_book_rack_0".equals(tag)) {
          return new FragmentBookRackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_rack is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDRECORD: {
        if ("layout/fragment_card_record_0".equals(tag)) {
          return new FragmentCardRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOVERHOTAUTHOR: {
        if ("layout/fragment_discover_hot_author_0".equals(tag)) {
          return new FragmentDiscoverHotAuthorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover_hot_author is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOVERHOTBOOK: {
        if ("layout/fragment_discover_hot_book_0".equals(tag)) {
          return new FragmentDiscoverHotBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover_hot_book is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOVERHOTCOMMENT: {
        if ("layout/fragment_discover_hot_comment_0".equals(tag)) {
          return new FragmentDiscoverHotCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover_hot_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOVERLAYOUT: {
        if ("layout/fragment_discover_layout_0".equals(tag)) {
          return new FragmentDiscoverLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMAILFINDLAYOUT: {
        if ("layout/fragment_email_find_layout_0".equals(tag)) {
          return new FragmentEmailFindLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_find_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMAILLOGINLAYOUT: {
        if ("layout/fragment_email_login_layout_0".equals(tag)) {
          return new FragmentEmailLoginLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_login_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMAILREGISTLAYOUT: {
        if ("layout/fragment_email_regist_layout_0".equals(tag)) {
          return new FragmentEmailRegistLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_regist_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMAILREGISTORRESETPWDSUCCESSLAYOUT: {
        if ("layout/fragment_email_regist_or_resetpwd_success_layout_0".equals(tag)) {
          return new FragmentEmailRegistOrResetpwdSuccessLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_regist_or_resetpwd_success_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMAILRESETPASSWORDLAYOUT: {
        if ("layout/fragment_email_reset_password_layout_0".equals(tag)) {
          return new FragmentEmailResetPasswordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_reset_password_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTERRORREWARDEDVOTELAYOUT: {
        if ("layout/fragment_error_rewarded_vote_layout_0".equals(tag)) {
          return new FragmentErrorRewardedVoteLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_error_rewarded_vote_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFACEBOOKGOOGLELOGIN: {
        if ("layout/fragment_facebook_google_login_0".equals(tag)) {
          return new FragmentFacebookGoogleLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_facebook_google_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEBOOK: {
        if ("layout/fragment_home_book_0".equals(tag)) {
          return new FragmentHomeBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_book is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTME: {
        if ("layout/fragment_me_0".equals(tag)) {
          return new FragmentMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARAGRAPHRECOMMEND: {
        if ("layout/fragment_paragraph_recommend_0".equals(tag)) {
          return new FragmentParagraphRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paragraph_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANK: {
        if ("layout/fragment_rank_0".equals(tag)) {
          return new FragmentRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECOMMENDNOVEL: {
        if ("layout/fragment_recommend_novel_0".equals(tag)) {
          return new FragmentRecommendNovelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_novel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHORTVIDEOLAYOUT: {
        if ("layout/fragment_short_video_layout_0".equals(tag)) {
          return new FragmentShortVideoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_short_video_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABFOLLOW: {
        if ("layout/fragment_tab_follow_0".equals(tag)) {
          return new FragmentTabFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKCENTERLAYOUT: {
        if ("layout/fragment_taskcenter_layout_0".equals(tag)) {
          return new FragmentTaskcenterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_taskcenter_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTYPENOVEL: {
        if ("layout/fragment_type_novel_0".equals(tag)) {
          return new FragmentTypeNovelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_type_novel is invalid. Received: " + tag);
      }
      // Code 50, the last case in this method. Its tag check and exception follow the same pattern
      // as every case above.
      case  LAYOUT_FRAGMENTVIEWHISTORY: {
        if ("layout/fragment_view_history_0".equals(tag)) {
          return new FragmentViewHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_history is invalid. Received: " + tag);
      }
      // Codes 0, negative codes and codes of 51 or more land here. getDataBinder never sends codes
      // from 51 up to this method, but a direct caller gets null rather than an exception.
      default:
        return null;
    }
  }

  /**
   * Handles codes 51 to 71 with the same rule as bindFirstLayoutBlock. An exact tag match builds
   * the binding, any other tag throws IllegalArgumentException, and an unlisted code returns null.
   * It is only reached through getDataBinder when (code - 1) / 50 is 1, which covers codes 51 to
   * 100.
   */
  public final ViewDataBinding bindSecondLayoutBlock(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Code 51. Example: the tag "layout/frg_my_comment_layout_0" builds
      // FrgMyCommentLayoutBindingImpl, while a tag such as "layout/fragment_me_0" on this view
      // throws with that tag in the message.
      case  LAYOUT_FRGMYCOMMENTLAYOUT: {
        if ("layout/frg_my_comment_layout_0".equals(tag)) {
          return new FrgMyCommentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frg_my_comment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRGWEBPAGELAYOUT: {
        if ("layout/frg_web_page_layout_0".equals(tag)) {
          return new FrgWebPageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frg_web_page_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMYCOLUMNLAYOUT: {
        if ("layout/home_my_column_layout_0".equals(tag)) {
          return new HomeMyColumnLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_my_column_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLLECTCARDRECORDLAYOUT: {
        if ("layout/item_collect_card_record_layout_0".equals(tag)) {
          return new ItemCollectCardRecordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collect_card_record_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLLECTCARDRECORDNOOPEN: {
        if ("layout/item_collect_card_record_no_open_0".equals(tag)) {
          return new ItemCollectCardRecordNoOpenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collect_card_record_no_open is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLLECTCARDRECORDOPEN: {
        if ("layout/item_collect_card_record_open_0".equals(tag)) {
          return new ItemCollectCardRecordOpenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collect_card_record_open is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEBOOK: {
        if ("layout/item_home_book_0".equals(tag)) {
          return new ItemHomeBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_book is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEREADSHARE: {
        if ("layout/item_home_read_share_0".equals(tag)) {
          return new ItemHomeReadShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_read_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTBOOKLISTLAYOUT: {
        if ("layout/item_hot_book_list_layout_0".equals(tag)) {
          return new ItemHotBookListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_book_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTCOMMENTLAYOUT: {
        if ("layout/item_hot_comment_layout_0".equals(tag)) {
          return new ItemHotCommentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_comment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYNOVELCOMMENTLAYOUT: {
        if ("layout/item_my_novel_comment_layout_0".equals(tag)) {
          return new ItemMyNovelCommentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_novel_comment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREADLANGUAGETAG: {
        if ("layout/item_read_language_tag_0".equals(tag)) {
          return new ItemReadLanguageTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_read_language_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREADPREFERENCE: {
        if ("layout/item_read_preference_0".equals(tag)) {
          return new ItemReadPreferenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_read_preference is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREADPREFERENCETAG: {
        if ("layout/item_read_preference_tag_0".equals(tag)) {
          return new ItemReadPreferenceTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_read_preference_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHBOOKBYKEYWORD: {
        if ("layout/item_search_book_by_keyword_0".equals(tag)) {
          return new ItemSearchBookByKeywordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_book_by_keyword is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKCENTERREADEARNPOINTLAYOUT: {
        if ("layout/item_taskcenter_read_earn_point_layout_0".equals(tag)) {
          return new ItemTaskcenterReadEarnPointLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_taskcenter_read_earn_point_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKCENTERSHIWANTASKEARNPOINTLAYOUT: {
        if ("layout/item_taskcenter_shiwan_task_earn_point_layout_0".equals(tag)) {
          return new ItemTaskcenterShiwanTaskEarnPointLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_taskcenter_shiwan_task_earn_point_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTONLYRECYCLE: {
        if ("layout/layout_only_recycle_0".equals(tag)) {
          return new LayoutOnlyRecycleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_only_recycle is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMAUTHORRECOMMEND: {
        if ("layout/view_item_author_recommend_0".equals(tag)) {
          return new ViewItemAuthorRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_author_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECEIVECARD: {
        if ("layout/view_receive_card_0".equals(tag)) {
          return new ViewReceiveCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_receive_card is invalid. Received: " + tag);
      }
      // Code 71, the last layout. A layout added after it would take code 72, which still falls in
      // this block, so its case would belong here.
      case  LAYOUT_VIEWSENDCARDNUM: {
        if ("layout/view_send_card_num_0".equals(tag)) {
          return new ViewSendCardNumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_send_card_num is invalid. Received: " + tag);
      }
      // Codes from the first block also end up here and return null. Only the block arithmetic in
      // getDataBinder decides which method gets a code, so a case placed in the wrong method would
      // never be reached.
      default:
        return null;
    }
  }

  /**
   * Returns a new list on each call with four other mappers: the data binding library's base
   * adapters and three generated mappers from other packages. The runtime consults these for
   * layout ids for which this class returns null or 0. The initial capacity of 4 equals the number
   * of entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Fully qualified names are needed because each of these classes has the same simple name,
    // DataBinderMapperImpl, as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.example.mvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Entry point for layouts with a single root view. Resource ids that are not in layoutCodes
   * return null at once. For a known id, the view must carry a non-null tag, and the local code
   * chooses the block method that checks the tag and builds the binding. The result is a binding,
   * or null when the id is unknown. It throws when the tag is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource ids absent from the table give 0. For such ids the method skips the tag check and
    // returns null without calling the view.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. It is the value that the block methods compare
      // against the expected "layout/..._0" string.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked. It fails with a
      // RuntimeException instead of returning null, because null would tell the caller that this
      // layout is not handled here.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layout codes are handled in blocks of 50, one method per block
      int block = (localizedLayoutId - 1) / 50;
      // Example: code 11 gives (11 - 1) / 50 = 0 and goes to the first block. Code 50 gives 49 /
      // 50 = 0 and also goes there. Code 71 gives 70 / 50 = 1 and goes to the second.
      if (block == 0) {
        return bindFirstLayoutBlock(component, view, localizedLayoutId, tag);
      }
      // Block 1 covers codes 51 to 100. Only 51 to 71 have cases, so codes 72 to 100 would come
      // back as null from the default branch.
      if (block == 1) {
        return bindSecondLayoutBlock(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for ids missing from layoutCodes, and for any block number other than 0 or 1.
    return null;
  }

  /**
   * Overload for an inflation that yields several root views, with views[0] standing for the
   * group. After its checks it returns null for every input, so this mapper builds no binding
   * through this path. It can still throw when the layout is known and the first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup. This also keeps views[0] from failing
    // with a null or index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so an unknown id again gives 0 and skips
    // the tag check.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and the other views are not inspected. views[0] must
      // not be null here, or the getTag call throws NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Fails for a missing tag, as in the single-view overload, even though the method would
        // return null anyway if the tag were present.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, whether the layout id was known or not.
    return null;
  }

  /**
   * Reverse lookup. It turns a tag string such as "layout/fragment_me_0" into R.layout.fragment_me
   * through InnerLayoutIdLookup. It returns 0 for null and for any string not in the table,
   * including a known layout name with a different suffix.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also give null and then 0, so this check only returns the same
    // result early.
    if (tag == null) {
      return 0;
    }
    // The map holds Integer values, so a missing key gives null instead of a default number.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only after the null check, which avoids a NullPointerException for
    // unknown tags. 0 works as "not found" because no Android resource id is 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding property id into its name through InnerBrLookup. Ids 0 to 9 are
   * covered, and any other id returns null, because SparseArray.get with one argument returns null
   * for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No fallback string is built, so callers must handle null for ids outside the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Table of binding property ids 0 to 9 and their names, filled once at class load. In this class
   * only convertBrIdToString reads it.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 10 equals the number of entries put below, so filling the table needs no
     * growth.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 is "_all", which the data binding library uses to signal a change to every property.
      // The remaining names, ids 1 to 9, are in alphabetical order. Keep ids unique, because a
      // second put with the same id silently replaces the first name.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "fontSize");
      sKeys.put(3, "keyword");
      sKeys.put(4, "m");
      sKeys.put(5, "noLogin");
      sKeys.put(6, "novelTag");
      sKeys.put(7, "sex");
      sKeys.put(8, "size");
      sKeys.put(9, "speed");
    }
  }

  /**
   * Maps the tag strings that the block methods expect back to layout resource ids, and
   * getLayoutId reads it. Each key must be exactly the string tested in the matching case.
   * Otherwise a tag resolved here would name a layout whose binding check then rejects that same
   * tag.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 71 matches the number of layouts. With the default load factor, the map
     * resizes once while the entries below are added, and this has no effect on lookups.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(71);

    static {
      // Keys follow the same order as the layoutCodes entries, so the nth entry here and code n
      // there describe the same layout. HashMap ignores insertion order, so the order only helps
      // when comparing the tables by eye.
      sKeys.put("layout/activity_author_layout_0", R.layout.activity_author_layout);
      sKeys.put("layout/activity_book_detail_0", R.layout.activity_book_detail);
      sKeys.put("layout/activity_book_type_layout_0", R.layout.activity_book_type_layout);
      sKeys.put("layout/activity_card_record_0", R.layout.activity_card_record);
      sKeys.put("layout/activity_chapter_0", R.layout.activity_chapter);
      sKeys.put("layout/activity_comment_0", R.layout.activity_comment);
      sKeys.put("layout/activity_download_0", R.layout.activity_download);
      sKeys.put("layout/activity_empty_0", R.layout.activity_empty);
      sKeys.put("layout/activity_error_rewarded_layout_0", R.layout.activity_error_rewarded_layout);
      sKeys.put("layout/activity_h5_0", R.layout.activity_h5);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_language_select_0", R.layout.activity_language_select);
      sKeys.put("layout/activity_message_notice_layout_0", R.layout.activity_message_notice_layout);
      sKeys.put("layout/activity_novel_comment_list_0", R.layout.activity_novel_comment_list);
      sKeys.put("layout/activity_read_history_0", R.layout.activity_read_history);
      sKeys.put("layout/activity_read_preference_0", R.layout.activity_read_preference);
      sKeys.put("layout/activity_search_data_binding_0", R.layout.activity_search_data_binding);
      sKeys.put("layout/activity_setting_layout_0", R.layout.activity_setting_layout);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_task_0", R.layout.activity_task);
      sKeys.put("layout/activity_user_info_layout_0", R.layout.activity_user_info_layout);
      sKeys.put("layout/activity_video_layout_0", R.layout.activity_video_layout);
      sKeys.put("layout/activity_word_collect_task_layout_0", R.layout.activity_word_collect_task_layout);
      sKeys.put("layout/dialog_home_read_more_0", R.layout.dialog_home_read_more);
      sKeys.put("layout/facebook_login_activity_layout_0", R.layout.facebook_login_activity_layout);
      sKeys.put("layout/fragment_author_follow_0", R.layout.fragment_author_follow);
      sKeys.put("layout/fragment_book_city_0", R.layout.fragment_book_city);
      sKeys.put("layout/fragment_book_rack_0", R.layout.fragment_book_rack);
      sKeys.put("layout/fragment_card_record_0", R.layout.fragment_card_record);
      sKeys.put("layout/fragment_discover_hot_author_0", R.layout.fragment_discover_hot_author);
      sKeys.put("layout/fragment_discover_hot_book_0", R.layout.fragment_discover_hot_book);
      sKeys.put("layout/fragment_discover_hot_comment_0", R.layout.fragment_discover_hot_comment);
      sKeys.put("layout/fragment_discover_layout_0", R.layout.fragment_discover_layout);
      sKeys.put("layout/fragment_email_find_layout_0", R.layout.fragment_email_find_layout);
      sKeys.put("layout/fragment_email_login_layout_0", R.layout.fragment_email_login_layout);
      sKeys.put("layout/fragment_email_regist_layout_0", R.layout.fragment_email_regist_layout);
      sKeys.put("layout/fragment_email_regist_or_resetpwd_success_layout_0", R.layout.fragment_email_regist_or_resetpwd_success_layout);
      sKeys.put("layout/fragment_email_reset_password_layout_0", R.layout.fragment_email_reset_password_layout);
      sKeys.put("layout/fragment_error_rewarded_vote_layout_0", R.layout.fragment_error_rewarded_vote_layout);
      sKeys.put("layout/fragment_facebook_google_login_0", R.layout.fragment_facebook_google_login);
      sKeys.put("layout/fragment_home_book_0", R.layout.fragment_home_book);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_paragraph_recommend_0", R.layout.fragment_paragraph_recommend);
      sKeys.put("layout/fragment_rank_0", R.layout.fragment_rank);
      sKeys.put("layout/fragment_recommend_novel_0", R.layout.fragment_recommend_novel);
      sKeys.put("layout/fragment_short_video_layout_0", R.layout.fragment_short_video_layout);
      sKeys.put("layout/fragment_tab_follow_0", R.layout.fragment_tab_follow);
      sKeys.put("layout/fragment_taskcenter_layout_0", R.layout.fragment_taskcenter_layout);
      sKeys.put("layout/fragment_type_novel_0", R.layout.fragment_type_novel);
      sKeys.put("layout/fragment_view_history_0", R.layout.fragment_view_history);
      sKeys.put("layout/frg_my_comment_layout_0", R.layout.frg_my_comment_layout);
      sKeys.put("layout/frg_web_page_layout_0", R.layout.frg_web_page_layout);
      sKeys.put("layout/home_my_column_layout_0", R.layout.home_my_column_layout);
      sKeys.put("layout/item_collect_card_record_layout_0", R.layout.item_collect_card_record_layout);
      sKeys.put("layout/item_collect_card_record_no_open_0", R.layout.item_collect_card_record_no_open);
      sKeys.put("layout/item_collect_card_record_open_0", R.layout.item_collect_card_record_open);
      sKeys.put("layout/item_home_book_0", R.layout.item_home_book);
      sKeys.put("layout/item_home_read_share_0", R.layout.item_home_read_share);
      sKeys.put("layout/item_hot_book_list_layout_0", R.layout.item_hot_book_list_layout);
      sKeys.put("layout/item_hot_comment_layout_0", R.layout.item_hot_comment_layout);
      sKeys.put("layout/item_my_novel_comment_layout_0", R.layout.item_my_novel_comment_layout);
      sKeys.put("layout/item_read_language_tag_0", R.layout.item_read_language_tag);
      sKeys.put("layout/item_read_preference_0", R.layout.item_read_preference);
      sKeys.put("layout/item_read_preference_tag_0", R.layout.item_read_preference_tag);
      sKeys.put("layout/item_search_book_by_keyword_0", R.layout.item_search_book_by_keyword);
      sKeys.put("layout/item_taskcenter_read_earn_point_layout_0", R.layout.item_taskcenter_read_earn_point_layout);
      sKeys.put("layout/item_taskcenter_shiwan_task_earn_point_layout_0", R.layout.item_taskcenter_shiwan_task_earn_point_layout);
      sKeys.put("layout/layout_only_recycle_0", R.layout.layout_only_recycle);
      sKeys.put("layout/view_item_author_recommend_0", R.layout.view_item_author_recommend);
      sKeys.put("layout/view_receive_card_0", R.layout.view_receive_card);
      // Last entry, matching code 71 and the final case of bindSecondLayoutBlock. Ending with it
      // keeps this table, layoutCodes and the two switch methods at the same 71 layouts.
      sKeys.put("layout/view_send_card_num_0", R.layout.view_send_card_num);
    }
  }
}
