// Stand-in for the Unity LevelPlay ad error (com.unity3d.mediation.LevelPlayAdError), named as a type by the app's
// dispatcher classes.
package com.unity3d.mediation;

/**
 * Unlike LevelPlay's class, it carries no error code or message.
 */
public class LevelPlayAdError {
}
