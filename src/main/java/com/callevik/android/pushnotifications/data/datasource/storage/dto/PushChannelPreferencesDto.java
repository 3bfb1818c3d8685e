package com.callevik.android.pushnotifications.data.datasource.storage.dto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class PushChannelPreferencesDto extends GeneratedMessageLite<PushChannelPreferencesDto, PushChannelPreferencesDto.Builder> implements MessageLiteOrBuilder {
    private static final PushChannelPreferencesDto DEFAULT_INSTANCE;
    private static volatile Parser<PushChannelPreferencesDto> PARSER = null;
    public static final int PREFERENCES_FIELD_NUMBER = 1;
    private Internal.ProtobufList<PushChannelPreferenceDto> preferences_ = emptyProtobufList();

    private PushChannelPreferencesDto() {
    }

    static {
        PushChannelPreferencesDto pushChannelPreferencesDto = new PushChannelPreferencesDto();
        DEFAULT_INSTANCE = pushChannelPreferencesDto;
        GeneratedMessageLite.registerDefaultInstance(PushChannelPreferencesDto.class, pushChannelPreferencesDto);
    }

    public List<PushChannelPreferenceDto> getPreferencesList() {
        return this.preferences_;
    }

    private void ensurePreferencesIsMutable() {
        Internal.ProtobufList<PushChannelPreferenceDto> tmp = this.preferences_;
        if (!tmp.isModifiable()) {
            this.preferences_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void addPreferences(PushChannelPreferenceDto value) {
        value.getClass();
        ensurePreferencesIsMutable();
        this.preferences_.add(value);
    }

    private void addAllPreferences(Iterable<? extends PushChannelPreferenceDto> values) {
        ensurePreferencesIsMutable();
        AbstractMessageLite.addAll(values, this.preferences_);
    }

    private void clearPreferences() {
        this.preferences_ = emptyProtobufList();
    }

    private void removePreferences(int index) {
        ensurePreferencesIsMutable();
        this.preferences_.remove(index);
    }

    public static PushChannelPreferencesDto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PushChannelPreferencesDto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"preferences_", PushChannelPreferenceDto.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PushChannelPreferencesDto> parser = PARSER;
                if (parser == null) {
                    synchronized (PushChannelPreferencesDto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static PushChannelPreferencesDto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PushChannelPreferencesDto, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(PushChannelPreferencesDto.DEFAULT_INSTANCE);
        }

        public Builder addPreferences(PushChannelPreferenceDto value) {
            copyOnWrite();
            ((PushChannelPreferencesDto) this.instance).addPreferences(value);
            return this;
        }

        public Builder addAllPreferences(Iterable<? extends PushChannelPreferenceDto> values) {
            copyOnWrite();
            ((PushChannelPreferencesDto) this.instance).addAllPreferences(values);
            return this;
        }

        public Builder clearPreferences() {
            copyOnWrite();
            ((PushChannelPreferencesDto) this.instance).clearPreferences();
            return this;
        }

        public Builder removePreferences(int index) {
            copyOnWrite();
            ((PushChannelPreferencesDto) this.instance).removePreferences(index);
            return this;
        }
    }

    public static final class PushChannelPreferenceDto extends GeneratedMessageLite<PushChannelPreferenceDto, PushChannelPreferenceDto.Builder> implements MessageLiteOrBuilder {
        private static final PushChannelPreferenceDto DEFAULT_INSTANCE;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int ISENABLED_FIELD_NUMBER = 4;
        private static volatile Parser<PushChannelPreferenceDto> PARSER = null;
        public static final int SERVERORDER_FIELD_NUMBER = 5;
        public static final int SUBTITLE_FIELD_NUMBER = 3;
        public static final int TITLE_FIELD_NUMBER = 2;
        private int bitField0_;
        private String id_ = "";
        private boolean isEnabled_;
        private int serverOrder_;
        private String subtitle_ = "";
        private String title_ = "";

        private PushChannelPreferenceDto() {
        }

        static {
            PushChannelPreferenceDto pushChannelPreferenceDto = new PushChannelPreferenceDto();
            DEFAULT_INSTANCE = pushChannelPreferenceDto;
            GeneratedMessageLite.registerDefaultInstance(PushChannelPreferenceDto.class, pushChannelPreferenceDto);
        }

        public String getId() {
            return this.id_;
        }

        private void setId(String value) {
            value.getClass();
            this.id_ = value;
        }

        public boolean hasTitle() {
            return (this.bitField0_ & 1) != 0;
        }

        public String getTitle() {
            return this.title_;
        }

        private void setTitle(String value) {
            value.getClass();
            this.bitField0_ |= 1;
            this.title_ = value;
        }

        public boolean hasSubtitle() {
            return (this.bitField0_ & 2) != 0;
        }

        public String getSubtitle() {
            return this.subtitle_;
        }

        private void setSubtitle(String value) {
            value.getClass();
            this.bitField0_ |= 2;
            this.subtitle_ = value;
        }

        public boolean getIsEnabled() {
            return this.isEnabled_;
        }

        private void setIsEnabled(boolean value) {
            this.isEnabled_ = value;
        }

        public int getServerOrder() {
            return this.serverOrder_;
        }

        private void setServerOrder(int value) {
            this.serverOrder_ = value;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new PushChannelPreferenceDto();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u1208\u0000\u0003\u1208\u0001\u0004\u0007\u0005\u0004", new Object[]{"bitField0_", "id_", "title_", "subtitle_", "isEnabled_", "serverOrder_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<PushChannelPreferenceDto> parser = PARSER;
                    if (parser == null) {
                        synchronized (PushChannelPreferenceDto.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PushChannelPreferenceDto, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(PushChannelPreferenceDto.DEFAULT_INSTANCE);
            }

            public Builder setId(String value) {
                copyOnWrite();
                ((PushChannelPreferenceDto) this.instance).setId(value);
                return this;
            }

            public Builder setTitle(String value) {
                copyOnWrite();
                ((PushChannelPreferenceDto) this.instance).setTitle(value);
                return this;
            }

            public Builder setSubtitle(String value) {
                copyOnWrite();
                ((PushChannelPreferenceDto) this.instance).setSubtitle(value);
                return this;
            }

            public Builder setIsEnabled(boolean value) {
                copyOnWrite();
                ((PushChannelPreferenceDto) this.instance).setIsEnabled(value);
                return this;
            }

            public Builder setServerOrder(int value) {
                copyOnWrite();
                ((PushChannelPreferenceDto) this.instance).setServerOrder(value);
                return this;
            }
        }
    }
}
