// Stand-in for the runtime library's awsprotocol.json package, written from this project's calls: the
// JSON 1.x protocol headers and the reader of JSON error bodies.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.operation.ModifyRequestMiddleware
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken

/**
 * Sets `X-Amz-Target: <serviceShapeName>.<operationName>` and the JSON content type of [version].
 */
public class AwsJsonProtocol(private val serviceShapeName: String, private val version: String) : ModifyRequestMiddleware {
    override fun modifyRequest(context: ExecutionContext, request: HttpRequestBuilder) {
        request.headers["X-Amz-Target"] = "$serviceShapeName.${context[SdkHttpOperation.OperationName]}"
        request.headers["Content-Type"] = "application/x-amz-json-$version"
    }
}

public object RestJsonErrorDeserializer {
    /**
     * The code comes from `__type` or `code` in the body, else the X-Amzn-ErrorType header, with any
     * namespace prefix (`ns#`) and suffix (`:…`) removed; the message from `message`. A body that is
     * not a JSON object throws.
     */
    public fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        var code: String? = null
        var message: String? = null
        if (payload != null && payload.isNotEmpty()) {
            JsonFactory().createParser(payload).use { parser ->
                if (parser.nextToken() != JsonToken.START_OBJECT) throw IllegalArgumentException("Error body is not a JSON object")
                while (parser.nextToken() == JsonToken.FIELD_NAME) {
                    val name = parser.currentName()
                    val token = parser.nextToken()
                    when {
                        token == JsonToken.START_OBJECT || token == JsonToken.START_ARRAY -> parser.skipChildren()
                        token == JsonToken.VALUE_NULL -> {}
                        name == "__type" || (name.equals("code", ignoreCase = true) && code == null) -> code = parser.text
                        name.equals("message", ignoreCase = true) -> message = parser.text
                    }
                }
            }
        }
        code = code ?: headers["X-Amzn-ErrorType"]
        return ErrorDetails(code?.substringBefore(':')?.substringAfter('#'), message, headers["X-Amzn-RequestId"])
    }
}
