/*
 * Sends the change-email flow's analytics events through Analytics2.eventByMap. The two builders,
 * customClickEvent and customExposureEvent, each make a new mutable map keyed by "$screen_name",
 * plus "$element_content" for clicks. They merge in any extra parameters, then pass the event name
 * and map on. Every report function only fixes the event, page and button strings for one screen
 * or popup and delegates to a builder. The object keeps no state, so the functions need no call
 * order.
 */
package com.selnenor.app.ui.settings.email

import app.analytics.Analytics2

object ChangeEmailTracker {

    /**
     * Click events carry both the screen and the pressed element. For example, reportSubmitClick
     * sends event "ChangeEmail_Submit_Information_Submit_click" with
     * {$screen_name=ChangeEmail_Submit_Information, $element_content=Submit_button}.
     */
    fun customClickEvent(
        eventName: String,
        pageName: String,
        buttonName: String,
        extraParams: Map<String, Any>? = null,
    ) {
        // The backslash keeps the dollar sign literal, so the keys are the strings "$screen_name"
        // and "$element_content" rather than string templates.
        val params = mutableMapOf<String, Any>(
            "\$screen_name" to pageName,
            "\$element_content" to buttonName,
        ).apply {
            // Extra entries are copied after the base keys, so an extra "$screen_name" or
            // "$element_content" replaces the value set above. A null or empty map leaves only the
            // base keys, and the caller's map itself is never modified.
            extraParams?.takeIf { it.isNotEmpty() }?.let(this::putAll)
        }
        Analytics2.eventByMap(eventName, params)
    }

    /**
     * Works like customClickEvent but has no element key, so the map holds only "$screen_name"
     * unless extraParams adds more.
     */
    fun customExposureEvent(
        eventName: String,
        pageName: String,
        extraParams: Map<String, Any>? = null,
    ) {
        val params = mutableMapOf<String, Any>(
            "\$screen_name" to pageName,
        ).apply {
            extraParams?.takeIf { it.isNotEmpty() }?.let(this::putAll)
        }
        Analytics2.eventByMap(eventName, params)
    }

    /**
     * No report function passes extraParams, so each click report sends exactly two parameters.
     */
    fun reportChangeEmailClick() {
        customClickEvent(
            eventName = "ChangeEmail_click",
            pageName = "ChangeEmail",
            buttonName = "change_button",
        )
    }

    /**
     * Popups use their own page name, so a shared button name such as "Contact_Support_button" is
     * still told apart by "$screen_name" across different popups.
     */
    fun reportSubmitInformationPopupContactSupportClick() {
        customClickEvent(
            eventName = "ChangeEmail_SubmitInformationPopup_Contact_Support_click",
            pageName = "ChangeEmail_Submit_InformationPopup",
            buttonName = "Contact_Support_button",
        )
    }

    fun reportSubmitInformationPopupCancelClick() {
        customClickEvent(
            eventName = "ChangeEmail_SubmitInformationPopup_Cancel_click",
            pageName = "ChangeEmail_Submit_InformationPopup",
            buttonName = "Cancel_button",
        )
    }

    /**
     * This is the only report here that uses customExposureEvent. Its page name matches the one
     * sent by the upload, sample-video and submit clicks.
     */
    fun reportSubmitInformationExposure() {
        customExposureEvent(
            eventName = "ChangeEmail_Submit_Information_exposure",
            pageName = "ChangeEmail_Submit_Information",
        )
    }

    fun reportUploadFrontSideClick() {
        customClickEvent(
            eventName = "ChangeEmail_Submit_Information_UploadFrontSide_click",
            pageName = "ChangeEmail_Submit_Information",
            buttonName = "UploadFrontSide_button",
        )
    }

    fun reportUploadBackSideClick() {
        customClickEvent(
            eventName = "ChangeEmail_Submit_Information_UploadBackSide_click",
            pageName = "ChangeEmail_Submit_Information",
            buttonName = "UploadBackSide_button",
        )
    }

    fun reportUploadVideoSideClick() {
        customClickEvent(
            eventName = "ChangeEmail_Submit_Information_UploadVideoSide_click",
            pageName = "ChangeEmail_Submit_Information",
            buttonName = "UploadVideoSide_button",
        )
    }

    fun reportSampleVideoClick() {
        customClickEvent(
            eventName = "ChangeEmail_Submit_Information_SampleVideo_click",
            pageName = "ChangeEmail_Submit_Information",
            buttonName = "SampleVideo_button",
        )
    }

    /**
     * The sample-video popup has its own page name, distinct from the information page that
     * reportSampleVideoClick uses.
     */
    fun reportSampleVideoPopupRecordClick() {
        customClickEvent(
            eventName = "ChangeEmail_Submit_Information_SampleVideoPopup_record_click",
            pageName = "ChangeEmail_Submit_Information_SampleVideoPopup",
            buttonName = "record_button",
        )
    }

    fun reportSampleVideoPopupCancelClick() {
        customClickEvent(
            eventName = "ChangeEmail_Submit_Information_SampleVideoPopup_cancel_click",
            pageName = "ChangeEmail_Submit_Information_SampleVideoPopup",
            buttonName = "cancel_button",
        )
    }

    fun reportSubmitClick() {
        customClickEvent(
            eventName = "ChangeEmail_Submit_Information_Submit_click",
            pageName = "ChangeEmail_Submit_Information",
            buttonName = "Submit_button",
        )
    }

    /**
     * The NoFunds popup and the plain KYCNot_LinkedPopup send different page and event names, so
     * the two popups are reported apart even though their buttons share names.
     */
    fun reportNoFundsKycNotLinkedPopupContactSupportClick() {
        customClickEvent(
            eventName = "ChangeEmail_NoFunds_KYCNot_LinkedPopup_Contact_Support_click",
            pageName = "ChangeEmail_NoFunds_KYCNot_LinkedPopup",
            buttonName = "Contact_Support_button",
        )
    }

    fun reportNoFundsKycNotLinkedPopupGotItClick() {
        customClickEvent(
            eventName = "ChangeEmail_NoFunds_KYCNot_LinkedPopup_Got_it_click",
            pageName = "ChangeEmail_NoFunds_KYCNot_LinkedPopup",
            buttonName = "Got_it_button",
        )
    }

    fun reportKycNotLinkedPopupContactSupportClick() {
        customClickEvent(
            eventName = "ChangeEmail_KYCNot_LinkedPopup_Contact_Support_click",
            pageName = "ChangeEmail_KYCNot_LinkedPopup",
            buttonName = "Contact_Support_button",
        )
    }

    fun reportKycNotLinkedPopupCancelClick() {
        customClickEvent(
            eventName = "ChangeEmail_KYCNot_LinkedPopup_Cancel_click",
            pageName = "ChangeEmail_KYCNot_LinkedPopup",
            buttonName = "Cancel_button",
        )
    }

    fun reportProcessingPopupCancelClick() {
        customClickEvent(
            eventName = "ChangeEmail_ProcessingPopup_cancel_click",
            pageName = "ChangeEmail_ProcessingPopup",
            buttonName = "cancel_button",
        )
    }

    fun reportProcessingPopupContactSupportClick() {
        customClickEvent(
            eventName = "ChangeEmail_ProcessingPopup_ContactSupport_click",
            pageName = "ChangeEmail_ProcessingPopup",
            buttonName = "ContactSupport_button",
        )
    }

    /**
     * The 2FA and passkey page names are spelled "Change_Email_..." while the other pages use
     * "ChangeEmail". All strings are sent exactly as written, so queries must match each spelling.
     */
    fun reportTwoFAUnavailableClick() {
        customClickEvent(
            eventName = "ChangeEmail_2FA_Unavailable_click",
            pageName = "Change_Email_2FA",
            buttonName = "2FA_Unavailable_button",
        )
    }

    fun reportPasskeyUnavailableClick() {
        customClickEvent(
            eventName = "ChangeEmail_Passkey_Unavailable_click",
            pageName = "Change_Email_Passkey",
            buttonName = "Passkey_Unavailable_button",
        )
    }

    /**
     * The button name here starts with a lowercase "unavailable", unlike the 2FA and passkey
     * buttons, and it too is sent unchanged.
     */
    fun reportEmailCodeUnavailableClick() {
        customClickEvent(
            eventName = "ChangeEmail_Email_Code_EmailUnavailable_click",
            pageName = "ChangeEmail_Email_Code",
            buttonName = "Email_unavailable_button",
        )
    }
}
