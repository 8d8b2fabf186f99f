package app.di

import android.content.Context

import androidx.room.RoomDatabase

import api.PerenualApiService
import api.PlantNetApiService
import com.google.common.collect.ImmutableSet
import com.google.gson.GsonBuilder
import com.bratatro.plantdetect.plantidentifier.database.AppDatabase
import converter.JsonConverterFactory
import http.HttpClient
import interceptor.RequestInterceptor
import module.AppContextModule
import provider.ValueProvider
import rest.RestClient
import scope.MemoizedProvider

import java.util.Objects

/**
 * Bindings are built lazily through SwitchingProvider ids, so field order does not matter as long
 * as get is not called before construction ends.
 */
class AppComponent(@JvmField val contextModule: AppContextModule) : ComponentBase() {

    @JvmField
    val self: AppComponent = this

    @JvmField
    var contextProvider: ValueProvider<Context> = MemoizedProvider.of(SwitchingProvider<Context>(this, 1))

    @JvmField
    var appDatabaseProvider: ValueProvider<AppDatabase> = MemoizedProvider.of(SwitchingProvider<AppDatabase>(this, 0))

    @JvmField
    var httpClientProvider: ValueProvider<HttpClient> = MemoizedProvider.of(SwitchingProvider<HttpClient>(this, 4))

    @JvmField
    var plantNetRetrofitProvider: ValueProvider<RestClient> = MemoizedProvider.of(SwitchingProvider<RestClient>(this, 3))

    @JvmField
    var plantNetApiProvider: ValueProvider<PlantNetApiService> = MemoizedProvider.of(SwitchingProvider<PlantNetApiService>(this, 2))

    @JvmField
    var perenualRetrofitProvider: ValueProvider<RestClient> = MemoizedProvider.of(SwitchingProvider<RestClient>(this, 6))

    @JvmField
    var perenualApiProvider: ValueProvider<PerenualApiService> = MemoizedProvider.of(SwitchingProvider<PerenualApiService>(this, 5))

    /**
     * No flags are returned; the set is always empty.
     */
    override fun fragmentContextFixFlags(): Set<Boolean> {
        return ImmutableSet.of()
    }

    override fun injectApp() {}

    override fun retainedComponentBuilder(): RetainedComponentBuilder {
        return RetainedComponentBuilder(self)
    }

    // Creates the binding selected by id
    class SwitchingProvider<T>(@JvmField val component: AppComponent, @JvmField val id: Int) : ValueProvider<T> {

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            val component = this.component
            val id = this.id
            return when (id) {
                0 -> {
                    val context = component.contextProvider.get()
                    // The package name becomes the database name, so a blank one is rejected
                    // before the builder is created.
                    val packageName = context.packageName
                    if (packageName == null || packageName.trim().length == 0) {
                        throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
                    }
                    val builder = RoomDatabase.Builder(context, AppDatabase::class.java, packageName)
                    builder.i = false
                    builder.j = true
                    val database = builder.build()
                    database as T
                }
                1 -> {
                    val appContext = component.contextModule.context
                    // A null context fails here on first use instead of reaching Room or the other
                    // bindings.
                    if (appContext == null) {
                        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                    }
                    appContext as T
                }
                2 -> {
                    val retrofit = component.plantNetRetrofitProvider.get()
                    // A null service is turned into an immediate NullPointerException rather than
                    // being handed on.
                    val service = retrofit.create(PlantNetApiService::class.java) as PlantNetApiService?
                    if (service == null) {
                        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                    }
                    service as T
                }
                3 -> {
                    // Both REST clients take the same HTTP client from id 4, so the
                    // RequestInterceptor applies to the PlantNet and Perenual calls alike.
                    val client = component.httpClientProvider.get()
                    val builder = RestClient.Builder()
                    Objects.requireNonNull(client, "client == null")
                    builder.callFactory = client
                    builder.baseUrl("https://my-api.plantnet.org/")
                    val gson = GsonBuilder().create()
                    builder.addConverterFactory(JsonConverterFactory(gson))
                    builder.build() as T
                }
                4 -> {
                    val builder = HttpClient.Builder()
                    builder.addInterceptor(RequestInterceptor())
                    HttpClient(builder) as T
                }
                5 -> {
                    val retrofit = component.perenualRetrofitProvider.get()
                    val service = retrofit.create(PerenualApiService::class.java) as PerenualApiService?
                    if (service == null) {
                        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                    }
                    service as T
                }
                6 -> {
                    val client = component.httpClientProvider.get()
                    val builder = RestClient.Builder()
                    Objects.requireNonNull(client, "client == null")
                    builder.callFactory = client
                    builder.baseUrl("https://perenual.com/api/")
                    val gson = GsonBuilder().create()
                    builder.addConverterFactory(JsonConverterFactory(gson))
                    val retrofit = builder.build()
                    retrofit as T
                }
                else -> throw AssertionError(id)
            }
        }
    }
}
