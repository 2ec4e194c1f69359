package app.core.client.main.domain.gateway.backend

import com.reader.baseapplication.common.data.network.model.dto.IssueDto
import com.reader.baseapplication.common.data.network.model.dto.PublicationDto
import com.reader.baseapplication.common.data.network.model.dto.PurchaseOrder
import com.reader.baseapplication.common.data.network.model.dto.PurchaseType
import java.util.Date

/**
 * The newsstand backend: publications, issues, orders and the user's entitlements. Lookups of ids
 * it does not hold fail.
 */
interface NewsstandsBackendRepository {
    /**
     * The publication with its subscription products; a campaign code adds its coupon to the
     * products it applies to.
     */
    fun getPublication(publicationId: Int, campaignCode: String?): PublicationDto

    fun getIssue(issueId: Int): IssueDto

    /**
     * Posts an order paid through Google Play; the backend prices it and entitles the user to the
     * publication.
     */
    fun postGoogleOrder(publicationId: Int, issueId: Int, purchaseType: PurchaseType, sku: String,
                        purchaseToken: String, transactedDate: Date): PurchaseOrder

    fun hasEntitlement(publicationId: Int): Boolean
}
