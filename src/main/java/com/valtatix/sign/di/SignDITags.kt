/*
 * Declares two module-internal enum constants, each a distinct tag value.
 */
package com.valtatix.sign.di

internal enum class SignDITags {
    SERIALIZER_SET, DESERIALIZER_MAP
}
