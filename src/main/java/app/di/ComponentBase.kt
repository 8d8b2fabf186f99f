/*
 * Declares the three entry points AppComponent must provide; RetainedComponentBuilder only carries
 * that component to whatever builds on it.
 */
package app.di

/**
 * The app-wide component's entry points; AppComponent is the one implementation.
 */
abstract class ComponentBase {
    abstract fun fragmentContextFixFlags(): Set<Boolean>

    abstract fun injectApp()

    abstract fun retainedComponentBuilder(): RetainedComponentBuilder
}

/**
 * Builds screen-scoped components on top of the app-wide one.
 */
class RetainedComponentBuilder(@JvmField val component: AppComponent)
