/*
 * Shows the stored customer's nickname, registration time and phone along with the app version,
 * and wires an export button that receives the version string.
 */
package com.evvator.xxbaby.ui.act;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.listener.BaseActivity;
import app.study.CustomerStore;
import app.study.DateFormatUtil;
import app.task.DispatchClickListener;

import com.evvator.xxbaby.R;
import com.evvator.xxbaby.vo.CustomerVO;

public class UserInfoExportActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_info_export);

        TextView nickTextView = findViewById(R.id.tvUserNick);
        TextView registerTimeTextView = findViewById(R.id.tvRegisterTime);
        TextView phoneTextView = findViewById(R.id.tvPhone);
        CustomerVO customer = CustomerStore.getCustomer();
        // Without a stored customer the three fields keep their layout text.
        if (customer != null) {
            nickTextView.setText(customer.nickName);
            registerTimeTextView.setText(DateFormatUtil.format(customer.createTime.longValue()));
            // Concatenating with an empty string turns the phone value, whatever its type, into
            // text.
            phoneTextView.setText("" + customer.phone);
        }

        String versionName;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // On lookup failure the literal text null is shown and is also passed to the export
            // listener.
            versionName = "null";
        }
        ((TextView) findViewById(R.id.tvVersion)).setText(versionName);

        View exportView = findViewById(R.id.tvExport);
        exportView.setOnClickListener(new DispatchClickListener(this, 10, versionName));
    }
}
