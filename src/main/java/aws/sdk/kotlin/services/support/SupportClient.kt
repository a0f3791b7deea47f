/*
 * Declares the Support client as a set of suspend operations, each taking one request type and
 * returning one response type, plus the configuration it runs with. Calling the companion with a
 * block fills a fresh Config.Builder, builds an immutable Config from it and hands that to
 * DefaultSupportClient. Config reads each builder value once at construction and supplies a JDK
 * HTTP engine and environment credentials when none were given, so changing the builder afterwards
 * does not reach an existing client. The endpoint comes from endpointUrl or else from region, and
 * at least one of the two must be set or endpoint resolution throws.
 */
package aws.sdk.kotlin.services.support

import aws.sdk.kotlin.runtime.auth.credentials.EnvironmentCredentialsProvider
import aws.sdk.kotlin.services.support.model.AddAttachmentsToSetRequest
import aws.sdk.kotlin.services.support.model.AddAttachmentsToSetResponse
import aws.sdk.kotlin.services.support.model.AddCommunicationToCaseRequest
import aws.sdk.kotlin.services.support.model.AddCommunicationToCaseResponse
import aws.sdk.kotlin.services.support.model.CreateCaseRequest
import aws.sdk.kotlin.services.support.model.CreateCaseResponse
import aws.sdk.kotlin.services.support.model.DescribeAttachmentRequest
import aws.sdk.kotlin.services.support.model.DescribeAttachmentResponse
import aws.sdk.kotlin.services.support.model.DescribeCasesRequest
import aws.sdk.kotlin.services.support.model.DescribeCasesResponse
import aws.sdk.kotlin.services.support.model.DescribeCommunicationsRequest
import aws.sdk.kotlin.services.support.model.DescribeCommunicationsResponse
import aws.sdk.kotlin.services.support.model.DescribeCreateCaseOptionsRequest
import aws.sdk.kotlin.services.support.model.DescribeCreateCaseOptionsResponse
import aws.sdk.kotlin.services.support.model.DescribeServicesRequest
import aws.sdk.kotlin.services.support.model.DescribeServicesResponse
import aws.sdk.kotlin.services.support.model.DescribeSeverityLevelsRequest
import aws.sdk.kotlin.services.support.model.DescribeSeverityLevelsResponse
import aws.sdk.kotlin.services.support.model.DescribeSupportedLanguagesRequest
import aws.sdk.kotlin.services.support.model.DescribeSupportedLanguagesResponse
import aws.sdk.kotlin.services.support.model.DescribeTrustedAdvisorCheckRefreshStatusesRequest
import aws.sdk.kotlin.services.support.model.DescribeTrustedAdvisorCheckRefreshStatusesResponse
import aws.sdk.kotlin.services.support.model.DescribeTrustedAdvisorCheckResultRequest
import aws.sdk.kotlin.services.support.model.DescribeTrustedAdvisorCheckResultResponse
import aws.sdk.kotlin.services.support.model.DescribeTrustedAdvisorCheckSummariesRequest
import aws.sdk.kotlin.services.support.model.DescribeTrustedAdvisorCheckSummariesResponse
import aws.sdk.kotlin.services.support.model.DescribeTrustedAdvisorChecksRequest
import aws.sdk.kotlin.services.support.model.DescribeTrustedAdvisorChecksResponse
import aws.sdk.kotlin.services.support.model.RefreshTrustedAdvisorCheckRequest
import aws.sdk.kotlin.services.support.model.RefreshTrustedAdvisorCheckResponse
import aws.sdk.kotlin.services.support.model.ResolveCaseRequest
import aws.sdk.kotlin.services.support.model.ResolveCaseResponse
import aws.smithy.kotlin.runtime.auth.awssigning.CredentialsProvider
import aws.smithy.kotlin.runtime.client.LogMode
import aws.smithy.kotlin.runtime.http.HttpClientEngine
import aws.smithy.kotlin.runtime.http.JdkHttpClientEngine
import aws.smithy.kotlin.runtime.http.auth.AuthScheme
import aws.smithy.kotlin.runtime.http.operation.HttpInterceptor
import aws.smithy.kotlin.runtime.http.operation.RetryPolicy
import aws.smithy.kotlin.runtime.http.operation.RetryStrategy
import aws.smithy.kotlin.runtime.http.operation.TelemetryProvider
import aws.smithy.kotlin.runtime.io.manage
import kotlin.time.Duration

/**
 * A client for the Support service: cases, their communications and attachments, the service and
 * severity lists, and Trusted Advisor checks. Create one with `SupportClient { region = …; … }` and
 * close it when done.
 */
public interface SupportClient : java.io.Closeable {
    /**
     * The settings the client was built with; they cannot be changed once built.
     */
    public val config: Config

    /**
     * Returns a response whose attachmentSetId can be passed to createCase or
     * addCommunicationToCase to link the uploaded files.
     */
    public suspend fun addAttachmentsToSet(input: AddAttachmentsToSetRequest): AddAttachmentsToSetResponse
    public suspend fun addCommunicationToCase(input: AddCommunicationToCaseRequest): AddCommunicationToCaseResponse
    /**
     * The response's caseId is the key for later addCommunicationToCase, describeCases and
     * resolveCase calls.
     */
    public suspend fun createCase(input: CreateCaseRequest): CreateCaseResponse
    public suspend fun describeAttachment(input: DescribeAttachmentRequest): DescribeAttachmentResponse
    /**
     * With includeCommunications set, each returned case carries its recentCommunications; the
     * example reads the cases list through orEmpty to cover a null list.
     */
    public suspend fun describeCases(input: DescribeCasesRequest): DescribeCasesResponse
    public suspend fun describeCommunications(input: DescribeCommunicationsRequest): DescribeCommunicationsResponse
    public suspend fun describeCreateCaseOptions(input: DescribeCreateCaseOptionsRequest): DescribeCreateCaseOptionsResponse
    public suspend fun describeServices(input: DescribeServicesRequest): DescribeServicesResponse
    public suspend fun describeSeverityLevels(input: DescribeSeverityLevelsRequest): DescribeSeverityLevelsResponse
    public suspend fun describeSupportedLanguages(input: DescribeSupportedLanguagesRequest): DescribeSupportedLanguagesResponse
    public suspend fun describeTrustedAdvisorCheckRefreshStatuses(input: DescribeTrustedAdvisorCheckRefreshStatusesRequest): DescribeTrustedAdvisorCheckRefreshStatusesResponse
    public suspend fun describeTrustedAdvisorCheckResult(input: DescribeTrustedAdvisorCheckResultRequest): DescribeTrustedAdvisorCheckResultResponse
    public suspend fun describeTrustedAdvisorCheckSummaries(input: DescribeTrustedAdvisorCheckSummariesRequest): DescribeTrustedAdvisorCheckSummariesResponse
    public suspend fun describeTrustedAdvisorChecks(input: DescribeTrustedAdvisorChecksRequest): DescribeTrustedAdvisorChecksResponse
    public suspend fun refreshTrustedAdvisorCheck(input: RefreshTrustedAdvisorCheckRequest): RefreshTrustedAdvisorCheckResponse
    /**
     * The response reports the case status before the call and the status after it.
     */
    public suspend fun resolveCase(input: ResolveCaseRequest): ResolveCaseResponse

    /**
     * Must be called when done; because the interface is Closeable, callers can wrap the client in
     * use {} to make sure it runs.
     */
    override fun close()

    public companion object {
        // Builds a new Config on every call, so two clients made this way never share a default
        // HTTP engine.
        public operator fun invoke(block: Config.Builder.() -> Unit): SupportClient = DefaultSupportClient(Config.Builder().apply(block).build())
    }

    /**
     * The private constructor forces construction through Builder.build, and each property is
     * evaluated once from the builder's state at that moment.
     */
    public class Config private constructor(builder: Builder) {
        /**
         * The engine that sends requests. One the client makes for itself is closed by close(); one
         * the caller hands in stays open.
         */
        public val httpClient: HttpClientEngine = builder.httpClient ?: JdkHttpClientEngine().manage()
        public val authSchemes: List<AuthScheme> = builder.authSchemes
        public val telemetryProvider: TelemetryProvider = builder.telemetryProvider
        /**
         * Without an explicit provider, credentials come from EnvironmentCredentialsProvider, and
         * the SigV4 identity adapter hands this same provider to the signer.
         */
        public val credentialsProvider: CredentialsProvider = builder.credentialsProvider ?: EnvironmentCredentialsProvider()
        public val applicationId: String? = builder.applicationId
        public val retryStrategy: RetryStrategy = builder.retryStrategy
        public val retryPolicy: RetryPolicy = builder.retryPolicy
        public val interceptors: List<HttpInterceptor> = builder.interceptors
        public val attemptTimeout: Duration? = builder.attemptTimeout
        public val callTimeout: Duration? = builder.callTimeout
        public val clientName: String = builder.clientName
        public val logMode: LogMode = builder.logMode
        /**
         * Used only when endpointUrl is null, to build the regional endpoint; if both are null,
         * endpoint resolution throws IllegalStateException.
         */
        public val region: String? = builder.region
        /**
         * Takes precedence over region and is used as it stands as the base address for every
         * call.
         */
        public val endpointUrl: String? = builder.endpointUrl

        /**
         * Mutable holder for Config. Every field has a default, so an empty block builds a Config;
         * calls still need region or endpointUrl to resolve an endpoint.
         */
        public class Builder {
            public var httpClient: HttpClientEngine? = null
            public var authSchemes: List<AuthScheme> = emptyList()
            public var telemetryProvider: TelemetryProvider = TelemetryProvider.None
            public var credentialsProvider: CredentialsProvider? = null
            public var applicationId: String? = null
            /**
             * Allows up to three attempts per call unless replaced; how the attempts are spaced is
             * left to RetryStrategy.
             */
            public var retryStrategy: RetryStrategy = RetryStrategy(maxAttempts = 3)
            public var retryPolicy: RetryPolicy = RetryPolicy.Default
            public var interceptors: List<HttpInterceptor> = emptyList()
            public var attemptTimeout: Duration? = null
            public var callTimeout: Duration? = null
            public var clientName: String = "Support"
            public var logMode: LogMode = LogMode.Default
            public var region: String? = null
            public var endpointUrl: String? = null

            /**
             * Each call creates a new Config from the builder's current values, and builder
             * changes made after that do not affect it.
             */
            public fun build(): Config = Config(this)
        }
    }
}
