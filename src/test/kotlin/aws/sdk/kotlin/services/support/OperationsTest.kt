/*
 * Runs each Support operation end to end against the local SupportServer through one shared
 * client. Each test checks that request fields reach the server and that response fields are read
 * back. Case tests create their own cases with openCase and filter describeCases by those ids, so
 * cases left by other tests on the shared server do not change their results. The reference-data
 * tests (services, severity levels, case options, languages, Trusted Advisor checks) expect fixed
 * data on the server. The last test checks which side owns the HTTP engine when a client closes.
 */
package aws.sdk.kotlin.services.support

import aws.sdk.kotlin.services.support.model.AddAttachmentsToSetRequest
import aws.sdk.kotlin.services.support.model.AddCommunicationToCaseRequest
import aws.sdk.kotlin.services.support.model.Attachment
import aws.sdk.kotlin.services.support.model.CreateCaseRequest
import aws.sdk.kotlin.services.support.model.DescribeAttachmentRequest
import aws.sdk.kotlin.services.support.model.DescribeCasesRequest
import aws.sdk.kotlin.services.support.model.DescribeCommunicationsRequest
import aws.sdk.kotlin.services.support.model.DescribeCreateCaseOptionsRequest
import aws.sdk.kotlin.services.support.model.DescribeServicesRequest
import aws.sdk.kotlin.services.support.model.DescribeSeverityLevelsRequest
import aws.sdk.kotlin.services.support.model.DescribeSupportedLanguagesRequest
import aws.sdk.kotlin.services.support.model.DescribeTrustedAdvisorCheckRefreshStatusesRequest
import aws.sdk.kotlin.services.support.model.DescribeTrustedAdvisorCheckResultRequest
import aws.sdk.kotlin.services.support.model.DescribeTrustedAdvisorCheckSummariesRequest
import aws.sdk.kotlin.services.support.model.DescribeTrustedAdvisorChecksRequest
import aws.sdk.kotlin.services.support.model.RefreshTrustedAdvisorCheckRequest
import aws.sdk.kotlin.services.support.model.ResolveCaseRequest
import aws.sdk.kotlin.services.support.model.SupportException
import aws.smithy.kotlin.runtime.http.JdkHttpClientEngine
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.TestInstance
import stubs.server.SupportServer
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertTrue

@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class OperationsTest {
    private val server = SupportServer(KEY_ID, SECRET).start()
    private val client = server.client()

    @AfterAll
    fun stop() {
        client.close()
        server.stop()
    }

    /**
     * Fills every case field so describeCases can compare them, and returns the new caseId. The !!
     * fails the test if none is returned. A null attachmentSetId leaves the set off the request.
     */
    private suspend fun openCase(subject: String, attachmentSetId: String? = null): String = client.createCase(
        CreateCaseRequest {
            // this. selects the builder property, because the parameter of the same name shadows
            // it.
            this.subject = subject
            communicationBody = "Body of $subject"
            serviceCode = "compute"
            categoryCode = "performance"
            severityCode = "high"
            ccEmailAddresses = listOf("ops@example.com")
            this.attachmentSetId = attachmentSetId
        },
    ).caseId!!

    @Test
    fun `a created case is found by describeCases`() = runBlocking<Unit> {
        val caseId = openCase("Instance unreachable")
        // single() fails unless exactly one case comes back for the one id.
        val case = client.describeCases(DescribeCasesRequest { caseIdList = listOf(caseId) }).cases!!.single()
        assertEquals(caseId, case.caseId)
        assertEquals("Instance unreachable", case.subject)
        assertEquals("opened", case.status)
        assertEquals(listOf("compute", "performance", "high"), listOf(case.serviceCode, case.categoryCode, case.severityCode))
        assertEquals(listOf("ops@example.com"), case.ccEmailAddresses)
        // The communicationBody given at creation is expected as the case's one recent
        // communication, returned without asking for communications.
        assertEquals("Body of Instance unreachable", case.recentCommunications!!.communications!!.single().body)
    }

    @Test
    fun `describeCases filters resolved cases and pages`() = runBlocking<Unit> {
        // Three fresh cases are opened and the first is resolved, so the filters below have one
        // resolved case and two open ones.
        val ids = (1..3).map { openCase("Paged case $it") }
        client.resolveCase(ResolveCaseRequest { caseId = ids[0] })

        // Without includeResolvedCases the resolved case is left out, leaving ids 2 and 3. Sets
        // are compared because the order is not part of the rule.
        val open = client.describeCases(DescribeCasesRequest { caseIdList = ids }).cases!!.map { it.caseId }
        assertEquals(ids.drop(1).toSet(), open.toSet())
        // includeCommunications = false is expected to drop recentCommunications entirely, giving
        // null rather than an empty list.
        val all = client.describeCases(DescribeCasesRequest { caseIdList = ids; includeResolvedCases = true; includeCommunications = false }).cases!!
        assertEquals(ids.toSet(), all.map { it.caseId }.toSet())
        assertTrue(all.all { it.recentCommunications == null })

        // With maxResults 2 over three cases, the first page holds 2 and a token. The second page
        // holds the remaining 1 and no token, and the two pages together cover all three ids.
        val first = client.describeCases(DescribeCasesRequest { caseIdList = ids; includeResolvedCases = true; maxResults = 2 })
        assertEquals(2, first.cases!!.size)
        val second = client.describeCases(DescribeCasesRequest { caseIdList = ids; includeResolvedCases = true; maxResults = 2; nextToken = first.nextToken!! })
        assertEquals(ids.toSet(), (first.cases!! + second.cases!!).map { it.caseId }.toSet())
        assertNull(second.nextToken)
    }

    @Test
    fun `a reply is read back with describeCommunications`() = runBlocking<Unit> {
        val caseId = openCase("Slow disk")
        val added = client.addCommunicationToCase(AddCommunicationToCaseRequest { this.caseId = caseId; communicationBody = "Any news?"; ccEmailAddresses = listOf("lead@example.com") })
        assertEquals(true, added.result)

        val communications = client.describeCommunications(DescribeCommunicationsRequest { this.caseId = caseId }).communications!!
        // Newest comes first: the reply is listed before the original body that opened the case.
        assertEquals(listOf("Any news?", "Body of Slow disk"), communications.map { it.body })
        assertTrue(communications.all { it.caseId == caseId && it.submittedBy != null && it.timeCreated != null })
        // A page of one holds only the newest communication, and a token because one more remains.
        val page = client.describeCommunications(DescribeCommunicationsRequest { this.caseId = caseId; maxResults = 1 })
        assertEquals("Any news?", page.communications!!.single().body)
        assertNotNull(page.nextToken)
    }

    @Test
    fun `attachments are uploaded and read back intact`() = runBlocking<Unit> {
        // 256 bytes covering every byte value (toByte wraps 128..255 to negative), so any encoding
        // that mangles some values would show.
        val bytes = ByteArray(256) { it.toByte() }
        val set = client.addAttachmentsToSet(
            AddAttachmentsToSetRequest {
                attachments = listOf(Attachment { fileName = "all-bytes.bin"; data = bytes }, Attachment { fileName = "log.txt"; data = "boot failed".toByteArray() })
            },
        )
        assertNotNull(set.expiryTime)
        // The attachment set is tied to the case at creation. Its attachments are expected on the
        // case's only communication, in upload order.
        val caseId = openCase("With logs", set.attachmentSetId)
        val details = client.describeCommunications(DescribeCommunicationsRequest { this.caseId = caseId }).communications!!.single().attachmentSet!!
        assertEquals(listOf("all-bytes.bin", "log.txt"), details.map { it.fileName })

        val attachment = client.describeAttachment(DescribeAttachmentRequest { attachmentId = details[0].attachmentId }).attachment!!
        assertEquals("all-bytes.bin", attachment.fileName)
        // Compares contents, since the returned array is a different object from the one sent.
        assertContentEquals(bytes, attachment.data)
    }

    @Test
    fun `resolveCase reports the status before and after`() = runBlocking<Unit> {
        val caseId = openCase("Done soon")
        // One call reports both states: the status before resolving and the status after.
        val resolved = client.resolveCase(ResolveCaseRequest { this.caseId = caseId })
        assertEquals("opened", resolved.initialCaseStatus)
        assertEquals("resolved", resolved.finalCaseStatus)
    }

    @Test
    fun `describeServices keeps the listed services with their categories`() = runBlocking<Unit> {
        // Only the listed service code comes back, with its categories in a fixed order.
        val services = client.describeServices(DescribeServicesRequest { serviceCodeList = listOf("storage") }).services!!
        assertEquals("Storage", services.single().name)
        assertEquals(listOf("access-denied", "data-recovery"), services.single().categories!!.map { it.code })
        // "xx" is not a supported language. InvalidParameterValueException has no class of its
        // own, so it arrives as a plain SupportException.
        val unsupported = assertFailsWith<SupportException> { client.describeServices(DescribeServicesRequest { language = "xx" }) }
        assertEquals("InvalidParameterValueException", unsupported.sdkErrorMetadata.errorCode)
    }

    @Test
    fun `describeSeverityLevels lists the levels`() = runBlocking<Unit> {
        val levels = client.describeSeverityLevels(DescribeSeverityLevelsRequest { language = "en" }).severityLevels!!
        // Levels are expected in rising order from low to urgent, each with its display name.
        assertEquals(listOf("low" to "Low", "normal" to "Normal", "high" to "High", "urgent" to "Urgent"), levels.map { it.code to it.name })
        val unsupported = assertFailsWith<SupportException> { client.describeSeverityLevels(DescribeSeverityLevelsRequest { language = "xx" }) }
        assertEquals("InvalidParameterValueException", unsupported.sdkErrorMetadata.errorCode)
    }

    @Test
    fun `describeCreateCaseOptions gives the hours of each communication type`() = runBlocking<Unit> {
        val options = client.describeCreateCaseOptions(
            DescribeCreateCaseOptionsRequest { serviceCode = "compute"; categoryCode = "performance"; issueType = "technical"; language = "en" },
        )
        assertNotNull(options.languageAvailability)
        val chat = options.communicationTypes!!.single { it.type == "chat" }
        // The chat type is expected to have exactly one supported-hours range, from 08:00 to
        // 20:00.
        assertEquals("08:00" to "20:00", chat.supportedHours!!.single().let { it.startTime to it.endTime })
        // Dates without support come back as ISO-8601 UTC strings, not parsed times.
        assertEquals("2030-12-25T00:00:00Z", chat.datesWithoutSupport!!.single().startDateTime)
        assertEquals("2030-12-26T00:00:00Z", chat.datesWithoutSupport!!.single().endDateTime)
    }

    @Test
    fun `describeSupportedLanguages lists the languages`() = runBlocking<Unit> {
        val languages = client.describeSupportedLanguages(DescribeSupportedLanguagesRequest { serviceCode = "compute"; categoryCode = "performance"; issueType = "technical" }).supportedLanguages!!
        // Each language carries its code, its English name and its name as written in that
        // language.
        assertEquals(listOf("ja", "Japanese", "日本語"), languages.single { it.code == "ja" }.let { listOf(it.code, it.language, it.display) })
    }

    @Test
    fun `describeTrustedAdvisorChecks describes every check`() = runBlocking<Unit> {
        val checks = client.describeTrustedAdvisorChecks(DescribeTrustedAdvisorChecksRequest { language = "en" }).checks!!
        // Compared as a set because the order of checks is not asserted.
        assertEquals(setOf("idle-instances", "open-ports", "service-limits"), checks.map { it.id }.toSet())
        val idle = checks.single { it.id == "idle-instances" }
        assertEquals("cost_optimizing", idle.category)
        assertEquals(listOf("Region", "Instance ID", "Average CPU", "Estimated Monthly Savings"), idle.metadata)
    }

    @Test
    fun `describeTrustedAdvisorCheckResult counts the flagged resources`() = runBlocking<Unit> {
        val result = client.describeTrustedAdvisorCheckResult(DescribeTrustedAdvisorCheckResultRequest { checkId = "idle-instances"; language = "en" }).result!!
        assertEquals("idle-instances", result.checkId)
        assertEquals("warning", result.status)
        val summary = result.resourcesSummary!!
        // The counts are Longs: 3 processed, 2 flagged, 0 ignored and 1 suppressed.
        assertEquals(listOf(3L, 2L, 0L, 1L), listOf(summary.resourcesProcessed, summary.resourcesFlagged, summary.resourcesIgnored, summary.resourcesSuppressed))
        assertEquals(142.5, result.categorySpecificSummary!!.costOptimizing!!.estimatedMonthlySavings)
        // A suppressed resource is still listed among the flagged resources, with isSuppressed set
        // to true.
        val flagged = result.flaggedResources!!.single { it.resourceId == "i-4e5f6a7b" }
        assertEquals(true, flagged.isSuppressed)
        assertEquals(listOf("us-west-2", "i-4e5f6a7b", "5%", "$47.50"), flagged.metadata)
    }

    @Test
    fun `describeTrustedAdvisorCheckSummaries summarizes the given checks`() = runBlocking<Unit> {
        val summaries = client.describeTrustedAdvisorCheckSummaries(DescribeTrustedAdvisorCheckSummariesRequest { checkIds = listOf("open-ports", "service-limits") }).summaries!!
        // Summaries come back in the order of the requested ids.
        assertEquals(listOf("open-ports", "service-limits"), summaries.map { it.checkId })
        // open-ports is expected in error with flagged resources, and service-limits ok with none.
        assertEquals(listOf("error" to true, "ok" to false), summaries.map { it.status to it.hasFlaggedResources })
        assertEquals(2L, summaries[0].resourcesSummary!!.resourcesFlagged)
    }

    @Test
    fun `a refreshed check moves through its refresh statuses`() = runBlocking<Unit> {
        // A refresh is accepted as enqueued, together with the time until the check can be
        // refreshed again.
        val refreshed = client.refreshTrustedAdvisorCheck(RefreshTrustedAdvisorCheckRequest { checkId = "open-ports" }).status!!
        assertEquals("enqueued", refreshed.status)
        assertNotNull(refreshed.millisUntilNextRefreshable)

        val request = DescribeTrustedAdvisorCheckRefreshStatusesRequest { checkIds = listOf("open-ports", "service-limits") }
        // The same request is sent twice. open-ports is expected to move from processing to
        // success between calls, while service-limits was never refreshed and stays at none.
        val seen = (1..2).map { client.describeTrustedAdvisorCheckRefreshStatuses(request).statuses.map { it.checkId to it.status } }
        assertEquals(listOf("open-ports" to "processing", "service-limits" to "none"), seen[0])
        assertEquals(listOf("open-ports" to "success", "service-limits" to "none"), seen[1])
    }

    @Test
    fun `close releases the engine the client made and leaves a caller's engine open`() = runBlocking<Unit> {
        // This client builds its own engine, so close releases it and a later call is expected to
        // fail with IllegalStateException.
        val owned = server.client()
        owned.describeSeverityLevels(DescribeSeverityLevelsRequest {})
        owned.close()
        assertFailsWith<IllegalStateException> { owned.describeSeverityLevels(DescribeSeverityLevelsRequest {}) }

        // The engine belongs to the caller here. Closing the first client must leave it open,
        // which the second client on the same engine proves by still getting an answer. use closes
        // the engine at the end.
        JdkHttpClientEngine().use { engine ->
            server.client { httpClient = engine }.close()
            server.client { httpClient = engine }.use { assertNotNull(it.describeSeverityLevels(DescribeSeverityLevelsRequest {}).severityLevels) }
        }
    }
}
