// Stand-in for the SDK runtime's interceptors package, written from this project's calls. Tracing is
// a no-op here.
package aws.sdk.kotlin.runtime.http.interceptors

import aws.smithy.kotlin.runtime.http.operation.HttpInterceptor

public object AwsSpanInterceptor : HttpInterceptor
