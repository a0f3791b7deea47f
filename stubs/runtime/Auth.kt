// Stand-in for the runtime library's auth package, written from this project's calls: auth scheme ids.
package aws.smithy.kotlin.runtime.auth

public data class AuthSchemeId(public val id: String) {
    public companion object {
        public val AwsSigV4: AuthSchemeId = AuthSchemeId("aws.auth#sigv4")
    }
}
