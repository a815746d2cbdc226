package com.fenrelia.evvorix.download;

import android.support.v4.app.aj;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the lazy notification builder; one shared stateless instance is used for every
 * notification.
 */
final class BuilderFactory extends Lambda implements Function0 {
    public static final BuilderFactory INSTANCE = new BuilderFactory();

    public final aj.d createBuilder() {
        return new aj.d(com.liulishuo.filedownloader.h.c.a());
    }

    BuilderFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return createBuilder();
    }
}
