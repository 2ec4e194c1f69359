package com.reader.baseapplication.common.data.network.model.dto

/**
 * An order as the backend answers it: the total charged, in the order's currency.
 */
data class PurchaseOrder(val total: Double, val currency: CurrencyDto)

data class CurrencyDto(val code: String)
