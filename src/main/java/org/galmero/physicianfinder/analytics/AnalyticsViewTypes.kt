/*
 * Names each analytics screen with two strings: viewClass, a compact camel-case identifier, and
 * viewName, the same words split by spaces. For most constants both strings follow the constant's
 * own words, but several carry text unlike their names. Lookups must therefore go through the
 * fields, not the constant name. EpicViewTypes resolves its screens onto APPOINTMENTS and
 * NOAPPOINTMENTS.
 */
package org.galmero.physicianfinder.analytics

import androidx.annotation.Keep

@Keep
enum class AnalyticsViewTypes(val viewClass: String, val viewName: String) {
    HOMEVIEW("HomeView", "Home View"),
    PAYYOURBILLVIEW("PayYourBillView", "Pay Your Bill View"),
    /**
     * NONE reports "None" in both fields.
     */
    NONE("None", "None"),
    APPOINTMENTVIEW("AppointmentView", "Appointment View"),
    LATESTUPDATESLIST("LatestUpdatesList", "Latest Updates List"),
    LATESTUPDATESVIEW("LatestUpdatesView", "Latest Updates View"),
    /**
     * The viewName splits Un and Auth into separate words, giving Un Auth Home View.
     */
    UNAUTHHOMEVIEW("UnAuthHomeView", "Un Auth Home View"),
    SIGNINVIEW("SignInView", "Sign In View"),
    /**
     * MyChart stays one word in viewName, while the rest of the label is split.
     */
    MYCHARTSIGNINVIEW("MyChartSignInView", "MyChart Sign In View"),
    NORESULTSVIEW("NoResultsView", "No Results View"),
    SEARCHFACETITEMVIEW("SearchFacetItemView", "Search Facet Item View"),
    SEARCHFACETSVIEW("SearchFacetsView", "Search Facets View"),
    SEARCHVIEW("SearchView", "Search View"),
    DEFAULTSEARCHVIEW("DefaultSearchView", "Default Search View"),
    ADVANCEDSEARCHVIEW("AdvancedSearchView", "Advanced Search View"),
    ADVANCEDSEARCHFILTERSTACKVIEW("AdvancedSearchFilterStackView", "Advanced Search Filter Stack View"),
    ADVANCEDSEARCHFILTERVIEW("AdvancedSearchFilterView", "Advanced Search Filter View"),
    FILTERSECTIONVIEW("FilterSectionView", "Filter Section View"),
    FILTERSELECTIONLISTVIEW("FilterSelectionListView", "Filter Selection List View"),
    FILTERSHEETVIEW("FilterSheetView", "Filter Sheet View"),
    SEARCHRESULTITEMVIEW("SearchResultItemView", "Search Result Item View"),
    SEARCHRESULTSVIEW("SearchResultsView", "Search Results View"),
    RESULTDETAILSVIEW("ResultDetailsView", "Result Details View"),
    DETAILSECTIONTEXTVIEW("DetailSectionTextView", "Detail Section Text View"),
    DETAILHEADERINFOTAGVIEW("DetailHeaderInfoTagView", "Detail Header Info Tag View"),
    DETAILHEADERPHONENUMBERVIEW("DetailHeaderPhoneNumberView", "Detail Header Phone Number View"),
    ABOUTSECTIONVIEW("AboutSectionView", "About Section View"),
    PROVIDERDETAILSVIEW("ProviderDetailsView", "Provider Details View"),
    ACCOUNTSETTINGSVIEW("AccountSettingsView", "Account Settings View"),
    DEBUGMENUVIEW("DebugMenuView", "Debug Menu View"),
    LICENSESVIEW("LicensesView", "Licenses View"),
    SETTINGSWEBVIEW("SettingsWebView", "Settings Web View"),
    /**
     * APPOINTMENTS and NOAPPOINTMENTS are the targets EpicViewTypes maps Epic screens to.
     * NOAPPOINTMENTS reports BookAppointments and Book Appointments rather than text built from
     * its own name.
     */
    APPOINTMENTS("Appointments", "Appointments"),
    NOAPPOINTMENTS("BookAppointments", "Book Appointments"),
    GETCAREVIEW("GetCareView", "Get Care View"),
    LOADABLEWEBVIEW("LoadableWebView", "Loadable Web View"),
    SEARCHENTRYBAR("SearchEntryBar", "Search Entry Bar"),
    /**
     * BOTTOMNAVVIEW reports AppTabView and App Tab View, not a bottom-nav string.
     */
    BOTTOMNAVVIEW("AppTabView", "App Tab View"),
    BOOKINGCONFIRMVIEW("BookingConfirmationView", "Booking Confirmation View"),
    DIALOGVIEW("DialogView", "Dialog View"),
    PATIENTDETAILSVIEW("PatientDetailsView", "Patient Details View"),
    SELECTTIMEVIEW("SelectTimeView", "Select Time View"),
    FEATUREDPROVIDERSVIEW("FeaturedProvidersView", "Featured Providers View"),
    RECOMMENDEDSEARCHVIEW("RecommendedSearchView", "Recommended Search View"),
    RECENTSEARCHVIEW("RecentSearchView", "Recent Search View"),
    QUICKLINKVIEW("QuickLinkView", "Quick Link View"),
    LOCATIONSECTIONVIEW("LocationSectionView", "Location Section View"),
    /**
     * WELLSTARLOGINVIEW reports ExamplecareLoginView and Examplecare Login View.
     */
    WELLSTARLOGINVIEW("ExamplecareLoginView", "Examplecare Login View"),
    CREATEACCOUNTVIEW("CreateAccountView", "Create Account View"),
    FORGOTPASSWORDVIEW("ForgotPasswordView", "Forgot Password View"),
    ACCOUNTMANAGEVIEW("AccountManagementView", "Account Management View"),
    CONNECTEDACCOUNTSVIEW("ConnectedAccountsView", "Connected Accounts View"),
    /**
     * RATVIEW reports RealAgeTestView, with viewName Real Age Test View.
     */
    RATVIEW("RealAgeTestView", "Real Age Test View"),
    BIOMETRICSETTINGSVIEW("BiometricSettingsView", "Biometric Settings View"),
    PRENATALLANDINGVIEW("PrenatalLandingView", "Prenatal Landing View"),
    PRENATALHOMEVIEW("PrenatalHomeView", "Prenatal Home View"),
    PRENATALTOOLSVIEW("PrenatalToolsView", "Prenatal Tools View"),
    PRENATALCLASSESVIEW("PrenatalClassesView", "Prenatal Classes View"),
    PRENATALRESOURCESVIEW("PrenatalResourcesView", "Prenatal Resources View"),
    PRENATALEXITVIEW("PrenatalExitView", "Prenatal Exit View"),
    PRENATALVIDEOVIEW("PrenatalVideoView", "Prenatal Video View"),
    PRENATALLOCATIONPROFILEVIEW("PrenatalLocationProfileView", "Prenatal Location Profile View"),
    PRENATALONBOARDINGVIEW("PrenatalOnboardingView", "Prenatal Onboarding View"),
    PRENATALBADGESVIEW("PrenatalBadgesView", "Prenatal Badges View"),
    /**
     * Here RealAge stays one word in viewName, unlike RATVIEW's Real Age Test View.
     */
    REALAGEONBOARDINGVIEW("RealAgeOnboardingView", "RealAge Onboarding View"),
    WAYFINDINGSPLASHVIEW("WayfindingSplashView", "Wayfinding Splash View"),
    /**
     * The two Gozio constants report WayfindingView and WayfindingNavigationView, with Gozio in
     * neither string.
     */
    WAYFINDINGGOZIOVIEW("WayfindingView", "Wayfinding View"),
    WAYFINDINGGOZIONAVVIEW("WayfindingNavigationView", "Wayfinding Navigation View"),
}
