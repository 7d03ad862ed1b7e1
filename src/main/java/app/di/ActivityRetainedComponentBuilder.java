package app.di;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds an ActivityRetainedComponent. Nothing in the graph takes the activity's
 * SavedStateHandle, so the holder Hilt passes in is not kept.
 */
public interface ActivityRetainedComponentBuilder
        extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {

    @Override
    default ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
    }

    @Override
    ActivityRetainedComponent build();
}
