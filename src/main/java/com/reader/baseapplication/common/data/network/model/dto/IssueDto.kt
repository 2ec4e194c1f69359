/*
 * An issue as the backend returns it, including its publication.
 */
package com.reader.baseapplication.common.data.network.model.dto

data class IssueDto(
        val id: Int,
        val legacyId: Int,
        val publicationId: Int,
        val name: String,
        val cover: String)
