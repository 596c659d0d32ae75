/*
 * One shared registry holding two things: the handler that ActivityTracker posts its stop check
 * to, which stays null until assigned, and the dispatcher that passes each event to every observer
 * in the order they were added.
 */
package common;

import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppLifecycleRegistry {

    public static final AppLifecycleRegistry instance = new AppLifecycleRegistry();
    public Handler handler;
    public final Dispatcher dispatcher = new Dispatcher();

    public static class Dispatcher {

        private final List<LifecycleEvent.Observer> observers = new CopyOnWriteArrayList<>();

        public void addObserver(LifecycleEvent.Observer observer) {
            observers.add(observer);
        }

        public void dispatch(LifecycleEvent.Event event) {
            observers.forEach(observer -> observer.onEvent(event));
        }
    }
}
