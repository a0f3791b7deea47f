/*
 * Resolves the auth scheme for each call by returning a one-element list that holds SigV4,
 * whatever the execution context is.
 */
package aws.sdk.kotlin.services.support.auth

import aws.sdk.kotlin.services.support.SupportClient
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.http.operation.AuthSchemeResolver
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Every operation of the service is signed with SigV4.
 */
internal class SupportAuthSchemeProviderAdapter(private val config: SupportClient.Config) : AuthSchemeResolver {
    override suspend fun resolve(context: ExecutionContext): List<AuthSchemeId> = listOf(AuthSchemeId.AwsSigV4)
}
