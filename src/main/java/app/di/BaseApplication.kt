package app.di

import android.app.Application

/**
 * The application's base class. App builds the app-wide setup on it in onCreate.
 */
abstract class BaseApplication : Application()
