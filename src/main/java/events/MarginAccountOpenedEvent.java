package events;

import event.MarginAccountOpenEvent;

/**
 * Posted by the open-margin-account sheet; subscribers of MarginAccountOpenEvent receive it too.
 */
public class MarginAccountOpenedEvent extends MarginAccountOpenEvent {
}
