// Stand-in for an ExoPlayer source internal the app's runnable names (m_2): l() is all it calls. The app
// plays no media.
package com.google.android.exoplayer2.source;

public abstract class m_2 {
    public abstract void l();
}
