/*
 * Holds string keys for deep-link destinations: plain names for top-level screens and sign-in
 * flows, and slash-prefixed segments for sub-pages under profile and more.
 */
package com.valvonix.partners.deep_links

object DeepLinks {
    const val MAIN = "main"
    const val NEWS = "news"
    const val SUPPORT = "support"
    const val FINANCE = "finance"
    const val DEPOSIT = "deposit"
    const val WITHDRAW = "withdraw"
    const val INTERNAL_TRANSFERS = "internal_transfers"
    const val TRANSACTIONS_HISTORY = "transactions_history"
    const val PARTNERSHIP = "partnership"
    const val COMMISSION_COMPENSATION = "commission_compensation"
    const val BLOG = "blog"
    const val MORE = "more"
    const val PROFILE = "profile"
    const val REFINER = "refiner"
    const val SECURITY = "security"
    const val ACTIVE_SESSIONS = "active_sessions"

    /**
     * The sign-in, registration, verification, onboarding and web view keys are grouped apart from
     * the section keys above.
     */
    const val SIGNIN = "signin"
    const val SIGNUP = "signup"
    const val RESET_PASSWORD = "reset_password"
    const val VERIFY_STEP = "verify_step"
    const val TWOFA = "2fa"
    const val ONBOARDING_MAIN_PAGE = "onboarding_main_page"
    const val WEBVIEW = "webview"

    // Profile
    const val PROFILE__PASSPORT = "/passport"
    /**
     * Each name pairs with PROFILE through the double underscore, and each value starts with a
     * slash.
     */
    const val PROFILE__PAYMENTS = "/payments"
    const val PROFILE__EMAIL = "/email"
    const val PROFILE__PHONE = "/phone"

    // More
    const val MORE__CHANGE_LANG = "/change_lang"
    /**
     * These follow the same naming and leading-slash pattern as the profile sub-page keys, under
     * MORE.
     */
    const val MORE__UPDATE_APP = "/update_app"
}
