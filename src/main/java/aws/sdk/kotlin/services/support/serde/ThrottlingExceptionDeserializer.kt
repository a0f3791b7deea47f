/*
 * Turns a non-streaming HTTP error response into a ThrottlingException by passing the raw body
 * bytes to the JSON error reader and then building.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.ThrottlingException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ThrottlingExceptionDeserializer : HttpDeserializer.NonStreaming<ThrottlingException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ThrottlingException {
        val builder = ThrottlingException.Builder()
        // With a null payload nothing is parsed, so the exception is built from an untouched
        // builder.
        payload?.let { deserializeThrottlingExceptionError(builder, payload) }
        builder.correctErrors()
        return builder.build()
    }
}
