/*
 * Supplies OrganizerCollectionsRepository by passing an OrganizerCollectionService from its
 * provider to AttendeeViewModelModule.providesOrganizerCollectionRepository. get resolves the
 * service again each time it is called. The static method checks the module's result with
 * Preconditions.checkNotNullFromProvides, so a null repository raises an exception at injection
 * time.
 */
package com.callevik.attendee.dependencyinjection;

import com.callevik.attendee.network.utils.OrganizerCollectionService;
import com.callevik.attendee.organizer.repository.OrganizerCollectionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AttendeeViewModelModule_ProvidesOrganizerCollectionRepositoryFactory implements Factory<OrganizerCollectionsRepository> {
    private final AttendeeViewModelModule module;

    private final Provider<OrganizerCollectionService> organizerCollectionServiceProvider;

    public AttendeeViewModelModule_ProvidesOrganizerCollectionRepositoryFactory(
            AttendeeViewModelModule module,
            Provider<OrganizerCollectionService> organizerCollectionServiceProvider) {
        this.module = module;
        this.organizerCollectionServiceProvider = organizerCollectionServiceProvider;
    }

    @Override
    public OrganizerCollectionsRepository get() {
        return providesOrganizerCollectionRepository(module, organizerCollectionServiceProvider.get());
    }

    /**
     * create only stores the module and the provider; the service is not requested until get.
     */
    public static AttendeeViewModelModule_ProvidesOrganizerCollectionRepositoryFactory create(
            AttendeeViewModelModule module,
            Provider<OrganizerCollectionService> organizerCollectionServiceProvider) {
        return new AttendeeViewModelModule_ProvidesOrganizerCollectionRepositoryFactory(module, organizerCollectionServiceProvider);
    }

    /**
     * Callable directly with a service already in hand, skipping the provider but not the null
     * check.
     */
    public static OrganizerCollectionsRepository providesOrganizerCollectionRepository(
            AttendeeViewModelModule instance,
            OrganizerCollectionService organizerCollectionService) {
        return Preconditions.checkNotNullFromProvides(instance.providesOrganizerCollectionRepository(organizerCollectionService));
    }
}
