/*
 * Three ordered risk levels; ordinal() runs from 0 for LOW to 2 for HIGH.
 */
package com.selnenor.app.core.config.item;

public enum MarginRiskType {
    LOW,
    MIDDLE,
    HIGH
}
