package com.fenrelia.evvorix.base.scheduler;

import rx.Scheduler;

/**
 * Description: Allow providing different types of {@link rx.Scheduler}s.
 */
public interface SchedulerProvider {

    /**
     * Scheduler used for the network and parsing work.
     */
    Scheduler getComputationScheduler();

    /**
     * Scheduler on which results are delivered to the view.
     */
    Scheduler getUiScheduler();
}
