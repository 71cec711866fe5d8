/*
 * Models the data part of a push notification as a closed set of variants. Each variant is marked
 * with a string type key and carries the inbox message uid. Gson hands reading and writing of
 * Payload to PayloadAdapter.
 */
package com.valvonix.partners.push.domain.entity

import com.valvonix.partners.push.domain.repository.PayloadAdapter
import com.valvonix.partners.push.domain.repository.remote.model.notification.raw.Account
import com.valvonix.partners.push.domain.repository.remote.model.notification.raw.Document
import com.valvonix.partners.push.domain.repository.remote.model.notification.raw.FinanceOperation
import com.valvonix.partners.push.domain.repository.remote.model.notification.raw.VerifyDocument
import com.google.gson.annotations.JsonAdapter

/**
 * Gson applies PayloadAdapter wherever a value is declared as Payload, in place of its default
 * field-by-field mapping.
 */
@JsonAdapter(PayloadAdapter::class)
sealed class Payload {
    /**
     * Every variant overrides this, so callers can read the inbox uid without checking the
     * concrete type.
     */
    abstract val inboxMessageUid: String

    /** Type key of a payload subclass. */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.CLASS)
    annotation class Type(val value: String)

    @Type("one_post")
    data class OnePost(
        val id: Long,
        override val inboxMessageUid: String,
    ) : Payload()

    @Type("account")
    data class AccountPayload(
        val account: Account,
        override val inboxMessageUid: String,
    ) : Payload()

    @Type("ver_doc")
    data class VerDoc(
        val doc: VerifyDocument,
        override val inboxMessageUid: String,
    ) : Payload()

    @Type("fin_operation")
    data class FinOperation(
        val finOperation: FinanceOperation,
        override val inboxMessageUid: String,
    ) : Payload()

    @Type("document")
    data class DocumentPayload(
        val document: Document,
        override val inboxMessageUid: String,
    ) : Payload()

    @Type("unprocessed")
    data class UnprocessedPayload(
        override val inboxMessageUid: String,
    ) : Payload()
}
