/*
 * Declares read accessors for a key format's size and parameters, which a message and its builder
 * can both implement.
 */
package app.keyvalue;

import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public interface KeyFormatOrBuilder extends MessageLiteOrBuilder {

   @Override
   MessageLite getDefaultInstanceForType();

   int getKeySize();

   KeyParams getParams();

   boolean hasParams();

   @Override
   boolean isInitialized();
}
