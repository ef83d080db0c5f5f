// Stands in for the host's Swing UI event: its type and its data.
package com.obvezo.framework.ui.swing;

public class SwingUIEvent {

	public enum EventType {
		apply, menuSelected, refresh
	}

	private final EventType eventType;
	private final Object eventData;

	public SwingUIEvent(EventType eventType, Object eventData) {
		this.eventType = eventType;
		this.eventData = eventData;
	}

	public EventType getEventType() {
		return eventType;
	}

	public Object getEventData() {
		return eventData;
	}
}
