package org.galmero.physicianfinder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.galmero.physicianfinder.databinding.ActivityMainBindingImpl;
import org.galmero.physicianfinder.databinding.BottomSheetMapRecyclerBindingImpl;
import org.galmero.physicianfinder.databinding.DevOptionsFragmentBindingImpl;
import org.galmero.physicianfinder.databinding.DialogColoredGalmeroBindingImpl;
import org.galmero.physicianfinder.databinding.DialogLocationBindingImpl;
import org.galmero.physicianfinder.databinding.DialogGalmeroBindingImpl;
import org.galmero.physicianfinder.databinding.DrawerHeaderBindingImpl;
import org.galmero.physicianfinder.databinding.FragmentAdvancedMapSearchBindingImpl;
import org.galmero.physicianfinder.databinding.FragmentAppointmentsBindingImpl;
import org.galmero.physicianfinder.databinding.FragmentBookingConfirmationBindingImpl;
import org.galmero.physicianfinder.databinding.FragmentDebugBindingImpl;
import org.galmero.physicianfinder.databinding.FragmentFilterSelectionBindingImpl;
import org.galmero.physicianfinder.databinding.FragmentGetCareBindingImpl;
import org.galmero.physicianfinder.databinding.FragmentItemDetailsPagerBindingImpl;
import org.galmero.physicianfinder.databinding.FragmentLocationAboutBindingImpl;
import org.galmero.physicianfinder.databinding.FragmentLocationDetailsBottomSheetBindingImpl;
import org.galmero.physicianfinder.databinding.FragmentLocationDirectoryBindingImpl;
import org.galmero.physicianfinder.databinding.FragmentLocationOurTeamBindingImpl;
import org.galmero.physicianfinder.databinding.FragmentLocationParkingBindingImpl;
import org.galmero.physicianfinder.databinding.FragmentLocationServicesBindingImpl;
import org.galmero.physicianfinder.databinding.FragmentPatientDetailsBindingImpl;
import org.galmero.physicianfinder.databinding.FragmentProviderAboutBindingImpl;
import org.galmero.physicianfinder.databinding.FragmentProviderLocationsBindingImpl;
import org.galmero.physicianfinder.databinding.FragmentProviderReviewsBindingImpl;
import org.galmero.physicianfinder.databinding.FragmentReviewAppointmentBottomSheetBindingImpl;
import org.galmero.physicianfinder.databinding.FragmentSearchBindingImpl;
import org.galmero.physicianfinder.databinding.FragmentSelectTimeBindingImpl;
import org.galmero.physicianfinder.databinding.FragmentWebViewBindingImpl;
import org.galmero.physicianfinder.databinding.FragmentGalmeroLoginBindingImpl;
import org.galmero.physicianfinder.databinding.IncludeDistinctionAffiliateBindingImpl;
import org.galmero.physicianfinder.databinding.IncludeHasMychartBadgeBindingImpl;
import org.galmero.physicianfinder.databinding.IncludeLocationHoursViewBindingImpl;
import org.galmero.physicianfinder.databinding.IncludeLocationMapViewBindingImpl;
import org.galmero.physicianfinder.databinding.IncludeProviderCardContentBindingImpl;
import org.galmero.physicianfinder.databinding.IncludeProviderDistinctionHeaderBindingImpl;
import org.galmero.physicianfinder.databinding.IncludeProviderDistinctionViewBindingImpl;
import org.galmero.physicianfinder.databinding.IncludeRatingsBadgeCountBindingImpl;
import org.galmero.physicianfinder.databinding.IncludeSearchViewBindingImpl;
import org.galmero.physicianfinder.databinding.IncludeVirtualVisitsBadgeBindingImpl;
import org.galmero.physicianfinder.databinding.ItemDetailsHtmlItemBindingImpl;
import org.galmero.physicianfinder.databinding.ItemDetailsSectionListItemBindingImpl;
import org.galmero.physicianfinder.databinding.ItemHeaderBindingImpl;
import org.galmero.physicianfinder.databinding.ItemLanguagesSpokenPillBindingImpl;
import org.galmero.physicianfinder.databinding.ItemLocationDetailsHourBindingImpl;
import org.galmero.physicianfinder.databinding.ItemPhysicianBindingImpl;
import org.galmero.physicianfinder.databinding.ItemProviderReviewsBindingImpl;
import org.galmero.physicianfinder.databinding.ItemProviderSimpleStringBindingImpl;
import org.galmero.physicianfinder.databinding.ItemSchoolAndDegreeBindingImpl;
import org.galmero.physicianfinder.databinding.RowAdvSearchDropDownBtnBindingImpl;
import org.galmero.physicianfinder.databinding.RowAdvSearchFilterBtnsBindingImpl;
import org.galmero.physicianfinder.databinding.RowApptTimeSlotBindingImpl;
import org.galmero.physicianfinder.databinding.RowApptTimeSlotHeaderBindingImpl;
import org.galmero.physicianfinder.databinding.RowAvailableItemBindingImpl;
import org.galmero.physicianfinder.databinding.RowBookingLocationItemBindingImpl;
import org.galmero.physicianfinder.databinding.RowCenteredHeaderItemBindingImpl;
import org.galmero.physicianfinder.databinding.RowFacetSearchBtnBindingImpl;
import org.galmero.physicianfinder.databinding.RowFilterItemNameBindingImpl;
import org.galmero.physicianfinder.databinding.RowFilterItemTitleBindingImpl;
import org.galmero.physicianfinder.databinding.RowHeaderItemBindingImpl;
import org.galmero.physicianfinder.databinding.RowHomeFeatureListBindingImpl;
import org.galmero.physicianfinder.databinding.RowHomeFeatureProviderItemBindingImpl;
import org.galmero.physicianfinder.databinding.RowHomeHeaderBindingImpl;
import org.galmero.physicianfinder.databinding.RowHomeLatestUpdatesItemBindingImpl;
import org.galmero.physicianfinder.databinding.RowHomeMessageItemBindingImpl;
import org.galmero.physicianfinder.databinding.RowHomeMychartViewBindingImpl;
import org.galmero.physicianfinder.databinding.RowHomeRecommendedSearchBindingImpl;
import org.galmero.physicianfinder.databinding.RowHomeRecommendedSearchItemBindingImpl;
import org.galmero.physicianfinder.databinding.RowHomeViewAppointmentsItemBindingImpl;
import org.galmero.physicianfinder.databinding.RowHospitalDepartmentBindingImpl;
import org.galmero.physicianfinder.databinding.RowHospitalServiceBindingImpl;
import org.galmero.physicianfinder.databinding.RowListItemDropdownBindingImpl;
import org.galmero.physicianfinder.databinding.RowLoginBannerBindingImpl;
import org.galmero.physicianfinder.databinding.RowNarrowSearchPromptBindingImpl;
import org.galmero.physicianfinder.databinding.RowProviderSearchResultItemBindingImpl;
import org.galmero.physicianfinder.databinding.RowSearchResultItemBindingImpl;
import org.galmero.physicianfinder.databinding.RowSpinnerCarrierBindingImpl;
import org.galmero.physicianfinder.databinding.RowSpinnerDropdownBindingImpl;
import org.galmero.physicianfinder.databinding.RowSpinnerViewBindingImpl;
import org.galmero.physicianfinder.databinding.RowSuggestedSearchButtonBindingImpl;
import org.galmero.physicianfinder.databinding.RowTypeaheadHeaderItemBindingImpl;
import org.galmero.physicianfinder.databinding.RowTypeaheadItemBindingImpl;
import org.galmero.physicianfinder.databinding.ViewToolbarBindingImpl;

/**
 * Maps this module's layout resource ids to their binding classes. Every layout that appears here
 * must appear in four places that have to agree: a LAYOUT_ constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder, and a tag string in InnerLayoutIdLookup. A
 * layout missing from the lookup table is treated as belonging to some other mapper, and null is
 * returned for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids run densely from 1 to 82 with no gaps or repeats. 0 is deliberately left unused
     * because SparseIntArray.get returns 0 for a missing key, so 0 has to mean "not a layout of
     * this module". A new layout takes the next number, 83.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 1;

    private static final int LAYOUT_BOTTOMSHEETMAPRECYCLER = 2;

    private static final int LAYOUT_DEVOPTIONSFRAGMENT = 3;

    private static final int LAYOUT_DIALOGCOLOREDWELLSTAR = 4;

    private static final int LAYOUT_DIALOGLOCATION = 5;

    private static final int LAYOUT_DIALOGWELLSTAR = 6;

    private static final int LAYOUT_DRAWERHEADER = 7;

    private static final int LAYOUT_FRAGMENTADVANCEDMAPSEARCH = 8;

    private static final int LAYOUT_FRAGMENTAPPOINTMENTS = 9;

    private static final int LAYOUT_FRAGMENTBOOKINGCONFIRMATION = 10;

    private static final int LAYOUT_FRAGMENTDEBUG = 11;

    private static final int LAYOUT_FRAGMENTFILTERSELECTION = 12;

    private static final int LAYOUT_FRAGMENTGETCARE = 13;

    private static final int LAYOUT_FRAGMENTITEMDETAILSPAGER = 14;

    private static final int LAYOUT_FRAGMENTLOCATIONABOUT = 15;

    private static final int LAYOUT_FRAGMENTLOCATIONDETAILSBOTTOMSHEET = 16;

    private static final int LAYOUT_FRAGMENTLOCATIONDIRECTORY = 17;

    private static final int LAYOUT_FRAGMENTLOCATIONOURTEAM = 18;

    private static final int LAYOUT_FRAGMENTLOCATIONPARKING = 19;

    private static final int LAYOUT_FRAGMENTLOCATIONSERVICES = 20;

    private static final int LAYOUT_FRAGMENTPATIENTDETAILS = 21;

    private static final int LAYOUT_FRAGMENTPROVIDERABOUT = 22;

    private static final int LAYOUT_FRAGMENTPROVIDERLOCATIONS = 23;

    private static final int LAYOUT_FRAGMENTPROVIDERREVIEWS = 24;

    private static final int LAYOUT_FRAGMENTREVIEWAPPOINTMENTBOTTOMSHEET = 25;

    private static final int LAYOUT_FRAGMENTSEARCH = 26;

    private static final int LAYOUT_FRAGMENTSELECTTIME = 27;

    private static final int LAYOUT_FRAGMENTWEBVIEW = 28;

    private static final int LAYOUT_FRAGMENTWELLSTARLOGIN = 29;

    private static final int LAYOUT_INCLUDEDISTINCTIONAFFILIATE = 30;

    private static final int LAYOUT_INCLUDEHASMYCHARTBADGE = 31;

    private static final int LAYOUT_INCLUDELOCATIONHOURSVIEW = 32;

    private static final int LAYOUT_INCLUDELOCATIONMAPVIEW = 33;

    private static final int LAYOUT_INCLUDEPROVIDERCARDCONTENT = 34;

    private static final int LAYOUT_INCLUDEPROVIDERDISTINCTIONHEADER = 35;

    private static final int LAYOUT_INCLUDEPROVIDERDISTINCTIONVIEW = 36;

    private static final int LAYOUT_INCLUDERATINGSBADGECOUNT = 37;

    private static final int LAYOUT_INCLUDESEARCHVIEW = 38;

    private static final int LAYOUT_INCLUDEVIRTUALVISITSBADGE = 39;

    private static final int LAYOUT_ITEMDETAILSHTMLITEM = 40;

    private static final int LAYOUT_ITEMDETAILSSECTIONLISTITEM = 41;

    private static final int LAYOUT_ITEMHEADER = 42;

    private static final int LAYOUT_ITEMLANGUAGESSPOKENPILL = 43;

    private static final int LAYOUT_ITEMLOCATIONDETAILSHOUR = 44;

    private static final int LAYOUT_ITEMPHYSICIAN = 45;

    private static final int LAYOUT_ITEMPROVIDERREVIEWS = 46;

    private static final int LAYOUT_ITEMPROVIDERSIMPLESTRING = 47;

    private static final int LAYOUT_ITEMSCHOOLANDDEGREE = 48;

    private static final int LAYOUT_ROWADVSEARCHDROPDOWNBTN = 49;

    private static final int LAYOUT_ROWADVSEARCHFILTERBTNS = 50;

    private static final int LAYOUT_ROWAPPTTIMESLOT = 51;

    private static final int LAYOUT_ROWAPPTTIMESLOTHEADER = 52;

    private static final int LAYOUT_ROWAVAILABLEITEM = 53;

    private static final int LAYOUT_ROWBOOKINGLOCATIONITEM = 54;

    private static final int LAYOUT_ROWCENTEREDHEADERITEM = 55;

    private static final int LAYOUT_ROWFACETSEARCHBTN = 56;

    private static final int LAYOUT_ROWFILTERITEMNAME = 57;

    private static final int LAYOUT_ROWFILTERITEMTITLE = 58;

    private static final int LAYOUT_ROWHEADERITEM = 59;

    private static final int LAYOUT_ROWHOMEFEATURELIST = 60;

    private static final int LAYOUT_ROWHOMEFEATUREPROVIDERITEM = 61;

    private static final int LAYOUT_ROWHOMEHEADER = 62;

    private static final int LAYOUT_ROWHOMELATESTUPDATESITEM = 63;

    private static final int LAYOUT_ROWHOMEMESSAGEITEM = 64;

    private static final int LAYOUT_ROWHOMEMYCHARTVIEW = 65;

    private static final int LAYOUT_ROWHOMERECOMMENDEDSEARCH = 66;

    private static final int LAYOUT_ROWHOMERECOMMENDEDSEARCHITEM = 67;

    private static final int LAYOUT_ROWHOMEVIEWAPPOINTMENTSITEM = 68;

    private static final int LAYOUT_ROWHOSPITALDEPARTMENT = 69;

    private static final int LAYOUT_ROWHOSPITALSERVICE = 70;

    private static final int LAYOUT_ROWLISTITEMDROPDOWN = 71;

    private static final int LAYOUT_ROWLOGINBANNER = 72;

    private static final int LAYOUT_ROWNARROWSEARCHPROMPT = 73;

    private static final int LAYOUT_ROWPROVIDERSEARCHRESULTITEM = 74;

    private static final int LAYOUT_ROWSEARCHRESULTITEM = 75;

    private static final int LAYOUT_ROWSPINNERCARRIER = 76;

    private static final int LAYOUT_ROWSPINNERDROPDOWN = 77;

    private static final int LAYOUT_ROWSPINNERVIEW = 78;

    private static final int LAYOUT_ROWSUGGESTEDSEARCHBUTTON = 79;

    private static final int LAYOUT_ROWTYPEAHEADHEADERITEM = 80;

    private static final int LAYOUT_ROWTYPEAHEADITEM = 81;

    private static final int LAYOUT_VIEWTOOLBAR = 82;

    /**
     * The initial capacity of 82 equals the number of put calls below, so the table is filled
     * without growing. The capacity is only a starting size, so extra entries would still fit.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(82);

    static {
        // Keys are R.layout resource ids and values are the local constants that the switch
        // statements dispatch on. A second put with the same resource id would silently replace
        // the first mapping.
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.bottom_sheet_map_recycler, LAYOUT_BOTTOMSHEETMAPRECYCLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.dev_options_fragment, LAYOUT_DEVOPTIONSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.dialog_colored_galmero, LAYOUT_DIALOGCOLOREDWELLSTAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.dialog_location, LAYOUT_DIALOGLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.dialog_galmero, LAYOUT_DIALOGWELLSTAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.drawer_header, LAYOUT_DRAWERHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.fragment_advanced_map_search, LAYOUT_FRAGMENTADVANCEDMAPSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.fragment_appointments, LAYOUT_FRAGMENTAPPOINTMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.fragment_booking_confirmation, LAYOUT_FRAGMENTBOOKINGCONFIRMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.fragment_debug, LAYOUT_FRAGMENTDEBUG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.fragment_filter_selection, LAYOUT_FRAGMENTFILTERSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.fragment_get_care, LAYOUT_FRAGMENTGETCARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.fragment_item_details_pager, LAYOUT_FRAGMENTITEMDETAILSPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.fragment_location_about, LAYOUT_FRAGMENTLOCATIONABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.fragment_location_details_bottom_sheet, LAYOUT_FRAGMENTLOCATIONDETAILSBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.fragment_location_directory, LAYOUT_FRAGMENTLOCATIONDIRECTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.fragment_location_our_team, LAYOUT_FRAGMENTLOCATIONOURTEAM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.fragment_location_parking, LAYOUT_FRAGMENTLOCATIONPARKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.fragment_location_services, LAYOUT_FRAGMENTLOCATIONSERVICES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.fragment_patient_details, LAYOUT_FRAGMENTPATIENTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.fragment_provider_about, LAYOUT_FRAGMENTPROVIDERABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.fragment_provider_locations, LAYOUT_FRAGMENTPROVIDERLOCATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.fragment_provider_reviews, LAYOUT_FRAGMENTPROVIDERREVIEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.fragment_review_appointment_bottom_sheet, LAYOUT_FRAGMENTREVIEWAPPOINTMENTBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.fragment_select_time, LAYOUT_FRAGMENTSELECTTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.fragment_galmero_login, LAYOUT_FRAGMENTWELLSTARLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.include_distinction_affiliate, LAYOUT_INCLUDEDISTINCTIONAFFILIATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.include_has_mychart_badge, LAYOUT_INCLUDEHASMYCHARTBADGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.include_location_hours_view, LAYOUT_INCLUDELOCATIONHOURSVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.include_location_map_view, LAYOUT_INCLUDELOCATIONMAPVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.include_provider_card_content, LAYOUT_INCLUDEPROVIDERCARDCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.include_provider_distinction_header, LAYOUT_INCLUDEPROVIDERDISTINCTIONHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.include_provider_distinction_view, LAYOUT_INCLUDEPROVIDERDISTINCTIONVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.include_ratings_badge_count, LAYOUT_INCLUDERATINGSBADGECOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.include_search_view, LAYOUT_INCLUDESEARCHVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.include_virtual_visits_badge, LAYOUT_INCLUDEVIRTUALVISITSBADGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.item_details_html_item, LAYOUT_ITEMDETAILSHTMLITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.item_details_section_list_item, LAYOUT_ITEMDETAILSSECTIONLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.item_header, LAYOUT_ITEMHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.item_languages_spoken_pill, LAYOUT_ITEMLANGUAGESSPOKENPILL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.item_location_details_hour, LAYOUT_ITEMLOCATIONDETAILSHOUR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.item_physician, LAYOUT_ITEMPHYSICIAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.item_provider_reviews, LAYOUT_ITEMPROVIDERREVIEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.item_provider_simple_string, LAYOUT_ITEMPROVIDERSIMPLESTRING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.item_school_and_degree, LAYOUT_ITEMSCHOOLANDDEGREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.row_adv_search_drop_down_btn, LAYOUT_ROWADVSEARCHDROPDOWNBTN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.row_adv_search_filter_btns, LAYOUT_ROWADVSEARCHFILTERBTNS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.row_appt_time_slot, LAYOUT_ROWAPPTTIMESLOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.row_appt_time_slot_header, LAYOUT_ROWAPPTTIMESLOTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.row_available_item, LAYOUT_ROWAVAILABLEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.row_booking_location_item, LAYOUT_ROWBOOKINGLOCATIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.row_centered_header_item, LAYOUT_ROWCENTEREDHEADERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.row_facet_search_btn, LAYOUT_ROWFACETSEARCHBTN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.row_filter_item_name, LAYOUT_ROWFILTERITEMNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.row_filter_item_title, LAYOUT_ROWFILTERITEMTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.row_header_item, LAYOUT_ROWHEADERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.row_home_feature_list, LAYOUT_ROWHOMEFEATURELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.row_home_feature_provider_item, LAYOUT_ROWHOMEFEATUREPROVIDERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.row_home_header, LAYOUT_ROWHOMEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.row_home_latest_updates_item, LAYOUT_ROWHOMELATESTUPDATESITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.row_home_message_item, LAYOUT_ROWHOMEMESSAGEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.row_home_mychart_view, LAYOUT_ROWHOMEMYCHARTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.row_home_recommended_search, LAYOUT_ROWHOMERECOMMENDEDSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.row_home_recommended_search_item, LAYOUT_ROWHOMERECOMMENDEDSEARCHITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.row_home_view_appointments_item, LAYOUT_ROWHOMEVIEWAPPOINTMENTSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.row_hospital_department, LAYOUT_ROWHOSPITALDEPARTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.row_hospital_service, LAYOUT_ROWHOSPITALSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.row_list_item_dropdown, LAYOUT_ROWLISTITEMDROPDOWN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.row_login_banner, LAYOUT_ROWLOGINBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.row_narrow_search_prompt, LAYOUT_ROWNARROWSEARCHPROMPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.row_provider_search_result_item, LAYOUT_ROWPROVIDERSEARCHRESULTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.row_search_result_item, LAYOUT_ROWSEARCHRESULTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.row_spinner_carrier, LAYOUT_ROWSPINNERCARRIER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.row_spinner_dropdown, LAYOUT_ROWSPINNERDROPDOWN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.row_spinner_view, LAYOUT_ROWSPINNERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.row_suggested_search_button, LAYOUT_ROWSUGGESTEDSEARCHBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.row_typeahead_header_item, LAYOUT_ROWTYPEAHEADHEADERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.row_typeahead_item, LAYOUT_ROWTYPEAHEADITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.galmero.physicianfinder.R.layout.view_toolbar, LAYOUT_VIEWTOOLBAR);
    }

    /**
     * Returns one mapper per module this one depends on. Layouts that belong to those modules are
     * resolved there, not in this class. The list capacity of 7 matches the seven adds below, and
     * a fresh list is built on every call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.evvera.DataBinderMapperImpl());
        result.add(new com.galmero.mychart.DataBinderMapperImpl());
        result.add(new org.galmero.authlibrary.DataBinderMapperImpl());
        result.add(new org.galmero.networking.DataBinderMapperImpl());
        result.add(new org.galmero.physicianfinder.compose.DataBinderMapperImpl());
        result.add(new org.galmero.physicianfinder.data.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view. It returns null when layoutId is not one of this
     * module's layouts, leaving that layout to another mapper. It throws when the layout is known
     * but the root view's tag is missing or is not the expected one.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A resource id not in the table comes back as 0, which fails the > 0 test below and falls
        // through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be one of ours. An untagged view
            // from a foreign layout therefore gets null rather than an exception.
            final Object tag = view.getTag();
            // A known layout whose root has no tag is an error, not a miss, so it throws instead
            // of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag, "layout/<layout name>_0". A root carrying any
            // other tag for the same layout, including another numeric suffix, is rejected with
            // IllegalArgumentException. The same string must appear in InnerLayoutIdLookup, or
            // getLayoutId and this method disagree.
            switch(localizedLayoutId) {
                // Pattern for every case below: match the tag, construct the binding on the given
                // view, otherwise throw with the received tag in the message.
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                // This layout and include_search_view are the only two whose binding constructors
                // take a View array. Here the single view is wrapped in a one-element array. Both
                // layouts are also handled by the array overload further down.
                case  LAYOUT_BOTTOMSHEETMAPRECYCLER: {
                    if ("layout/bottom_sheet_map_recycler_0".equals(tag)) {
                        // One-element array: the single root view is passed as views[0].
                        return new BottomSheetMapRecyclerBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_map_recycler is invalid. Received: " + tag);
                }
                case  LAYOUT_DEVOPTIONSFRAGMENT: {
                    if ("layout/dev_options_fragment_0".equals(tag)) {
                        return new DevOptionsFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dev_options_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCOLOREDWELLSTAR: {
                    if ("layout/dialog_colored_galmero_0".equals(tag)) {
                        return new DialogColoredGalmeroBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_colored_galmero is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGLOCATION: {
                    if ("layout/dialog_location_0".equals(tag)) {
                        return new DialogLocationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_location is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGWELLSTAR: {
                    if ("layout/dialog_galmero_0".equals(tag)) {
                        return new DialogGalmeroBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_galmero is invalid. Received: " + tag);
                }
                case  LAYOUT_DRAWERHEADER: {
                    if ("layout/drawer_header_0".equals(tag)) {
                        return new DrawerHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for drawer_header is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTADVANCEDMAPSEARCH: {
                    if ("layout/fragment_advanced_map_search_0".equals(tag)) {
                        return new FragmentAdvancedMapSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_advanced_map_search is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTAPPOINTMENTS: {
                    if ("layout/fragment_appointments_0".equals(tag)) {
                        return new FragmentAppointmentsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_appointments is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBOOKINGCONFIRMATION: {
                    if ("layout/fragment_booking_confirmation_0".equals(tag)) {
                        return new FragmentBookingConfirmationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_booking_confirmation is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDEBUG: {
                    if ("layout/fragment_debug_0".equals(tag)) {
                        return new FragmentDebugBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_debug is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFILTERSELECTION: {
                    if ("layout/fragment_filter_selection_0".equals(tag)) {
                        return new FragmentFilterSelectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_filter_selection is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTGETCARE: {
                    if ("layout/fragment_get_care_0".equals(tag)) {
                        return new FragmentGetCareBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_get_care is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTITEMDETAILSPAGER: {
                    if ("layout/fragment_item_details_pager_0".equals(tag)) {
                        return new FragmentItemDetailsPagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_item_details_pager is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLOCATIONABOUT: {
                    if ("layout/fragment_location_about_0".equals(tag)) {
                        return new FragmentLocationAboutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_location_about is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLOCATIONDETAILSBOTTOMSHEET: {
                    if ("layout/fragment_location_details_bottom_sheet_0".equals(tag)) {
                        return new FragmentLocationDetailsBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_location_details_bottom_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLOCATIONDIRECTORY: {
                    if ("layout/fragment_location_directory_0".equals(tag)) {
                        return new FragmentLocationDirectoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_location_directory is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLOCATIONOURTEAM: {
                    if ("layout/fragment_location_our_team_0".equals(tag)) {
                        return new FragmentLocationOurTeamBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_location_our_team is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLOCATIONPARKING: {
                    if ("layout/fragment_location_parking_0".equals(tag)) {
                        return new FragmentLocationParkingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_location_parking is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLOCATIONSERVICES: {
                    if ("layout/fragment_location_services_0".equals(tag)) {
                        return new FragmentLocationServicesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_location_services is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPATIENTDETAILS: {
                    if ("layout/fragment_patient_details_0".equals(tag)) {
                        return new FragmentPatientDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_patient_details is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPROVIDERABOUT: {
                    if ("layout/fragment_provider_about_0".equals(tag)) {
                        return new FragmentProviderAboutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_provider_about is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPROVIDERLOCATIONS: {
                    if ("layout/fragment_provider_locations_0".equals(tag)) {
                        return new FragmentProviderLocationsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_provider_locations is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPROVIDERREVIEWS: {
                    if ("layout/fragment_provider_reviews_0".equals(tag)) {
                        return new FragmentProviderReviewsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_provider_reviews is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREVIEWAPPOINTMENTBOTTOMSHEET: {
                    if ("layout/fragment_review_appointment_bottom_sheet_0".equals(tag)) {
                        return new FragmentReviewAppointmentBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_review_appointment_bottom_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSEARCH: {
                    if ("layout/fragment_search_0".equals(tag)) {
                        return new FragmentSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSELECTTIME: {
                    if ("layout/fragment_select_time_0".equals(tag)) {
                        return new FragmentSelectTimeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_select_time is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWEBVIEW: {
                    if ("layout/fragment_web_view_0".equals(tag)) {
                        return new FragmentWebViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWELLSTARLOGIN: {
                    if ("layout/fragment_galmero_login_0".equals(tag)) {
                        return new FragmentGalmeroLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_galmero_login is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEDISTINCTIONAFFILIATE: {
                    if ("layout/include_distinction_affiliate_0".equals(tag)) {
                        return new IncludeDistinctionAffiliateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_distinction_affiliate is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEHASMYCHARTBADGE: {
                    if ("layout/include_has_mychart_badge_0".equals(tag)) {
                        return new IncludeHasMychartBadgeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_has_mychart_badge is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDELOCATIONHOURSVIEW: {
                    if ("layout/include_location_hours_view_0".equals(tag)) {
                        return new IncludeLocationHoursViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_location_hours_view is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDELOCATIONMAPVIEW: {
                    if ("layout/include_location_map_view_0".equals(tag)) {
                        return new IncludeLocationMapViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_location_map_view is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEPROVIDERCARDCONTENT: {
                    if ("layout/include_provider_card_content_0".equals(tag)) {
                        return new IncludeProviderCardContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_provider_card_content is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEPROVIDERDISTINCTIONHEADER: {
                    if ("layout/include_provider_distinction_header_0".equals(tag)) {
                        return new IncludeProviderDistinctionHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_provider_distinction_header is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEPROVIDERDISTINCTIONVIEW: {
                    if ("layout/include_provider_distinction_view_0".equals(tag)) {
                        return new IncludeProviderDistinctionViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_provider_distinction_view is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDERATINGSBADGECOUNT: {
                    if ("layout/include_ratings_badge_count_0".equals(tag)) {
                        return new IncludeRatingsBadgeCountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_ratings_badge_count is invalid. Received: " + tag);
                }
                // Second of the two layouts built from a View array. The single root is wrapped in
                // a one-element array, as for bottom_sheet_map_recycler.
                case  LAYOUT_INCLUDESEARCHVIEW: {
                    if ("layout/include_search_view_0".equals(tag)) {
                        // One-element array, matching the array overload's call for this layout.
                        return new IncludeSearchViewBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for include_search_view is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEVIRTUALVISITSBADGE: {
                    if ("layout/include_virtual_visits_badge_0".equals(tag)) {
                        return new IncludeVirtualVisitsBadgeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_virtual_visits_badge is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDETAILSHTMLITEM: {
                    if ("layout/item_details_html_item_0".equals(tag)) {
                        return new ItemDetailsHtmlItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_details_html_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDETAILSSECTIONLISTITEM: {
                    if ("layout/item_details_section_list_item_0".equals(tag)) {
                        return new ItemDetailsSectionListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_details_section_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHEADER: {
                    if ("layout/item_header_0".equals(tag)) {
                        return new ItemHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLANGUAGESSPOKENPILL: {
                    if ("layout/item_languages_spoken_pill_0".equals(tag)) {
                        return new ItemLanguagesSpokenPillBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_languages_spoken_pill is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLOCATIONDETAILSHOUR: {
                    if ("layout/item_location_details_hour_0".equals(tag)) {
                        return new ItemLocationDetailsHourBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_location_details_hour is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPHYSICIAN: {
                    if ("layout/item_physician_0".equals(tag)) {
                        return new ItemPhysicianBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_physician is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPROVIDERREVIEWS: {
                    if ("layout/item_provider_reviews_0".equals(tag)) {
                        return new ItemProviderReviewsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_provider_reviews is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPROVIDERSIMPLESTRING: {
                    if ("layout/item_provider_simple_string_0".equals(tag)) {
                        return new ItemProviderSimpleStringBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_provider_simple_string is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSCHOOLANDDEGREE: {
                    if ("layout/item_school_and_degree_0".equals(tag)) {
                        return new ItemSchoolAndDegreeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_school_and_degree is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWADVSEARCHDROPDOWNBTN: {
                    if ("layout/row_adv_search_drop_down_btn_0".equals(tag)) {
                        return new RowAdvSearchDropDownBtnBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_adv_search_drop_down_btn is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWADVSEARCHFILTERBTNS: {
                    if ("layout/row_adv_search_filter_btns_0".equals(tag)) {
                        return new RowAdvSearchFilterBtnsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_adv_search_filter_btns is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWAPPTTIMESLOT: {
                    if ("layout/row_appt_time_slot_0".equals(tag)) {
                        return new RowApptTimeSlotBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_appt_time_slot is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWAPPTTIMESLOTHEADER: {
                    if ("layout/row_appt_time_slot_header_0".equals(tag)) {
                        return new RowApptTimeSlotHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_appt_time_slot_header is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWAVAILABLEITEM: {
                    if ("layout/row_available_item_0".equals(tag)) {
                        return new RowAvailableItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_available_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWBOOKINGLOCATIONITEM: {
                    if ("layout/row_booking_location_item_0".equals(tag)) {
                        return new RowBookingLocationItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_booking_location_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWCENTEREDHEADERITEM: {
                    if ("layout/row_centered_header_item_0".equals(tag)) {
                        return new RowCenteredHeaderItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_centered_header_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWFACETSEARCHBTN: {
                    if ("layout/row_facet_search_btn_0".equals(tag)) {
                        return new RowFacetSearchBtnBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_facet_search_btn is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWFILTERITEMNAME: {
                    if ("layout/row_filter_item_name_0".equals(tag)) {
                        return new RowFilterItemNameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_filter_item_name is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWFILTERITEMTITLE: {
                    if ("layout/row_filter_item_title_0".equals(tag)) {
                        return new RowFilterItemTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_filter_item_title is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWHEADERITEM: {
                    if ("layout/row_header_item_0".equals(tag)) {
                        return new RowHeaderItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_header_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWHOMEFEATURELIST: {
                    if ("layout/row_home_feature_list_0".equals(tag)) {
                        return new RowHomeFeatureListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_home_feature_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWHOMEFEATUREPROVIDERITEM: {
                    if ("layout/row_home_feature_provider_item_0".equals(tag)) {
                        return new RowHomeFeatureProviderItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_home_feature_provider_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWHOMEHEADER: {
                    if ("layout/row_home_header_0".equals(tag)) {
                        return new RowHomeHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_home_header is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWHOMELATESTUPDATESITEM: {
                    if ("layout/row_home_latest_updates_item_0".equals(tag)) {
                        return new RowHomeLatestUpdatesItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_home_latest_updates_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWHOMEMESSAGEITEM: {
                    if ("layout/row_home_message_item_0".equals(tag)) {
                        return new RowHomeMessageItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_home_message_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWHOMEMYCHARTVIEW: {
                    if ("layout/row_home_mychart_view_0".equals(tag)) {
                        return new RowHomeMychartViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_home_mychart_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWHOMERECOMMENDEDSEARCH: {
                    if ("layout/row_home_recommended_search_0".equals(tag)) {
                        return new RowHomeRecommendedSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_home_recommended_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWHOMERECOMMENDEDSEARCHITEM: {
                    if ("layout/row_home_recommended_search_item_0".equals(tag)) {
                        return new RowHomeRecommendedSearchItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_home_recommended_search_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWHOMEVIEWAPPOINTMENTSITEM: {
                    if ("layout/row_home_view_appointments_item_0".equals(tag)) {
                        return new RowHomeViewAppointmentsItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_home_view_appointments_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWHOSPITALDEPARTMENT: {
                    if ("layout/row_hospital_department_0".equals(tag)) {
                        return new RowHospitalDepartmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_hospital_department is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWHOSPITALSERVICE: {
                    if ("layout/row_hospital_service_0".equals(tag)) {
                        return new RowHospitalServiceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_hospital_service is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWLISTITEMDROPDOWN: {
                    if ("layout/row_list_item_dropdown_0".equals(tag)) {
                        return new RowListItemDropdownBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_list_item_dropdown is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWLOGINBANNER: {
                    if ("layout/row_login_banner_0".equals(tag)) {
                        return new RowLoginBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_login_banner is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWNARROWSEARCHPROMPT: {
                    if ("layout/row_narrow_search_prompt_0".equals(tag)) {
                        return new RowNarrowSearchPromptBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_narrow_search_prompt is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWPROVIDERSEARCHRESULTITEM: {
                    if ("layout/row_provider_search_result_item_0".equals(tag)) {
                        return new RowProviderSearchResultItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_provider_search_result_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWSEARCHRESULTITEM: {
                    if ("layout/row_search_result_item_0".equals(tag)) {
                        return new RowSearchResultItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_search_result_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWSPINNERCARRIER: {
                    if ("layout/row_spinner_carrier_0".equals(tag)) {
                        return new RowSpinnerCarrierBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_spinner_carrier is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWSPINNERDROPDOWN: {
                    if ("layout/row_spinner_dropdown_0".equals(tag)) {
                        return new RowSpinnerDropdownBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_spinner_dropdown is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWSPINNERVIEW: {
                    if ("layout/row_spinner_view_0".equals(tag)) {
                        return new RowSpinnerViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_spinner_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWSUGGESTEDSEARCHBUTTON: {
                    if ("layout/row_suggested_search_button_0".equals(tag)) {
                        return new RowSuggestedSearchButtonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_suggested_search_button is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWTYPEAHEADHEADERITEM: {
                    if ("layout/row_typeahead_header_item_0".equals(tag)) {
                        return new RowTypeaheadHeaderItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_typeahead_header_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWTYPEAHEADITEM: {
                    if ("layout/row_typeahead_item_0".equals(tag)) {
                        return new RowTypeaheadItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_typeahead_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWTOOLBAR: {
                    if ("layout/view_toolbar_0".equals(tag)) {
                        return new ViewToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_toolbar is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. Every known id either
        // returns a binding or throws inside the switch.
        return null;
    }

    /**
     * Builds a binding from several root views. It returns null for a null or empty array. Only
     * views[0] is checked for a tag; the other views are passed to the constructor unchecked.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The empty check must come first, because views[0] below would throw
        // ArrayIndexOutOfBoundsException on an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same resource-id-to-local-id translation as the single-view overload. 0 means
        // the layout belongs to another mapper.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag of the first root view alone identifies the layout.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Only two layouts are handled here. Any other layout of this module falls out of the
            // switch and returns null from this overload, even though it is present in the lookup
            // table.
            switch(localizedLayoutId) {
                // The tag must equal the same "_0" string that the single-view overload checks for
                // this layout.
                case  LAYOUT_BOTTOMSHEETMAPRECYCLER: {
                    if ("layout/bottom_sheet_map_recycler_0".equals(tag)) {
                        // The whole array goes to the constructor, so every root view in it
                        // becomes part of one binding.
                        return new BottomSheetMapRecyclerBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_map_recycler is invalid. Received: " + tag);
                }
                // Second and last array-capable layout, checked the same way as above.
                case  LAYOUT_INCLUDESEARCHVIEW: {
                    if ("layout/include_search_view_0".equals(tag)) {
                        return new IncludeSearchViewBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_search_view is invalid. Received: " + tag);
                }
            }
        }
        // Reached for unknown layout ids and for known layouts that have no multi-view
        // constructor.
        return null;
    }

    /**
     * Reverse lookup from a root view tag to its R.layout id. It returns 0 for a null tag or an
     * unrecognised tag, the same "not found" value that the SparseIntArray lookup produces.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returns early on null, before the tag is used as a HashMap key below.
        if (tag == null) {
            return 0;
        }
        // A missing key yields null from the map, so the boxed result is checked before unboxing
        // to avoid a NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Example: the tag "layout/item_header_0" yields R.layout.item_header, and
        // "layout/unknown_0" yields 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(19);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "appointment");
            sKeys.put(2, "closeLocationContentDescription");
            sKeys.put(3, "closeSearchContentDescription");
            sKeys.put(4, "dbViewModel");
            sKeys.put(5, "event");
            sKeys.put(6, "facet");
            sKeys.put(7, "fullstoryTags");
            sKeys.put(8, "mychartUI");
            sKeys.put(9, "onStarClick");
            sKeys.put(10, "provider");
            sKeys.put(11, "ratingsScore");
            sKeys.put(12, "recommendedSearch");
            sKeys.put(13, "recommendedSearches");
            sKeys.put(14, "searchQueryFullstory");
            sKeys.put(15, "shouldDisplayLockup");
            sKeys.put(16, "startLocationContentDescription");
            sKeys.put(17, "startSearchContentDescription");
            sKeys.put(18, "viewModel");
        }
    }

    /**
     * Holder class: the JVM initialises it, and fills sKeys, only the first time getLayoutId
     * touches sKeys. The string map is therefore not built for callers that only use
     * getDataBinder.
     */
    private static class InnerLayoutIdLookup {
        /**
         * A requested capacity of 82 rounds up to a 128-slot table. With the default 0.75 load
         * factor it resizes only after 96 entries (128 × 0.75 = 96), so all 82 puts fit without
         * rehashing.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(82);

        static {
            // Each key is the exact tag literal accepted in getDataBinder for that layout, and
            // each value is its R.layout id. Editing a tag in one place but not the other makes
            // the two lookups disagree.
            sKeys.put("layout/activity_main_0", org.galmero.physicianfinder.R.layout.activity_main);
            sKeys.put("layout/bottom_sheet_map_recycler_0", org.galmero.physicianfinder.R.layout.bottom_sheet_map_recycler);
            sKeys.put("layout/dev_options_fragment_0", org.galmero.physicianfinder.R.layout.dev_options_fragment);
            sKeys.put("layout/dialog_colored_galmero_0", org.galmero.physicianfinder.R.layout.dialog_colored_galmero);
            sKeys.put("layout/dialog_location_0", org.galmero.physicianfinder.R.layout.dialog_location);
            sKeys.put("layout/dialog_galmero_0", org.galmero.physicianfinder.R.layout.dialog_galmero);
            sKeys.put("layout/drawer_header_0", org.galmero.physicianfinder.R.layout.drawer_header);
            sKeys.put("layout/fragment_advanced_map_search_0", org.galmero.physicianfinder.R.layout.fragment_advanced_map_search);
            sKeys.put("layout/fragment_appointments_0", org.galmero.physicianfinder.R.layout.fragment_appointments);
            sKeys.put("layout/fragment_booking_confirmation_0", org.galmero.physicianfinder.R.layout.fragment_booking_confirmation);
            sKeys.put("layout/fragment_debug_0", org.galmero.physicianfinder.R.layout.fragment_debug);
            sKeys.put("layout/fragment_filter_selection_0", org.galmero.physicianfinder.R.layout.fragment_filter_selection);
            sKeys.put("layout/fragment_get_care_0", org.galmero.physicianfinder.R.layout.fragment_get_care);
            sKeys.put("layout/fragment_item_details_pager_0", org.galmero.physicianfinder.R.layout.fragment_item_details_pager);
            sKeys.put("layout/fragment_location_about_0", org.galmero.physicianfinder.R.layout.fragment_location_about);
            sKeys.put("layout/fragment_location_details_bottom_sheet_0", org.galmero.physicianfinder.R.layout.fragment_location_details_bottom_sheet);
            sKeys.put("layout/fragment_location_directory_0", org.galmero.physicianfinder.R.layout.fragment_location_directory);
            sKeys.put("layout/fragment_location_our_team_0", org.galmero.physicianfinder.R.layout.fragment_location_our_team);
            sKeys.put("layout/fragment_location_parking_0", org.galmero.physicianfinder.R.layout.fragment_location_parking);
            sKeys.put("layout/fragment_location_services_0", org.galmero.physicianfinder.R.layout.fragment_location_services);
            sKeys.put("layout/fragment_patient_details_0", org.galmero.physicianfinder.R.layout.fragment_patient_details);
            sKeys.put("layout/fragment_provider_about_0", org.galmero.physicianfinder.R.layout.fragment_provider_about);
            sKeys.put("layout/fragment_provider_locations_0", org.galmero.physicianfinder.R.layout.fragment_provider_locations);
            sKeys.put("layout/fragment_provider_reviews_0", org.galmero.physicianfinder.R.layout.fragment_provider_reviews);
            sKeys.put("layout/fragment_review_appointment_bottom_sheet_0", org.galmero.physicianfinder.R.layout.fragment_review_appointment_bottom_sheet);
            sKeys.put("layout/fragment_search_0", org.galmero.physicianfinder.R.layout.fragment_search);
            sKeys.put("layout/fragment_select_time_0", org.galmero.physicianfinder.R.layout.fragment_select_time);
            sKeys.put("layout/fragment_web_view_0", org.galmero.physicianfinder.R.layout.fragment_web_view);
            sKeys.put("layout/fragment_galmero_login_0", org.galmero.physicianfinder.R.layout.fragment_galmero_login);
            sKeys.put("layout/include_distinction_affiliate_0", org.galmero.physicianfinder.R.layout.include_distinction_affiliate);
            sKeys.put("layout/include_has_mychart_badge_0", org.galmero.physicianfinder.R.layout.include_has_mychart_badge);
            sKeys.put("layout/include_location_hours_view_0", org.galmero.physicianfinder.R.layout.include_location_hours_view);
            sKeys.put("layout/include_location_map_view_0", org.galmero.physicianfinder.R.layout.include_location_map_view);
            sKeys.put("layout/include_provider_card_content_0", org.galmero.physicianfinder.R.layout.include_provider_card_content);
            sKeys.put("layout/include_provider_distinction_header_0", org.galmero.physicianfinder.R.layout.include_provider_distinction_header);
            sKeys.put("layout/include_provider_distinction_view_0", org.galmero.physicianfinder.R.layout.include_provider_distinction_view);
            sKeys.put("layout/include_ratings_badge_count_0", org.galmero.physicianfinder.R.layout.include_ratings_badge_count);
            sKeys.put("layout/include_search_view_0", org.galmero.physicianfinder.R.layout.include_search_view);
            sKeys.put("layout/include_virtual_visits_badge_0", org.galmero.physicianfinder.R.layout.include_virtual_visits_badge);
            sKeys.put("layout/item_details_html_item_0", org.galmero.physicianfinder.R.layout.item_details_html_item);
            sKeys.put("layout/item_details_section_list_item_0", org.galmero.physicianfinder.R.layout.item_details_section_list_item);
            sKeys.put("layout/item_header_0", org.galmero.physicianfinder.R.layout.item_header);
            sKeys.put("layout/item_languages_spoken_pill_0", org.galmero.physicianfinder.R.layout.item_languages_spoken_pill);
            sKeys.put("layout/item_location_details_hour_0", org.galmero.physicianfinder.R.layout.item_location_details_hour);
            sKeys.put("layout/item_physician_0", org.galmero.physicianfinder.R.layout.item_physician);
            sKeys.put("layout/item_provider_reviews_0", org.galmero.physicianfinder.R.layout.item_provider_reviews);
            sKeys.put("layout/item_provider_simple_string_0", org.galmero.physicianfinder.R.layout.item_provider_simple_string);
            sKeys.put("layout/item_school_and_degree_0", org.galmero.physicianfinder.R.layout.item_school_and_degree);
            sKeys.put("layout/row_adv_search_drop_down_btn_0", org.galmero.physicianfinder.R.layout.row_adv_search_drop_down_btn);
            sKeys.put("layout/row_adv_search_filter_btns_0", org.galmero.physicianfinder.R.layout.row_adv_search_filter_btns);
            sKeys.put("layout/row_appt_time_slot_0", org.galmero.physicianfinder.R.layout.row_appt_time_slot);
            sKeys.put("layout/row_appt_time_slot_header_0", org.galmero.physicianfinder.R.layout.row_appt_time_slot_header);
            sKeys.put("layout/row_available_item_0", org.galmero.physicianfinder.R.layout.row_available_item);
            sKeys.put("layout/row_booking_location_item_0", org.galmero.physicianfinder.R.layout.row_booking_location_item);
            sKeys.put("layout/row_centered_header_item_0", org.galmero.physicianfinder.R.layout.row_centered_header_item);
            sKeys.put("layout/row_facet_search_btn_0", org.galmero.physicianfinder.R.layout.row_facet_search_btn);
            sKeys.put("layout/row_filter_item_name_0", org.galmero.physicianfinder.R.layout.row_filter_item_name);
            sKeys.put("layout/row_filter_item_title_0", org.galmero.physicianfinder.R.layout.row_filter_item_title);
            sKeys.put("layout/row_header_item_0", org.galmero.physicianfinder.R.layout.row_header_item);
            sKeys.put("layout/row_home_feature_list_0", org.galmero.physicianfinder.R.layout.row_home_feature_list);
            sKeys.put("layout/row_home_feature_provider_item_0", org.galmero.physicianfinder.R.layout.row_home_feature_provider_item);
            sKeys.put("layout/row_home_header_0", org.galmero.physicianfinder.R.layout.row_home_header);
            sKeys.put("layout/row_home_latest_updates_item_0", org.galmero.physicianfinder.R.layout.row_home_latest_updates_item);
            sKeys.put("layout/row_home_message_item_0", org.galmero.physicianfinder.R.layout.row_home_message_item);
            sKeys.put("layout/row_home_mychart_view_0", org.galmero.physicianfinder.R.layout.row_home_mychart_view);
            sKeys.put("layout/row_home_recommended_search_0", org.galmero.physicianfinder.R.layout.row_home_recommended_search);
            sKeys.put("layout/row_home_recommended_search_item_0", org.galmero.physicianfinder.R.layout.row_home_recommended_search_item);
            sKeys.put("layout/row_home_view_appointments_item_0", org.galmero.physicianfinder.R.layout.row_home_view_appointments_item);
            sKeys.put("layout/row_hospital_department_0", org.galmero.physicianfinder.R.layout.row_hospital_department);
            sKeys.put("layout/row_hospital_service_0", org.galmero.physicianfinder.R.layout.row_hospital_service);
            sKeys.put("layout/row_list_item_dropdown_0", org.galmero.physicianfinder.R.layout.row_list_item_dropdown);
            sKeys.put("layout/row_login_banner_0", org.galmero.physicianfinder.R.layout.row_login_banner);
            sKeys.put("layout/row_narrow_search_prompt_0", org.galmero.physicianfinder.R.layout.row_narrow_search_prompt);
            sKeys.put("layout/row_provider_search_result_item_0", org.galmero.physicianfinder.R.layout.row_provider_search_result_item);
            sKeys.put("layout/row_search_result_item_0", org.galmero.physicianfinder.R.layout.row_search_result_item);
            sKeys.put("layout/row_spinner_carrier_0", org.galmero.physicianfinder.R.layout.row_spinner_carrier);
            sKeys.put("layout/row_spinner_dropdown_0", org.galmero.physicianfinder.R.layout.row_spinner_dropdown);
            sKeys.put("layout/row_spinner_view_0", org.galmero.physicianfinder.R.layout.row_spinner_view);
            sKeys.put("layout/row_suggested_search_button_0", org.galmero.physicianfinder.R.layout.row_suggested_search_button);
            sKeys.put("layout/row_typeahead_header_item_0", org.galmero.physicianfinder.R.layout.row_typeahead_header_item);
            sKeys.put("layout/row_typeahead_item_0", org.galmero.physicianfinder.R.layout.row_typeahead_item);
            sKeys.put("layout/view_toolbar_0", org.galmero.physicianfinder.R.layout.view_toolbar);
        }
    }
}
