/*
 * Gson parses this from the data field of the friend/requestList reply. It holds one page of
 * requesting users and the total page count, read from the keys jPushBeanList and totalPage.
 */
package com.elnorex.phonelocation.bean.eventbus;

import com.elnorex.phonelocation.bean.JPushBean;

import java.util.List;

public class GetRequestAddFriendListEvent {
    private List<JPushBean> jPushBeanList;
    private int totalPage;

    public List<JPushBean> getjPushBeanList() {
        return jPushBeanList;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
