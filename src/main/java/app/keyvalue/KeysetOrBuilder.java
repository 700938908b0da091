/*
 * Declares read accessors for an encrypted keyset's bytes and its keyset info, which a message and
 * its builder can both implement.
 */
package app.keyvalue;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public interface KeysetOrBuilder extends MessageLiteOrBuilder {

   @Override
   MessageLite getDefaultInstanceForType();

   ByteString getEncryptedKeyset();

   KeysetInfo getKeysetInfo();

   boolean hasKeysetInfo();

   @Override
   boolean isInitialized();
}
