/*
 * Implements the SupportClient interface by turning each request object into one HTTP call over
 * the AWS JSON 1.1 protocol and returning the deserialized response. Each operation method builds
 * a fresh SdkHttpOperation with its own serializer and deserializer. It then attaches the shared
 * auth, endpoint, retry and telemetry settings, merges client-wide defaults into the operation
 * context, installs middleware and interceptors, and runs roundTrip on the single SdkHttpClient
 * created at construction. The auth scheme map, operation metrics, user agent metadata and HTTP
 * client are built once and shared by every call. close releases the engine and credentials
 * provider that the init block registered.
 */
package aws.sdk.kotlin.services.support

import aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider
import aws.sdk.kotlin.runtime.config.AwsSdkClientOption
import aws.sdk.kotlin.runtime.http.ApiMetadata
import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata
import aws.sdk.kotlin.runtime.http.interceptors.AwsSpanInterceptor
import aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.AwsBusinessMetric
import aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.BusinessMetricsInterceptor
import aws.sdk.kotlin.runtime.http.middleware.AwsRetryHeaderMiddleware
import aws.sdk.kotlin.runtime.http.middleware.RecursionDetection
import aws.sdk.kotlin.runtime.http.middleware.UserAgent
import aws.sdk.kotlin.services.support.auth.SupportAuthSchemeProviderAdapter
import aws.sdk.kotlin.services.support.auth.SupportIdentityProviderConfigAdapter
import aws.sdk.kotlin.services.support.endpoints.internal.EndpointResolverAdapter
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
import aws.sdk.kotlin.services.support.serde.AddAttachmentsToSetOperationDeserializer
import aws.sdk.kotlin.services.support.serde.AddAttachmentsToSetOperationSerializer
import aws.sdk.kotlin.services.support.serde.AddCommunicationToCaseOperationDeserializer
import aws.sdk.kotlin.services.support.serde.AddCommunicationToCaseOperationSerializer
import aws.sdk.kotlin.services.support.serde.CreateCaseOperationDeserializer
import aws.sdk.kotlin.services.support.serde.CreateCaseOperationSerializer
import aws.sdk.kotlin.services.support.serde.DescribeAttachmentOperationDeserializer
import aws.sdk.kotlin.services.support.serde.DescribeAttachmentOperationSerializer
import aws.sdk.kotlin.services.support.serde.DescribeCasesOperationDeserializer
import aws.sdk.kotlin.services.support.serde.DescribeCasesOperationSerializer
import aws.sdk.kotlin.services.support.serde.DescribeCommunicationsOperationDeserializer
import aws.sdk.kotlin.services.support.serde.DescribeCommunicationsOperationSerializer
import aws.sdk.kotlin.services.support.serde.DescribeCreateCaseOptionsOperationDeserializer
import aws.sdk.kotlin.services.support.serde.DescribeCreateCaseOptionsOperationSerializer
import aws.sdk.kotlin.services.support.serde.DescribeServicesOperationDeserializer
import aws.sdk.kotlin.services.support.serde.DescribeServicesOperationSerializer
import aws.sdk.kotlin.services.support.serde.DescribeSeverityLevelsOperationDeserializer
import aws.sdk.kotlin.services.support.serde.DescribeSeverityLevelsOperationSerializer
import aws.sdk.kotlin.services.support.serde.DescribeSupportedLanguagesOperationDeserializer
import aws.sdk.kotlin.services.support.serde.DescribeSupportedLanguagesOperationSerializer
import aws.sdk.kotlin.services.support.serde.DescribeTrustedAdvisorCheckRefreshStatusesOperationDeserializer
import aws.sdk.kotlin.services.support.serde.DescribeTrustedAdvisorCheckRefreshStatusesOperationSerializer
import aws.sdk.kotlin.services.support.serde.DescribeTrustedAdvisorCheckResultOperationDeserializer
import aws.sdk.kotlin.services.support.serde.DescribeTrustedAdvisorCheckResultOperationSerializer
import aws.sdk.kotlin.services.support.serde.DescribeTrustedAdvisorCheckSummariesOperationDeserializer
import aws.sdk.kotlin.services.support.serde.DescribeTrustedAdvisorCheckSummariesOperationSerializer
import aws.sdk.kotlin.services.support.serde.DescribeTrustedAdvisorChecksOperationDeserializer
import aws.sdk.kotlin.services.support.serde.DescribeTrustedAdvisorChecksOperationSerializer
import aws.sdk.kotlin.services.support.serde.RefreshTrustedAdvisorCheckOperationDeserializer
import aws.sdk.kotlin.services.support.serde.RefreshTrustedAdvisorCheckOperationSerializer
import aws.sdk.kotlin.services.support.serde.ResolveCaseOperationDeserializer
import aws.sdk.kotlin.services.support.serde.ResolveCaseOperationSerializer
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.auth.awssigning.AwsSigningAttributes
import aws.smithy.kotlin.runtime.auth.awssigning.defaultAwsSigner
import aws.smithy.kotlin.runtime.awsprotocol.AwsAttributes
import aws.smithy.kotlin.runtime.awsprotocol.json.AwsJsonProtocol
import aws.smithy.kotlin.runtime.businessmetrics.emitBusinessMetric
import aws.smithy.kotlin.runtime.client.SdkClientOption
import aws.smithy.kotlin.runtime.collections.attributesOf
import aws.smithy.kotlin.runtime.collections.putIfAbsent
import aws.smithy.kotlin.runtime.collections.putIfAbsentNotNull
import aws.smithy.kotlin.runtime.http.SdkHttpClient
import aws.smithy.kotlin.runtime.http.auth.SigV4AuthScheme
import aws.smithy.kotlin.runtime.http.operation.HttpOperationContext
import aws.smithy.kotlin.runtime.http.operation.OperationAuthConfig
import aws.smithy.kotlin.runtime.http.operation.OperationMetrics
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip
import aws.smithy.kotlin.runtime.io.SdkManagedGroup
import aws.smithy.kotlin.runtime.io.addIfManaged
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Its fields are assigned once at construction and read by all sixteen operation methods, so every
 * call shares the same HTTP client, auth setup, metrics and user agent data.
 */
internal class DefaultSupportClient(override val config: SupportClient.Config) : SupportClient {
    /**
     * Collects the resources that close must release; the init block below fills it.
     */
    private val managedResources = SdkManagedGroup()
    /**
     * Every operation passes this same instance to roundTrip, so all calls share the configured
     * engine rather than wrapping it again per request.
     */
    private val client = SdkHttpClient(config.httpClient)
    /**
     * Exposes the identity providers taken from config to OperationAuthConfig, which pairs them
     * with whichever auth scheme is chosen for a call.
     */
    private val identityProviderConfig = SupportIdentityProviderConfigAdapter(config)
    /**
     * Indexes the caller's auth schemes by schemeId, and associateBy keeps the last scheme when
     * two share an id. For example, if config.authSchemes holds only a scheme with some other id,
     * the map ends with two entries: that scheme plus a default SigV4 scheme for "support". If it
     * already holds a SigV4 scheme, getOrPut leaves it in place and the map has one entry. The
     * final toMap turns the mutable working map into the read-only map every operation shares.
     */
    private val configuredAuthSchemes = config.authSchemes.associateBy { it.schemeId }.toMutableMap().also {
        // ensure SigV4 is ALWAYS configured, regardless of user provided auth schemes
        it.getOrPut(AuthSchemeId.AwsSigV4) { SigV4AuthScheme(defaultAwsSigner, "support") }
    }.toMap()
    /**
     * Chooses, from config, the candidate auth scheme ids for an operation; OperationAuthConfig
     * combines its answer with configuredAuthSchemes to find an implementation.
     */
    private val authSchemeAdapter = SupportAuthSchemeProviderAdapter(config)
    /**
     * One name serves as the tracing scope in every telemetry block and as the metrics scope for
     * opMetrics, so spans and metrics from this client are grouped together.
     */
    private val telemetryScope = "aws.sdk.kotlin.services.support"
    /**
     * Built once and handed to each operation's telemetry block, so every call reports through the
     * same OperationMetrics instance.
     */
    private val opMetrics = OperationMetrics(telemetryScope, config.telemetryProvider)

    /**
     * Registers the engine and credentials provider with managedResources; addIfManaged adds only
     * values that are managed resources, so objects of other kinds are never touched by close.
     */
    init {
        managedResources.addIfManaged(config.httpClient)
        managedResources.addIfManaged(config.credentialsProvider)
    }

    /**
     * Computed once from the runtime environment, the service name and version pair, and the
     * optional application id, then reused by the UserAgent middleware of every call. Property
     * initializers and init blocks run in source order, so this value is ready before any method
     * can run.
     */
    private val awsUserAgentMetadata = AwsUserAgentMetadata.fromEnvironment(ApiMetadata("Support", "1.6.10"), config.applicationId)

    /**
     * Sends AddAttachmentsToSet. The steps below are the pattern that every operation method in
     * this class repeats, differing only in the request and response types, the serializer and
     * deserializer pair, and operationName.
     */
    override suspend fun addAttachmentsToSet(input: AddAttachmentsToSetRequest): AddAttachmentsToSetResponse {
        // Builds an operation object for this call alone; only the class fields referenced inside
        // it are shared with other calls.
        val op = SdkHttpOperation.build<AddAttachmentsToSetRequest, AddAttachmentsToSetResponse> {
            // The serializer writes the request into the HTTP request, and the deserializer reads
            // the HTTP response back into AddAttachmentsToSetResponse; both are new instances for
            // each call.
            serializeWith = AddAttachmentsToSetOperationSerializer()
            deserializeWith = AddAttachmentsToSetOperationDeserializer()

            // operationName labels telemetry, and AwsJsonProtocol also places it after the service
            // prefix in the request target, so it must match the service operation exactly.
            operationName = "AddAttachmentsToSet"
            serviceName = "Support"

            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }

            // Binds auth resolution to the shared adapter, scheme map and identity providers; at
            // send time the runtime picks a candidate scheme from the adapter that also appears in
            // configuredAuthSchemes.
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            // A new resolver adapter is created for each call but always wraps the same config
            // object.
            execution.endpointResolver = EndpointResolverAdapter(config)
            // The strategy governs attempts and backoff, and the policy decides which outcomes may
            // be retried; both come straight from config, so every operation retries the same way.
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        // Runs after build and before any middleware is installed; with putIfAbsent semantics,
        // keys already present in the context keep their values and only missing ones are filled
        // from config.
        mergeServiceDefaults(op.context)
        // Adds per-attempt retry headers, which work together with the retryStrategy set in the
        // builder.
        op.install(AwsRetryHeaderMiddleware())
        // AwsSpanInterceptor is a single object shared by all calls, while the next line creates a
        // new BusinessMetricsInterceptor for each call.
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        // The type check runs on every call against config, and only a StaticCredentialsProvider,
        // or a subclass of it, records the credentials business metric in the operation context.
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        // Installs the AWS JSON protocol with the service's target prefix and protocol version
        // "1.1"; together with operationName these set the request target and content type, so
        // both strings are the same in all sixteen methods.
        op.install(AwsJsonProtocol("AWSSupport_20130415", "1.1"))

        // UserAgent and RecursionDetection add request headers before sending; UserAgent reuses
        // the metadata computed once at construction.
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        // Caller-supplied interceptors are appended after the built-in span and business metrics
        // interceptors, so they come later in this operation's interceptor list.
        op.interceptors.addAll(config.interceptors)
        // Serialization, endpoint resolution, signing, retries and deserialization all happen
        // inside this suspend call, and any failure reaches the caller as an exception thrown from
        // it.
        return op.roundTrip(client, input)
    }

    /**
     * Sends AddCommunicationToCase through the same pipeline as addAttachmentsToSet; only the
     * serializer and deserializer pair, the types and operationName differ.
     */
    override suspend fun addCommunicationToCase(input: AddCommunicationToCaseRequest): AddCommunicationToCaseResponse {
        val op = SdkHttpOperation.build<AddCommunicationToCaseRequest, AddCommunicationToCaseResponse> {
            serializeWith = AddCommunicationToCaseOperationSerializer()
            deserializeWith = AddCommunicationToCaseOperationDeserializer()

            operationName = "AddCommunicationToCase"
            serviceName = "Support"

            // Each call attaches the shared telemetry provider, scope and metrics, and tags its
            // telemetry with rpc.system set to aws-api.
            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }

            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSSupport_20130415", "1.1"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends CreateCase. Each method repeats the shared steps rather than calling a common helper,
     * so a change to the pipeline has to be made in all sixteen methods to keep them consistent.
     */
    override suspend fun createCase(input: CreateCaseRequest): CreateCaseResponse {
        val op = SdkHttpOperation.build<CreateCaseRequest, CreateCaseResponse> {
            serializeWith = CreateCaseOperationSerializer()
            deserializeWith = CreateCaseOperationDeserializer()

            operationName = "CreateCase"
            serviceName = "Support"

            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }

            // Auth is configured per operation here but relies on the class-level scheme map, so
            // adding an auth scheme to config affects every operation alike.
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSSupport_20130415", "1.1"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends DescribeAttachment; the shape of the returned value is decided entirely by
     * DescribeAttachmentOperationDeserializer.
     */
    override suspend fun describeAttachment(input: DescribeAttachmentRequest): DescribeAttachmentResponse {
        val op = SdkHttpOperation.build<DescribeAttachmentRequest, DescribeAttachmentResponse> {
            serializeWith = DescribeAttachmentOperationSerializer()
            deserializeWith = DescribeAttachmentOperationDeserializer()

            operationName = "DescribeAttachment"
            serviceName = "Support"

            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }

            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        // Defaults are merged into op.context after build, so timeouts, region and signing values
        // from config apply to this call unless the builder already set those keys.
        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSSupport_20130415", "1.1"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends DescribeCases with exactly one roundTrip and returns a single response; this method
     * does no looping over result pages.
     */
    override suspend fun describeCases(input: DescribeCasesRequest): DescribeCasesResponse {
        val op = SdkHttpOperation.build<DescribeCasesRequest, DescribeCasesResponse> {
            serializeWith = DescribeCasesOperationSerializer()
            deserializeWith = DescribeCasesOperationDeserializer()

            operationName = "DescribeCases"
            serviceName = "Support"

            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }

            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            // The resolver adapter is rebuilt for each call, but always from the same config
            // instance as every other operation.
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSSupport_20130415", "1.1"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends DescribeCommunications; like describeCases, it makes one request and returns whatever
     * that single response holds.
     */
    override suspend fun describeCommunications(input: DescribeCommunicationsRequest): DescribeCommunicationsResponse {
        val op = SdkHttpOperation.build<DescribeCommunicationsRequest, DescribeCommunicationsResponse> {
            serializeWith = DescribeCommunicationsOperationSerializer()
            deserializeWith = DescribeCommunicationsOperationDeserializer()

            operationName = "DescribeCommunications"
            serviceName = "Support"

            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }

            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSSupport_20130415", "1.1"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        // Because config.interceptors are added for each call, every entry in that list is
        // attached to this operation each time it runs.
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends DescribeCreateCaseOptions through the shared JSON pipeline with its own serializer and
     * deserializer pair.
     */
    override suspend fun describeCreateCaseOptions(input: DescribeCreateCaseOptionsRequest): DescribeCreateCaseOptionsResponse {
        val op = SdkHttpOperation.build<DescribeCreateCaseOptionsRequest, DescribeCreateCaseOptionsResponse> {
            serializeWith = DescribeCreateCaseOptionsOperationSerializer()
            deserializeWith = DescribeCreateCaseOptionsOperationDeserializer()

            operationName = "DescribeCreateCaseOptions"
            serviceName = "Support"

            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }

            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        // Checked for each call, so whether the credentials metric is recorded follows the
        // provider that config holds.
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSSupport_20130415", "1.1"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends DescribeServices; the method itself does no validation of input before handing it to
     * roundTrip.
     */
    override suspend fun describeServices(input: DescribeServicesRequest): DescribeServicesResponse {
        val op = SdkHttpOperation.build<DescribeServicesRequest, DescribeServicesResponse> {
            serializeWith = DescribeServicesOperationSerializer()
            deserializeWith = DescribeServicesOperationDeserializer()

            operationName = "DescribeServices"
            serviceName = "Support"

            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }

            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSSupport_20130415", "1.1"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends DescribeSeverityLevels using the same auth, retry, endpoint and telemetry setup as the
     * other operations.
     */
    override suspend fun describeSeverityLevels(input: DescribeSeverityLevelsRequest): DescribeSeverityLevelsResponse {
        val op = SdkHttpOperation.build<DescribeSeverityLevelsRequest, DescribeSeverityLevelsResponse> {
            serializeWith = DescribeSeverityLevelsOperationSerializer()
            deserializeWith = DescribeSeverityLevelsOperationDeserializer()

            operationName = "DescribeSeverityLevels"
            serviceName = "Support"

            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }

            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        // The operationName set in the builder above selects DescribeSeverityLevels within the
        // service target prefix shared by all sixteen operations.
        op.install(AwsJsonProtocol("AWSSupport_20130415", "1.1"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends DescribeSupportedLanguages; its request and response are handled only by the
     * DescribeSupportedLanguages serializer and deserializer pair.
     */
    override suspend fun describeSupportedLanguages(input: DescribeSupportedLanguagesRequest): DescribeSupportedLanguagesResponse {
        val op = SdkHttpOperation.build<DescribeSupportedLanguagesRequest, DescribeSupportedLanguagesResponse> {
            serializeWith = DescribeSupportedLanguagesOperationSerializer()
            deserializeWith = DescribeSupportedLanguagesOperationDeserializer()

            operationName = "DescribeSupportedLanguages"
            serviceName = "Support"

            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }

            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        // Context defaults are merged before protocol and user agent middleware are installed, the
        // same order used by every operation.
        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSSupport_20130415", "1.1"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends DescribeTrustedAdvisorCheckRefreshStatuses. AwsJsonProtocol joins the prefix and
     * operationName, so the request target here becomes
     * "AWSSupport_20130415.DescribeTrustedAdvisorCheckRefreshStatuses".
     */
    override suspend fun describeTrustedAdvisorCheckRefreshStatuses(input: DescribeTrustedAdvisorCheckRefreshStatusesRequest): DescribeTrustedAdvisorCheckRefreshStatusesResponse {
        val op = SdkHttpOperation.build<DescribeTrustedAdvisorCheckRefreshStatusesRequest, DescribeTrustedAdvisorCheckRefreshStatusesResponse> {
            serializeWith = DescribeTrustedAdvisorCheckRefreshStatusesOperationSerializer()
            deserializeWith = DescribeTrustedAdvisorCheckRefreshStatusesOperationDeserializer()

            // The full operation name is used unchanged; any renaming here would change the target
            // sent to the service.
            operationName = "DescribeTrustedAdvisorCheckRefreshStatuses"
            serviceName = "Support"

            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }

            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSSupport_20130415", "1.1"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends DescribeTrustedAdvisorCheckResult through the shared pipeline with its own serializer
     * and deserializer pair.
     */
    override suspend fun describeTrustedAdvisorCheckResult(input: DescribeTrustedAdvisorCheckResultRequest): DescribeTrustedAdvisorCheckResultResponse {
        val op = SdkHttpOperation.build<DescribeTrustedAdvisorCheckResultRequest, DescribeTrustedAdvisorCheckResultResponse> {
            serializeWith = DescribeTrustedAdvisorCheckResultOperationSerializer()
            deserializeWith = DescribeTrustedAdvisorCheckResultOperationDeserializer()

            operationName = "DescribeTrustedAdvisorCheckResult"
            serviceName = "Support"

            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }

            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        // Only keys missing from the context are filled, so a value put there by the builder for
        // this call wins over config.
        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSSupport_20130415", "1.1"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends DescribeTrustedAdvisorCheckSummaries; like the other describe methods, it returns the
     * result of a single roundTrip.
     */
    override suspend fun describeTrustedAdvisorCheckSummaries(input: DescribeTrustedAdvisorCheckSummariesRequest): DescribeTrustedAdvisorCheckSummariesResponse {
        val op = SdkHttpOperation.build<DescribeTrustedAdvisorCheckSummariesRequest, DescribeTrustedAdvisorCheckSummariesResponse> {
            serializeWith = DescribeTrustedAdvisorCheckSummariesOperationSerializer()
            deserializeWith = DescribeTrustedAdvisorCheckSummariesOperationDeserializer()

            operationName = "DescribeTrustedAdvisorCheckSummaries"
            serviceName = "Support"

            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }

            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        // A new BusinessMetricsInterceptor per call keeps metric state from one call separate from
        // another's.
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSSupport_20130415", "1.1"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends DescribeTrustedAdvisorChecks with the same middleware order as every other method in
     * this class.
     */
    override suspend fun describeTrustedAdvisorChecks(input: DescribeTrustedAdvisorChecksRequest): DescribeTrustedAdvisorChecksResponse {
        val op = SdkHttpOperation.build<DescribeTrustedAdvisorChecksRequest, DescribeTrustedAdvisorChecksResponse> {
            serializeWith = DescribeTrustedAdvisorChecksOperationSerializer()
            deserializeWith = DescribeTrustedAdvisorChecksOperationDeserializer()

            operationName = "DescribeTrustedAdvisorChecks"
            serviceName = "Support"

            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }

            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        // The span interceptor is added before the business metrics interceptor, and both are
        // added before any caller-supplied interceptors.
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSSupport_20130415", "1.1"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends RefreshTrustedAdvisorCheck; it shares the retry strategy and policy from config with
     * every other operation.
     */
    override suspend fun refreshTrustedAdvisorCheck(input: RefreshTrustedAdvisorCheckRequest): RefreshTrustedAdvisorCheckResponse {
        val op = SdkHttpOperation.build<RefreshTrustedAdvisorCheckRequest, RefreshTrustedAdvisorCheckResponse> {
            serializeWith = RefreshTrustedAdvisorCheckOperationSerializer()
            deserializeWith = RefreshTrustedAdvisorCheckOperationDeserializer()

            operationName = "RefreshTrustedAdvisorCheck"
            serviceName = "Support"

            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }

            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            // Endpoint selection for this call is delegated to a new adapter over config, as in
            // every other method.
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSSupport_20130415", "1.1"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends ResolveCase through the shared pipeline, the last of the sixteen operations
     * implemented here.
     */
    override suspend fun resolveCase(input: ResolveCaseRequest): ResolveCaseResponse {
        val op = SdkHttpOperation.build<ResolveCaseRequest, ResolveCaseResponse> {
            serializeWith = ResolveCaseOperationSerializer()
            deserializeWith = ResolveCaseOperationDeserializer()

            operationName = "ResolveCase"
            serviceName = "Support"

            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }

            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSSupport_20130415", "1.1"))

        op.install(UserAgent(awsUserAgentMetadata))
        // RecursionDetection is installed after UserAgent here, the same order as in every other
        // operation.
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Releases this client's share of the engine and credentials provider registered in init;
     * resources that were never added to managedResources are not affected.
     */
    override fun close() {
        managedResources.unshareAll()
    }

    /**
     * Fills the execution context with client-wide settings without overwriting keys already
     * present. putIfAbsentNotNull also skips null values: when config.region is null, neither
     * Region nor SigningRegion is written, and when callTimeout is null no CallTimeout key is
     * added.
     */
    private fun mergeServiceDefaults(ctx: ExecutionContext) {
        // Timeouts are written only when configured, so a null value leaves the key absent from
        // the context.
        ctx.putIfAbsentNotNull(HttpOperationContext.AttemptTimeout, config.attemptTimeout)
        ctx.putIfAbsentNotNull(HttpOperationContext.CallTimeout, config.callTimeout)
        // Client name and log mode go through putIfAbsent, which writes them whenever the keys are
        // missing, with no null check.
        ctx.putIfAbsent(SdkClientOption.ClientName, config.clientName)
        ctx.putIfAbsent(SdkClientOption.LogMode, config.logMode)
        // The same region value fills both the AWS region and the signing region, so the two
        // always agree when set from config.
        ctx.putIfAbsentNotNull(AwsAttributes.Region, config.region)
        ctx.putIfAbsentNotNull(AwsSigningAttributes.SigningRegion, config.region)
        // The signing service "support" matches the name given to the default SigV4 scheme in
        // configuredAuthSchemes.
        ctx.putIfAbsent(AwsSigningAttributes.SigningService, "support")
        // The credentials provider is placed in the context for signing, the same provider whose
        // type the operation methods check for the business metric.
        ctx.putIfAbsent(AwsSigningAttributes.CredentialsProvider, config.credentialsProvider)
        // Written only when an application id is configured; the same id was also passed into the
        // user agent metadata at construction.
        ctx.putIfAbsentNotNull(AwsSdkClientOption.ApplicationId, config.applicationId)
    }
}
