package com.jh.common.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for the login component's screen: signs the typed account in, with no password check.
 */
public class LoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText account = new EditText(this);
        account.setHint("账号");
        layout.addView(account);
        Button login = new Button(this);
        login.setText("登录");
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = account.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    ILoginService.getIntance().login(text);
                    finish();
                }
            }
        });
        layout.addView(login);
        setContentView(layout);
    }
}
