/*
 * Runs a deferred consent or screen update against its owner, with task picking the branch: 0 for
 * a consent change on the analytics frontend, any other value for a screen change on the screen
 * tracker. Each constructor fixes task and stores the new and previous values, the timestamp and
 * the kind flag that run passes on.
 */
package app.measurement;

public final class EventTask implements Runnable {

    public final long timestamp;
    public final boolean kind;
    public final Object event;
    public final Object previousEvent;
    public final Component owner;
    public final int task;

    public EventTask(AnalyticsFrontend frontend, ConsentState state, long timestamp, boolean kind, ConsentState previousState) {
        this.task = 0;
        this.event = state;
        this.timestamp = timestamp;
        this.kind = kind;
        this.previousEvent = previousState;
        this.owner = frontend;
    }

    public EventTask(ScreenTracker tracker, ScreenInfo screen, ScreenInfo previousScreen, long timestamp, boolean kind) {
        this.task = 1;
        this.event = screen;
        this.previousEvent = previousScreen;
        this.timestamp = timestamp;
        this.kind = kind;
        this.owner = tracker;
    }

    @Override
    public final void run() {
        Object event = this.event;
        Object previousEvent = this.previousEvent;
        Component owner = this.owner;
        switch (task) {
            case 0:
                AnalyticsFrontend service = (AnalyticsFrontend) owner;
                ConsentState current = (ConsentState) event;
                // The new consent is applied first, then updated with the timestamp, and only then
                // are listeners notified with both new and previous states.
                service.applyConsent(current);
                AnalyticsFrontend.updateConsent(service, current, timestamp, false, kind);
                AnalyticsFrontend.notifyConsentChanged(service, current, (ConsentState) previousEvent);
                return;
            default:
                ((ScreenTracker) owner).updateScreen((ScreenInfo) event, (ScreenInfo) previousEvent, timestamp, kind, null);
                return;
        }
    }
}
