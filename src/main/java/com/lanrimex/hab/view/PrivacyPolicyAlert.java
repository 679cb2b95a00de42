/*
 * Shows a one-time consent dialog whose message has two underlined, coloured, tappable ranges,
 * each opening WebViewActivity with a page address and a title as extras. showPrivacyPolicyAlert
 * first reads a boolean flag from the "config" shared preferences and returns at once if it is
 * set; otherwise it inflates and binds the layout and fills it with text built by
 * getClickableSpan. Agreeing stores the flag and only then calls regToUM and regToWx on the App
 * instance; declining finishes the calling activity.
 */
package com.lanrimex.hab.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.databinding.DialogPrivacyPolicyBinding;
import com.lanrimex.hab.ui.common.WebViewActivity;
import com.lanrimex.hab.utils.Utils;

import static android.content.Context.MODE_PRIVATE;

public class PrivacyPolicyAlert {
    /**
     * Each of the fixed ranges 138–144 and 145–151 gets an underline, a click handler and a
     * colour. The string resource must be at least 151 characters long, or setSpan throws
     * IndexOutOfBoundsException. It must also hold plain text, because the cast to String fails on
     * styled text.
     */
    private static SpannableString getClickableSpan(Activity activity) {
        SpannableString ss = new SpannableString((String) activity.getResources().getText(R.string.privacy_policy_alert));
        UnderlineSpan us = new UnderlineSpan();
        ss.setSpan(us, 138, 144, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // "Url" and "Title" are the extra keys handed to WebViewActivity.
                Intent intent = new Intent(activity, WebViewActivity.class).putExtra("Url", "https://www.ledger-app.example/privacy_policy.html").putExtra("Title", "隐私条款");
                activity.startActivity(intent);
            }
        };
        ss.setSpan(clickSpan, 138, 144, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan fs1 = new ForegroundColorSpan(activity.getResources().getColor(R.color.typeTransfer));
        ss.setSpan(fs1, 138, 144, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        UnderlineSpan us2 = new UnderlineSpan();
        ss.setSpan(us2, 145, 151, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(activity, WebViewActivity.class).putExtra("Url", "https://www.ledger-app.example/user_agreement.html").putExtra("Title", "用户协议");
                activity.startActivity(intent);
            }
        };
        ss.setSpan(clickSpan2, 145, 151, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan fs2 = new ForegroundColorSpan(activity.getResources().getColor(R.color.typeTransfer));
        ss.setSpan(fs2, 145, 151, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public static void showPrivacyPolicyAlert(Activity activity) {
        // The preferences come from the app-wide context, so every activity that calls this reads
        // the same flag.
        SharedPreferences sp = Utils.getContext().getSharedPreferences("config", MODE_PRIVATE);

        // Returning before any view is built means a user who has agreed never sees the dialog
        // again.
        if (sp.getBoolean("agree_privacy_policy", false)) {
            return;
        }

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_privacy_policy,null);
        DialogPrivacyPolicyBinding dataBinding = DataBindingUtil.bind(view);

        // Without LinkMovementMethod the ClickableSpans are drawn but taps on them do nothing.
        dataBinding.link.setMovementMethod(LinkMovementMethod.getInstance());
        dataBinding.link.setText(getClickableSpan(activity));

        AlertDialog mAlertDialog = new AlertDialog
                .Builder(activity)
                .setView(view)
                .setTitle("隐私政策提示")
                .setPositiveButton("同意", (dialog, which) -> {
                    // apply() writes in the background, and later calls read the stored true.
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("agree_privacy_policy",true);
                    editor.apply();
                    // These registrations run only after the user agrees, never on the
                    // early-return path.
                    App.getINSTANCE().regToUM();
                    App.getINSTANCE().regToWx();
                })
                .setNegativeButton("退出", (dialog, which) -> activity.finish()).create();

        mAlertDialog.show();
        // Only taps outside the dialog are blocked by this.
        mAlertDialog.setCanceledOnTouchOutside(false);
        // getButton is called after show() because the buttons exist only once the dialog has been
        // created.
        Button nbutton = mAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        nbutton.setTextColor(activity.getResources().getColor(R.color.main_card_title));
    }

}
