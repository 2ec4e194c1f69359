package app.core.reader.kiosk.ui.common.format

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Formats amount in the currency that currencyCode names; an empty code gives the plain amount
 * with two decimals.
 */
fun formatPrice(currencyCode: String, amount: Double): String =
        if (currencyCode.isEmpty()) String.format(Locale.getDefault(), "%.2f", amount)
        else NumberFormat.getCurrencyInstance().also { it.currency = Currency.getInstance(currencyCode) }.format(amount)
