/*
 * Supplies OrganizerService by passing the module and a Context from contextProvider to
 * AttendeeAPIServicesModule.providesOrganizerService. Each get reads the Context again. The static
 * providesOrganizerService routes the module's result through
 * Preconditions.checkNotNullFromProvides, so a null return fails immediately with an exception.
 */
package com.callevik.attendee.dependencyinjection;

import android.content.Context;

import com.callevik.attendee.network.OrganizerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AttendeeAPIServicesModule_ProvidesOrganizerServiceFactory implements Factory<OrganizerService> {
    private final AttendeeAPIServicesModule module;

    private final Provider<Context> contextProvider;

    public AttendeeAPIServicesModule_ProvidesOrganizerServiceFactory(
            AttendeeAPIServicesModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public OrganizerService get() {
        return providesOrganizerService(module, contextProvider.get());
    }

    /**
     * create only stores its arguments; the Context is resolved later, inside get.
     */
    public static AttendeeAPIServicesModule_ProvidesOrganizerServiceFactory create(
            AttendeeAPIServicesModule module, Provider<Context> contextProvider) {
        return new AttendeeAPIServicesModule_ProvidesOrganizerServiceFactory(module, contextProvider);
    }

    /**
     * Usable without a provider when a Context is already at hand; the null check is applied
     * either way.
     */
    public static OrganizerService providesOrganizerService(AttendeeAPIServicesModule instance,
            Context context) {
        return Preconditions.checkNotNullFromProvides(instance.providesOrganizerService(context));
    }
}
