/*
 * Exposes the start-reading presenter's simple class name as a shared log tag.
 */
package app.issue.aycr.presenter

val TAG = AycrStartReadingPresenter::class.simpleName
