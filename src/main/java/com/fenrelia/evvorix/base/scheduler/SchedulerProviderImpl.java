/*
 * Process-wide SchedulerProvider that hands out RxJava's shared computation scheduler and the
 * Android main-thread scheduler.
 */
package com.fenrelia.evvorix.base.scheduler;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description: Implementation of the {@link SchedulerProvider}.
 */
class SchedulerProviderImpl implements SchedulerProvider {

    private static SchedulerProviderImpl instance;

    private SchedulerProviderImpl() {
    }

    /**
     * Synchronized lazy creation, so concurrent first calls still build exactly one instance.
     */
    public static synchronized SchedulerProviderImpl getInstance() {
        if (instance == null) {
            instance = new SchedulerProviderImpl();
        }
        return instance;
    }

    @Override
    public Scheduler getComputationScheduler() {
        return Schedulers.computation();
    }

    @Override
    public Scheduler getUiScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
