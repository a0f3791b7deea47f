/*
 * Builds the HTTP request for a DescribeCommunications call, a POST to path "/" whose body is the
 * JSON object made by serializeDescribeCommunicationsOperationBody. That function registers five
 * field descriptors and writes only the request fields that are non-null, each under its JSON
 * name.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.DescribeCommunicationsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class DescribeCommunicationsOperationSerializer : HttpSerializer.NonStreaming<DescribeCommunicationsRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeCommunicationsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        val payload = serializeDescribeCommunicationsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The JSON content type is added only for a non-empty body, and setMissing leaves any
        // Content-Type already set in place.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeDescribeCommunicationsOperationBody(context: ExecutionContext, input: DescribeCommunicationsRequest): ByteArray {
    val serializer = JsonSerializer()

    val AFTERTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("afterTime"))
    val BEFORETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("beforeTime"))
    val CASEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("caseId"))
    // maxResults is the only numeric field and is written as a JSON number; the two time fields
    // are written as strings.
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AFTERTIME_DESCRIPTOR)
        field(BEFORETIME_DESCRIPTOR)
        field(CASEID_DESCRIPTOR)
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null field is omitted, not written as JSON null: input with only caseId "c-1" and
        // maxResults 10 gives {"caseId":"c-1","maxResults":10}, keys in the order of these calls.
        input.afterTime?.let { field(AFTERTIME_DESCRIPTOR, it) }
        input.beforeTime?.let { field(BEFORETIME_DESCRIPTOR, it) }
        input.caseId?.let { field(CASEID_DESCRIPTOR, it) }
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
    }
    // The serialized object goes back to serialize, which wraps it with HttpBody.fromBytes.
    return serializer.toByteArray()
}
