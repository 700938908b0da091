package decimal

import app.decimal.MemeConstants

/**
 * The meme trade statuses and their display texts, under the name the history rows use.
 */
typealias MemeOrderStatus = MemeConstants
