/*
 * Single entry point that returns the shared SchedulerProviderImpl, keeping that package-private
 * class out of callers' reach.
 */
package com.fenrelia.evvorix.base.scheduler;

/**
 * Description: Provider selection.
 */
public class SchedulerProviders {

    public static SchedulerProvider provide() {
        return SchedulerProviderImpl.getInstance();
    }
}
