// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessaging): the two members the app's
// listener reads: its RPC client (d) and the executor its listeners run on (g).
package com.google.firebase.messaging;

import java.util.concurrent.Executor;

public class FirebaseMessaging {
    public final GmsRpc d = new GmsRpc();
    public final Executor g = Runnable::run;
}
