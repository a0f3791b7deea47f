package aws.sdk.kotlin.services.support.auth

import aws.sdk.kotlin.services.support.SupportClient
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.auth.awssigning.CredentialsProvider
import aws.smithy.kotlin.runtime.http.operation.IdentityProviderConfig

/**
 * Hands SigV4, the only scheme the service uses, the configured credentials provider.
 */
internal class SupportIdentityProviderConfigAdapter(private val config: SupportClient.Config) : IdentityProviderConfig {
    override fun identityProviderForScheme(schemeId: AuthSchemeId): CredentialsProvider = config.credentialsProvider
}
