package measurement;

/**
 * The player component of a media host; release ends its use.
 */
public final class MediaPlayer {
    public boolean released;

    public final void release() {
        this.released = true;
    }
}
