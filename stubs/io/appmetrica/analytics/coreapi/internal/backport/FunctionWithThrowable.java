// Stand-in for an analytics SDK's internal function type, with only the members this project calls.
package io.appmetrica.analytics.coreapi.internal.backport;

public interface FunctionWithThrowable {
    Object apply(Object value) throws Throwable;
}
