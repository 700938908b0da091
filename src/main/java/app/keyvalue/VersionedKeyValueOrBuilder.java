/*
 * Read accessors shared by the message and its builder; the builder's getters read from the
 * message instance it wraps.
 */
package app.keyvalue;

import com.google.crypto.tink.shaded.protobuf.ByteString;

public interface VersionedKeyValueOrBuilder
{
    ByteString getKeyValue();

    int getVersion();
}
