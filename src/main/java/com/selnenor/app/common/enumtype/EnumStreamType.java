package com.selnenor.app.common.enumtype;

/**
 * Whether a pushed data message is a full snapshot or an incremental update.
 */
public enum EnumStreamType {
    snapshot,
    incremental
}
