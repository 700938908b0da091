package app.keyvalue;

import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedInputStream;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Key2 extends GeneratedMessageLite implements KeyMessage {
	public static final class Builder extends GeneratedMessageLite.Builder implements KeyMessage {

		public Builder() { super(Key2.defaultInstance()); }

		@Override
		public ByteString getKeyValue() {
			return ((Key2)this.instance).getKeyValue();
		}

		@Override
		public ParamsMessage getParams() {
			return ((Key2)this.instance).getParams();
		}

		@Override
		public int getVersion() {
			return ((Key2)this.instance).getVersion();
		}

		@Override
		public boolean hasParams() {
			return ((Key2)this.instance).hasParams();
		}

		@Override
		public AbstractMessageLite.Builder internalMergeFrom(AbstractMessageLite message) {
			return super.internalMergeFrom((GeneratedMessageLite)message);
		}

		public Key2.Builder clearKeyValue() {
			this.copyOnWrite();
			clearKeyValue2((Key2)this.instance);
			return this;
		}

		public Key2.Builder clearParams() {
			this.copyOnWrite();
			clearParams2((Key2)this.instance);
			return this;
		}

		public Key2.Builder clearVersion() {
			this.copyOnWrite();
			clearVersion2((Key2)this.instance);
			return this;
		}

		public Key2.Builder mergeParams(ParamsMessage params) {
			this.copyOnWrite();
			mergeParams2((Key2)this.instance, params);
			return this;
		}

		public Key2.Builder setKeyValue(ByteString keyValue) {
			this.copyOnWrite();
			setKeyValue2((Key2)this.instance, keyValue);
			return this;
		}

		public Key2.Builder setParams(ParamsMessage params) {
			this.copyOnWrite();
			setParams2((Key2)this.instance, params);
			return this;
		}

		public Key2.Builder setParams(ParamsMessage.Builder builder) {
			this.copyOnWrite();
			setParams2((Key2)this.instance, (ParamsMessage)builder.build());
			return this;
		}

		public Key2.Builder setVersion(int version) {
			this.copyOnWrite();
			setVersion2((Key2)this.instance, version);
			return this;
		}
	}
	public static final int KEY_VALUE_FIELD_NUMBER = 3;
	public static final int PARAMS_FIELD_NUMBER = 2;
	private static volatile Parser PARSER;

	public static final int VERSION_FIELD_NUMBER = 1;

	private static final Key2 DEFAULT_INSTANCE = new Key2();

	static {
		GeneratedMessageLite.registerDefaultInstance(Key2.class, DEFAULT_INSTANCE);
	}

	private ByteString keyValue_ = ByteString.EMPTY;

	private ParamsMessage params_;

	private int version_;

	private void clearKeyValueField() {
		this.keyValue_ = getDefaultInstance().getKeyValue();
	}

	private void clearParamsField() {
		this.params_ = null;
	}

	private void clearVersionField() {
		this.version_ = 0;
	}

	public static Key2 defaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static void clearKeyValue2(Key2 key) {
		key.clearKeyValueField();
	}

	public static void clearParams2(Key2 key) {
		key.clearParamsField();
	}

	public static void clearVersion2(Key2 key) {
		key.clearVersionField();
	}

	private void mergeParamsValue(ParamsMessage params) {
		params.getClass();
		ParamsMessage params2 = this.params_;
		if (params2 != null && params2 != ParamsMessage.getDefaultInstance()) {
			this.params_ = (ParamsMessage)((ParamsMessage.Builder)ParamsMessage
					.newBuilder(this.params_).mergeFrom(params))
					.buildPartial();
		} else {
			this.params_ = params;
		}
	}

	public static void mergeParams2(Key2 key, ParamsMessage params) {
		key.mergeParamsValue(params);
	}

	private void setKeyValueField(ByteString keyValue) {
		keyValue.getClass();
		this.keyValue_ = keyValue;
	}

	public static void setKeyValue2(Key2 key, ByteString keyValue) {
		key.setKeyValueField(keyValue);
	}

	private void setParamsField(ParamsMessage params) {
		params.getClass();
		this.params_ = params;
	}

	public static void setParams2(Key2 key, ParamsMessage params) {
		key.setParamsField(params);
	}

	private void setVersionField(int version) {
		this.version_ = version;
	}

	public static void setVersion2(Key2 key, int version) {
		key.setVersionField(version);
	}

	public static Key2 getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Key2.Builder newBuilder() {
		return (Key2.Builder) DEFAULT_INSTANCE.createBuilder();
	}

	public static Key2.Builder newBuilder(Key2 prototype) {
		return (Key2.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
	}

	public static Key2 parseDelimitedFrom(InputStream input) throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
	}

	public static Key2 parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static Key2 parseFrom(ByteBuffer data)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static Key2 parseFrom(ByteBuffer data, ExtensionRegistryLite
			extensionRegistry) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static Key2 parseFrom(ByteString data)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static Key2 parseFrom(ByteString data, ExtensionRegistryLite
			extensionRegistry) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static Key2 parseFrom(CodedInputStream input) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static Key2 parseFrom(CodedInputStream input, ExtensionRegistryLite
			extensionRegistry) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static Key2 parseFrom(InputStream input) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static Key2 parseFrom(InputStream input, ExtensionRegistryLite
			extensionRegistry) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static Key2 parseFrom(byte[] data)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static Key2 parseFrom(byte[] data, ExtensionRegistryLite
			extensionRegistry) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static Parser parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}

	@Override
	public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
		switch (method) {
			default:
				throw new UnsupportedOperationException();
			case SET_MEMOIZED_IS_INITIALIZED:
				return null;
			case GET_MEMOIZED_IS_INITIALIZED:
				return (byte) 1;
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			case GET_PARSER:
				Parser parser = PARSER;
				if (parser == null) {
					synchronized (Key2.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			case NEW_BUILDER:
				return new Builder();

			case BUILD_MESSAGE_INFO:
				return newMessageInfo(DEFAULT_INSTANCE,
									"\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000"
				+ "\u0000\u0001\u000b\u0002\t\u0003\n",
						new Object[]{"version_", "params_", "keyValue_"});

			case NEW_MUTABLE_INSTANCE:
				return new Key2();
		}
	}

	@Override
	public ByteString getKeyValue() {
		return this.keyValue_;
	}

	@Override
	public ParamsMessage getParams() {
		ParamsMessage params = this.params_;

		return params == null ? ParamsMessage.getDefaultInstance() : params;
	}

	@Override
	public int getVersion() {
		return this.version_;
	}

	@Override
	public boolean hasParams() {
		return this.params_ != null;
	}
}
