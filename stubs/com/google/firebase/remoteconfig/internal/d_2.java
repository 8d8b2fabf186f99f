// Stand-in for Firebase Remote Config's realtime client (ConfigRealtimeHttpClient), which the app's code
// names remoteconfig.internal.d_2. The stand-in opens no realtime connection, so only the client's type, fields and
// its three static helpers (closing a connection, which HTTP codes are retried, reading a 403 message) are given.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.Clock;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Date;

public abstract class d_2 {
    public boolean b;
    public int c;
    public c_2 o;
    public Clock n;

    public static void b(HttpURLConnection connection) {
        if (connection != null) connection.disconnect();
    }

    public static boolean d(int httpStatusCode) {
        return httpStatusCode == 408 || httpStatusCode == 429 || httpStatusCode == 502 || httpStatusCode == 503
                || httpStatusCode == 504;
    }

    public static String f(InputStream errorStream) {
        StringBuilder message = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) message.append(line);
        } catch (IOException | RuntimeException e) {
            return "Unable to connect to the server, access is forbidden. HTTP status code: 403";
        }
        return message.toString();
    }

    public abstract AutoFetch j(HttpURLConnection connection);

    public abstract void k(Date retryTime);

    public abstract void g(FirebaseRemoteConfigException error);

    public abstract void h();

    public abstract static class AutoFetch {
        public abstract void c();
    }
}
