/*
 * Carries one of two requests from the dynamite service together with a callback: kind 0 builds
 * app info and queues a service call carrying the callback, while any other kind replies to the
 * callback at once with the host's enabled flag.
 */
package app.measurement;


import tasks.IndexedRunnable;

public final class ServiceTask implements Runnable {

    public final int kind;
    public final com.google.android.gms.internal.measurement.a1_2 callback;
    public final AppMeasurementDynamiteService service;

    public ServiceTask(AppMeasurementDynamiteService service, com.google.android.gms.internal.measurement.a1_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // The worker-thread and initialization checks run before app info is built.
                ServiceClient component = service.b.getServiceClient();
                component.checkWorkerThread();
                component.checkInitialized();
                AppInfo appInfo = component.buildAppInfo(false);
                component.enqueueServiceTask(new IndexedRunnable(20, component, appInfo, callback));
                return;
            }
            default: {
                ResultSender helper = service.b.resultSender;
                MeasurementHost.checkActiveComponent(helper);
                MeasurementHost host = service.b;
                // A null enabled value is sent as false.
                boolean result = host.enabled != null && host.enabled.booleanValue();
                helper.sendBoolean(callback, result);
                return;
            }
        }
    }
}
