package app.holder;

/**
 * Fields are public and mutable; data stays null until someone sets it.
 */
public final class EventMessage<T> {
	public T data;

	public int type;
	
	public EventMessage(int type) {
		this.type = type;
	}

}
