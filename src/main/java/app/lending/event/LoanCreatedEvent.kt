package app.lending.event

/**
 * Posted after a new loan was created; it carries no data.
 */
class LoanCreatedEvent
