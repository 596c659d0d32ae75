/*
 * The event kinds and the observer type that AppLifecycleRegistry's dispatcher sends out.
 */
package common;

public interface LifecycleEvent {

    enum Event {
        ON_CREATE, ON_START, ON_STOP
    }

    interface Observer {
        void onEvent(Event event);
    }
}
