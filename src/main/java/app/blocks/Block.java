package app.blocks;

/** The work of one partial flow, handed to the IndexedTask that runs it. */
public interface Block {
}
