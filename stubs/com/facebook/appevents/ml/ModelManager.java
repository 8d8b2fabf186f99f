// Stand-in for the Meta SDK's on-device model manager (com.facebook.appevents.ml.ModelManager): the two task records
// that the app's dispatcher classes read and fill. The stand-in downloads no models.
package com.facebook.appevents.ml;

import b7.LoadedModel;
import java.io.File;

public final class ModelManager {
    private ModelManager() {}

    /** A model task: use case (a), rule file address (c) and version (d). */
    public static class a_2 {
        public String a;
        public String c;
        public int d;
    }

    /** A model task being loaded: the model (g), its rule file (f) and what runs once both are there (h). */
    public static class TaskHandler {
        public LoadedModel g;
        public File f;
        public Runnable h;
    }
}
