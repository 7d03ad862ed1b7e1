/*
 * Adds no members of its own; it is the type AppProvider requests from Hilt's EntryPoints.
 */
package app.inject

interface AppGraph : AppComponent
