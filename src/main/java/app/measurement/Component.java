package app.measurement;

/** A part of the measurement runtime that its tasks run on, such as the analytics front end or the screen tracker. */
public interface Component {
}
