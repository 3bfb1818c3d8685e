/*
 * Supplies OrganizerCollectionService by handing the module and a Context from contextProvider to
 * AttendeeAPIServicesModule.providesOrganizerCollectionService. get resolves the Context again on
 * each call. The static method checks the result with Preconditions.checkNotNullFromProvides, so a
 * null from the module raises an exception at injection instead of being passed on.
 */
package com.callevik.attendee.dependencyinjection;

import android.content.Context;

import com.callevik.attendee.network.utils.OrganizerCollectionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AttendeeAPIServicesModule_ProvidesOrganizerCollectionServiceFactory implements Factory<OrganizerCollectionService> {
    private final AttendeeAPIServicesModule module;

    private final Provider<Context> contextProvider;

    public AttendeeAPIServicesModule_ProvidesOrganizerCollectionServiceFactory(
            AttendeeAPIServicesModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public OrganizerCollectionService get() {
        return providesOrganizerCollectionService(module, contextProvider.get());
    }

    /**
     * create only stores the module and provider; nothing is built or resolved until get.
     */
    public static AttendeeAPIServicesModule_ProvidesOrganizerCollectionServiceFactory create(
            AttendeeAPIServicesModule module, Provider<Context> contextProvider) {
        return new AttendeeAPIServicesModule_ProvidesOrganizerCollectionServiceFactory(module, contextProvider);
    }

    /**
     * Static so that a caller holding a Context can build the service directly, bypassing the
     * provider but not the null check.
     */
    public static OrganizerCollectionService providesOrganizerCollectionService(
            AttendeeAPIServicesModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.providesOrganizerCollectionService(context));
    }
}
