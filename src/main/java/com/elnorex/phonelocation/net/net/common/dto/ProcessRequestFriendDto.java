/*
 * Body for friend/processRequest that says which request and whether it is accepted, sent as
 * requestId and accept. The setters chain.
 */
package com.elnorex.phonelocation.net.net.common.dto;

public class ProcessRequestFriendDto {
    private int requestId;
    private boolean accept;

    public ProcessRequestFriendDto setRequestId(int requestId) {
        this.requestId = requestId;
        return this;
    }

    public ProcessRequestFriendDto setAccept(boolean accept) {
        this.accept = accept;
        return this;
    }
}
