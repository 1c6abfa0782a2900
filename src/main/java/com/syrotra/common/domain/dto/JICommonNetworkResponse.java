package com.syrotra.common.domain.dto;

/** What a request does with its successful answer. */
public abstract class JICommonNetworkResponse<T> {
    public abstract void onResponseSuccess(T response);
}
