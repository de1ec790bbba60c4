package app.base;

/** Told by a DispatchReceiver registered with tag 0 that its broadcast arrived. */
public interface ReceiverCallback {
    void onBroadcast();
}
