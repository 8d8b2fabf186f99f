/*
 * Builds the view-model factory for the screens: component(context) yields the cached
 * AppComponent, and factory wires two initializers whose lambdas pull repositories and the
 * database from that component's providers each time a view model is created.
 */
package app.di

import android.content.Context
import app.viewmodel.ViewModelFactory
import app.viewmodel.ViewModelInitializer
import com.bratatro.plantdetect.plantidentifier.repository.PlantRepositoryImpl
import com.bratatro.plantdetect.plantidentifier.viewmodel.PlantViewModel
import com.bratatro.plantdetect.plantidentifier.viewmodel.RemindViewModel
import module.AppContextModule

/**
 * Gives the screens' view models their constructor arguments from the application's AppComponent.
 */
object AppViewModels {
    private var component: AppComponent? = null

    /**
     * One component per application, made on first use.
     */
    fun component(context: Context): AppComponent {
        // Keying on the application context means an Activity or Service passed in still finds the
        // same component.
        val app = context.applicationContext
        val current = component
        if (current != null && current.contextModule.context === app) return current
        return AppComponent(AppContextModule(app)).also { component = it }
    }

    fun factory(context: Context): ViewModelFactory {
        val component = component(context)
        return ViewModelFactory(
            ViewModelInitializer(PlantViewModel::class.java) {
                // Each PlantViewModel gets a new PlantRepositoryImpl built from the two API
                // providers, plus the database provider.
                PlantViewModel(
                    PlantRepositoryImpl(component.plantNetApiProvider.get(), component.perenualApiProvider.get()),
                    component.appDatabaseProvider.get()
                )
            },
            ViewModelInitializer(RemindViewModel::class.java) {
                RemindViewModel(component.appDatabaseProvider.get())
            }
        )
    }
}
