// Stand-in for a Firebase registrar's lazily made executors (shrunk names), with only the members this project calls.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

public class ExecutorsRegistrar {
    private static ScheduledExecutorService shared;

    private static synchronized ScheduledExecutorService shared() {
        if (shared == null) shared = Executors.newSingleThreadScheduledExecutor();
        return shared;
    }

    public static final Supplier<ScheduledExecutorService> a = ExecutorsRegistrar::shared;
    public static final Supplier<ScheduledExecutorService> c = ExecutorsRegistrar::shared;
}
