/*
 * Runs the main screen: it puts a HomeFragment into the container, registers push, and fetches the
 * pending friend requests page by page. Replies come back as EventBus events handled on the main
 * thread, so the activity registers with EventBus in onCreate and unregisters in onDestroy. Each
 * page is appended to addFriendList. Once the last page has arrived, the requests are shown one at
 * a time in a dialog that cannot be dismissed. Accepting or rejecting a request sends
 * processRequest and moves on to the next unanswered one.
 */
package com.elnorex.phonelocation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.elnorex.phonelocation.activity.BaseActivity;
import com.elnorex.phonelocation.activity.InterfaceManager.FriendInterface;
import com.elnorex.phonelocation.activity.SettingActivity;
import com.elnorex.phonelocation.bean.JPushBean;
import com.elnorex.phonelocation.bean.eventbus.GetRequestAddFriendListEvent;
import com.elnorex.phonelocation.bean.eventbus.TokenEvent;
import com.elnorex.phonelocation.dialog.AddTipsDialog;
import com.elnorex.phonelocation.fragment.HomeFragment;
import com.elnorex.phonelocation.net.net.common.dto.FriendListDto;
import com.elnorex.phonelocation.net.net.common.dto.ProcessRequestFriendDto;
import com.elnorex.phonelocation.util.PublicUtil;
import com.elnorex.phonelocation.util.jutil.NoticeManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Static, so other code can read it without a reference to the activity; it is set true in
     * onResume and false in onPause.
     */
    public static boolean isForeground = false;
    /**
     * Page index sent with the next friend-list request; it only grows when a reply reports a
     * total page count of 200 or more.
     */
    private int addFriendListPage =0 ;
    /**
     * Index into addFriendList of the request being shown; it only ever moves forward, so earlier
     * entries are never shown again.
     */
    private int requestFriendPosition =0;
    private List<JPushBean> addFriendList =new ArrayList<>();
    /**
     * User names already answered while this activity lives; later entries with the same name are
     * skipped without a dialog.
     */
    private List<String> containList =new ArrayList<>();
    @Override
    protected int layoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must happen before requestGetAddFriendList below, or the reply event would
        // not reach requestListEvent.
        EventBus.getDefault().register(this);
        hideKeyboard();
        initView();
        //设置ActionBar上应用名称
        setTitle(PublicUtil.getAppName());
        //注册推送
        PhoneLocationJpushManager.registerJpushManager(getApplicationContext());
        // commitAllowingStateLoss lets the transaction go through even if the state has already
        // been saved, at the cost of possibly losing it on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new HomeFragment()).commitAllowingStateLoss();
        requestGetAddFriendList();
    }


    //获取等待添加好友列表
    private void  requestGetAddFriendList (){
        FriendInterface.requestGetAddFriendList(new FriendListDto().setPageIndex(addFriendListPage));
    }

    @Override
    protected void initView() {
        findViewById(R.id.setting).setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void  tokenEvent(TokenEvent tokenEvent){
        Toast.makeText(this,"登录失效，请退出重新登录！",Toast.LENGTH_SHORT).show();
    }

    //获取好友请求列表
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void  requestListEvent(GetRequestAddFriendListEvent requestListEvent){
        if (requestListEvent != null) {
            List<JPushBean>  jPushBeans = requestListEvent.getjPushBeanList();
            if (jPushBeans != null) {
                addFriendList.addAll(jPushBeans);
                // If the reply reports 200 or more, the next page index is requested and no dialog
                // opens yet; any smaller value ends paging and starts walking the collected list.
                if (requestListEvent.getTotalPage() >= 200) {
                    addFriendListPage++;
                    //如果数量超出200后，再次获取列表，查询有无新的添加请求。
                    requestGetAddFriendList();
                } else {
                  judgeHashDateAndShowDialog();
                }
            }
        }
    }

    //判断是否已经出现过
    private void  judgeHashDateAndShowDialog(){
        // Stops once the position passes the end, e.g. size 3 and position 3 gives 2 >= 3, which
        // is false. Answered names recurse to the next index, one call level per skipped entry.
        if (addFriendList.size() -1 >= requestFriendPosition) {
            final JPushBean  jPushBean = addFriendList.get(requestFriendPosition);
           boolean isAnswered = containList.contains(jPushBean.getUserName());
           if (isAnswered) {
               requestFriendPosition++;
               judgeHashDateAndShowDialog();
           } else {
               showRequestFriendDialog(jPushBean);
           }
        }
    }


    /**
     * The dialog is not cancelable, so the user must press one of the two buttons. Both buttons
     * record the name, advance the position and show the next request; they differ only in the
     * accept flag.
     */
    protected void showRequestFriendDialog(final JPushBean jPushBean) {
        final AddTipsDialog addTipsDialog = new AddTipsDialog(this);
        addTipsDialog.setOkButtonText("同意").setCancelButtonText("拒绝").setDesMessage
                (jPushBean.getUserName() + "\t请求添加您为好友")
                .setOnClickListener(new AddTipsDialog.OnClickListener() {
                    @Override
                    public void onOk() {
                        FriendInterface.processRequest(new ProcessRequestFriendDto().setRequestId(jPushBean.getId()).setAccept(true));
                        requestFriendPosition++;
                        containList.add(jPushBean.getUserName());
                        judgeHashDateAndShowDialog();
                    }

                    @Override
                    public void onCancel() {
                        FriendInterface.processRequest(new ProcessRequestFriendDto().setRequestId(jPushBean.getId()).setAccept(false));
                        requestFriendPosition++;
                        containList.add(jPushBean.getUserName());
                        judgeHashDateAndShowDialog();
                    }
                });
        addTipsDialog.setCancelable(false);
        addTipsDialog.show();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.setting:
                startActivity(new Intent(context, SettingActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Toast.makeText(this, "后台运行", Toast.LENGTH_SHORT).show();
        // Back moves the whole task to the background instead of finishing, so the activity and
        // its EventBus registration stay alive.
        moveTaskToBack(true);
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the notification manager before EventBus unregistration, the last step of
        // teardown.
        NoticeManager.getInstance().unBindNotify(this);
        EventBus.getDefault().unregister(this);
    }
}
