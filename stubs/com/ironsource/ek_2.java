// Stand-in for an internal class of the ironSource SDK, named by the app's dispatcher classes.
// It does no ironSource SDK work here: its static hooks return at once.
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdError;

public class ek_2 {
    public static void w(ek_2 target, LevelPlayAdError error) {}
}
