// Stand-in for Firebase Remote Config: the app's splash code names FirebaseRemoteConfig be.d_2.
package be

typealias d_2 = com.google.firebase.remoteconfig.FirebaseRemoteConfig
