// Stand-in for the Meta SDK's logged event (com.facebook.appevents.AppEvent): a name and its parameters.
package com.facebook.appevents;

import android.os.Bundle;

public class AppEvent {
    public final String name;
    public final Bundle parameters;

    public AppEvent(String name, Bundle parameters) {
        this.name = name;
        this.parameters = parameters;
    }
}
