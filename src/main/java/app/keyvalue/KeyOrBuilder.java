/*
 * Declares read accessors for a key's version, raw bytes and parameters, which a message and its
 * builder can both implement.
 */
package app.keyvalue;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public interface KeyOrBuilder extends MessageLiteOrBuilder {

   @Override
   MessageLite getDefaultInstanceForType();

   ByteString getKeyValue();

   KeyParams getParams();

   int getVersion();

   boolean hasParams();

   @Override
   boolean isInitialized();
}
