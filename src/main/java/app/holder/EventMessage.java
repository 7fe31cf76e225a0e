package app.holder;

/**
 * Fields are public and mutable; value stays null until someone sets it.
 */
public final class EventMessage<T> {
	public T value;

	public int count;
	
	public EventMessage(int count) {
		this.count = count;
	}

}
