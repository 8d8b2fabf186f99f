// Stand-in for a Firebase Cloud Messaging internal the app names as r_2: a task whose result a() gives. Only its type
// is named; the stand-in has no such task.
package com.google.firebase.messaging;

public abstract class r_2 {
    public abstract Object a() throws Exception;
}
