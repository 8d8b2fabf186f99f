package identify

import events.Event
import events.EventCallback

/**
 * Accepts every event and does nothing, so registering it has no side effects.
 */
class IdentifyListener : EventCallback {
    override fun onEvent(event: Event) {
        // events are ignored here
    }
}
