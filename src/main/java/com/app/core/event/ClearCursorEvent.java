package com.app.core.event;

/** Posted on the event bus; the reader acts on it. */
public class ClearCursorEvent {
}
