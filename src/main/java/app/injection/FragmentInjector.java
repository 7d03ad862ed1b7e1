/*
 * Static helper that stores a SettingsRepository in a WidgetsFragment's widgetDataProvider field
 * by direct assignment.
 */
package app.injection;

public final class FragmentInjector {
    public static void injectRepository(WidgetsFragment object, SettingsRepository settingsRepository) {
        object.widgetDataProvider = settingsRepository;
    }
}
