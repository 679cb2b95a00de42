/*
 * Turns data-binding requests for this module's layouts into binding objects, and answers the
 * reverse lookups from tag string to layout id and from BR id to name. getDataBinder converts an
 * R.layout id into a compact internal id through INTERNAL_LAYOUT_ID_LOOKUP and requires the root
 * view to carry a tag. It then hands the id to one of three private helper switches, each of which
 * checks the tag against the one string its layout expects before constructing the binding.
 * getLayoutId and convertBrIdToString read two further tables held in static nested classes, which
 * are built on their first use. No instance fields exist and all tables are static and filled
 * once, so calls need no set order and instances hold no state of their own.
 */
package com.lanrimex.hab;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.databinding.ActivityAccountDetailBindingImpl;
import com.lanrimex.hab.databinding.ActivityAccountEditBindingImpl;
import com.lanrimex.hab.databinding.ActivityAccountHideBindingImpl;
import com.lanrimex.hab.databinding.ActivityAccountSortBindingImpl;
import com.lanrimex.hab.databinding.ActivityBookBindingImpl;
import com.lanrimex.hab.databinding.ActivityBookEditBindingImpl;
import com.lanrimex.hab.databinding.ActivityBudgetBindingImpl;
import com.lanrimex.hab.databinding.ActivityCalendarBindingImpl;
import com.lanrimex.hab.databinding.ActivityChartBindingImpl;
import com.lanrimex.hab.databinding.ActivityClassificationBillBindingImpl;
import com.lanrimex.hab.databinding.ActivityClassificationBindingImpl;
import com.lanrimex.hab.databinding.ActivityClassificationChartBindingImpl;
import com.lanrimex.hab.databinding.ActivityClassificationEditBindingImpl;
import com.lanrimex.hab.databinding.ActivityDebtBindingImpl;
import com.lanrimex.hab.databinding.ActivityDebtDetailBindingImpl;
import com.lanrimex.hab.databinding.ActivityDebtEditBindingImpl;
import com.lanrimex.hab.databinding.ActivityExportBindingImpl;
import com.lanrimex.hab.databinding.ActivityFriendsBindingImpl;
import com.lanrimex.hab.databinding.ActivityInfoBindingImpl;
import com.lanrimex.hab.databinding.ActivityLoginBindingImpl;
import com.lanrimex.hab.databinding.ActivityLogoutBindingImpl;
import com.lanrimex.hab.databinding.ActivityLogoutNoticeBindingImpl;
import com.lanrimex.hab.databinding.ActivityMainBindingImpl;
import com.lanrimex.hab.databinding.ActivityOverviewBindingImpl;
import com.lanrimex.hab.databinding.ActivityPeriodicTaskBindingImpl;
import com.lanrimex.hab.databinding.ActivityPeriodicTaskEditBindingImpl;
import com.lanrimex.hab.databinding.ActivityRecordBindingImpl;
import com.lanrimex.hab.databinding.ActivityReimbursementActionBindingImpl;
import com.lanrimex.hab.databinding.ActivityReimbursementBindingImpl;
import com.lanrimex.hab.databinding.ActivityScanParseBindingImpl;
import com.lanrimex.hab.databinding.ActivitySchemeBindingImpl;
import com.lanrimex.hab.databinding.ActivitySearchBindingImpl;
import com.lanrimex.hab.databinding.ActivitySettingsBindingImpl;
import com.lanrimex.hab.databinding.ActivityShareBookBindingImpl;
import com.lanrimex.hab.databinding.ActivityShareBookInviteBindingImpl;
import com.lanrimex.hab.databinding.ActivitySplashBindingImpl;
import com.lanrimex.hab.databinding.ActivityTimeBillBindingImpl;
import com.lanrimex.hab.databinding.ActivityTimeChartBindingImpl;
import com.lanrimex.hab.databinding.ActivityUserPreviewBindingImpl;
import com.lanrimex.hab.databinding.ActivityVipBindingImpl;
import com.lanrimex.hab.databinding.ActivityWebViewBindingImpl;
import com.lanrimex.hab.databinding.ActivityWishBindingImpl;
import com.lanrimex.hab.databinding.ActivityWishEditBindingImpl;
import com.lanrimex.hab.databinding.ContentAccountOverviewBindingImpl;
import com.lanrimex.hab.databinding.ContentMainBudgetBindingImpl;
import com.lanrimex.hab.databinding.ContentMainOverviewBindingImpl;
import com.lanrimex.hab.databinding.DialogAccountEditBindingImpl;
import com.lanrimex.hab.databinding.DialogAccountSelectBindingImpl;
import com.lanrimex.hab.databinding.DialogBankSelectBindingImpl;
import com.lanrimex.hab.databinding.DialogBudgetClassificationSelectBindingImpl;
import com.lanrimex.hab.databinding.DialogChildClassificationBindingImpl;
import com.lanrimex.hab.databinding.DialogChildClassificationSelectBindingImpl;
import com.lanrimex.hab.databinding.DialogDateIntervalBindingImpl;
import com.lanrimex.hab.databinding.DialogDaySelectBindingImpl;
import com.lanrimex.hab.databinding.DialogEditBudgetBindingImpl;
import com.lanrimex.hab.databinding.DialogEditBudgetClassificationBindingImpl;
import com.lanrimex.hab.databinding.DialogEditNicknameBindingImpl;
import com.lanrimex.hab.databinding.DialogHandingFeeEditBindingImpl;
import com.lanrimex.hab.databinding.DialogLogoutCheckPhoneBindingImpl;
import com.lanrimex.hab.databinding.DialogParentClassificationSelectBindingImpl;
import com.lanrimex.hab.databinding.DialogPeriodicTaskChildSelectBindingImpl;
import com.lanrimex.hab.databinding.DialogPeriodicTaskParentSelectBindingImpl;
import com.lanrimex.hab.databinding.DialogPrivacyPolicyBindingImpl;
import com.lanrimex.hab.databinding.DialogRecordDetailBindingImpl;
import com.lanrimex.hab.databinding.DialogRecordImageBindingImpl;
import com.lanrimex.hab.databinding.DialogRefundEditBindingImpl;
import com.lanrimex.hab.databinding.DialogRemarkBindingImpl;
import com.lanrimex.hab.databinding.DialogShareBookInviteCodeBindingImpl;
import com.lanrimex.hab.databinding.DialogTimeSelectionBindingImpl;
import com.lanrimex.hab.databinding.DialogYearSelectBindingImpl;
import com.lanrimex.hab.databinding.FragmentAccountBindingImpl;
import com.lanrimex.hab.databinding.FragmentChartBindingImpl;
import com.lanrimex.hab.databinding.FragmentClassificationBindingImpl;
import com.lanrimex.hab.databinding.FragmentDebtBindingImpl;
import com.lanrimex.hab.databinding.FragmentLineChartBindingImpl;
import com.lanrimex.hab.databinding.FragmentMainBindingImpl;
import com.lanrimex.hab.databinding.FragmentPieChartBindingImpl;
import com.lanrimex.hab.databinding.FragmentRecordBindingImpl;
import com.lanrimex.hab.databinding.FragmentReimbursableBindingImpl;
import com.lanrimex.hab.databinding.FragmentReimbursedBindingImpl;
import com.lanrimex.hab.databinding.ItemAccountContentBindingImpl;
import com.lanrimex.hab.databinding.ItemAccountDeactivateHeaderBindingImpl;
import com.lanrimex.hab.databinding.ItemAccountHeaderBindingImpl;
import com.lanrimex.hab.databinding.ItemAccountSelectContentBindingImpl;
import com.lanrimex.hab.databinding.ItemAccountSelectHeaderBindingImpl;
import com.lanrimex.hab.databinding.ItemBankContentBindingImpl;
import com.lanrimex.hab.databinding.ItemBookBackgroundBindingImpl;
import com.lanrimex.hab.databinding.ItemBookBindingImpl;
import com.lanrimex.hab.databinding.ItemBookUserBindingImpl;
import com.lanrimex.hab.databinding.ItemBudetClassificationBindingImpl;
import com.lanrimex.hab.databinding.ItemClassificationBindingImpl;
import com.lanrimex.hab.databinding.ItemDebtContentBindingImpl;
import com.lanrimex.hab.databinding.ItemFriendsBindingImpl;
import com.lanrimex.hab.databinding.ItemIconContentBindingImpl;
import com.lanrimex.hab.databinding.ItemIconHeaderBindingImpl;
import com.lanrimex.hab.databinding.ItemOverflowContentBindingImpl;
import com.lanrimex.hab.databinding.ItemPeriodicTaskBindingImpl;
import com.lanrimex.hab.databinding.ItemProductBindingImpl;
import com.lanrimex.hab.databinding.ItemReimbursedFirstBindingImpl;
import com.lanrimex.hab.databinding.ItemReimbursedSecondBindingImpl;
import com.lanrimex.hab.databinding.ItemReimbursementFirstBindingImpl;
import com.lanrimex.hab.databinding.ItemReimbursementSecondBindingImpl;
import com.lanrimex.hab.databinding.ItemSearchContentBindingImpl;
import com.lanrimex.hab.databinding.ItemSearchHeaderBindingImpl;
import com.lanrimex.hab.databinding.ItemSearchTagAccountBindingImpl;
import com.lanrimex.hab.databinding.ItemSearchTagClassificationBindingImpl;
import com.lanrimex.hab.databinding.ItemTimeChartBindingImpl;
import com.lanrimex.hab.databinding.ItemTimeSelectionBindingImpl;
import com.lanrimex.hab.databinding.ItemTimelineCardBindingImpl;
import com.lanrimex.hab.databinding.ItemTimelineContentBindingImpl;
import com.lanrimex.hab.databinding.ItemTimelineHeaderBindingImpl;
import com.lanrimex.hab.databinding.ItemWishBindingImpl;
import com.lanrimex.hab.databinding.ItemYearSelectContentBindingImpl;
import com.lanrimex.hab.databinding.LayoutAccountFooterBindingImpl;
import com.lanrimex.hab.databinding.LayoutBarchartBindingImpl;
import com.lanrimex.hab.databinding.LayoutEmptyInterval48dpBindingImpl;
import com.lanrimex.hab.databinding.LayoutEmptyIntervalBindingImpl;
import com.lanrimex.hab.databinding.LayoutEmptyTipsBindingImpl;
import com.lanrimex.hab.databinding.LayoutKeyboardBindingImpl;
import com.lanrimex.hab.databinding.LayoutLinechartBindingImpl;
import com.lanrimex.hab.databinding.LayoutLoadingBindingImpl;
import com.lanrimex.hab.databinding.LayoutMessageFooterBindingImpl;
import com.lanrimex.hab.databinding.LayoutNeedLoginBindingImpl;
import com.lanrimex.hab.databinding.LayoutPiechartBindingImpl;
import com.lanrimex.hab.databinding.NavMainBindingImpl;
import com.lanrimex.hab.databinding.NavSearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resources to binding classes. R.layout ids are first turned into small
 * internal ids (1 to 126) and then sent to one of three helper switches. A null result means the
 * layout is not handled here, so the caller can try the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder treats only values above 0 as known layouts. A real layout given the id 0 would
   * look unknown, so its binding would never be built and null would come back instead.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTDETAIL = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTEDIT = 2;

  private static final int LAYOUT_ACTIVITYACCOUNTHIDE = 3;

  private static final int LAYOUT_ACTIVITYACCOUNTSORT = 4;

  private static final int LAYOUT_ACTIVITYBOOK = 5;

  private static final int LAYOUT_ACTIVITYBOOKEDIT = 6;

  private static final int LAYOUT_ACTIVITYBUDGET = 7;

  private static final int LAYOUT_ACTIVITYCALENDAR = 8;

  private static final int LAYOUT_ACTIVITYCHART = 9;

  private static final int LAYOUT_ACTIVITYCLASSIFICATION = 10;

  private static final int LAYOUT_ACTIVITYCLASSIFICATIONCHART = 11;

  private static final int LAYOUT_ACTIVITYCLASSIFICATIONEDIT = 12;

  private static final int LAYOUT_ACTIVITYDEBT = 13;

  private static final int LAYOUT_ACTIVITYDEBTDETAIL = 14;

  private static final int LAYOUT_ACTIVITYDEBTEDIT = 15;

  private static final int LAYOUT_ACTIVITYEXPORT = 16;

  private static final int LAYOUT_ACTIVITYFRIENDS = 17;

  private static final int LAYOUT_ACTIVITYINFO = 18;

  private static final int LAYOUT_ACTIVITYLOGIN = 19;

  private static final int LAYOUT_ACTIVITYLOGOUT = 20;

  private static final int LAYOUT_ACTIVITYLOGOUTNOTICE = 21;

  /**
   * activity_main gets 22, which lies in the first case group of getDataBinder, so a request for
   * R.layout.activity_main is served by internalGetViewDataBinding0 and needs the root tag
   * "layout/activity_main_0".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 22;

  private static final int LAYOUT_ACTIVITYOVERVIEW = 23;

  private static final int LAYOUT_ACTIVITYPERIODICTASK = 24;

  private static final int LAYOUT_ACTIVITYPERIODICTASKEDIT = 25;

  private static final int LAYOUT_ACTIVITYRECORD = 26;

  private static final int LAYOUT_ACTIVITYREIMBURSEMENT = 27;

  private static final int LAYOUT_ACTIVITYREIMBURSEMENTACTION = 28;

  private static final int LAYOUT_ACTIVITYSCANPARSE = 29;

  private static final int LAYOUT_ACTIVITYSCHEME = 30;

  private static final int LAYOUT_ACTIVITYSEARCH = 31;

  private static final int LAYOUT_ACTIVITYSETTINGS = 32;

  private static final int LAYOUT_ACTIVITYSHAREBOOK = 33;

  private static final int LAYOUT_ACTIVITYSHAREBOOKINVITE = 34;

  private static final int LAYOUT_ACTIVITYSPLASH = 35;

  /**
   * activity_time_chart is 36 and sits among the other activities in the first group, while
   * activity_time_bill, with a similar name, is 126 and is served by the third helper.
   */
  private static final int LAYOUT_ACTIVITYTIMECHART = 36;

  private static final int LAYOUT_ACTIVITYUSERPREVIEW = 37;

  private static final int LAYOUT_ACTIVITYVIP = 38;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 39;

  private static final int LAYOUT_ACTIVITYWISH = 40;

  private static final int LAYOUT_ACTIVITYWISHEDIT = 41;

  private static final int LAYOUT_CONTENTACCOUNTOVERVIEW = 42;

  private static final int LAYOUT_CONTENTMAINBUDGET = 43;

  private static final int LAYOUT_CONTENTMAINOVERVIEW = 44;

  private static final int LAYOUT_DIALOGACCOUNTEDIT = 45;

  private static final int LAYOUT_DIALOGACCOUNTSELECT = 46;

  private static final int LAYOUT_DIALOGBANKSELECT = 47;

  private static final int LAYOUT_DIALOGBUDGETCLASSIFICATIONSELECT = 48;

  /**
   * Which helper serves a layout is decided by constant names, not by their numbers:
   * getDataBinder's case group and the helper's switch both list LAYOUT_DIALOGCHILDCLASSIFICATION
   * by name. The values only need to be positive and distinct, because two constants with equal
   * values would make the compiler reject the switches for a duplicate case label.
   */
  private static final int LAYOUT_DIALOGCHILDCLASSIFICATION = 49;

  /**
   * Id 50 is the last id that internalGetViewDataBinding0 handles; its case follows the one for
   * dialog_child_classification, whose tag is a prefix of this layout's tag but never equal to it.
   */
  private static final int LAYOUT_DIALOGCHILDCLASSIFICATIONSELECT = 50;

  /**
   * Id 51 opens the group served by internalGetViewDataBinding1, which runs from here through
   * LAYOUT_ITEMREIMBURSEMENTSECOND.
   */
  private static final int LAYOUT_DIALOGDATEINTERVAL = 51;

  private static final int LAYOUT_DIALOGDAYSELECT = 52;

  private static final int LAYOUT_DIALOGEDITBUDGET = 53;

  private static final int LAYOUT_DIALOGEDITBUDGETCLASSIFICATION = 54;

  private static final int LAYOUT_DIALOGEDITNICKNAME = 55;

  private static final int LAYOUT_DIALOGHANDINGFEEEDIT = 56;

  private static final int LAYOUT_DIALOGLOGOUTCHECKPHONE = 57;

  private static final int LAYOUT_DIALOGPARENTCLASSIFICATIONSELECT = 58;

  private static final int LAYOUT_DIALOGPERIODICTASKCHILDSELECT = 59;

  private static final int LAYOUT_DIALOGPERIODICTASKPARENTSELECT = 60;

  private static final int LAYOUT_DIALOGPRIVACYPOLICY = 61;

  private static final int LAYOUT_DIALOGRECORDDETAIL = 62;

  private static final int LAYOUT_DIALOGRECORDIMAGE = 63;

  private static final int LAYOUT_DIALOGREFUNDEDIT = 64;

  private static final int LAYOUT_DIALOGREMARK = 65;

  private static final int LAYOUT_DIALOGSHAREBOOKINVITECODE = 66;

  private static final int LAYOUT_DIALOGTIMESELECTION = 67;

  private static final int LAYOUT_DIALOGYEARSELECT = 68;

  /**
   * fragment_account (69) is the first fragment layout; all ten fragment ids, 69 to 78, fall
   * inside the second helper's range.
   */
  private static final int LAYOUT_FRAGMENTACCOUNT = 69;

  private static final int LAYOUT_FRAGMENTCHART = 70;

  private static final int LAYOUT_FRAGMENTCLASSIFICATION = 71;

  private static final int LAYOUT_FRAGMENTDEBT = 72;

  private static final int LAYOUT_FRAGMENTLINECHART = 73;

  private static final int LAYOUT_FRAGMENTMAIN = 74;

  private static final int LAYOUT_FRAGMENTPIECHART = 75;

  private static final int LAYOUT_FRAGMENTRECORD = 76;

  private static final int LAYOUT_FRAGMENTREIMBURSABLE = 77;

  private static final int LAYOUT_FRAGMENTREIMBURSED = 78;

  private static final int LAYOUT_ITEMACCOUNTCONTENT = 79;

  private static final int LAYOUT_ITEMACCOUNTDEACTIVATEHEADER = 80;

  private static final int LAYOUT_ITEMACCOUNTHEADER = 81;

  private static final int LAYOUT_ITEMACCOUNTSELECTCONTENT = 82;

  private static final int LAYOUT_ITEMACCOUNTSELECTHEADER = 83;

  private static final int LAYOUT_ITEMBANKCONTENT = 84;

  private static final int LAYOUT_ITEMBOOK = 85;

  private static final int LAYOUT_ITEMBOOKBACKGROUND = 86;

  private static final int LAYOUT_ITEMBOOKUSER = 87;

  private static final int LAYOUT_ITEMBUDETCLASSIFICATION = 88;

  private static final int LAYOUT_ITEMCLASSIFICATION = 89;

  private static final int LAYOUT_ITEMDEBTCONTENT = 90;

  private static final int LAYOUT_ITEMFRIENDS = 91;

  private static final int LAYOUT_ITEMICONCONTENT = 92;

  private static final int LAYOUT_ITEMICONHEADER = 93;

  private static final int LAYOUT_ITEMOVERFLOWCONTENT = 94;

  private static final int LAYOUT_ITEMPERIODICTASK = 95;

  private static final int LAYOUT_ITEMPRODUCT = 96;

  private static final int LAYOUT_ITEMREIMBURSEDFIRST = 97;

  private static final int LAYOUT_ITEMREIMBURSEDSECOND = 98;

  private static final int LAYOUT_ITEMREIMBURSEMENTFIRST = 99;

  /**
   * Id 100 is the last one internalGetViewDataBinding1 handles; the next id starts the third
   * group.
   */
  private static final int LAYOUT_ITEMREIMBURSEMENTSECOND = 100;

  /**
   * Id 101 opens the group served by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMSEARCHCONTENT = 101;

  private static final int LAYOUT_ITEMSEARCHHEADER = 102;

  private static final int LAYOUT_ITEMSEARCHTAGACCOUNT = 103;

  private static final int LAYOUT_ITEMSEARCHTAGCLASSIFICATION = 104;

  private static final int LAYOUT_ITEMTIMECHART = 105;

  private static final int LAYOUT_ITEMTIMESELECTION = 106;

  private static final int LAYOUT_ITEMTIMELINECARD = 107;

  private static final int LAYOUT_ITEMTIMELINECONTENT = 108;

  private static final int LAYOUT_ITEMTIMELINEHEADER = 109;

  private static final int LAYOUT_ITEMWISH = 110;

  private static final int LAYOUT_ITEMYEARSELECTCONTENT = 111;

  private static final int LAYOUT_LAYOUTACCOUNTFOOTER = 112;

  private static final int LAYOUT_LAYOUTBARCHART = 113;

  /**
   * LAYOUT_LAYOUTEMPTYINTERVAL and the next constant belong to two separate layouts whose names
   * differ only by a "_48dp" part, and each has its own tag string, so a view tagged for one fails
   * the tag test of the other.
   */
  private static final int LAYOUT_LAYOUTEMPTYINTERVAL = 114;

  private static final int LAYOUT_LAYOUTEMPTYINTERVAL48DP = 115;

  private static final int LAYOUT_LAYOUTEMPTYTIPS = 116;

  private static final int LAYOUT_LAYOUTKEYBOARD = 117;

  private static final int LAYOUT_LAYOUTLINECHART = 118;

  private static final int LAYOUT_LAYOUTLOADING = 119;

  private static final int LAYOUT_LAYOUTMESSAGEFOOTER = 120;

  private static final int LAYOUT_LAYOUTNEEDLOGIN = 121;

  private static final int LAYOUT_LAYOUTPIECHART = 122;

  /**
   * Ids run without gaps, in alphabetical order of layout name, up to 124, followed by the later
   * additions activity_classification_bill (125) and activity_time_bill (126). 126 is the capacity
   * passed to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup. A new layout needs a constant
   * here, a put below, a case in the right helper, a case label in getDataBinder, and an
   * InnerLayoutIdLookup entry. If any of these is missing, the layout quietly resolves to null or
   * 0.
   */
  private static final int LAYOUT_NAVMAIN = 123;

  private static final int LAYOUT_NAVSEARCH = 124;

  /**
   * Although its name begins with ACTIVITY, this id is in the third group, so its binding is built
   * by internalGetViewDataBinding2 and not by the helper that serves the other activity layouts.
   */
  private static final int LAYOUT_ACTIVITYCLASSIFICATIONBILL = 125;

  /**
   * The round trip closes here: getLayoutId maps "layout/activity_time_bill_0" to
   * R.layout.activity_time_bill, INTERNAL_LAYOUT_ID_LOOKUP maps that to 126, and
   * internalGetViewDataBinding2 builds ActivityTimeBillBindingImpl for it.
   */
  private static final int LAYOUT_ACTIVITYTIMEBILL = 126;

  /**
   * Key is the R.layout resource id and value is the internal id above. The capacity of 126 equals
   * the number of puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(126);

  static {
    // The static block runs once during class initialisation, before any method of this class can
    // read the table. Each put stores an R.layout id as key and an internal id as value, and put
    // replaces any value already held for a key, so the table keeps exactly one internal id per
    // R.layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_detail, LAYOUT_ACTIVITYACCOUNTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_edit, LAYOUT_ACTIVITYACCOUNTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_hide, LAYOUT_ACTIVITYACCOUNTHIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_sort, LAYOUT_ACTIVITYACCOUNTSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book, LAYOUT_ACTIVITYBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_edit, LAYOUT_ACTIVITYBOOKEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_budget, LAYOUT_ACTIVITYBUDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calendar, LAYOUT_ACTIVITYCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chart, LAYOUT_ACTIVITYCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classification, LAYOUT_ACTIVITYCLASSIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classification_chart, LAYOUT_ACTIVITYCLASSIFICATIONCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classification_edit, LAYOUT_ACTIVITYCLASSIFICATIONEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_debt, LAYOUT_ACTIVITYDEBT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_debt_detail, LAYOUT_ACTIVITYDEBTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_debt_edit, LAYOUT_ACTIVITYDEBTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_export, LAYOUT_ACTIVITYEXPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friends, LAYOUT_ACTIVITYFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info, LAYOUT_ACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout, LAYOUT_ACTIVITYLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_notice, LAYOUT_ACTIVITYLOGOUTNOTICE);
    // Worked path: getDataBinder(component, view, R.layout.activity_main) reads 22 from this
    // entry, finds 22 among the first case group, and calls internalGetViewDataBinding0, which
    // returns a new ActivityMainBindingImpl when the view's tag equals "layout/activity_main_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_overview, LAYOUT_ACTIVITYOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_periodic_task, LAYOUT_ACTIVITYPERIODICTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_periodic_task_edit, LAYOUT_ACTIVITYPERIODICTASKEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record, LAYOUT_ACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reimbursement, LAYOUT_ACTIVITYREIMBURSEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reimbursement_action, LAYOUT_ACTIVITYREIMBURSEMENTACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_parse, LAYOUT_ACTIVITYSCANPARSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scheme, LAYOUT_ACTIVITYSCHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_book, LAYOUT_ACTIVITYSHAREBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_book_invite, LAYOUT_ACTIVITYSHAREBOOKINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_time_chart, LAYOUT_ACTIVITYTIMECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_preview, LAYOUT_ACTIVITYUSERPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wish, LAYOUT_ACTIVITYWISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wish_edit, LAYOUT_ACTIVITYWISHEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_account_overview, LAYOUT_CONTENTACCOUNTOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main_budget, LAYOUT_CONTENTMAINBUDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main_overview, LAYOUT_CONTENTMAINOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_account_edit, LAYOUT_DIALOGACCOUNTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_account_select, LAYOUT_DIALOGACCOUNTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bank_select, LAYOUT_DIALOGBANKSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_budget_classification_select, LAYOUT_DIALOGBUDGETCLASSIFICATIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_child_classification, LAYOUT_DIALOGCHILDCLASSIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_child_classification_select, LAYOUT_DIALOGCHILDCLASSIFICATIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_date_interval, LAYOUT_DIALOGDATEINTERVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_day_select, LAYOUT_DIALOGDAYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_budget, LAYOUT_DIALOGEDITBUDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_budget_classification, LAYOUT_DIALOGEDITBUDGETCLASSIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_nickname, LAYOUT_DIALOGEDITNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_handing_fee_edit, LAYOUT_DIALOGHANDINGFEEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout_check_phone, LAYOUT_DIALOGLOGOUTCHECKPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_parent_classification_select, LAYOUT_DIALOGPARENTCLASSIFICATIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_periodic_task_child_select, LAYOUT_DIALOGPERIODICTASKCHILDSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_periodic_task_parent_select, LAYOUT_DIALOGPERIODICTASKPARENTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_policy, LAYOUT_DIALOGPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_record_detail, LAYOUT_DIALOGRECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_record_image, LAYOUT_DIALOGRECORDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_refund_edit, LAYOUT_DIALOGREFUNDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_remark, LAYOUT_DIALOGREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_book_invite_code, LAYOUT_DIALOGSHAREBOOKINVITECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time_selection, LAYOUT_DIALOGTIMESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_year_select, LAYOUT_DIALOGYEARSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chart, LAYOUT_FRAGMENTCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classification, LAYOUT_FRAGMENTCLASSIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_debt, LAYOUT_FRAGMENTDEBT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_line_chart, LAYOUT_FRAGMENTLINECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pie_chart, LAYOUT_FRAGMENTPIECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record, LAYOUT_FRAGMENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reimbursable, LAYOUT_FRAGMENTREIMBURSABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reimbursed, LAYOUT_FRAGMENTREIMBURSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_content, LAYOUT_ITEMACCOUNTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_deactivate_header, LAYOUT_ITEMACCOUNTDEACTIVATEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_header, LAYOUT_ITEMACCOUNTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_select_content, LAYOUT_ITEMACCOUNTSELECTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_select_header, LAYOUT_ITEMACCOUNTSELECTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bank_content, LAYOUT_ITEMBANKCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book, LAYOUT_ITEMBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_background, LAYOUT_ITEMBOOKBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_user, LAYOUT_ITEMBOOKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_budet_classification, LAYOUT_ITEMBUDETCLASSIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classification, LAYOUT_ITEMCLASSIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_debt_content, LAYOUT_ITEMDEBTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friends, LAYOUT_ITEMFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_icon_content, LAYOUT_ITEMICONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_icon_header, LAYOUT_ITEMICONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_overflow_content, LAYOUT_ITEMOVERFLOWCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_periodic_task, LAYOUT_ITEMPERIODICTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product, LAYOUT_ITEMPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reimbursed_first, LAYOUT_ITEMREIMBURSEDFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reimbursed_second, LAYOUT_ITEMREIMBURSEDSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reimbursement_first, LAYOUT_ITEMREIMBURSEMENTFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reimbursement_second, LAYOUT_ITEMREIMBURSEMENTSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_content, LAYOUT_ITEMSEARCHCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_header, LAYOUT_ITEMSEARCHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_tag_account, LAYOUT_ITEMSEARCHTAGACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_tag_classification, LAYOUT_ITEMSEARCHTAGCLASSIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_chart, LAYOUT_ITEMTIMECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_selection, LAYOUT_ITEMTIMESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timeline_card, LAYOUT_ITEMTIMELINECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timeline_content, LAYOUT_ITEMTIMELINECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timeline_header, LAYOUT_ITEMTIMELINEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wish, LAYOUT_ITEMWISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_year_select_content, LAYOUT_ITEMYEARSELECTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_account_footer, LAYOUT_LAYOUTACCOUNTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_barchart, LAYOUT_LAYOUTBARCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_interval, LAYOUT_LAYOUTEMPTYINTERVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_interval_48dp, LAYOUT_LAYOUTEMPTYINTERVAL48DP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_tips, LAYOUT_LAYOUTEMPTYTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_keyboard, LAYOUT_LAYOUTKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_linechart, LAYOUT_LAYOUTLINECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading, LAYOUT_LAYOUTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_message_footer, LAYOUT_LAYOUTMESSAGEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_need_login, LAYOUT_LAYOUTNEEDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_piechart, LAYOUT_LAYOUTPIECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_main, LAYOUT_NAVMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_search, LAYOUT_NAVSEARCH);
    // These two puts come last, but their position has no effect on lookups: SparseIntArray keeps
    // its keys sorted and searches them, so any order of puts gives the same table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classification_bill, LAYOUT_ACTIVITYCLASSIFICATIONBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_time_bill, LAYOUT_ACTIVITYTIMEBILL);
  }

  /**
   * Builds bindings for internal ids 1 to 50. For a listed id it compares the view tag with the
   * single string that layout expects; a match returns a new binding over the given view and
   * component, and a mismatch throws IllegalArgumentException naming the layout and showing the
   * tag that arrived. It is called only from getDataBinder, which has already rejected a null tag.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYACCOUNTDETAIL: {
        // The literal is the receiver of equals, so a tag of any type can be compared without a
        // cast; a tag that is not a String, or a String with a different suffix, never matches and
        // leads to the throw below.
        if ("layout/activity_account_detail_0".equals(tag)) {
          // The binding is constructed over the view passed in, together with the caller's
          // component; this method inflates nothing itself.
          return new ActivityAccountDetailBindingImpl(component, view);
        }
        // The message joins the tag with +, which uses its toString, so it shows whatever object
        // arrived: a view tagged "layout/activity_book_0" but requested as activity_account_detail
        // produces "Received: layout/activity_book_0". The text never reads "Received: null" from
        // this path, because getDataBinder throws first on a null tag.
        throw new IllegalArgumentException("The tag for activity_account_detail is invalid. Received: " + tag);
      }
      // Each case block either returns or throws, so control never falls from one case into the
      // next, and the braces keep each block's scope separate.
      case  LAYOUT_ACTIVITYACCOUNTEDIT: {
        if ("layout/activity_account_edit_0".equals(tag)) {
          return new ActivityAccountEditBindingImpl(component, view);
        }
        // This is an IllegalArgumentException, while a missing tag is reported by getDataBinder as
        // a plain RuntimeException; a caller catching only IllegalArgumentException will catch a
        // wrong tag but not a missing one.
        throw new IllegalArgumentException("The tag for activity_account_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTHIDE: {
        if ("layout/activity_account_hide_0".equals(tag)) {
          return new ActivityAccountHideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_hide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTSORT: {
        if ("layout/activity_account_sort_0".equals(tag)) {
          return new ActivityAccountSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOK: {
        if ("layout/activity_book_0".equals(tag)) {
          return new ActivityBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKEDIT: {
        if ("layout/activity_book_edit_0".equals(tag)) {
          return new ActivityBookEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUDGET: {
        if ("layout/activity_budget_0".equals(tag)) {
          return new ActivityBudgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_budget is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALENDAR: {
        if ("layout/activity_calendar_0".equals(tag)) {
          return new ActivityCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHART: {
        if ("layout/activity_chart_0".equals(tag)) {
          return new ActivityChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chart is invalid. Received: " + tag);
      }
      // Matching is exact equality, not a prefix test, so the tags of
      // activity_classification_chart and activity_classification_edit, which begin with this
      // layout's name, do not match here.
      case  LAYOUT_ACTIVITYCLASSIFICATION: {
        if ("layout/activity_classification_0".equals(tag)) {
          return new ActivityClassificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_classification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLASSIFICATIONCHART: {
        if ("layout/activity_classification_chart_0".equals(tag)) {
          return new ActivityClassificationChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_classification_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLASSIFICATIONEDIT: {
        if ("layout/activity_classification_edit_0".equals(tag)) {
          return new ActivityClassificationEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_classification_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEBT: {
        if ("layout/activity_debt_0".equals(tag)) {
          return new ActivityDebtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_debt is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEBTDETAIL: {
        if ("layout/activity_debt_detail_0".equals(tag)) {
          return new ActivityDebtDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_debt_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEBTEDIT: {
        if ("layout/activity_debt_edit_0".equals(tag)) {
          return new ActivityDebtEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_debt_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPORT: {
        if ("layout/activity_export_0".equals(tag)) {
          return new ActivityExportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_export is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDS: {
        if ("layout/activity_friends_0".equals(tag)) {
          return new ActivityFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINFO: {
        if ("layout/activity_info_0".equals(tag)) {
          return new ActivityInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGOUT: {
        if ("layout/activity_logout_0".equals(tag)) {
          return new ActivityLogoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGOUTNOTICE: {
        if ("layout/activity_logout_notice_0".equals(tag)) {
          return new ActivityLogoutNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logout_notice is invalid. Received: " + tag);
      }
      // activity_main is an ordinary single-tag case: only the exact string
      // "layout/activity_main_0" yields ActivityMainBindingImpl.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOVERVIEW: {
        if ("layout/activity_overview_0".equals(tag)) {
          return new ActivityOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERIODICTASK: {
        if ("layout/activity_periodic_task_0".equals(tag)) {
          return new ActivityPeriodicTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_periodic_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERIODICTASKEDIT: {
        if ("layout/activity_periodic_task_edit_0".equals(tag)) {
          return new ActivityPeriodicTaskEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_periodic_task_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECORD: {
        if ("layout/activity_record_0".equals(tag)) {
          return new ActivityRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREIMBURSEMENT: {
        if ("layout/activity_reimbursement_0".equals(tag)) {
          return new ActivityReimbursementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reimbursement is invalid. Received: " + tag);
      }
      // activity_reimbursement_action has a tag of its own; a view tagged for
      // activity_reimbursement reaching this case is rejected, and the reverse holds in the case
      // above.
      case  LAYOUT_ACTIVITYREIMBURSEMENTACTION: {
        if ("layout/activity_reimbursement_action_0".equals(tag)) {
          return new ActivityReimbursementActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reimbursement_action is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANPARSE: {
        if ("layout/activity_scan_parse_0".equals(tag)) {
          return new ActivityScanParseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_parse is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHEME: {
        if ("layout/activity_scheme_0".equals(tag)) {
          return new ActivitySchemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scheme is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREBOOK: {
        if ("layout/activity_share_book_0".equals(tag)) {
          return new ActivityShareBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_book is invalid. Received: " + tag);
      }
      // As with the account and debt layouts, the invite layout and activity_share_book are told
      // apart only by their full tag strings.
      case  LAYOUT_ACTIVITYSHAREBOOKINVITE: {
        if ("layout/activity_share_book_invite_0".equals(tag)) {
          return new ActivityShareBookInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_book_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTIMECHART: {
        if ("layout/activity_time_chart_0".equals(tag)) {
          return new ActivityTimeChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_time_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERPREVIEW: {
        if ("layout/activity_user_preview_0".equals(tag)) {
          return new ActivityUserPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIP: {
        if ("layout/activity_vip_0".equals(tag)) {
          return new ActivityVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWISH: {
        if ("layout/activity_wish_0".equals(tag)) {
          return new ActivityWishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWISHEDIT: {
        if ("layout/activity_wish_edit_0".equals(tag)) {
          return new ActivityWishEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wish_edit is invalid. Received: " + tag);
      }
      // The three content_ layouts, ids 42 to 44, are grouped with the activities and dialogs in
      // this first helper.
      case  LAYOUT_CONTENTACCOUNTOVERVIEW: {
        if ("layout/content_account_overview_0".equals(tag)) {
          return new ContentAccountOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_account_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTMAINBUDGET: {
        if ("layout/content_main_budget_0".equals(tag)) {
          return new ContentMainBudgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_main_budget is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTMAINOVERVIEW: {
        if ("layout/content_main_overview_0".equals(tag)) {
          return new ContentMainOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_main_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGACCOUNTEDIT: {
        if ("layout/dialog_account_edit_0".equals(tag)) {
          return new DialogAccountEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_account_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGACCOUNTSELECT: {
        if ("layout/dialog_account_select_0".equals(tag)) {
          return new DialogAccountSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_account_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBANKSELECT: {
        if ("layout/dialog_bank_select_0".equals(tag)) {
          return new DialogBankSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bank_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBUDGETCLASSIFICATIONSELECT: {
        if ("layout/dialog_budget_classification_select_0".equals(tag)) {
          return new DialogBudgetClassificationSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_budget_classification_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHILDCLASSIFICATION: {
        if ("layout/dialog_child_classification_0".equals(tag)) {
          return new DialogChildClassificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_child_classification is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHILDCLASSIFICATIONSELECT: {
        if ("layout/dialog_child_classification_select_0".equals(tag)) {
          return new DialogChildClassificationSelectBindingImpl(component, view);
        }
        // This is the last case of the first helper; its tag
        // "layout/dialog_child_classification_select_0" and the shorter one for
        // dialog_child_classification differ, so each view must be tagged for exactly the layout
        // that was requested.
        throw new IllegalArgumentException("The tag for dialog_child_classification_select is invalid. Received: " + tag);
      }
    }
    // A null from here passes straight back through getDataBinder to its caller, the same result
    // an unknown layout gets, so no exception marks an id that lacks a case in this switch.
    return null;
  }

  /**
   * Same contract as the first helper, applied to ids 51 to 100: the dialogs from
   * dialog_date_interval on, the fragment layouts, and the item layouts up to
   * item_reimbursement_second.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_DIALOGDATEINTERVAL: {
        // Example: for id 51 a view tagged "layout/dialog_date_interval_0" gives a new
        // DialogDateIntervalBindingImpl, and any other tag throws with "dialog_date_interval" in
        // the message.
        if ("layout/dialog_date_interval_0".equals(tag)) {
          return new DialogDateIntervalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_date_interval is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDAYSELECT: {
        if ("layout/dialog_day_select_0".equals(tag)) {
          return new DialogDaySelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_day_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDITBUDGET: {
        if ("layout/dialog_edit_budget_0".equals(tag)) {
          return new DialogEditBudgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_budget is invalid. Received: " + tag);
      }
      // dialog_edit_budget_classification and dialog_edit_budget, one case above, share a prefix;
      // the exact comparison keeps their bindings apart.
      case  LAYOUT_DIALOGEDITBUDGETCLASSIFICATION: {
        if ("layout/dialog_edit_budget_classification_0".equals(tag)) {
          return new DialogEditBudgetClassificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_budget_classification is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDITNICKNAME: {
        if ("layout/dialog_edit_nickname_0".equals(tag)) {
          return new DialogEditNicknameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_nickname is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHANDINGFEEEDIT: {
        if ("layout/dialog_handing_fee_edit_0".equals(tag)) {
          return new DialogHandingFeeEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_handing_fee_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGOUTCHECKPHONE: {
        if ("layout/dialog_logout_check_phone_0".equals(tag)) {
          return new DialogLogoutCheckPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_logout_check_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPARENTCLASSIFICATIONSELECT: {
        if ("layout/dialog_parent_classification_select_0".equals(tag)) {
          return new DialogParentClassificationSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_parent_classification_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERIODICTASKCHILDSELECT: {
        if ("layout/dialog_periodic_task_child_select_0".equals(tag)) {
          return new DialogPeriodicTaskChildSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_periodic_task_child_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERIODICTASKPARENTSELECT: {
        if ("layout/dialog_periodic_task_parent_select_0".equals(tag)) {
          return new DialogPeriodicTaskParentSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_periodic_task_parent_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIVACYPOLICY: {
        if ("layout/dialog_privacy_policy_0".equals(tag)) {
          return new DialogPrivacyPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECORDDETAIL: {
        if ("layout/dialog_record_detail_0".equals(tag)) {
          return new DialogRecordDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_record_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECORDIMAGE: {
        if ("layout/dialog_record_image_0".equals(tag)) {
          return new DialogRecordImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_record_image is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREFUNDEDIT: {
        if ("layout/dialog_refund_edit_0".equals(tag)) {
          return new DialogRefundEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_refund_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREMARK: {
        if ("layout/dialog_remark_0".equals(tag)) {
          return new DialogRemarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_remark is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHAREBOOKINVITECODE: {
        if ("layout/dialog_share_book_invite_code_0".equals(tag)) {
          return new DialogShareBookInviteCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_book_invite_code is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTIMESELECTION: {
        if ("layout/dialog_time_selection_0".equals(tag)) {
          return new DialogTimeSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_time_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGYEARSELECT: {
        if ("layout/dialog_year_select_0".equals(tag)) {
          return new DialogYearSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_year_select is invalid. Received: " + tag);
      }
      // Fragment layouts follow the same tag rule as activities: the tag is "layout/", the layout
      // name and "_0", here "layout/fragment_account_0".
      case  LAYOUT_FRAGMENTACCOUNT: {
        if ("layout/fragment_account_0".equals(tag)) {
          return new FragmentAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHART: {
        if ("layout/fragment_chart_0".equals(tag)) {
          return new FragmentChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLASSIFICATION: {
        if ("layout/fragment_classification_0".equals(tag)) {
          return new FragmentClassificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_classification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEBT: {
        if ("layout/fragment_debt_0".equals(tag)) {
          return new FragmentDebtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_debt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLINECHART: {
        if ("layout/fragment_line_chart_0".equals(tag)) {
          return new FragmentLineChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_line_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPIECHART: {
        if ("layout/fragment_pie_chart_0".equals(tag)) {
          return new FragmentPieChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pie_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECORD: {
        if ("layout/fragment_record_0".equals(tag)) {
          return new FragmentRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREIMBURSABLE: {
        if ("layout/fragment_reimbursable_0".equals(tag)) {
          return new FragmentReimbursableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reimbursable is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREIMBURSED: {
        if ("layout/fragment_reimbursed_0".equals(tag)) {
          return new FragmentReimbursedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reimbursed is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACCOUNTCONTENT: {
        if ("layout/item_account_content_0".equals(tag)) {
          return new ItemAccountContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_account_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACCOUNTDEACTIVATEHEADER: {
        if ("layout/item_account_deactivate_header_0".equals(tag)) {
          return new ItemAccountDeactivateHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_account_deactivate_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACCOUNTHEADER: {
        if ("layout/item_account_header_0".equals(tag)) {
          return new ItemAccountHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_account_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACCOUNTSELECTCONTENT: {
        if ("layout/item_account_select_content_0".equals(tag)) {
          return new ItemAccountSelectContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_account_select_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACCOUNTSELECTHEADER: {
        if ("layout/item_account_select_header_0".equals(tag)) {
          return new ItemAccountSelectHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_account_select_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANKCONTENT: {
        if ("layout/item_bank_content_0".equals(tag)) {
          return new ItemBankContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bank_content is invalid. Received: " + tag);
      }
      // item_book, item_book_background and item_book_user are three separate cases; the tag for
      // item_book is a prefix of the other two but matches only itself.
      case  LAYOUT_ITEMBOOK: {
        if ("layout/item_book_0".equals(tag)) {
          return new ItemBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKBACKGROUND: {
        if ("layout/item_book_background_0".equals(tag)) {
          return new ItemBookBackgroundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_background is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKUSER: {
        if ("layout/item_book_user_0".equals(tag)) {
          return new ItemBookUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_user is invalid. Received: " + tag);
      }
      // The layout name item_budet_classification appears with the same spelling in the tag, the
      // binding class and the R.layout field, so all three must change together if the name
      // changes.
      case  LAYOUT_ITEMBUDETCLASSIFICATION: {
        if ("layout/item_budet_classification_0".equals(tag)) {
          return new ItemBudetClassificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_budet_classification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLASSIFICATION: {
        if ("layout/item_classification_0".equals(tag)) {
          return new ItemClassificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_classification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEBTCONTENT: {
        if ("layout/item_debt_content_0".equals(tag)) {
          return new ItemDebtContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_debt_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRIENDS: {
        if ("layout/item_friends_0".equals(tag)) {
          return new ItemFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMICONCONTENT: {
        if ("layout/item_icon_content_0".equals(tag)) {
          return new ItemIconContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_icon_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMICONHEADER: {
        if ("layout/item_icon_header_0".equals(tag)) {
          return new ItemIconHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_icon_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOVERFLOWCONTENT: {
        if ("layout/item_overflow_content_0".equals(tag)) {
          return new ItemOverflowContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_overflow_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERIODICTASK: {
        if ("layout/item_periodic_task_0".equals(tag)) {
          return new ItemPeriodicTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_periodic_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCT: {
        if ("layout/item_product_0".equals(tag)) {
          return new ItemProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
      }
      // The reimbursed and reimbursement item layouts come in "first" and "second" pairs, four
      // cases in all; each of the four has a tag and binding class of its own.
      case  LAYOUT_ITEMREIMBURSEDFIRST: {
        if ("layout/item_reimbursed_first_0".equals(tag)) {
          return new ItemReimbursedFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reimbursed_first is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREIMBURSEDSECOND: {
        if ("layout/item_reimbursed_second_0".equals(tag)) {
          return new ItemReimbursedSecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reimbursed_second is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREIMBURSEMENTFIRST: {
        if ("layout/item_reimbursement_first_0".equals(tag)) {
          return new ItemReimbursementFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reimbursement_first is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREIMBURSEMENTSECOND: {
        if ("layout/item_reimbursement_second_0".equals(tag)) {
          return new ItemReimbursementSecondBindingImpl(component, view);
        }
        // Last case of the second helper; ids above 100 are never sent here by getDataBinder.
        throw new IllegalArgumentException("The tag for item_reimbursement_second is invalid. Received: " + tag);
      }
    }
    // Same fall-out path as in the first helper: null returned without an exception.
    return null;
  }

  /**
   * Handles internal ids 101 to 126, from LAYOUT_ITEMSEARCHCONTENT through
   * LAYOUT_ACTIVITYTIMEBILL. This matches the third case group in getDataBinder.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Besides the search, timeline, chart and other item or layout entries, this switch also holds
    // the two activity layouts whose ids, 125 and 126, come after nav_search.
    switch(internalId) {
      case  LAYOUT_ITEMSEARCHCONTENT: {
        if ("layout/item_search_content_0".equals(tag)) {
          return new ItemSearchContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHEADER: {
        if ("layout/item_search_header_0".equals(tag)) {
          return new ItemSearchHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_header is invalid. Received: " + tag);
      }
      // The two search tag layouts, for accounts and for classifications, are separate cases with
      // separate tags.
      case  LAYOUT_ITEMSEARCHTAGACCOUNT: {
        if ("layout/item_search_tag_account_0".equals(tag)) {
          return new ItemSearchTagAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_tag_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHTAGCLASSIFICATION: {
        if ("layout/item_search_tag_classification_0".equals(tag)) {
          return new ItemSearchTagClassificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_tag_classification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIMECHART: {
        if ("layout/item_time_chart_0".equals(tag)) {
          return new ItemTimeChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_time_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIMESELECTION: {
        if ("layout/item_time_selection_0".equals(tag)) {
          return new ItemTimeSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_time_selection is invalid. Received: " + tag);
      }
      // item_timeline_card, item_timeline_content and item_timeline_header are three cases, ids
      // 107 to 109, each building its own binding class.
      case  LAYOUT_ITEMTIMELINECARD: {
        if ("layout/item_timeline_card_0".equals(tag)) {
          return new ItemTimelineCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_timeline_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIMELINECONTENT: {
        if ("layout/item_timeline_content_0".equals(tag)) {
          return new ItemTimelineContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_timeline_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIMELINEHEADER: {
        if ("layout/item_timeline_header_0".equals(tag)) {
          return new ItemTimelineHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_timeline_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWISH: {
        if ("layout/item_wish_0".equals(tag)) {
          return new ItemWishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wish is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMYEARSELECTCONTENT: {
        if ("layout/item_year_select_content_0".equals(tag)) {
          return new ItemYearSelectContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_year_select_content is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACCOUNTFOOTER: {
        if ("layout/layout_account_footer_0".equals(tag)) {
          return new LayoutAccountFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_account_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBARCHART: {
        if ("layout/layout_barchart_0".equals(tag)) {
          return new LayoutBarchartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_barchart is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTYINTERVAL: {
        if ("layout/layout_empty_interval_0".equals(tag)) {
          return new LayoutEmptyIntervalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_interval is invalid. Received: " + tag);
      }
      // The tag for this layout keeps the "48dp" part of the name before the "_0" suffix, so a
      // view tagged for layout_empty_interval fails here.
      case  LAYOUT_LAYOUTEMPTYINTERVAL48DP: {
        if ("layout/layout_empty_interval_48dp_0".equals(tag)) {
          return new LayoutEmptyInterval48dpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_interval_48dp is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTYTIPS: {
        if ("layout/layout_empty_tips_0".equals(tag)) {
          return new LayoutEmptyTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTKEYBOARD: {
        if ("layout/layout_keyboard_0".equals(tag)) {
          return new LayoutKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_keyboard is invalid. Received: " + tag);
      }
      // The bar, line and pie chart layouts are separate cases in this switch, at ids 113, 118 and
      // 122.
      case  LAYOUT_LAYOUTLINECHART: {
        if ("layout/layout_linechart_0".equals(tag)) {
          return new LayoutLinechartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_linechart is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOADING: {
        if ("layout/layout_loading_0".equals(tag)) {
          return new LayoutLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMESSAGEFOOTER: {
        if ("layout/layout_message_footer_0".equals(tag)) {
          return new LayoutMessageFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_message_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEEDLOGIN: {
        if ("layout/layout_need_login_0".equals(tag)) {
          return new LayoutNeedLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_need_login is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPIECHART: {
        if ("layout/layout_piechart_0".equals(tag)) {
          return new LayoutPiechartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_piechart is invalid. Received: " + tag);
      }
      // nav_main and nav_search are the only nav_ layouts; they are served by this helper at ids
      // 123 and 124.
      case  LAYOUT_NAVMAIN: {
        if ("layout/nav_main_0".equals(tag)) {
          return new NavMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_main is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVSEARCH: {
        if ("layout/nav_search_0".equals(tag)) {
          return new NavSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_search is invalid. Received: " + tag);
      }
      // This case and the next are the activity layouts served by the third helper; their tag and
      // R.layout entries come last in both lookup tables as well.
      case  LAYOUT_ACTIVITYCLASSIFICATIONBILL: {
        if ("layout/activity_classification_bill_0".equals(tag)) {
          return new ActivityClassificationBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_classification_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTIMEBILL: {
        if ("layout/activity_time_bill_0".equals(tag)) {
          return new ActivityTimeBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_time_bill is invalid. Received: " + tag);
      }
    }
    // As in the other helpers, reaching this line returns null silently to getDataBinder.
    return null;
  }

  /**
   * Returns a new ArrayList holding fresh instances of two other mappers on each call; nothing is
   * cached, so every call allocates three objects. They are the mappers tried for layouts and ids
   * this class does not resolve.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below, so the list does not need to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The androidx baseAdapters mapper is added first and the com.chad.library mapper second; the
    // list hands them to the caller in that order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the id up in InnerBrLookup.sKeys; SparseArray.get returns null for an id it does not
   * hold, so ids outside 0 to 82 give null. Examples: 0 gives "_all" and 29 gives "handlers". The
   * first call also triggers InnerBrLookup's static block.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Translates the layout id, checks the root view's tag, then hands off to one helper by case
   * group. For a layout id this class does not know it returns null without reading the view's tag
   * at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is not a key in the table, get returns 0, the test
    // below fails, and the method goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and that same object is passed to the helper, so the helper compares
      // exactly the value that passed the null check here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag ends here with a RuntimeException; the
        // exception propagates instead of a null result, so a tagless view for one of this
        // module's layouts is reported rather than treated like an unknown layout.
        throw new RuntimeException("view must have a tag");
      }
      // The three case groups are exactly the contiguous ranges 1–50, 51–100 and 101–126. An id
      // listed here but sent to the wrong helper reaches that helper's "return null".
      switch(localizedLayoutId) {
        // The stacked labels fall through to the single block at the end of the group; that block
        // returns, so control never runs on into the next group.
        case  LAYOUT_ACTIVITYACCOUNTDETAIL:
        case  LAYOUT_ACTIVITYACCOUNTEDIT:
        case  LAYOUT_ACTIVITYACCOUNTHIDE:
        case  LAYOUT_ACTIVITYACCOUNTSORT:
        case  LAYOUT_ACTIVITYBOOK:
        case  LAYOUT_ACTIVITYBOOKEDIT:
        case  LAYOUT_ACTIVITYBUDGET:
        case  LAYOUT_ACTIVITYCALENDAR:
        case  LAYOUT_ACTIVITYCHART:
        case  LAYOUT_ACTIVITYCLASSIFICATION:
        case  LAYOUT_ACTIVITYCLASSIFICATIONCHART:
        case  LAYOUT_ACTIVITYCLASSIFICATIONEDIT:
        case  LAYOUT_ACTIVITYDEBT:
        case  LAYOUT_ACTIVITYDEBTDETAIL:
        case  LAYOUT_ACTIVITYDEBTEDIT:
        case  LAYOUT_ACTIVITYEXPORT:
        case  LAYOUT_ACTIVITYFRIENDS:
        case  LAYOUT_ACTIVITYINFO:
        case  LAYOUT_ACTIVITYLOGIN:
        case  LAYOUT_ACTIVITYLOGOUT:
        case  LAYOUT_ACTIVITYLOGOUTNOTICE:
        case  LAYOUT_ACTIVITYMAIN:
        case  LAYOUT_ACTIVITYOVERVIEW:
        case  LAYOUT_ACTIVITYPERIODICTASK:
        case  LAYOUT_ACTIVITYPERIODICTASKEDIT:
        case  LAYOUT_ACTIVITYRECORD:
        case  LAYOUT_ACTIVITYREIMBURSEMENT:
        case  LAYOUT_ACTIVITYREIMBURSEMENTACTION:
        case  LAYOUT_ACTIVITYSCANPARSE:
        case  LAYOUT_ACTIVITYSCHEME:
        case  LAYOUT_ACTIVITYSEARCH:
        case  LAYOUT_ACTIVITYSETTINGS:
        case  LAYOUT_ACTIVITYSHAREBOOK:
        case  LAYOUT_ACTIVITYSHAREBOOKINVITE:
        case  LAYOUT_ACTIVITYSPLASH:
        case  LAYOUT_ACTIVITYTIMECHART:
        case  LAYOUT_ACTIVITYUSERPREVIEW:
        case  LAYOUT_ACTIVITYVIP:
        case  LAYOUT_ACTIVITYWEBVIEW:
        case  LAYOUT_ACTIVITYWISH:
        case  LAYOUT_ACTIVITYWISHEDIT:
        case  LAYOUT_CONTENTACCOUNTOVERVIEW:
        case  LAYOUT_CONTENTMAINBUDGET:
        case  LAYOUT_CONTENTMAINOVERVIEW:
        case  LAYOUT_DIALOGACCOUNTEDIT:
        case  LAYOUT_DIALOGACCOUNTSELECT:
        case  LAYOUT_DIALOGBANKSELECT:
        case  LAYOUT_DIALOGBUDGETCLASSIFICATIONSELECT:
        case  LAYOUT_DIALOGCHILDCLASSIFICATION:
        case  LAYOUT_DIALOGCHILDCLASSIFICATIONSELECT: {
          // The helper's result is returned as is: a new binding, or an IllegalArgumentException
          // from a tag mismatch that propagates to the caller.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case  LAYOUT_DIALOGDATEINTERVAL:
        case  LAYOUT_DIALOGDAYSELECT:
        case  LAYOUT_DIALOGEDITBUDGET:
        case  LAYOUT_DIALOGEDITBUDGETCLASSIFICATION:
        case  LAYOUT_DIALOGEDITNICKNAME:
        case  LAYOUT_DIALOGHANDINGFEEEDIT:
        case  LAYOUT_DIALOGLOGOUTCHECKPHONE:
        case  LAYOUT_DIALOGPARENTCLASSIFICATIONSELECT:
        case  LAYOUT_DIALOGPERIODICTASKCHILDSELECT:
        case  LAYOUT_DIALOGPERIODICTASKPARENTSELECT:
        case  LAYOUT_DIALOGPRIVACYPOLICY:
        case  LAYOUT_DIALOGRECORDDETAIL:
        case  LAYOUT_DIALOGRECORDIMAGE:
        case  LAYOUT_DIALOGREFUNDEDIT:
        case  LAYOUT_DIALOGREMARK:
        case  LAYOUT_DIALOGSHAREBOOKINVITECODE:
        case  LAYOUT_DIALOGTIMESELECTION:
        case  LAYOUT_DIALOGYEARSELECT:
        case  LAYOUT_FRAGMENTACCOUNT:
        case  LAYOUT_FRAGMENTCHART:
        case  LAYOUT_FRAGMENTCLASSIFICATION:
        case  LAYOUT_FRAGMENTDEBT:
        case  LAYOUT_FRAGMENTLINECHART:
        case  LAYOUT_FRAGMENTMAIN:
        case  LAYOUT_FRAGMENTPIECHART:
        case  LAYOUT_FRAGMENTRECORD:
        case  LAYOUT_FRAGMENTREIMBURSABLE:
        case  LAYOUT_FRAGMENTREIMBURSED:
        case  LAYOUT_ITEMACCOUNTCONTENT:
        case  LAYOUT_ITEMACCOUNTDEACTIVATEHEADER:
        case  LAYOUT_ITEMACCOUNTHEADER:
        case  LAYOUT_ITEMACCOUNTSELECTCONTENT:
        case  LAYOUT_ITEMACCOUNTSELECTHEADER:
        case  LAYOUT_ITEMBANKCONTENT:
        case  LAYOUT_ITEMBOOK:
        case  LAYOUT_ITEMBOOKBACKGROUND:
        case  LAYOUT_ITEMBOOKUSER:
        case  LAYOUT_ITEMBUDETCLASSIFICATION:
        case  LAYOUT_ITEMCLASSIFICATION:
        case  LAYOUT_ITEMDEBTCONTENT:
        case  LAYOUT_ITEMFRIENDS:
        case  LAYOUT_ITEMICONCONTENT:
        case  LAYOUT_ITEMICONHEADER:
        case  LAYOUT_ITEMOVERFLOWCONTENT:
        case  LAYOUT_ITEMPERIODICTASK:
        case  LAYOUT_ITEMPRODUCT:
        case  LAYOUT_ITEMREIMBURSEDFIRST:
        case  LAYOUT_ITEMREIMBURSEDSECOND:
        case  LAYOUT_ITEMREIMBURSEMENTFIRST:
        case  LAYOUT_ITEMREIMBURSEMENTSECOND: {
          // Same hand-off for the second group; the localized id, not the R.layout id, is what the
          // helper switches on.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case  LAYOUT_ITEMSEARCHCONTENT:
        case  LAYOUT_ITEMSEARCHHEADER:
        case  LAYOUT_ITEMSEARCHTAGACCOUNT:
        case  LAYOUT_ITEMSEARCHTAGCLASSIFICATION:
        case  LAYOUT_ITEMTIMECHART:
        case  LAYOUT_ITEMTIMESELECTION:
        case  LAYOUT_ITEMTIMELINECARD:
        case  LAYOUT_ITEMTIMELINECONTENT:
        case  LAYOUT_ITEMTIMELINEHEADER:
        case  LAYOUT_ITEMWISH:
        case  LAYOUT_ITEMYEARSELECTCONTENT:
        case  LAYOUT_LAYOUTACCOUNTFOOTER:
        case  LAYOUT_LAYOUTBARCHART:
        case  LAYOUT_LAYOUTEMPTYINTERVAL:
        case  LAYOUT_LAYOUTEMPTYINTERVAL48DP:
        case  LAYOUT_LAYOUTEMPTYTIPS:
        case  LAYOUT_LAYOUTKEYBOARD:
        case  LAYOUT_LAYOUTLINECHART:
        case  LAYOUT_LAYOUTLOADING:
        case  LAYOUT_LAYOUTMESSAGEFOOTER:
        case  LAYOUT_LAYOUTNEEDLOGIN:
        case  LAYOUT_LAYOUTPIECHART:
        case  LAYOUT_NAVMAIN:
        case  LAYOUT_NAVSEARCH:
        case  LAYOUT_ACTIVITYCLASSIFICATIONBILL:
        case  LAYOUT_ACTIVITYTIMEBILL: {
          // Third hand-off; these 26 labels, 101 to 126, mirror the 26 cases of
          // internalGetViewDataBinding2.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the table has no entry for layoutId, giving 0, or when the id is positive but
    // matches no case label.
    return null;
  }

  /**
   * Maps a root tag string back to its R.layout id, or 0 when the tag is null or unknown. Passing
   * a non-zero result to getDataBinder leads to the same layout whose tag was given, since both
   * directions use the same strings.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null test comes first, so the map is never queried with a null key and null gets the
    // same 0 as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key; for example "layout/activity_main" without the
    // "_0" suffix is not a key, so the result is null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test; unboxing a null directly would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a layout bound over several root views; only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always has an
    // element to read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same R.layout to internal id translation as the single-view method; an unknown layout skips
    // the tag read and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the tags of the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same exception and message as in the single-view method, so a known layout whose first
        // view lacks a tag fails here as well.
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so for any known layout the method returns null once the tag
      // check passes. None of the 126 layouts is handled as a multi-root layout.
      switch(localizedLayoutId) {
      }
    }
    // Every path through this method that does not throw ends here.
    return null;
  }

  /**
   * Holds the BR-id-to-name table in a static nested class; under Java's class initialisation
   * rules its static block runs on the first access to sKeys, so the table is built on the first
   * convertBrIdToString call rather than when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 83 matches the puts below, which use every id from 0 to 82.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(83);

    static {
      // Id 0 is stored as "_all", so convertBrIdToString(0) returns that name rather than null.
      sKeys.put(0, "_all");
      sKeys.put(1, "account");
      sKeys.put(2, "assets");
      sKeys.put(3, "avg_outlay");
      sKeys.put(4, "billing_day");
      sKeys.put(5, "book");
      sKeys.put(6, "book_user_size");
      sKeys.put(7, "borrow");
      // Ids 26 and 27 are distinct names that differ only in spelling; convertBrIdToString returns
      // exactly the stored spelling for each id and does not treat them as the same name.
      sKeys.put(8, "borrow_date");
      sKeys.put(9, "budge");
      // "classification" at 10 and "parentClassification" at 44 are unrelated entries; the table
      // links nothing between names.
      sKeys.put(10, "classification");
      sKeys.put(11, "cleared_count");
      sKeys.put(12, "code");
      sKeys.put(13, "count");
      sKeys.put(14, "creator_user");
      sKeys.put(15, "cumulative");
      sKeys.put(16, "cur_year");
      sKeys.put(17, "current");
      sKeys.put(18, "data");
      sKeys.put(19, "day");
      sKeys.put(20, "day_avg_outlay");
      sKeys.put(21, "debt");
      sKeys.put(22, "editor_user");
      sKeys.put(23, "end_date");
      sKeys.put(24, "err_msg");
      sKeys.put(25, "free_vip_type");
      sKeys.put(26, "fromAccount");
      sKeys.put(27, "from_account");
      // "handingFee" at 28 and "phone" here are single entries; unlike the account names, neither
      // has a second spelling in the table.
      sKeys.put(28, "handingFee");
      sKeys.put(29, "handlers");
      sKeys.put(30, "hidden_assets");
      sKeys.put(31, "is_bind_phone");
      sKeys.put(32, "is_custom");
      sKeys.put(33, "is_hide");
      sKeys.put(34, "is_vip");
      sKeys.put(35, "lend");
      sKeys.put(36, "max_amount");
      sKeys.put(37, "min_amount");
      sKeys.put(38, "need_verify_phone");
      sKeys.put(39, "need_verify_wx");
      sKeys.put(40, "net_assets");
      sKeys.put(41, "node");
      sKeys.put(42, "notice");
      sKeys.put(43, "parent");
      sKeys.put(44, "parentClassification");
      sKeys.put(45, "period");
      sKeys.put(46, "phone");
      sKeys.put(47, "processing_count");
      sKeys.put(48, "product");
      sKeys.put(49, "referrer");
      sKeys.put(50, "remaining_budget");
      sKeys.put(51, "remaining_day_avg_outlay");
      sKeys.put(52, "repayment_day");
      sKeys.put(53, "return_date");
      sKeys.put(54, "role");
      sKeys.put(55, "show_gift_card");
      sKeys.put(56, "start_date");
      sKeys.put(57, "start_day");
      sKeys.put(58, "sub_num");
      sKeys.put(59, "sub_title");
      sKeys.put(60, "sum_amount");
      sKeys.put(61, "target");
      sKeys.put(62, "target_date");
      sKeys.put(63, "task_id");
      sKeys.put(64, "title");
      sKeys.put(65, "toAccount");
      // Like ids 26 and 27, ids 65 and 66 are two spellings of one name kept as separate entries.
      sKeys.put(66, "to_account");
      sKeys.put(67, "total");
      sKeys.put(68, "total_amount");
      sKeys.put(69, "total_assets");
      sKeys.put(70, "total_budget");
      sKeys.put(71, "total_choose_amount");
      sKeys.put(72, "total_liability");
      sKeys.put(73, "total_outlay");
      sKeys.put(74, "total_records");
      sKeys.put(75, "total_reimbursable");
      sKeys.put(76, "type");
      sKeys.put(77, "user");
      sKeys.put(78, "userinfo");
      sKeys.put(79, "verify_phone_state");
      sKeys.put(80, "verify_wx_state");
      sKeys.put(81, "video_loading");
      // Id 82 is the highest key, so any id of 83 or above returns null from convertBrIdToString.
      sKeys.put(82, "year");
    }
  }

  /**
   * Holds the tag-to-layout map; as with InnerBrLookup, its static block runs when sKeys is first
   * read, which happens on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 126 entries, one for every tag that the helper switches accept.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(126);

    static {
      // Keys are the same strings the helper cases compare against, and values are R.layout ids,
      // not internal ids. Example: "layout/activity_account_detail_0" gives
      // R.layout.activity_account_detail, which INTERNAL_LAYOUT_ID_LOOKUP then maps to 1.
      sKeys.put("layout/activity_account_detail_0", com.lanrimex.hab.R.layout.activity_account_detail);
      sKeys.put("layout/activity_account_edit_0", com.lanrimex.hab.R.layout.activity_account_edit);
      sKeys.put("layout/activity_account_hide_0", com.lanrimex.hab.R.layout.activity_account_hide);
      sKeys.put("layout/activity_account_sort_0", com.lanrimex.hab.R.layout.activity_account_sort);
      sKeys.put("layout/activity_book_0", com.lanrimex.hab.R.layout.activity_book);
      sKeys.put("layout/activity_book_edit_0", com.lanrimex.hab.R.layout.activity_book_edit);
      sKeys.put("layout/activity_budget_0", com.lanrimex.hab.R.layout.activity_budget);
      sKeys.put("layout/activity_calendar_0", com.lanrimex.hab.R.layout.activity_calendar);
      sKeys.put("layout/activity_chart_0", com.lanrimex.hab.R.layout.activity_chart);
      sKeys.put("layout/activity_classification_0", com.lanrimex.hab.R.layout.activity_classification);
      sKeys.put("layout/activity_classification_chart_0", com.lanrimex.hab.R.layout.activity_classification_chart);
      sKeys.put("layout/activity_classification_edit_0", com.lanrimex.hab.R.layout.activity_classification_edit);
      sKeys.put("layout/activity_debt_0", com.lanrimex.hab.R.layout.activity_debt);
      sKeys.put("layout/activity_debt_detail_0", com.lanrimex.hab.R.layout.activity_debt_detail);
      sKeys.put("layout/activity_debt_edit_0", com.lanrimex.hab.R.layout.activity_debt_edit);
      sKeys.put("layout/activity_export_0", com.lanrimex.hab.R.layout.activity_export);
      sKeys.put("layout/activity_friends_0", com.lanrimex.hab.R.layout.activity_friends);
      sKeys.put("layout/activity_info_0", com.lanrimex.hab.R.layout.activity_info);
      sKeys.put("layout/activity_login_0", com.lanrimex.hab.R.layout.activity_login);
      sKeys.put("layout/activity_logout_0", com.lanrimex.hab.R.layout.activity_logout);
      sKeys.put("layout/activity_logout_notice_0", com.lanrimex.hab.R.layout.activity_logout_notice);
      // Reverse of the activity_main example: getLayoutId("layout/activity_main_0") returns
      // R.layout.activity_main, and getDataBinder turns that into internal id 22.
      sKeys.put("layout/activity_main_0", com.lanrimex.hab.R.layout.activity_main);
      sKeys.put("layout/activity_overview_0", com.lanrimex.hab.R.layout.activity_overview);
      sKeys.put("layout/activity_periodic_task_0", com.lanrimex.hab.R.layout.activity_periodic_task);
      sKeys.put("layout/activity_periodic_task_edit_0", com.lanrimex.hab.R.layout.activity_periodic_task_edit);
      sKeys.put("layout/activity_record_0", com.lanrimex.hab.R.layout.activity_record);
      sKeys.put("layout/activity_reimbursement_0", com.lanrimex.hab.R.layout.activity_reimbursement);
      sKeys.put("layout/activity_reimbursement_action_0", com.lanrimex.hab.R.layout.activity_reimbursement_action);
      sKeys.put("layout/activity_scan_parse_0", com.lanrimex.hab.R.layout.activity_scan_parse);
      sKeys.put("layout/activity_scheme_0", com.lanrimex.hab.R.layout.activity_scheme);
      sKeys.put("layout/activity_search_0", com.lanrimex.hab.R.layout.activity_search);
      sKeys.put("layout/activity_settings_0", com.lanrimex.hab.R.layout.activity_settings);
      sKeys.put("layout/activity_share_book_0", com.lanrimex.hab.R.layout.activity_share_book);
      sKeys.put("layout/activity_share_book_invite_0", com.lanrimex.hab.R.layout.activity_share_book_invite);
      sKeys.put("layout/activity_splash_0", com.lanrimex.hab.R.layout.activity_splash);
      sKeys.put("layout/activity_time_chart_0", com.lanrimex.hab.R.layout.activity_time_chart);
      sKeys.put("layout/activity_user_preview_0", com.lanrimex.hab.R.layout.activity_user_preview);
      sKeys.put("layout/activity_vip_0", com.lanrimex.hab.R.layout.activity_vip);
      sKeys.put("layout/activity_web_view_0", com.lanrimex.hab.R.layout.activity_web_view);
      sKeys.put("layout/activity_wish_0", com.lanrimex.hab.R.layout.activity_wish);
      sKeys.put("layout/activity_wish_edit_0", com.lanrimex.hab.R.layout.activity_wish_edit);
      sKeys.put("layout/content_account_overview_0", com.lanrimex.hab.R.layout.content_account_overview);
      sKeys.put("layout/content_main_budget_0", com.lanrimex.hab.R.layout.content_main_budget);
      sKeys.put("layout/content_main_overview_0", com.lanrimex.hab.R.layout.content_main_overview);
      sKeys.put("layout/dialog_account_edit_0", com.lanrimex.hab.R.layout.dialog_account_edit);
      sKeys.put("layout/dialog_account_select_0", com.lanrimex.hab.R.layout.dialog_account_select);
      sKeys.put("layout/dialog_bank_select_0", com.lanrimex.hab.R.layout.dialog_bank_select);
      sKeys.put("layout/dialog_budget_classification_select_0", com.lanrimex.hab.R.layout.dialog_budget_classification_select);
      sKeys.put("layout/dialog_child_classification_0", com.lanrimex.hab.R.layout.dialog_child_classification);
      sKeys.put("layout/dialog_child_classification_select_0", com.lanrimex.hab.R.layout.dialog_child_classification_select);
      sKeys.put("layout/dialog_date_interval_0", com.lanrimex.hab.R.layout.dialog_date_interval);
      sKeys.put("layout/dialog_day_select_0", com.lanrimex.hab.R.layout.dialog_day_select);
      sKeys.put("layout/dialog_edit_budget_0", com.lanrimex.hab.R.layout.dialog_edit_budget);
      sKeys.put("layout/dialog_edit_budget_classification_0", com.lanrimex.hab.R.layout.dialog_edit_budget_classification);
      sKeys.put("layout/dialog_edit_nickname_0", com.lanrimex.hab.R.layout.dialog_edit_nickname);
      sKeys.put("layout/dialog_handing_fee_edit_0", com.lanrimex.hab.R.layout.dialog_handing_fee_edit);
      sKeys.put("layout/dialog_logout_check_phone_0", com.lanrimex.hab.R.layout.dialog_logout_check_phone);
      sKeys.put("layout/dialog_parent_classification_select_0", com.lanrimex.hab.R.layout.dialog_parent_classification_select);
      sKeys.put("layout/dialog_periodic_task_child_select_0", com.lanrimex.hab.R.layout.dialog_periodic_task_child_select);
      sKeys.put("layout/dialog_periodic_task_parent_select_0", com.lanrimex.hab.R.layout.dialog_periodic_task_parent_select);
      sKeys.put("layout/dialog_privacy_policy_0", com.lanrimex.hab.R.layout.dialog_privacy_policy);
      sKeys.put("layout/dialog_record_detail_0", com.lanrimex.hab.R.layout.dialog_record_detail);
      sKeys.put("layout/dialog_record_image_0", com.lanrimex.hab.R.layout.dialog_record_image);
      sKeys.put("layout/dialog_refund_edit_0", com.lanrimex.hab.R.layout.dialog_refund_edit);
      sKeys.put("layout/dialog_remark_0", com.lanrimex.hab.R.layout.dialog_remark);
      sKeys.put("layout/dialog_share_book_invite_code_0", com.lanrimex.hab.R.layout.dialog_share_book_invite_code);
      sKeys.put("layout/dialog_time_selection_0", com.lanrimex.hab.R.layout.dialog_time_selection);
      sKeys.put("layout/dialog_year_select_0", com.lanrimex.hab.R.layout.dialog_year_select);
      sKeys.put("layout/fragment_account_0", com.lanrimex.hab.R.layout.fragment_account);
      sKeys.put("layout/fragment_chart_0", com.lanrimex.hab.R.layout.fragment_chart);
      sKeys.put("layout/fragment_classification_0", com.lanrimex.hab.R.layout.fragment_classification);
      sKeys.put("layout/fragment_debt_0", com.lanrimex.hab.R.layout.fragment_debt);
      sKeys.put("layout/fragment_line_chart_0", com.lanrimex.hab.R.layout.fragment_line_chart);
      sKeys.put("layout/fragment_main_0", com.lanrimex.hab.R.layout.fragment_main);
      sKeys.put("layout/fragment_pie_chart_0", com.lanrimex.hab.R.layout.fragment_pie_chart);
      sKeys.put("layout/fragment_record_0", com.lanrimex.hab.R.layout.fragment_record);
      sKeys.put("layout/fragment_reimbursable_0", com.lanrimex.hab.R.layout.fragment_reimbursable);
      sKeys.put("layout/fragment_reimbursed_0", com.lanrimex.hab.R.layout.fragment_reimbursed);
      sKeys.put("layout/item_account_content_0", com.lanrimex.hab.R.layout.item_account_content);
      sKeys.put("layout/item_account_deactivate_header_0", com.lanrimex.hab.R.layout.item_account_deactivate_header);
      sKeys.put("layout/item_account_header_0", com.lanrimex.hab.R.layout.item_account_header);
      sKeys.put("layout/item_account_select_content_0", com.lanrimex.hab.R.layout.item_account_select_content);
      sKeys.put("layout/item_account_select_header_0", com.lanrimex.hab.R.layout.item_account_select_header);
      sKeys.put("layout/item_bank_content_0", com.lanrimex.hab.R.layout.item_bank_content);
      sKeys.put("layout/item_book_0", com.lanrimex.hab.R.layout.item_book);
      sKeys.put("layout/item_book_background_0", com.lanrimex.hab.R.layout.item_book_background);
      sKeys.put("layout/item_book_user_0", com.lanrimex.hab.R.layout.item_book_user);
      sKeys.put("layout/item_budet_classification_0", com.lanrimex.hab.R.layout.item_budet_classification);
      sKeys.put("layout/item_classification_0", com.lanrimex.hab.R.layout.item_classification);
      sKeys.put("layout/item_debt_content_0", com.lanrimex.hab.R.layout.item_debt_content);
      sKeys.put("layout/item_friends_0", com.lanrimex.hab.R.layout.item_friends);
      sKeys.put("layout/item_icon_content_0", com.lanrimex.hab.R.layout.item_icon_content);
      sKeys.put("layout/item_icon_header_0", com.lanrimex.hab.R.layout.item_icon_header);
      sKeys.put("layout/item_overflow_content_0", com.lanrimex.hab.R.layout.item_overflow_content);
      sKeys.put("layout/item_periodic_task_0", com.lanrimex.hab.R.layout.item_periodic_task);
      sKeys.put("layout/item_product_0", com.lanrimex.hab.R.layout.item_product);
      sKeys.put("layout/item_reimbursed_first_0", com.lanrimex.hab.R.layout.item_reimbursed_first);
      sKeys.put("layout/item_reimbursed_second_0", com.lanrimex.hab.R.layout.item_reimbursed_second);
      sKeys.put("layout/item_reimbursement_first_0", com.lanrimex.hab.R.layout.item_reimbursement_first);
      sKeys.put("layout/item_reimbursement_second_0", com.lanrimex.hab.R.layout.item_reimbursement_second);
      sKeys.put("layout/item_search_content_0", com.lanrimex.hab.R.layout.item_search_content);
      sKeys.put("layout/item_search_header_0", com.lanrimex.hab.R.layout.item_search_header);
      sKeys.put("layout/item_search_tag_account_0", com.lanrimex.hab.R.layout.item_search_tag_account);
      sKeys.put("layout/item_search_tag_classification_0", com.lanrimex.hab.R.layout.item_search_tag_classification);
      sKeys.put("layout/item_time_chart_0", com.lanrimex.hab.R.layout.item_time_chart);
      sKeys.put("layout/item_time_selection_0", com.lanrimex.hab.R.layout.item_time_selection);
      sKeys.put("layout/item_timeline_card_0", com.lanrimex.hab.R.layout.item_timeline_card);
      sKeys.put("layout/item_timeline_content_0", com.lanrimex.hab.R.layout.item_timeline_content);
      sKeys.put("layout/item_timeline_header_0", com.lanrimex.hab.R.layout.item_timeline_header);
      sKeys.put("layout/item_wish_0", com.lanrimex.hab.R.layout.item_wish);
      sKeys.put("layout/item_year_select_content_0", com.lanrimex.hab.R.layout.item_year_select_content);
      sKeys.put("layout/layout_account_footer_0", com.lanrimex.hab.R.layout.layout_account_footer);
      sKeys.put("layout/layout_barchart_0", com.lanrimex.hab.R.layout.layout_barchart);
      sKeys.put("layout/layout_empty_interval_0", com.lanrimex.hab.R.layout.layout_empty_interval);
      // The key keeps the "_48dp" part, matching the literal in internalGetViewDataBinding2; the
      // layout_empty_interval key above is a separate entry.
      sKeys.put("layout/layout_empty_interval_48dp_0", com.lanrimex.hab.R.layout.layout_empty_interval_48dp);
      sKeys.put("layout/layout_empty_tips_0", com.lanrimex.hab.R.layout.layout_empty_tips);
      sKeys.put("layout/layout_keyboard_0", com.lanrimex.hab.R.layout.layout_keyboard);
      sKeys.put("layout/layout_linechart_0", com.lanrimex.hab.R.layout.layout_linechart);
      sKeys.put("layout/layout_loading_0", com.lanrimex.hab.R.layout.layout_loading);
      sKeys.put("layout/layout_message_footer_0", com.lanrimex.hab.R.layout.layout_message_footer);
      sKeys.put("layout/layout_need_login_0", com.lanrimex.hab.R.layout.layout_need_login);
      sKeys.put("layout/layout_piechart_0", com.lanrimex.hab.R.layout.layout_piechart);
      sKeys.put("layout/nav_main_0", com.lanrimex.hab.R.layout.nav_main);
      sKeys.put("layout/nav_search_0", com.lanrimex.hab.R.layout.nav_search);
      // The keys for the two later layouts must match the helper literals character for character;
      // if one differed, getLayoutId would return 0 for a tag that getDataBinder accepts, or the
      // reverse.
      sKeys.put("layout/activity_classification_bill_0", com.lanrimex.hab.R.layout.activity_classification_bill);
      // Last put; together with the puts above it gives one entry for each R.layout key in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_time_bill_0", com.lanrimex.hab.R.layout.activity_time_bill);
    }
  }
}
