/*
 * Shows a phone-and-password sign-in screen, posts the pair to the login endpoint through
 * Http.post and turns the reply into stored login state. The click listener sends the request on a
 * background thread. The reply comes back as a BaseData message to MyHandler on the main thread.
 * On status 200 the handler saves the returned user ID and the isLogin flag in SystemParams and
 * closes the screen.
 */
package com.example.mjxjyb.main.me.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.mjxjyb.BaseActivity;
import com.example.mjxjyb.BaseData;
import com.example.mjxjyb.R;
import com.example.mjxjyb.net.CallUrls;
import com.example.mjxjyb.net.Http;
import com.example.mjxjyb.util.config.SystemParams;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_login)
public class LoginActivity extends BaseActivity {
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbar_title;
    @ViewInject(R.id.et_phone)
    private EditText et_phone;
    @ViewInject(R.id.et_password)
    private EditText et_password;
    @ViewInject(R.id.tv_login)
    private TextView tv_login;
    /**
     * Built while the activity is constructed on the main thread, so it binds to that thread's
     * looper; Http.post delivers replies here.
     */
    private Handler handler = new MyHandler(this);

    @Override
    protected void initView() {
        super.initView();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.mipmap.icon_return2);
        // The toolbar's back arrow only finishes the screen and saves nothing.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar_title.setText("登录");
        toolbar_title.setTextColor(getResources().getColor(R.color.tv_pro));
    }

    @Override
    protected void initListener() {
        super.initListener();
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is trimmed but the password is sent as typed, so spaces in it count.
                String phone = et_phone.getText().toString().trim();
                String password = et_password.getText().toString();
                // Either field empty stops here with a toast and sends no request.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
                    Toast.makeText(LoginActivity.this, "请输入手机号和密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("phone", phone);
                map.put("password", password);
                // The reply is parsed into BaseData; 1 is the message code, which MyHandler never
                // checks.
                Http.post(LoginActivity.this, CallUrls.LOGIN, map, handler, BaseData.class, 1);
            }
        });
    }

    private class MyHandler extends Handler {
        private WeakReference<Activity> weakReference = null;

        public MyHandler(Activity activity) {
            weakReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LoginActivity activity = (LoginActivity) weakReference.get();
            // A null object, as when the reply body is empty, ends here without any toast.
            if (msg.obj == null) {
                return;
            }
            BaseData data = (BaseData) msg.obj;
            // Only ret 200 counts as success: the reply's data is kept as userID and isLogin is
            // set to true, the flag SystemParams.isLoginiIn reads back.
            if (data.getRet() == 200) {
                SystemParams.getInstance().setString("userID", data.getData());
                SystemParams.getInstance().setBoolean("isLogin", true);
                Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show();
                activity.finish();
            } else {
                // Any other status shows the server's own message text.
                Toast.makeText(activity, data.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
