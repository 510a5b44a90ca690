package com.dorterel.transfer.core.models.analytics

/**
 * Sent and Received transfer screens should be prefixed with the tab name. Screen names should be
 * lowercase, comprised of alphabetical characters and underscores.
 */
enum class ScreenViewLabels(val value: String) {
    UNKNOWN("unknown"),
    WELCOME("welcome"),
    POST_LOGIN_ON_BOARDING("post_login_onboarding"),
    SENT_OVERVIEW("sent_overview"),
    RECEIVED_OVERVIEW("received_overview"),
    PLANS("plans"),
    PRO_UPSELL("pro_upsell"),
    ACCOUNT("account"),
    ACCOUNT_DETAILS("account_details"),
    TRANSFER_SEND("transfer_send"),
    TRANSFER_SEND_ADD_FILES("transfer_send_add_files"),
    TRANSFER_SEND_COMPLETED("transfer_send_completed"),
    TRANSFER_PREVIEW("transfer_preview"),
    FILE_PREVIEW("file_preview"),
    EMAIL_VERIFICATION("email_verification"),
    MARKETING_OPT_IN("marketing_opt_in"),
}
