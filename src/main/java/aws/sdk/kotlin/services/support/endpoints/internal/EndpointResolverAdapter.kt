package aws.sdk.kotlin.services.support.endpoints.internal

import aws.sdk.kotlin.services.support.SupportClient
import aws.smithy.kotlin.runtime.http.operation.EndpointResolver
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * endpointUrl when it is set, else the regional endpoint of the configured region.
 */
internal class EndpointResolverAdapter(private val config: SupportClient.Config) : EndpointResolver {
    override suspend fun resolve(context: ExecutionContext): String =
        config.endpointUrl
            ?: config.region?.let { "https://support.$it.amazonaws.com" }
            ?: throw IllegalStateException("No endpoint: set region or endpointUrl on the client")
}
