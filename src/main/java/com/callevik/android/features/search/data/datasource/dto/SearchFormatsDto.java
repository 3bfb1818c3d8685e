package com.callevik.android.features.search.data.datasource.dto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SearchFormatsDto extends GeneratedMessageLite<SearchFormatsDto, SearchFormatsDto.Builder> implements MessageLiteOrBuilder {
    private static final SearchFormatsDto DEFAULT_INSTANCE;
    public static final int LASTREFRESHTIME_FIELD_NUMBER = 1;
    private static volatile Parser<SearchFormatsDto> PARSER = null;
    public static final int PREFERENCES_FIELD_NUMBER = 2;
    private String lastRefreshTime_ = "";
    private Internal.ProtobufList<SearchFormatDto> preferences_ = emptyProtobufList();

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SearchFormatsDto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"lastRefreshTime_", "preferences_", SearchFormatDto.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\u0001\0\u0001\u0208\u0002\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SearchFormatsDto> tmpPARSER = PARSER;
                if (tmpPARSER == null) {
                    synchronized (SearchFormatsDto.class) {
                        tmpPARSER = PARSER;
                        if (tmpPARSER == null) {
                            tmpPARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = tmpPARSER;
                        }
                    }
                }
                return tmpPARSER;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class SearchFormatDto extends GeneratedMessageLite<SearchFormatDto, SearchFormatDto.Builder> implements MessageLiteOrBuilder {
        private static final SearchFormatDto DEFAULT_INSTANCE;
        public static final int DISPLAYNAME_FIELD_NUMBER = 2;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int LABEL_FIELD_NUMBER = 3;
        private static volatile Parser<SearchFormatDto> PARSER = null;
        private String displayName_ = "";
        private String id_ = "";
        private String label_ = "";

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new SearchFormatDto();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"id_", "displayName_", "label_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<SearchFormatDto> tmpPARSER = PARSER;
                    if (tmpPARSER == null) {
                        synchronized (SearchFormatDto.class) {
                            tmpPARSER = PARSER;
                            if (tmpPARSER == null) {
                                tmpPARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = tmpPARSER;
                            }
                        }
                    }
                    return tmpPARSER;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private SearchFormatDto() {
        }

        public String getId() {
            return id_;
        }

        public String getDisplayName() {
            return displayName_;
        }

        public String getLabel() {
            return label_;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<SearchFormatDto, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(SearchFormatDto.DEFAULT_INSTANCE);
            }

            public Builder setId(String value) {
                copyOnWrite();
                instance.id_ = value;
                return this;
            }

            public Builder setDisplayName(String value) {
                copyOnWrite();
                instance.displayName_ = value;
                return this;
            }

            public Builder setLabel(String value) {
                copyOnWrite();
                instance.label_ = value;
                return this;
            }
        }

        static {
            SearchFormatDto defaultInstance = new SearchFormatDto();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(SearchFormatDto.class, defaultInstance);
        }
    }

    private SearchFormatsDto() {
    }

    public String getLastRefreshTime() {
        return lastRefreshTime_;
    }

    public java.util.List<SearchFormatDto> getPreferencesList() {
        return preferences_;
    }

    public static SearchFormatsDto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SearchFormatsDto parseFrom(java.io.InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SearchFormatsDto, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(SearchFormatsDto.DEFAULT_INSTANCE);
        }

        public Builder setLastRefreshTime(String value) {
            copyOnWrite();
            instance.lastRefreshTime_ = value;
            return this;
        }

        public Builder clearPreferences() {
            copyOnWrite();
            instance.preferences_ = emptyProtobufList();
            return this;
        }

        public Builder addAllPreferences(Iterable<? extends SearchFormatDto> values) {
            copyOnWrite();
            if (!instance.preferences_.isModifiable()) {
                instance.preferences_ = GeneratedMessageLite.mutableCopy(instance.preferences_);
            }
            com.google.protobuf.AbstractMessageLite.addAll(values, instance.preferences_);
            return this;
        }
    }

    static {
        SearchFormatsDto defaultInstance = new SearchFormatsDto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SearchFormatsDto.class, defaultInstance);
    }
}
