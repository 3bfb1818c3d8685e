/*
 * Supplies OrganizerRepository by passing an OrganizerService from its provider to
 * AttendeeViewModelModule.providesOrganizerRepository. Each get asks the provider for the service
 * again. The static providesOrganizerRepository passes the module's result through
 * Preconditions.checkNotNullFromProvides, which throws if it is null.
 */
package com.callevik.attendee.dependencyinjection;

import com.callevik.attendee.network.OrganizerService;
import com.callevik.attendee.organizer.repository.OrganizerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AttendeeViewModelModule_ProvidesOrganizerRepositoryFactory implements Factory<OrganizerRepository> {
    private final AttendeeViewModelModule module;

    private final Provider<OrganizerService> organizerServiceProvider;

    public AttendeeViewModelModule_ProvidesOrganizerRepositoryFactory(
            AttendeeViewModelModule module, Provider<OrganizerService> organizerServiceProvider) {
        this.module = module;
        this.organizerServiceProvider = organizerServiceProvider;
    }

    @Override
    public OrganizerRepository get() {
        return providesOrganizerRepository(module, organizerServiceProvider.get());
    }

    /**
     * create only stores the module and the provider; resolution happens later, in get.
     */
    public static AttendeeViewModelModule_ProvidesOrganizerRepositoryFactory create(
            AttendeeViewModelModule module, Provider<OrganizerService> organizerServiceProvider) {
        return new AttendeeViewModelModule_ProvidesOrganizerRepositoryFactory(module, organizerServiceProvider);
    }

    /**
     * Static so that a caller that already has the service can build the repository directly, with
     * the same null check.
     */
    public static OrganizerRepository providesOrganizerRepository(AttendeeViewModelModule instance,
            OrganizerService organizerService) {
        return Preconditions.checkNotNullFromProvides(instance.providesOrganizerRepository(organizerService));
    }
}
