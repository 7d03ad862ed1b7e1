/*
 * Contract that HiltFragmentBase casts its generated component to, so that it can pass itself in
 * as a WidgetsFragment for injection.
 */
package app.injection;

public interface FragmentInjectorRegistrar {
    void injectWidgetsFragment(WidgetsFragment instance);
}
