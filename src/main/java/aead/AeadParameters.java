package aead;

/**
 * The sizes, in bytes, and the variant of an AEAD key, as a parameter builder checked them.
 */
public final class AeadParameters {
    public final int keySize;
    public final int ivSize;
    public final int tagSize;
    public final Variant variant;

    public AeadParameters(Integer keySize, Integer ivSize, Integer tagSize, Variant variant) {
        this.keySize = keySize;
        this.ivSize = ivSize;
        this.tagSize = tagSize;
        this.variant = variant;
    }
}
