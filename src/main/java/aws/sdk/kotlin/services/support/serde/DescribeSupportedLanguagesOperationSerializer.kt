/*
 * Turns a DescribeSupportedLanguagesRequest into an HTTP request builder. serialize sets the
 * method and path, then passes the input to the private body function, which writes the request's
 * three optional string fields as one JSON object and returns its bytes. Those bytes become the
 * body, and a JSON 1.1 content type is added when the body is not empty.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.DescribeSupportedLanguagesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class DescribeSupportedLanguagesOperationSerializer : HttpSerializer.NonStreaming<DescribeSupportedLanguagesRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeSupportedLanguagesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Every request is a POST to "/", and the operation is named only by the X-Amz-Target
        // header.
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"

        // The body is produced before the Content-Type decision, because that check looks at the
        // body that was actually set.
        val payload = serializeDescribeSupportedLanguagesOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing leaves any Content-Type already on the builder as it is.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")

        return builder
    }
}

private fun serializeDescribeSupportedLanguagesOperationBody(context: ExecutionContext, input: DescribeSupportedLanguagesRequest): ByteArray {
    val serializer = JsonSerializer()
    // JsonSerialName fixes the exact JSON key each value is written under, for example
    // categoryCode for the category code.
    val CATEGORYCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("categoryCode"))
    val ISSUETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("issueType"))
    val SERVICECODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceCode"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CATEGORYCODE_DESCRIPTOR)
        field(ISSUETYPE_DESCRIPTOR)
        field(SERVICECODE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each field is written only when it is non-null, so a request with only serviceCode set
        // gives {"serviceCode":"..."}, and one with nothing set gives an object with no keys.
        input.categoryCode?.let {
            field(CATEGORYCODE_DESCRIPTOR, it)
        }

        input.issueType?.let {
            field(ISSUETYPE_DESCRIPTOR, it)
        }

        input.serviceCode?.let {
            field(SERVICECODE_DESCRIPTOR, it)
        }
    }
    return serializer.toByteArray()
}
