package event

/**
 * Posted after the yield rewards were reloaded, so screens that show them refresh.
 */
class YieldRefreshEvent
