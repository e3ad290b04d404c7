/*
 * Each request serializes a DTO to JSON, posts it to the server_url resource plus a path on a new
 * thread, and reads the reply's code field. Code 401 becomes a TokenEvent; any other code has its
 * data field parsed into the caller's event type, if there is one. FriendInterface maps each call
 * to its path. Exceptions are printed and dropped, so in that case the caller gets no event.
 */
package com.elnorex.phonelocation.activity;

import com.elnorex.ad.utils.HttpUtil;
import com.elnorex.phonelocation.PhoneLocationApplication;
import com.elnorex.phonelocation.R;
import com.elnorex.phonelocation.bean.eventbus.GetRequestAddFriendListEvent;
import com.elnorex.phonelocation.bean.eventbus.TokenEvent;
import com.elnorex.phonelocation.net.net.common.dto.FriendListDto;
import com.elnorex.phonelocation.net.net.common.dto.ProcessRequestFriendDto;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

/** Calls the app's backend off the main thread; answers are posted on EventBus. */
public class InterfaceManager {
    static final int CODE_TOKEN_INVALID = 401;
    private static final Gson GSON = new Gson();

    /** The answer's data is posted as an eventType, if one is given. */
    private static void post(String path, Object dto, Class<?> eventType) {
        new Thread(() -> {
            try {
                // The path is appended as is, so server_url must end with a slash for
                // friend/requestList to form a proper URL.
                String url = PhoneLocationApplication.getInstance().getString(R.string.server_url) + path;
                JsonObject answer = GSON.fromJson(HttpUtil.postHttp(url, GSON.toJson(dto)), JsonObject.class);
                // A reply without a code field makes get return null and this line throw, which
                // the catch below absorbs.
                if (answer.get("code").getAsInt() == CODE_TOKEN_INVALID) {
                    EventBus.getDefault().post(new TokenEvent());
                } else if (eventType != null) {
                    // The event is posted from this worker thread, so EventBus runs plain
                    // subscribers on it unless they ask for the main thread.
                    EventBus.getDefault().post(GSON.fromJson(answer.get("data"), eventType));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    public static class FriendInterface {
        public static void requestGetAddFriendList(FriendListDto dto) {
            post("friend/requestList", dto, GetRequestAddFriendListEvent.class);
        }

        public static void processRequest(ProcessRequestFriendDto dto) {
            post("friend/processRequest", dto, null);
        }
    }
}
