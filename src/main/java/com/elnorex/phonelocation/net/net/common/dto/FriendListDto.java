/*
 * Page request body for friend/requestList; setPageIndex returns this so calls chain.
 */
package com.elnorex.phonelocation.net.net.common.dto;

public class FriendListDto {
    private int pageIndex;

    public FriendListDto setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }
}
