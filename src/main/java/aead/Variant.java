package aead;

/**
 * How ciphertexts of a key are prefixed; DEFAULT is what a new parameter builder starts with.
 */
public enum Variant {
    DEFAULT
}
