package app.logging

import org.koin.core.logger.Logger
import org.koin.core.logger.Level

/**
 * Level defaults to INFO and is passed straight to Logger.
 */
class ConsoleLogger(level: Level = Level.INFO) : Logger(level) {

    override fun display(level: Level, msg: String) {
        // Messages are discarded at every level.
    }
}
