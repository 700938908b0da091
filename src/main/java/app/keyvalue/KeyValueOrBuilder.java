/*
 * Declares read accessors for a version number and key bytes, with no parameters field, for a
 * message or its builder.
 */
package app.keyvalue;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public interface KeyValueOrBuilder extends MessageLiteOrBuilder {

   @Override
   MessageLite getDefaultInstanceForType();

   ByteString getKeyValue();

   int getVersion();

   @Override
   boolean isInitialized();
}
