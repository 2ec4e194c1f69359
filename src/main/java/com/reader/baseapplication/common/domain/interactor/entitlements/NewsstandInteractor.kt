package com.reader.baseapplication.common.domain.interactor.entitlements

import app.core.client.main.domain.gateway.backend.NewsstandsBackendRepository
import com.reader.baseapplication.common.data.network.model.dto.IssueDto
import com.reader.baseapplication.common.data.network.model.dto.PublicationDto
import javax.inject.Inject

class NewsstandInteractor @Inject constructor(private val backend: NewsstandsBackendRepository) {

    /**
     * An issue id that is null or -1 stands for the publication's latest issue. The campaign code
     * lets the backend price the subscriptions with its coupon.
     */
    fun getIssueAndPublicationDetails(publicationId: Int, issueId: Int?, campaignCode: String?): Pair<IssueDto, PublicationDto> {
        val publication = backend.getPublication(publicationId, campaignCode)
        val issue = if (issueId == null || issueId == -1) publication.latestIssue else backend.getIssue(issueId)
        return issue to publication
    }
}
