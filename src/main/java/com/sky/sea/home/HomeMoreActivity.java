/*
 * Hosts a single fragment whose class is named by the className extra, giving it the launching
 * intent's extras as arguments. The static builders each set className plus a different set of
 * extras (country, qrcode with nikeName and email, email with phone, or a type). The back key
 * walks the fragment back stack before closing the activity.
 */
package com.sky.sea.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.pointsculture.finovel.R;
import com.sky.sea.base.BaseActivity;
import com.sky.sea.net.response.ListOfAvailableCountriesResponse;

import com.jalvilia.util.FragmentHelper;

public class HomeMoreActivity extends BaseActivity {

    public static Intent createIntentWithClassName(Context context, String className) {
        Intent moreIntent = new Intent(context, HomeMoreActivity.class);
        moreIntent.putExtra("className", className);
        return moreIntent;
    }

    public static Intent newIntent(Context context, String className) {
        return createIntentWithClassName(context, className);
    }

    /**
     * Both newIntent overloads only delegate to the explicit builders.
     */
    public static Intent newIntent(Context context, String className, String type) {
        return createIntentWithType(context, className, type);
    }

    public static Intent createIntentWithCountry(Context context, String className, ListOfAvailableCountriesResponse country) {
        Intent intent = new Intent(context, HomeMoreActivity.class);
        intent.putExtra("className", className);
        intent.putExtra("country", country);
        return intent;
    }

    /**
     * The nick name is stored under the key nikeName, so the receiving fragment must read that
     * exact key.
     */
    public static Intent createIntentWithQrcode(Context context, String className, String string, String nickName, String mail) {
        Intent intent = new Intent(context, HomeMoreActivity.class);
        intent.putExtra("className", className);
        intent.putExtra("qrcode", string);
        intent.putExtra("nikeName", nickName);
        intent.putExtra("email", mail);
        return intent;
    }

    public static Intent createIntentWithEmailPhone(Context context, String className, String email, String phone) {
        Intent intent = new Intent(context, HomeMoreActivity.class);
        intent.putExtra("className", className);
        intent.putExtra("email", email);
        intent.putExtra("phone", phone);
        return intent;
    }

    /**
     * Stores type as a String, while createIntentWithEmailType stores it as an int under the same
     * key; Bundle.getString on an int entry returns null or the given default.
     */
    public static Intent createIntentWithType(Context context, String className, String type) {
        Intent intent = new Intent(context, HomeMoreActivity.class);
        intent.putExtra("className", className);
        intent.putExtra("type", type);
        return intent;
    }

    public static Intent createIntentWithEmailType(Context context, String className, String email, int type) {
        Intent intent = new Intent(context, HomeMoreActivity.class);
        intent.putExtra("className", className);
        intent.putExtra("email", email);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_base_layout);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        String className = intent.getStringExtra("className");
        Fragment fragment;

        // Any exception thrown while building or showing the fragment is only printed, leaving
        // content_frame empty.
        try {
            fragment = FragmentHelper.createFragment(this, className);
            // The whole extras bundle, className included, becomes the fragment's arguments; this
            // is how a fragment reads keys such as type or email.
            fragment.setArguments(bundle);
            FragmentHelper.showFragment(this, R.id.content_frame, fragment,
                    true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the BACK key-down: a fragment is popped if FragmentHelper reports one,
        // otherwise the activity finishes; returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!FragmentHelper.popBackStack(this, R.id.content_frame)) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
