// Stands in for the Support service (cases, communications, attachments, catalogs, advisor checks) over HTTP, for the tests and the example.
package stubs.server

import aws.smithy.kotlin.runtime.auth.awssigning.sigV4Signature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.Base64

private const val TARGET_PREFIX = "AWSSupport_20130415."
private const val JSON_TYPE = "application/x-amz-json-1.1"
private const val MAX_ATTACHMENTS_PER_SET = 3
private const val MAX_SET_BYTES = 5L * 1024 * 1024
private const val RECENT_COMMUNICATIONS = 5
private const val DEFAULT_PAGE = 100
private val SET_LIFETIME: Duration = Duration.ofHours(1)
private val REFRESH_INTERVAL: Duration = Duration.ofMinutes(5)
private val REFRESH_STEPS = listOf("enqueued", "processing", "success")
private val STATUS_RANK = listOf("ok", "warning", "error")

private const val BAD_SIGNATURE = "InvalidSignatureException"
private const val INVALID = "ValidationException"
private const val BAD_VALUE = "InvalidParameterValueException"
private const val NO_CASE = "CaseIdNotFound"

/** An error answered as HTTP 400 with `{"__type": code, "message": message}`. */
private class ApiError(val code: String, message: String) : Exception(message)

private fun fail(code: String, message: String): Nothing = throw ApiError(code, message)

private class StoredAttachment(val id: String, val fileName: String, val data: ByteArray)

private class AttachmentSet(val id: String, val expiry: Instant) {
    val attachments = mutableListOf<StoredAttachment>()
}

private class Message(val caseId: String, val body: String, val submittedBy: String, val time: Instant, val attachments: List<StoredAttachment>)

private class Case(
    val caseId: String, val displayId: String, val subject: String, var status: String,
    val serviceCode: String?, val categoryCode: String?, val severityCode: String, val submittedBy: String,
    val time: Instant, val cc: MutableList<String>, val language: String,
) {
    val messages = mutableListOf<Message>() // oldest first
}

/** A refresh of an advisor check: [step] indexes [REFRESH_STEPS]. */
private class Refresh(val requested: Instant) {
    var step = 0
}

// Request members: absent and JSON null read as null.
private fun JsonNode.str(name: String): String? = get(name)?.takeUnless { it.isNull }?.asText()
private fun JsonNode.requireStr(name: String): String = str(name) ?: fail(INVALID, "$name is required")
private fun JsonNode.strs(name: String): List<String>? = get(name)?.takeIf { it.isArray }?.map { it.asText() }
private fun JsonNode.bool(name: String): Boolean? = get(name)?.takeIf { it.isBoolean }?.booleanValue()
private fun JsonNode.time(name: String): Instant? = str(name)?.let { s ->
    runCatching { Instant.parse(s) }
        .recoverCatching { LocalDate.parse(s).atStartOfDay(ZoneOffset.UTC).toInstant() }
        .getOrElse { fail(INVALID, "$name is not an ISO-8601 time: $s") }
}

class SupportServer(private val accessKeyId: String, private val secretAccessKey: String, port: Int = 0) {
    private val mapper = ObjectMapper()
    private val catalog: JsonNode = mapper.readTree(
        SupportServer::class.java.getResource("/catalog.json") ?: error("catalog.json is not on the classpath"),
    )
    private val checks: Map<String, JsonNode> = catalog["checks"].associateBy { it["id"].asText() }
    private val http: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val random = SecureRandom()
    private val startedAt = Instant.now().truncatedTo(ChronoUnit.MILLIS)

    private val cases = LinkedHashMap<String, Case>() // in creation order
    private val sets = HashMap<String, AttachmentSet>()
    private val attachments = HashMap<String, StoredAttachment>()
    private val refreshes = HashMap<String, Refresh>()
    private val checkTimes = HashMap<String, Instant>()
    private var nextDisplayId = 1_000_000_001L
    private var lastTime = Instant.EPOCH

    /** The bound port (a free one when the constructor was given 0). */
    val port: Int get() = http.address.port

    init {
        http.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
    }

    fun start(): SupportServer = apply { http.start() }

    fun stop() = http.stop(0)

    private fun handle(exchange: HttpExchange) {
        val (status, answer) = try {
            val body = exchange.requestBody.readAllBytes()
            checkSignature(exchange, body)
            val target = exchange.requestHeaders.getFirst("X-Amz-Target").orEmpty()
            val request = if (body.isEmpty()) mapper.createObjectNode() else {
                runCatching { mapper.readTree(body) }.getOrNull()?.takeIf { it.isObject }
                    ?: fail("SerializationException", "The body is not a JSON object")
            }
            200 to dispatch(if (target.startsWith(TARGET_PREFIX)) target.removePrefix(TARGET_PREFIX) else "", target, request)
        } catch (e: ApiError) {
            400 to obj("__type" to e.code, "message" to e.message)
        } catch (e: Exception) {
            500 to obj("__type" to "InternalServerError", "message" to e.toString())
        }
        val bytes = mapper.writeValueAsBytes(answer)
        exchange.responseHeaders.set("Content-Type", JSON_TYPE)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun dispatch(operation: String, target: String, r: JsonNode): JsonNode = when (operation) {
        "CreateCase" -> createCase(r)
        "DescribeCases" -> describeCases(r)
        "AddCommunicationToCase" -> addCommunication(r)
        "DescribeCommunications" -> describeCommunications(r)
        "AddAttachmentsToSet" -> addAttachments(r)
        "DescribeAttachment" -> describeAttachment(r)
        "ResolveCase" -> resolveCase(r)
        "DescribeServices" -> r.strs("serviceCodeList").let { codes ->
            language(r)
            obj("services" to catalog["services"].filter { codes.isNullOrEmpty() || it["code"].asText() in codes })
        }
        "DescribeSeverityLevels" -> {
            language(r)
            obj("severityLevels" to catalog["severityLevels"])
        }
        "DescribeCreateCaseOptions" -> createCaseOptions(r)
        "DescribeSupportedLanguages" -> {
            r.requireStr("issueType")
            checkService(r.requireStr("serviceCode"), r.requireStr("categoryCode"))
            obj("supportedLanguages" to catalog["languages"])
        }
        "DescribeTrustedAdvisorChecks" -> describeChecks(r)
        "DescribeTrustedAdvisorCheckResult" -> obj("result" to checkState(check(r.str("checkId")), detailed = true))
        "DescribeTrustedAdvisorCheckSummaries" ->
            obj("summaries" to checkIds(r).map { checkState(check(it), detailed = false) })
        "RefreshTrustedAdvisorCheck" -> refreshCheck(r)
        "DescribeTrustedAdvisorCheckRefreshStatuses" -> refreshStatuses(r)
        else -> fail("UnknownOperationException", "Unknown operation '$target'")
    }

    // --- signature ---

    private fun checkSignature(exchange: HttpExchange, body: ByteArray) {
        val headers = exchange.requestHeaders
        // Every caller whose signature matches is served here, unlike AWS Support, which answers
        // accounts without a Business, Enterprise On-Ramp or Enterprise support plan with
        // SubscriptionRequiredException.
        val auth = headers.getFirst("Authorization") ?: fail(BAD_SIGNATURE, "Missing Authorization header")
        if (!auth.startsWith("AWS4-HMAC-SHA256 ")) fail(BAD_SIGNATURE, "Unsupported Authorization scheme")
        val parts = auth.removePrefix("AWS4-HMAC-SHA256 ").split(',')
            .associate { it.trim().substringBefore('=') to it.trim().substringAfter('=', "") }
        val scope = parts["Credential"].orEmpty().split('/') // keyId/date/region/service/aws4_request
        if (scope.size != 5 || scope[4] != "aws4_request") fail(BAD_SIGNATURE, "Malformed credential scope")
        if (scope[0] != accessKeyId) fail(BAD_SIGNATURE, "Unknown access key id '${scope[0]}'")
        // X-Amz-Date only feeds the signature and is never compared with the clock, so old or
        // future-dated requests pass; AWS rejects a signed request whose time is more than 15
        // minutes from its own.
        val amzDate = headers.getFirst("X-Amz-Date") ?: fail(BAD_SIGNATURE, "Missing X-Amz-Date header")
        val signed = parts["SignedHeaders"].orEmpty().split(';').filter { it.isNotEmpty() }
            .associateWith { headers[it]?.joinToString(",") ?: fail(BAD_SIGNATURE, "Signed header '$it' is missing") }
        val expected = sigV4Signature(
            exchange.requestMethod, exchange.requestURI.rawPath, signed, body, amzDate, scope[2], scope[3], secretAccessKey,
        )
        if (!MessageDigest.isEqual(expected.toByteArray(), parts["Signature"].orEmpty().toByteArray())) {
            fail(BAD_SIGNATURE, "The request signature does not match")
        }
    }

    // --- cases and communications ---

    private fun createCase(r: JsonNode): JsonNode {
        val subject = r.requireStr("subject")
        // A body of any length, the empty string included, is accepted in this stub, for cases as
        // for added communications, whereas AWS Support requires communicationBody to be 1 to 8000
        // characters long.
        val body = r.requireStr("communicationBody")
        val service = r.str("serviceCode")
        val category = r.str("categoryCode")
        if (service != null) checkService(service, category)
        val severity = r.str("severityCode") ?: "low"
        if (catalog["severityLevels"].none { it["code"].asText() == severity }) fail(BAD_VALUE, "Unknown severity code '$severity'")
        val attached = attachmentsOfSet(r.str("attachmentSetId"))
        val caller = catalog["callerAddress"].asText()
        val id = "case-${catalog["accountId"].asText()}-${LocalDate.now(ZoneOffset.UTC).year}-${hex16()}"
        val case = Case(
            id, (nextDisplayId++).toString(), subject, "opened", service, category, severity, caller,
            now(), r.strs("ccEmailAddresses").orEmpty().toMutableList(), r.str("language") ?: "en",
        )
        case.messages += Message(id, body, caller, case.time, attached)
        cases[id] = case
        return obj("caseId" to id)
    }

    private fun describeCases(r: JsonNode): JsonNode {
        val ids = r.strs("caseIdList").orEmpty()
        ids.forEach { findCase(it) }
        val displayId = r.str("displayId")
        val after = r.time("afterTime")
        val before = r.time("beforeTime")
        val withResolved = r.bool("includeResolvedCases") ?: false
        val withCommunications = r.bool("includeCommunications") ?: true
        val found = cases.values.reversed().filter { c ->
            (ids.isEmpty() || c.caseId in ids) && (displayId == null || c.displayId == displayId) &&
                (after == null || c.time > after) && (before == null || c.time < before) &&
                (withResolved || c.status != "resolved")
        }
        val (page, token) = page(found, r)
        return obj("cases" to page.map { caseJson(it, withCommunications) }, "nextToken" to token)
    }

    private fun caseJson(c: Case, withCommunications: Boolean): ObjectNode {
        val recent = if (!withCommunications) null else c.messages.reversed().let { all ->
            obj(
                "communications" to all.take(RECENT_COMMUNICATIONS).map(::messageJson),
                "nextToken" to (if (all.size > RECENT_COMMUNICATIONS) RECENT_COMMUNICATIONS.toString() else null),
            )
        }
        return obj(
            "caseId" to c.caseId, "displayId" to c.displayId, "subject" to c.subject, "status" to c.status,
            "serviceCode" to c.serviceCode, "categoryCode" to c.categoryCode, "severityCode" to c.severityCode,
            "submittedBy" to c.submittedBy, "timeCreated" to c.time.toString(), "recentCommunications" to recent,
            "ccEmailAddresses" to c.cc, "language" to c.language,
        )
    }

    private fun messageJson(m: Message): ObjectNode = obj(
        "caseId" to m.caseId, "body" to m.body, "submittedBy" to m.submittedBy, "timeCreated" to m.time.toString(),
        "attachmentSet" to m.attachments.map { obj("attachmentId" to it.id, "fileName" to it.fileName) },
    )

    private fun addCommunication(r: JsonNode): JsonNode {
        val case = findCase(r.requireStr("caseId"))
        val body = r.requireStr("communicationBody")
        val attached = attachmentsOfSet(r.str("attachmentSetId"))
        r.strs("ccEmailAddresses")?.forEach { if (it !in case.cc) case.cc += it }
        case.messages += Message(case.caseId, body, catalog["callerAddress"].asText(), now(), attached)
        return obj("result" to true)
    }

    private fun describeCommunications(r: JsonNode): JsonNode {
        val case = findCase(r.requireStr("caseId"))
        val after = r.time("afterTime")
        val before = r.time("beforeTime")
        val found = case.messages.reversed().filter { (after == null || it.time > after) && (before == null || it.time < before) }
        val (page, token) = page(found, r)
        return obj("communications" to page.map(::messageJson), "nextToken" to token)
    }

    private fun resolveCase(r: JsonNode): JsonNode {
        val case = findCase(r.requireStr("caseId"))
        val initial = case.status
        case.status = "resolved"
        return obj("initialCaseStatus" to initial, "finalCaseStatus" to case.status)
    }

    private fun findCase(id: String): Case = cases[id] ?: fail(NO_CASE, "Case '$id' was not found")

    // --- attachments ---

    private fun addAttachments(r: JsonNode): JsonNode {
        val items = r["attachments"]?.takeIf { it.isArray && it.size() > 0 }
            ?: fail(INVALID, "attachments must hold at least one attachment")
        val set = r.str("attachmentSetId")?.let { openSet(it) }
        val added = items.map {
            val data = runCatching { Base64.getDecoder().decode(it.str("data").orEmpty()) }
                .getOrElse { _ -> fail(INVALID, "data is not base64") }
            StoredAttachment("attachment-${hex16()}", it.requireStr("fileName"), data)
        }
        val all = set?.attachments.orEmpty() + added
        if (all.size > MAX_ATTACHMENTS_PER_SET) fail("AttachmentLimitExceeded", "A set holds at most $MAX_ATTACHMENTS_PER_SET attachments")
        if (all.sumOf { it.data.size.toLong() } > MAX_SET_BYTES) fail("AttachmentSetSizeLimitExceeded", "A set holds at most $MAX_SET_BYTES bytes")
        val target = set ?: AttachmentSet("set-${hex16()}", Instant.now().truncatedTo(ChronoUnit.MILLIS) + SET_LIFETIME)
        sets[target.id] = target
        target.attachments += added
        added.forEach { attachments[it.id] = it }
        return obj("attachmentSetId" to target.id, "expiryTime" to target.expiry.toString())
    }

    /** The set with [id], still open. */
    private fun openSet(id: String): AttachmentSet {
        val set = sets[id] ?: fail("AttachmentSetIdNotFound", "Attachment set '$id' was not found")
        if (!Instant.now().isBefore(set.expiry)) fail("AttachmentSetExpired", "Attachment set '$id' expired at ${set.expiry}")
        return set
    }

    private fun attachmentsOfSet(id: String?): List<StoredAttachment> = id?.let { openSet(it).attachments.toList() }.orEmpty()

    private fun describeAttachment(r: JsonNode): JsonNode {
        val id = r.requireStr("attachmentId")
        val a = attachments[id] ?: fail("AttachmentIdNotFound", "Attachment '$id' was not found")
        return obj("attachment" to obj("fileName" to a.fileName, "data" to Base64.getEncoder().encodeToString(a.data)))
    }

    // --- catalog ---

    private fun checkService(service: String, category: String?) {
        val known = catalog["services"].find { it["code"].asText() == service } ?: fail(BAD_VALUE, "Unknown service code '$service'")
        if (category != null && known["categories"].none { it["code"].asText() == category }) {
            fail(BAD_VALUE, "Unknown category code '$category' for service '$service'")
        }
    }

    /** The request's language, which must be one of the catalog's when it is given. */
    private fun language(r: JsonNode): String? = r.str("language")?.also { code ->
        if (catalog["languages"].none { it["code"].asText() == code }) fail(BAD_VALUE, "Unsupported language '$code'")
    }

    private fun createCaseOptions(r: JsonNode): JsonNode {
        checkService(r.str("serviceCode") ?: fail(BAD_VALUE, "serviceCode is required"), r.str("categoryCode") ?: fail(BAD_VALUE, "categoryCode is required"))
        val language = r.str("language") ?: "en"
        val available = catalog["languages"].any { it["code"].asText() == language }
        return obj(
            "languageAvailability" to if (available) "available" else "unavailable",
            "communicationTypes" to catalog["communicationTypes"],
        )
    }

    // --- advisor checks ---

    private fun describeChecks(r: JsonNode): JsonNode {
        language(r) ?: fail(BAD_VALUE, "language is required")
        return obj("checks" to catalog["checks"].map {
            obj("id" to it["id"], "name" to it["name"], "description" to it["description"], "category" to it["category"], "metadata" to it["metadata"])
        })
    }

    private fun check(id: String?): JsonNode = checks[id] ?: fail(BAD_VALUE, "Unknown check id '$id'")

    private fun checkIds(r: JsonNode): List<String> = r.strs("checkIds") ?: fail(BAD_VALUE, "checkIds is required")

    /** A check's result ([detailed]: with its flagged resources) or summary, computed from its catalog resources. */
    private fun checkState(check: JsonNode, detailed: Boolean): ObjectNode {
        val id = check["id"].asText()
        val resources = check["resources"].toList()
        val flagged = resources.filter { it["status"].asText() != "ok" }
        val status = flagged.filterNot { it.path("isSuppressed").asBoolean() }
            .map { it["status"].asText() }.maxByOrNull { STATUS_RANK.indexOf(it) } ?: "ok"
        return obj(
            "checkId" to id, "timestamp" to (checkTimes[id] ?: startedAt).toString(), "status" to status,
            "resourcesSummary" to obj(
                "resourcesProcessed" to resources.size.toLong(), "resourcesFlagged" to flagged.size.toLong(),
                "resourcesIgnored" to 0L, "resourcesSuppressed" to resources.count { it.path("isSuppressed").asBoolean() }.toLong(),
            ),
            "categorySpecificSummary" to obj("costOptimizing" to check["costOptimizing"]),
            if (detailed) "flaggedResources" to flagged else "hasFlaggedResources" to flagged.isNotEmpty(),
        )
    }

    private fun refreshCheck(r: JsonNode): JsonNode {
        val id = check(r.str("checkId"))["id"].asText()
        refreshes[id] = Refresh(Instant.now())
        return obj("status" to refreshJson(id))
    }

    /** Each call moves every refreshed check one step along enqueued → processing → success. */
    private fun refreshStatuses(r: JsonNode): JsonNode {
        val ids = checkIds(r).onEach { check(it) }
        for (id in ids.distinct()) {
            val refresh = refreshes[id] ?: continue
            // Steps move only when statuses are polled, one per call, so a refreshed check reaches
            // success on the second poll however fast it comes; in AWS Support the refresh runs on
            // its own and its progress does not depend on polling.
            if (refresh.step < REFRESH_STEPS.lastIndex && ++refresh.step == REFRESH_STEPS.lastIndex) checkTimes[id] = now()
        }
        return obj("statuses" to ids.map(::refreshJson))
    }

    private fun refreshJson(id: String): ObjectNode {
        val refresh = refreshes[id]
        val wait = refresh?.let { (REFRESH_INTERVAL - Duration.between(it.requested, Instant.now())).toMillis().coerceAtLeast(0) } ?: 0L
        return obj("checkId" to id, "status" to (refresh?.let { REFRESH_STEPS[it.step] } ?: "none"), "millisUntilNextRefreshable" to wait)
    }

    // --- helpers ---

    /** A page of [items] from the offset in nextToken, at most maxResults long, and the token of the next page. */
    private fun <T> page(items: List<T>, r: JsonNode): Pair<List<T>, String?> {
        val start = r.str("nextToken")?.let { it.toIntOrNull()?.takeIf { n -> n in 0..items.size } ?: fail(INVALID, "Invalid nextToken '$it'") } ?: 0
        val max = r["maxResults"]?.takeIf { it.isNumber }?.intValue() ?: DEFAULT_PAGE
        // Any maxResults of 1 or more is taken in this stub, for cases and communications alike;
        // AWS Support accepts only values from 10 to 100 for DescribeCases and
        // DescribeCommunications and rejects others.
        if (max < 1) fail(INVALID, "maxResults must be at least 1")
        val end = minOf(items.size, start + max)
        return items.subList(start, end) to (if (end < items.size) end.toString() else null)
    }

    /** An object of the non-null [members]; values go through Jackson (strings, numbers, booleans, lists, nodes). */
    private fun obj(vararg members: Pair<String, Any?>): ObjectNode = mapper.createObjectNode().apply {
        for ((name, value) in members) if (value != null) set<JsonNode>(name, value as? JsonNode ?: mapper.valueToTree(value))
    }

    /** Strictly increasing UTC times, so that ordering by time is stable. */
    private fun now(): Instant {
        var t = Instant.now().truncatedTo(ChronoUnit.MILLIS)
        if (t <= lastTime) t = lastTime.plusMillis(1)
        lastTime = t
        return t
    }

    private fun hex16(): String = "%016x".format(random.nextLong())
}

/** Runs the stand-in alone: args `[port [accessKeyId [secretAccessKey]]]`; prints the bound port. */
fun main(args: Array<String>) {
    val server = SupportServer(
        accessKeyId = args.getOrElse(1) { "stub-key-id" },
        secretAccessKey = args.getOrElse(2) { "stub-secret" },
        port = args.getOrNull(0)?.toInt() ?: 0,
    ).start()
    println(server.port)
}
