// Stand-in for an internal class of the Meta SDK (com.facebook.internal.w_2), named by the app's dispatcher
// classes. It declares the mapper callback that they implement.
package com.facebook.internal;

public class w_2 {
    public interface a_2 {
        Object apply(Object item);
    }
}
