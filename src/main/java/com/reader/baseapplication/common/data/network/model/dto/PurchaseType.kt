/*
 * Kinds of purchase; PurchaseInteractor queries SUBSCRIPTION as subscription SKUs and ISSUE as
 * in-app products.
 */
package com.reader.baseapplication.common.data.network.model.dto

enum class PurchaseType { ISSUE, SUBSCRIPTION }
