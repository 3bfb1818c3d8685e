/*
 * Supplies EventService by passing the module and a Context from contextProvider to
 * AttendeeAPIServicesModule.providesEventService. get reads the Context again on every call. The
 * static providesEventService wraps the module's result in Preconditions.checkNotNullFromProvides,
 * which throws if the module returns null.
 */
package com.callevik.attendee.dependencyinjection;

import android.content.Context;

import com.callevik.attendee.network.EventService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AttendeeAPIServicesModule_ProvidesEventServiceFactory implements Factory<EventService> {
    private final AttendeeAPIServicesModule module;

    private final Provider<Context> contextProvider;

    public AttendeeAPIServicesModule_ProvidesEventServiceFactory(
            AttendeeAPIServicesModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public EventService get() {
        return providesEventService(module, contextProvider.get());
    }

    /**
     * create only stores its arguments; the Context is not looked up until get runs.
     */
    public static AttendeeAPIServicesModule_ProvidesEventServiceFactory create(
            AttendeeAPIServicesModule module, Provider<Context> contextProvider) {
        return new AttendeeAPIServicesModule_ProvidesEventServiceFactory(module, contextProvider);
    }

    public static EventService providesEventService(AttendeeAPIServicesModule instance,
            Context context) {
        return Preconditions.checkNotNullFromProvides(instance.providesEventService(context));
    }
}
