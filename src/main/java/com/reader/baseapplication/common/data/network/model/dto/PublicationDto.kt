package com.reader.baseapplication.common.data.network.model.dto

data class PublicationDto(
        val id: Int,
        val name: String,
        val frequency: String,
        val latestIssue: IssueDto,
        val subscriptions: List<SubscriptionDto>)

/**
 * A subscription product with its prices as display strings. type names a ProductType; coupon is
 * the campaign coupon that the request's campaign code matched, if any.
 */
data class SubscriptionDto(
        val productId: Int,
        val sku: String,
        val type: String,
        val credits: Int,
        val period: Int,
        val isDefault: Boolean,
        val price: String,
        val taxInclusivePrice: String,
        val taxRate: Double?,
        val currency: String,
        val coupon: CouponDto?)

/**
 * price and taxInclusivePrice are the product's prices after the coupon.
 */
data class CouponDto(
        val code: String,
        val campaignId: Int,
        val type: Int,
        val amountOne: Double,
        val price: String,
        val taxInclusivePrice: String)
