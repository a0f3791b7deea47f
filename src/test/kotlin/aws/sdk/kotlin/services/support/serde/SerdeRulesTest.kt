/*
 * Calls the serde functions directly on byte arrays, with no HTTP, to pin down how they handle
 * JSON: unknown keys and null members are skipped, null list entries are dropped or kept as each
 * reader decides, and a blob survives a write followed by a read. Jackson's ObjectMapper takes the
 * written JSON apart and wraps part of it as input for a reader.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.AddAttachmentsToSetRequest
import aws.sdk.kotlin.services.support.model.AddAttachmentsToSetResponse
import aws.sdk.kotlin.services.support.model.Attachment
import aws.sdk.kotlin.services.support.model.DescribeAttachmentResponse
import aws.sdk.kotlin.services.support.model.DescribeSeverityLevelsResponse
import aws.sdk.kotlin.services.support.model.DescribeTrustedAdvisorCheckSummariesRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals

class SerdeRulesTest {
    private val mapper = ObjectMapper()

    @Test
    fun `unknown keys and null members are skipped`() {
        // Unknown keys holding nested objects and arrays must be skipped whole without upsetting
        // the known fields. An explicit null for expiryTime leaves that builder field null.
        val builder = AddAttachmentsToSetResponse.Builder()
        deserializeAddAttachmentsToSetOperationBody(
            builder,
            """{"extra":{"nested":[1,{"a":null}]},"attachmentSetId":"set-1","more":[[]],"expiryTime":null}""".toByteArray(),
        )
        assertEquals("set-1", builder.attachmentSetId)
        assertEquals(null, builder.expiryTime)
    }

    @Test
    fun `null list entries are dropped or kept as each reader says`() {
        val levels = DescribeSeverityLevelsResponse.Builder()
        // Three entries go in and two come out: this reader drops the null entry.
        deserializeDescribeSeverityLevelsOperationBody(levels, """{"severityLevels":[{"code":"low"},null,{"code":"high","name":"High"}]}""".toByteArray())
        assertEquals(listOf("low", "high"), levels.severityLevels!!.map { it.code })

        // This reader keeps the null in metadata at its position, so the column positions still
        // line up.
        val resource = deserializeTrustedAdvisorResourceDetailDocument(
            JsonDeserializer("""{"metadata":["us-east-1",null,"8080"],"isSuppressed":false}""".toByteArray()),
        )
        assertEquals(listOf("us-east-1", null, "8080"), resource.metadata)

        val body = serializeDescribeTrustedAdvisorCheckSummariesOperationBody(
            ExecutionContext(),
            DescribeTrustedAdvisorCheckSummariesRequest { checkIds = listOf("a", null) },
        )
        // The writer keeps a null list entry and writes it as JSON null.
        assertEquals("""{"checkIds":["a",null]}""", body.decodeToString())
    }

    @Test
    fun `a blob survives the round trip`() {
        // 300 bytes of (it * 7) wrapped into byte range, giving a spread of values longer than
        // 256.
        val bytes = ByteArray(300) { (it * 7).toByte() }
        val written = serializeAddAttachmentsToSetOperationBody(
            ExecutionContext(),
            AddAttachmentsToSetRequest { attachments = listOf(Attachment { fileName = "b.bin"; data = bytes }) },
        )
        // Takes the attachment object exactly as the writer produced it and wraps it as
        // {"attachment": …}, so the DescribeAttachment reader decodes the writer's own blob
        // encoding.
        val attachment = mapper.readTree(written)["attachments"][0]
        val builder = DescribeAttachmentResponse.Builder()
        deserializeDescribeAttachmentOperationBody(builder, mapper.writeValueAsBytes(mapper.createObjectNode().set<JsonNode>("attachment", attachment)))
        assertEquals("b.bin", builder.attachment!!.fileName)
        assertContentEquals(bytes, builder.attachment!!.data)
    }
}
