package app.rpc;

/**
 * The argument of an RPC.
 */
public final class RpcRequest {
    public final String value;

    public RpcRequest(String value) {
        this.value = value;
    }
}
