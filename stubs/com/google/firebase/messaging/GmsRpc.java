// Stand-in for Firebase Cloud Messaging's RPC client (com.google.firebase.messaging.GmsRpc): holds the cloud
// messaging RPC (c).
package com.google.firebase.messaging;

import com.google.android.gms.cloudmessaging.Rpc;

public class GmsRpc {
    public final Rpc c = new Rpc();
}
