/*
 * Shows the bundled privacy policy page and records that the user accepted it. Once the
 * "PrivacyPolicy" key exists in its own preferences file, later launches go straight to
 * Splash_Scr. Until then, only the agree button stores the key and moves on.
 */
package com.symerio.learnmechanical;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

public class PrivacyPolicy extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        Toolbar toolbar=findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
        WebView webView = findViewById(R.id.webs);
        Button i_agree = findViewById(R.id.i_agree);
        webView.loadUrl("file:///android_asset/privicy.html");

        SharedPreferences preferences = getSharedPreferences("PrivacyPolicy", 0);
        // Only the key's presence is checked, not its value.
        if(preferences.contains("PrivacyPolicy")){
            Intent intent = new Intent(PrivacyPolicy.this, Splash_Scr.class);
            startActivity(intent);
            finish();
        }
        i_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = getSharedPreferences("PrivacyPolicy", 0).edit();
                editor.putString("PrivacyPolicy", "1");
                // commit writes synchronously, so the key is stored before the next screen opens.
                editor.commit();
                Intent intent = new Intent(PrivacyPolicy.this, Splash_Scr.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
