// Stand-in for the SDK runtime's config package, written from this project's calls.
package aws.sdk.kotlin.runtime.config

import aws.smithy.kotlin.runtime.collections.AttributeKey

public object AwsSdkClientOption {
    public val ApplicationId: AttributeKey<String> = AttributeKey("ApplicationId")
}
