// Stand-in for an internal class of a library: the screen state that the app's merged receiver
// (app.base.DispatchReceiver, tag 4) keeps up to date; the library itself is not part of this
// build. It holds only the member that the receiver writes.
package w4;

/** e: true after the user unlocked the device, false once the screen went off. */
public final class m0_2 {
    public boolean e;
}
