/*
 * Abstract holder of a fixed kind for subclasses that accept byte writes and expose a value. kind
 * changes only how toString works.
 */
package app.base;

abstract public class SinkSourceBase {

	public final int kind;

	public SinkSourceBase(int kind)
	{ this.kind = kind; }

	abstract public Object getValue();

	abstract public void write(byte[] contents, int offset, int length);

	@Override
	public final String toString() {
		// only kind 4 describes itself by its value
		switch (kind) {
			case 4:
				return getValue().toString();
			default:
				return super.toString();
		}
	}
}
