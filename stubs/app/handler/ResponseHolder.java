// Stand-in for Google's data transport uploader, which the app's dispatchers (app.callbacks.CallbackHandler,
// app.monetization.ConsentCallback) name app.handler.ResponseHolder: only the event store it records results in.
package app.handler;

import eventstore.LocalEventStorage;

public class ResponseHolder {
    public LocalEventStorage store;
}
