package app.core.common.util.event;

/**
 * An EventBus message carrying a value, as NewBaseActivity's subscribers receive it.
 */
public class EventMessage<T> {
}
