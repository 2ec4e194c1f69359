package com.calnovo.baseapplication.common.presentation.issue.presenter

/**
 * The thank-you screen; the presenter needs nothing back from it.
 */
interface BundleThankYouView
