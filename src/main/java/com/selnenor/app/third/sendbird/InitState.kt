/*
 * Lists the states of an initialization: in progress, migrating, failed or succeeded.
 */
package com.selnenor.app.third.sendbird

enum class InitState {
    PROCESSING,
    MIGRATING,
    FAILED,
    SUCCEED,
}
