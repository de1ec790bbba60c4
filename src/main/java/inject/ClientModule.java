package inject;

/**
 * The providers that a client graph is wired from.
 */
public final class ClientModule {
    public Provider applicationProvider;
    public Provider assemblyProvider;
    public Provider supportProvider;
    public Provider storeProvider;
    public Provider binderProvider;
}
