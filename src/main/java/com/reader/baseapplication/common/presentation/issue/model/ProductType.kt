/*
 * IssueMapper turns backend type strings into these by exact constant name.
 */
package com.reader.baseapplication.common.presentation.issue.model

enum class ProductType { UNKNOWN, ISSUE, SUBSCRIPTION, FREE_TRIAL_SUBSCRIPTION }
