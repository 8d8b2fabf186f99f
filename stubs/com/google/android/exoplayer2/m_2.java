// Stand-in for an ExoPlayer internal the app's adapter implements (m_2.e_2, a listener event). The app
// plays no media.
package com.google.android.exoplayer2;

public abstract class m_2 {
    public interface e_2 {
    }
}
