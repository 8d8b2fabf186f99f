// Stand-in for Firebase Remote Config: the app's config saver names FirebaseRemoteConfig be.TaskHandler.
package be

typealias TaskHandler = com.google.firebase.remoteconfig.FirebaseRemoteConfig
