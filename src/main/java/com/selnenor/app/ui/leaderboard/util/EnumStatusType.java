/*
 * Plain enum of four status values, with no fields or methods.
 */
package com.selnenor.app.ui.leaderboard.util;

public enum EnumStatusType {
    Unavailable,
    Pending,
    Hidden,
    Listed
}
