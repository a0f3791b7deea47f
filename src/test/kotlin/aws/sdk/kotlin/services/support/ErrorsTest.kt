/*
 * Checks how the Support client turns failed calls into exceptions. The first two tests use the
 * shared SupportServer: modeled codes come back as their own exception classes, and an unmodeled
 * code comes back as a plain SupportException. Malformed bodies and header-only errors are sent by
 * a throwaway HttpServer that gives every request the same answer. JUnit creates one instance for
 * the whole class, so the server and client are built once and closed once in stop.
 */
package aws.sdk.kotlin.services.support

import aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider
import aws.sdk.kotlin.services.support.model.AddAttachmentsToSetRequest
import aws.sdk.kotlin.services.support.model.Attachment
import aws.sdk.kotlin.services.support.model.AttachmentLimitExceeded
import aws.sdk.kotlin.services.support.model.AttachmentSetIdNotFound
import aws.sdk.kotlin.services.support.model.CaseIdNotFound
import aws.sdk.kotlin.services.support.model.CreateCaseRequest
import aws.sdk.kotlin.services.support.model.DescribeCasesRequest
import aws.sdk.kotlin.services.support.model.DescribeSeverityLevelsRequest
import aws.sdk.kotlin.services.support.model.SupportException
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.TestInstance
import stubs.server.SupportServer
import java.net.InetSocketAddress
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class ErrorsTest {
    /**
     * client() is the extension in StandIn.kt. It points a client at this server's port, signing
     * with KEY_ID and SECRET.
     */
    private val server = SupportServer(KEY_ID, SECRET).start()
    private val client = server.client()

    @AfterAll
    fun stop() {
        client.close()
        server.stop()
    }

    @Test
    fun `modeled errors arrive as their own class with message and code`() = runBlocking<Unit> {
        // The id is well formed but no case was created with it, so the test expects
        // CaseIdNotFound with the id in the message and status 400 on the kept response.
        val notFound = assertFailsWith<CaseIdNotFound> { client.describeCases(DescribeCasesRequest { caseIdList = listOf("case-000000000000-2026-0000000000000000") }) }
        assertTrue(notFound.message!!.contains("case-000000000000-2026-0000000000000000"))
        assertEquals("CaseIdNotFound", notFound.sdkErrorMetadata.errorCode)
        assertEquals(400, notFound.sdkErrorMetadata.protocolResponse!!.status.value)

        val noSet = assertFailsWith<AttachmentSetIdNotFound> {
            client.createCase(CreateCaseRequest { subject = "s"; communicationBody = "b"; attachmentSetId = "no-such-set" })
        }
        assertEquals("AttachmentSetIdNotFound", noSet.sdkErrorMetadata.errorCode)

        // Four attachments go in one call, and the test expects the whole set to be refused with
        // AttachmentLimitExceeded and a non-empty message.
        val four = List(4) { i -> Attachment { fileName = "f$i.txt"; data = byteArrayOf(i.toByte()) } }
        val tooMany = assertFailsWith<AttachmentLimitExceeded> { client.addAttachmentsToSet(AddAttachmentsToSetRequest { attachments = four }) }
        assertEquals("AttachmentLimitExceeded", tooMany.sdkErrorMetadata.errorCode)
        assertTrue(tooMany.message!!.isNotEmpty())
    }

    @Test
    fun `an unmodeled code becomes a plain SupportException with the message`() = runBlocking<Unit> {
        val error = assertFailsWith<SupportException> { client.createCase(CreateCaseRequest { communicationBody = "no subject" }) }
        assertEquals(SupportException::class, error::class)
        assertEquals("ValidationException", error.sdkErrorMetadata.errorCode)
        assertTrue(error.message!!.contains("subject"))
    }

    /**
     * Runs [block] with a client pointed at a server that gives every request the same answer.
     */
    private fun <T> againstFixedAnswer(answer: (com.sun.net.httpserver.HttpExchange) -> Unit, block: suspend (SupportClient) -> T): T {
        // Port 0 lets the OS pick a free port, which is read back from fixed.address.port for
        // endpointUrl. A backlog of 0 means the system default.
        val fixed = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path reaches the same handler, and the exchange is closed after answer even if
        // answer wrote no body.
        fixed.createContext("/") { exchange -> answer(exchange); exchange.close() }
        fixed.start()
        try {
            // use closes the client before the finally block stops the server. runBlocking runs
            // the suspend block here, so tests that call this helper are not wrapped in
            // runBlocking themselves.
            return SupportClient {
                region = "us-east-1"
                credentialsProvider = StaticCredentialsProvider(KEY_ID, SECRET)
                endpointUrl = "http://127.0.0.1:${fixed.address.port}"
            }.use { runBlocking { block(it) } }
        } finally {
            fixed.stop(0)
        }
    }

    @Test
    fun `an error body that is not JSON fails to parse`() {
        // A 400 with an HTML body cannot be read as a JSON error. The client is expected to report
        // that as a plain SupportException with a fixed parse message, and to keep the status on
        // its metadata.
        val error = againstFixedAnswer({ exchange ->
            val body = "<html>bad gateway</html>".toByteArray()
            exchange.sendResponseHeaders(400, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }) { brokenClient ->
            assertFailsWith<SupportException> { brokenClient.describeSeverityLevels(DescribeSeverityLevelsRequest {}) }
        }
        assertEquals("Failed to parse response as 'awsJson1_1' error", error.message)
        assertEquals(400, error.sdkErrorMetadata.protocolResponse!!.status.value)
    }

    @Test
    fun `the code in X-Amzn-ErrorType loses its suffix before its namespace`() {
        againstFixedAnswer({ exchange ->
            exchange.responseHeaders.set("X-Amzn-ErrorType", "CaseIdNotFound:http://internal.example.com/errors#client")
            exchange.sendResponseHeaders(400, -1)
        }) { c -> assertFailsWith<CaseIdNotFound> { c.describeCases(DescribeCasesRequest {}) } }
    }

    @Test
    fun `a wrong secret is refused`() = runBlocking<Unit> {
        // Same key id with a different secret, so the signature cannot match and
        // InvalidSignatureException is expected.
        val error = server.client(secret = "wrong-secret").use { wrong ->
            assertFailsWith<SupportException> { wrong.describeSeverityLevels(DescribeSeverityLevelsRequest {}) }
        }
        assertEquals("InvalidSignatureException", error.sdkErrorMetadata.errorCode)
    }

    @Test
    fun `a client with neither region nor endpointUrl says which to set`() = runBlocking<Unit> {
        // Building the client succeeds. The missing endpoint is expected to fail only when a call
        // is made, as an IllegalStateException that names both settings.
        val unplaced = SupportClient { credentialsProvider = StaticCredentialsProvider(KEY_ID, SECRET) }
        val error = assertFailsWith<IllegalStateException> { unplaced.describeSeverityLevels(DescribeSeverityLevelsRequest {}) }
        assertEquals("No endpoint: set region or endpointUrl on the client", error.message)
    }
}
