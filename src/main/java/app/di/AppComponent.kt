/*
 * Builds and caches the app's shared objects in the form of a Dagger component. Each field wraps a
 * SwitchingProvider in DoubleCheck, so the object is created on the first get() and that same
 * instance is returned afterwards. SwitchingProvider.get() chooses what to build by id and obtains
 * its dependencies through the component's other providers. The context feeds the Room database,
 * and a single OkHttpClient feeds two Retrofit instances, each of which creates one API service.
 * Nothing is built until get() is called, so a provider may refer to fields declared after it.
 */
package app.di

import android.content.Context

import androidx.room.Room

import api.PerenualApiService
import api.PlantNetApiService
import com.google.common.collect.ImmutableSet
import com.google.gson.GsonBuilder
import com.bratatro.plantdetect.plantidentifier.database.AppDatabase
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import interceptor.RequestInterceptor
import module.AppContextModule
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import java.util.Objects

/**
 * contextModule is the only outside input; binding 1 returns its context.
 */
class AppComponent(@JvmField val contextModule: AppContextModule) : ComponentBase() {

    @JvmField
    val self: AppComponent = this

    /**
     * Each id passed here selects a branch in SwitchingProvider.get(). The numbering does not
     * follow declaration order, so a new binding needs a matching branch there.
     */
    @JvmField
    var contextProvider: Provider<Context> = DoubleCheck.provider<Context>(SwitchingProvider(this, 1))

    @JvmField
    var appDatabaseProvider: Provider<AppDatabase> = DoubleCheck.provider<AppDatabase>(SwitchingProvider(this, 0))

    @JvmField
    var httpClientProvider: Provider<OkHttpClient> = DoubleCheck.provider<OkHttpClient>(SwitchingProvider(this, 4))

    @JvmField
    var plantNetRetrofitProvider: Provider<Retrofit> = DoubleCheck.provider<Retrofit>(SwitchingProvider(this, 3))

    @JvmField
    var plantNetApiProvider: Provider<PlantNetApiService> = DoubleCheck.provider<PlantNetApiService>(SwitchingProvider(this, 2))

    @JvmField
    var perenualRetrofitProvider: Provider<Retrofit> = DoubleCheck.provider<Retrofit>(SwitchingProvider(this, 6))

    @JvmField
    var perenualApiProvider: Provider<PerenualApiService> = DoubleCheck.provider<PerenualApiService>(SwitchingProvider(this, 5))

    override fun fragmentContextFixFlags(): Set<Boolean> {
        return ImmutableSet.of()
    }

    override fun injectApp() {}

    override fun retainedComponentBuilder(): RetainedComponentBuilder {
        return RetainedComponentBuilder(self)
    }

    // Creates the binding selected by id
    class SwitchingProvider<T>(@JvmField val component: AppComponent, @JvmField val id: Int) : Provider<T> {

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Every dependency is obtained through a component provider rather than built here, so
            // the DoubleCheck caching keeps one instance per binding. An unknown id fails with
            // AssertionError.
            return when (id) {
                0 -> {
                    val context = component.contextProvider.get()
                    val packageName = context.packageName
                    // The package name becomes the database name, so a blank one is rejected
                    // before Room builds anything.
                    if (packageName == null || packageName.trim().length == 0) {
                        throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
                    }
                    val builder = Room.databaseBuilder(context, AppDatabase::class.java, packageName)
                    // When the schema version changes and no migration is given, Room drops and
                    // recreates the tables, and stored data is lost.
                    builder.fallbackToDestructiveMigration()
                    val database = builder.build()
                    database as T
                }
                1 -> {
                    val appContext = component.contextModule.context
                    // The module's context is returned unchanged; null is refused because the
                    // binding promises a non-null value.
                    if (appContext == null) {
                        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                    }
                    appContext as T
                }
                2 -> {
                    val retrofit = component.plantNetRetrofitProvider.get()
                    val service = retrofit.create(PlantNetApiService::class.java)
                    if (service == null) {
                        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                    }
                    service as T
                }
                3 -> {
                    val client = component.httpClientProvider.get()
                    val builder = Retrofit.Builder()
                    Objects.requireNonNull(client, "client == null")
                    builder.client(client)
                    // The plantnet.url system property overrides the base URL; without it, the
                    // built-in default is used.
                    builder.baseUrl(System.getProperty("plantnet.url", "https://my-api.plantnet.org/"))
                    val gson = GsonBuilder().create()
                    builder.addConverterFactory(GsonConverterFactory.create(gson))
                    builder.build() as T
                }
                4 -> {
                    val builder = OkHttpClient.Builder()
                    // Both Retrofit instances share this one client, so every request from either
                    // API passes through RequestInterceptor.
                    builder.addInterceptor(RequestInterceptor())
                    builder.build() as T
                }
                5 -> {
                    val retrofit = component.perenualRetrofitProvider.get()
                    val service = retrofit.create(PerenualApiService::class.java)
                    if (service == null) {
                        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                    }
                    service as T
                }
                6 -> {
                    val client = component.httpClientProvider.get()
                    val builder = Retrofit.Builder()
                    Objects.requireNonNull(client, "client == null")
                    builder.client(client)
                    // This repeats binding 3 with its own base URL, overridable through
                    // perenual.url; each Retrofit gets its own default Gson.
                    builder.baseUrl(System.getProperty("perenual.url", "https://perenual.com/api/"))
                    val gson = GsonBuilder().create()
                    builder.addConverterFactory(GsonConverterFactory.create(gson))
                    val retrofit = builder.build()
                    retrofit as T
                }
                else -> throw AssertionError(id)
            }
        }
    }
}
