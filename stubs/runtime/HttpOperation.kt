// Stand-in for the runtime library's http.operation package, written from this project's calls: one
// operation's pipeline (serialize, middleware, endpoint, auth and signing, interceptors, the call,
// deserialize), with retries and timeouts. Telemetry and metrics are no-ops.
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.auth.awssigning.CredentialsProvider
import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.collections.MutableAttributes
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.SdkHttpClient
import aws.smithy.kotlin.runtime.http.auth.AuthScheme
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration

public interface HttpSerializer<I> {
    public interface NonStreaming<I> : HttpSerializer<I> {
        public fun serialize(context: ExecutionContext, input: I): HttpRequestBuilder
    }
}

public interface HttpDeserializer<O> {
    public interface NonStreaming<O> : HttpDeserializer<O> {
        public fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): O
    }
}

/**
 * Changes a serialized request before it is signed.
 */
public fun interface ModifyRequestMiddleware {
    public fun modifyRequest(context: ExecutionContext, request: HttpRequestBuilder)
}

/**
 * Sees each signed request just before it is sent.
 */
public interface HttpInterceptor {
    public fun modifyBeforeTransmit(context: ExecutionContext, request: HttpRequestBuilder) {}
}

public fun interface EndpointResolver {
    public suspend fun resolve(context: ExecutionContext): String
}

public fun interface AuthSchemeResolver {
    public suspend fun resolve(context: ExecutionContext): List<AuthSchemeId>
}

public fun interface IdentityProviderConfig {
    public fun identityProviderForScheme(schemeId: AuthSchemeId): CredentialsProvider
}

public class OperationAuthConfig(
    public val resolver: AuthSchemeResolver,
    public val schemesById: Map<AuthSchemeId, AuthScheme>,
    public val identityProviderConfig: IdentityProviderConfig,
)

public class RetryStrategy(public val maxAttempts: Int = 3)

public fun interface RetryPolicy {
    public fun isRetryable(error: Throwable): Boolean

    public companion object {
        private val throttlingCodes = setOf("Throttling", "ThrottlingException", "TooManyRequestsException", "RequestLimitExceeded")

        /**
         * Retries throttling errors and server errors (5xx).
         */
        public val Default: RetryPolicy = RetryPolicy { error ->
            val metadata = (error as? ServiceException)?.sdkErrorMetadata
            metadata != null && (metadata.errorCode in throttlingCodes || (metadata.protocolResponse?.status?.value ?: 0) >= 500)
        }
    }
}

public interface TelemetryProvider {
    public companion object {
        public val None: TelemetryProvider = object : TelemetryProvider {}
    }
}

public class OperationMetrics(public val scope: String, public val provider: TelemetryProvider)

public object HttpOperationContext {
    public val AttemptTimeout: AttributeKey<Duration> = AttributeKey("AttemptTimeout")
    public val CallTimeout: AttributeKey<Duration> = AttributeKey("CallTimeout")
}

public class SdkHttpOperation<I, O> internal constructor(
    internal val serializer: HttpSerializer.NonStreaming<I>,
    internal val deserializer: HttpDeserializer.NonStreaming<O>,
    internal val execution: Builder.Execution,
) {
    public val context: ExecutionContext = ExecutionContext()
    public val interceptors: MutableList<HttpInterceptor> = mutableListOf()
    internal val middleware = mutableListOf<ModifyRequestMiddleware>()

    public fun install(middleware: ModifyRequestMiddleware) {
        this.middleware.add(middleware)
    }

    public class Builder<I, O> {
        public class Telemetry {
            public var provider: TelemetryProvider = TelemetryProvider.None
            public var scope: String = ""
            public var metrics: OperationMetrics? = null
            public var attributes: MutableAttributes = MutableAttributes()
        }

        public class Execution {
            public var auth: OperationAuthConfig? = null
            public var endpointResolver: EndpointResolver? = null
            public var retryStrategy: RetryStrategy = RetryStrategy()
            public var retryPolicy: RetryPolicy = RetryPolicy.Default
        }

        public var serializeWith: HttpSerializer.NonStreaming<I>? = null
        public var deserializeWith: HttpDeserializer.NonStreaming<O>? = null
        public var operationName: String? = null
        public var serviceName: String? = null
        public val execution: Execution = Execution()
        internal val telemetry = Telemetry()

        public fun telemetry(block: Telemetry.() -> Unit) {
            telemetry.apply(block)
        }
    }

    public companion object {
        public val OperationName: AttributeKey<String> = AttributeKey("OperationName")

        public fun <I, O> build(block: Builder<I, O>.() -> Unit): SdkHttpOperation<I, O> {
            val builder = Builder<I, O>().apply(block)
            return SdkHttpOperation(
                requireNotNull(builder.serializeWith) { "serializeWith is required" },
                requireNotNull(builder.deserializeWith) { "deserializeWith is required" },
                builder.execution,
            ).also { op -> builder.operationName?.let { op.context[OperationName] = it } }
        }
    }
}

/**
 * Runs the operation within the call timeout, retrying each attempt the retry policy calls retryable
 * up to the strategy's attempts, each within the attempt timeout.
 */
public suspend fun <I, O> SdkHttpOperation<I, O>.roundTrip(client: SdkHttpClient, input: I): O =
    withOptionalTimeout(context.getOrNull(HttpOperationContext.CallTimeout)) { retrying(client, input) }

private suspend fun <I, O> SdkHttpOperation<I, O>.retrying(client: SdkHttpClient, input: I): O {
    var attempt = 1
    while (true) {
        try {
            return withOptionalTimeout(context.getOrNull(HttpOperationContext.AttemptTimeout)) { attemptOnce(client, input) }
        } catch (error: Exception) {
            if (attempt >= execution.retryStrategy.maxAttempts || !execution.retryPolicy.isRetryable(error)) throw error
            // Waits 50 ms after the first failed attempt and doubles the wait each time (50, then
            // 100 with the default three attempts). It uses no jitter and no retry token bucket,
            // unlike the library's standard retry strategy, which jitters its exponential backoff
            // and draws each retry from a token bucket.
            delay(50L shl (attempt - 1))
            attempt++
        }
    }
}

private suspend fun <T> withOptionalTimeout(timeout: Duration?, block: suspend () -> T): T =
    if (timeout == null) block() else withTimeout(timeout) { block() }

private suspend fun <I, O> SdkHttpOperation<I, O>.attemptOnce(client: SdkHttpClient, input: I): O {
    val request = serializer.serialize(context, input)
    middleware.forEach { it.modifyRequest(context, request) }
    val endpointResolver = checkNotNull(execution.endpointResolver) { "No endpoint resolver is set" }
    request.url.setEndpoint(endpointResolver.resolve(context))

    val auth = checkNotNull(execution.auth) { "No auth config is set" }
    val schemeId = auth.resolver.resolve(context).firstOrNull { it in auth.schemesById }
        ?: throw IllegalStateException("None of the auth schemes this operation accepts is configured")
    val credentials = auth.identityProviderConfig.identityProviderForScheme(schemeId).resolve()
    auth.schemesById.getValue(schemeId).sign(context, request, credentials)

    interceptors.forEach { it.modifyBeforeTransmit(context, request) }
    val call = client.call(request)
    return deserializer.deserialize(context, call, call.response.body.toByteArrayOrNull())
}
