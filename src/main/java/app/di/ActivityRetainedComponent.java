/*
 * Retained-level Hilt component; through the entry point, Hilt's ActivityComponentManager asks it
 * for the builder of each activity's component.
 */
package app.di;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component that outlives configuration changes of one activity.
 */
public abstract class ActivityRetainedComponent
        implements dagger.hilt.android.components.ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    /**
     * Returned as app.di.ActivityComponentBuilder, whose build() yields app.di.ActivityComponent.
     */
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();
}
