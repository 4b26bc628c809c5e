package com.elvatra.framework.http;

import com.fasterxml.jackson.core.type.TypeReference;

public interface XCallback {

    /**
     * onSuccess runs on the main thread for every parsed answer, whatever its code; onFinished
     * always runs last, also after a failure.
     */
    abstract class XCallbackEntity<T> {
        public abstract void onSuccess(int code, String msg, T data);

        public abstract void onFinished();

        /** The type of the whole answer, XResult&lt;T&gt;; null reads only code and msg. */
        public abstract TypeReference getTypeReference();
    }
}
