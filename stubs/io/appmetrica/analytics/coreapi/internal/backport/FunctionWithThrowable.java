// Stand-in for the AppMetrica SDK's function interface (io.appmetrica.analytics.coreapi.internal.backport), which
// the app's dispatcher classes implement.
package io.appmetrica.analytics.coreapi.internal.backport;

public interface FunctionWithThrowable<I, O> {
    O apply(I input) throws Throwable;
}
