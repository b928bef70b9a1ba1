/*
 * Receives a fetched Discussion and pushes it into RongIM's discussion cache so the kit shows its
 * current details; on a fetch error the cache is left unchanged.
 */
package com.fenrenix.golf.rong;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Discussion;

class DiscussionCacheCallback extends RongIMClient.ResultCallback<Discussion> {

    final RongCloudEvent event;

    DiscussionCacheCallback(RongCloudEvent event) {
        this.event = event;
    }

    @Override
    public void onSuccess(Discussion discussion) {
        RongIM.getInstance().refreshDiscussionCache(discussion);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }

}
