/*
 * Stand-in for the newsstand backend service: an in-memory backend whose catalogue (publications,
 * issues, subscription products with their prices, tax rates and currencies, campaign coupons)
 * comes from a JSON file. The file is the one the system property "newsstand.catalogue" names,
 * else catalogue.json beside this class. Orders are priced from the catalogue and entitle the
 * user to the publication; both live as long as the backend.
 */
package app.core.client.main.data.backend

import app.core.client.main.domain.gateway.backend.NewsstandsBackendRepository
import com.reader.baseapplication.common.data.network.model.dto.CouponDto
import com.reader.baseapplication.common.data.network.model.dto.CurrencyDto
import com.reader.baseapplication.common.data.network.model.dto.IssueDto
import com.reader.baseapplication.common.data.network.model.dto.PublicationDto
import com.reader.baseapplication.common.data.network.model.dto.PurchaseOrder
import com.reader.baseapplication.common.data.network.model.dto.PurchaseType
import com.reader.baseapplication.common.data.network.model.dto.SubscriptionDto
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.Collections
import java.util.Date

class InMemoryNewsstandsBackend(catalogue: JSONObject) : NewsstandsBackendRepository {
    private val issues = catalogue.getJSONArray("issues").objects().map {
        IssueDto(it.getInt("id"), it.getInt("legacyId"), it.getInt("publicationId"), it.getString("name"), it.getString("cover"))
    }.associateBy { it.id }
    private val publications = catalogue.getJSONArray("publications").objects().associateBy { it.getInt("id") }
    private val entitlements = Collections.synchronizedSet(mutableSetOf<Int>())

    override fun getPublication(publicationId: Int, campaignCode: String?): PublicationDto {
        val publication = publications[publicationId] ?: throw NoSuchElementException("Unknown publication $publicationId")
        val coupons = publication.optJSONArray("coupons").objects().filter { it.getString("code") == campaignCode }
        return PublicationDto(
                id = publicationId,
                name = publication.getString("name"),
                frequency = publication.getString("frequency"),
                latestIssue = getIssue(publication.getInt("latestIssueId")),
                subscriptions = publication.getJSONArray("subscriptions").objects().map { product ->
                    subscription(product, coupons.firstOrNull { it.getInt("productId") == product.getInt("productId") })
                })
    }

    override fun getIssue(issueId: Int) = issues[issueId] ?: throw NoSuchElementException("Unknown issue $issueId")

    override fun postGoogleOrder(publicationId: Int, issueId: Int, purchaseType: PurchaseType, sku: String,
                                 purchaseToken: String, transactedDate: Date): PurchaseOrder {
        val product = getPublication(publicationId, null).subscriptions.firstOrNull { it.sku == sku }
                ?: throw NoSuchElementException("Publication $publicationId does not sell $sku")
        entitlements.add(publicationId)
        return PurchaseOrder(product.taxInclusivePrice.toDouble(), CurrencyDto(product.currency))
    }

    override fun hasEntitlement(publicationId: Int) = publicationId in entitlements

    private fun subscription(product: JSONObject, coupon: JSONObject?) = SubscriptionDto(
            productId = product.getInt("productId"),
            sku = product.getString("sku"),
            type = product.getString("type"),
            credits = product.getInt("credits"),
            period = product.getInt("period"),
            isDefault = product.optBoolean("default"),
            price = product.getString("price"),
            taxInclusivePrice = product.getString("taxInclusivePrice"),
            taxRate = if (product.has("taxRate")) product.getDouble("taxRate") else null,
            currency = product.getString("currency"),
            coupon = coupon?.let {
                CouponDto(it.getString("code"), it.getInt("campaignId"), it.getInt("type"), it.getDouble("amountOne"),
                        it.getString("price"), it.getString("taxInclusivePrice"))
            })

    companion object {
        fun fromCatalogue(): InMemoryNewsstandsBackend {
            val text = System.getProperty("newsstand.catalogue")?.let { File(it).readText() }
                    ?: InMemoryNewsstandsBackend::class.java.getResource("catalogue.json")!!.readText()
            return InMemoryNewsstandsBackend(JSONObject(text))
        }

        private fun JSONArray?.objects() = (0 until (this?.length() ?: 0)).map { this!!.getJSONObject(it) }
    }
}
