/*
 * Gates game start on privacy consent. On first launch it shows the consent text with two
 * clickable agreement links and agree and refuse buttons. On later launches it reads the stored
 * flag and goes straight to GameActivity. Agreeing writes the flag before starting the game, so
 * the check in onCreate passes next time. Refusing stores nothing, so the screen returns on the
 * next launch.
 */
package com.dormevo.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixbevia.myxz.R;

/**
 * 隐私政策Activity
 */
public class SDKPrivacyActivity extends Activity {

    private SharedPreferences spConfig;
    private final String SP_AGREE_KEY = "user_agree_privacy_flag";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 是否同意隐私政策
        spConfig = getSharedPreferences("privacy_save", MODE_PRIVATE);
        // Defaults to false, so a fresh install or cleared app data shows the consent screen.
        boolean isAgree = spConfig.getBoolean(SP_AGREE_KEY, false);
        if (isAgree) {
            startUnityGame(); //已同意过，不需要显示了,直接启动游戏
            // Finishing after starting the game drops this screen from the back stack, so Back in
            // the game does not return here. The return skips building the layout.
            this.finish();
            return;
        }
        setContentView(R.layout.activity_privacy);

        initUI();
    }

    private void initUI() {
        TextView tvContent = findViewById(R.id.tv_content);
        Button btnRefuse = findViewById(R.id.btn_refuse);
        Button btnAgree = findViewById(R.id.btn_agree);

        String content = "感谢您下载本游戏，为了给您提供更优质的游戏体验，我们将会使用您的个人信息，并严格遵守法律要求，对您的个人信息采取安全的保护措施，保护您的个人隐私。在您使用我们的游戏服务前请仔细阅读：《星辰娱乐隐私保护指引》，《星辰娱乐许可及服务协议》的全部内容。\n"
                         + "如您同意《星辰娱乐隐私保护指引》，请点击同意即表示您已理解并同意该条款内容，该条款对您产生法律约束力，可以开始我们的游戏服务。";
        SpannableString spannableString = new SpannableString(content);
        // 两个协议标题的可点击区域
        spannableString.setSpan(new UrlClick("https://docs.example/privacy"),91,103, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UrlClick("https://docs.example/agreement"),104,117,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        btnRefuse.setOnClickListener(v -> {
           finish();
           // Ends the whole process after finishing instead of leaving it running with no
           // activity.
           System.exit(0);
        });

        btnAgree.setOnClickListener(v -> {
            // 保存同意隐私政策按钮
            spConfig.edit().putBoolean(SP_AGREE_KEY, true).apply();

            startUnityGame(); //启动游戏
            this.finish();
        });
    }

    private void startUnityGame() {
        Intent intent = new Intent(this, GameActivity.class);
        startActivity(intent);
    }

    /**
     * 协议跳转
     */
    class UrlClick extends ClickableSpan {
        private String targetUrl;

        UrlClick(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
            startActivity(intent);
        }
    }
}
