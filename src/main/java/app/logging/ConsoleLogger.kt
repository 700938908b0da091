package app.logging

import org.koin.core.logger.Logger as BaseLogger
import org.koin.core.logger.Level

/**
 * Level defaults to INFO and is passed straight to BaseLogger.
 */
class ConsoleLogger(level: Level = Level.INFO) : BaseLogger(level) {

    override fun display(level: Level, msg: String) {
        // Messages are discarded at every level.
    }
}
