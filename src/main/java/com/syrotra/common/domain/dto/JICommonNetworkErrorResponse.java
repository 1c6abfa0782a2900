package com.syrotra.common.domain.dto;

import okhttp3.ResponseBody;

/**
 * What a request does when it fails: a client error (4xx) comes as a ClientErrorResponse, any
 * other error as an ApiError, no answer at all as null. onSucceedError runs after a success.
 */
public abstract class JICommonNetworkErrorResponse {
    public void onResponseError(ApiError error) {
    }

    public void onResponseError(ClientErrorResponse<ResponseBody> errorResponse) {
        onResponseError((ApiError) errorResponse);
    }

    public void onSucceedError() {
    }
}
