package com.google.protobuf;

public final class y extends GeneratedMessageLite<y, y.b> implements u0 {
    private static final y DEFAULT_INSTANCE;
    private static volatile Parser<y> PARSER = null;
    public static final int VALUE_FIELD_NUMBER = 1;
    private int value_;

    public static y d() {
        return DEFAULT_INSTANCE;
    }

    static {
        y defaultInstance = new y();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(y.class, defaultInstance);
    }

    private y() {
    }

    public int e() {
        return this.value_;
    }

    private void g(int value) {
        this.value_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new y();
            case NEW_BUILDER:
                return new b();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"value_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<y> parser = PARSER;
                if (parser == null) {
                    synchronized (y.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.b<>(DEFAULT_INSTANCE);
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

    public static final class b extends GeneratedMessageLite.a<y, b> implements u0 {
        private b() {
            super(y.DEFAULT_INSTANCE);
        }

        public b b(int value) {
            copyOnWrite();
            ((y) this.instance).g(value);
            return this;
        }
    }

    public static b f() {
        return (b) DEFAULT_INSTANCE.createBuilder();
    }
}
