/*
 * Adds just a version accessor to the methods of MessageLiteOrBuilder, for a message or its
 * builder.
 */
package app.keyvalue;

import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public interface VersionedOrBuilder extends MessageLiteOrBuilder {

   @Override
   MessageLite getDefaultInstanceForType();

   int getVersion();

   @Override
   boolean isInitialized();
}
