/*
 * Builds and shows a consent dialog that can't be cancelled. Its title, body text and two button
 * labels are set through chained setters, and two character ranges of the body become tappable
 * links. Create inflates the layout, fills in the labels, builds the dialog, wires the clicks
 * through PrivacyEvent, shows the dialog and then resizes its window. Each button dismisses the
 * dialog before it notifies the listener, while a link tap only notifies. Setter values are read
 * only inside Create, so they must be set before it runs.
 */
package com.unity3d.player;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

public class PrivacyWindow {
    /**
     * Callbacks for the four touch targets; setting one is optional, since every call site checks
     * listener for null first.
     */
    public interface EventListener {
        void cancleClick();

        void ConfirmClick();

        void agreementClick();

        void privacyClick();
    }

    /**
     * Defaults used when the matching setter is never called before Create.
     */
    String title = "温馨提示";
    String privacy = "欢迎使用XXXXXXXXXX！在您使用前，请您认真阅读《用户服务协议》和《隐私政策》，以了解我们的服务内容和我们在收集和使用您相关个人信息时的处理规则";
    String cancelBtn = "取消";
    String confirmBtn = "确认";
    private EventListener listener;

    public PrivacyWindow setTitle(String title) {
        this.title = title;
        return this;
    }

    public PrivacyWindow setPrivacy(String privacy) {
        this.privacy = privacy;
        return this;
    }


    public PrivacyWindow setCancel(String cancel) {
        this.cancelBtn = cancel;
        return this;
    }

    public PrivacyWindow setConfirm(String confirm) {
        this.confirmBtn = confirm;
        return this;
    }

    /**
     * Start is inclusive and end exclusive within the body text, e.g. for "Read A and B",
     * setAgreementPos(5, 6) links just "A"; a range past the text length makes setSpan throw when
     * Create runs.
     */
    public PrivacyWindow setAgreementPos(int startIndex, int endIndex) {
        this.agreementPos[0] = startIndex;
        this.agreementPos[1] = endIndex;
        return this;
    }

    public PrivacyWindow setPrivacyPos(int startIndex, int endIndex) {
        this.privacyPos[0] = startIndex;
        this.privacyPos[1] = endIndex;
        return this;
    }

    public PrivacyWindow setPrivacyEvent(EventListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Both ranges start as {0, 0}, a zero-length range that covers no characters until a setter
     * replaces it.
     */
    private int[] agreementPos = new int[2];
    private int[] privacyPos = new int[2];
    /**
     * Last dialog built by Create; the button handlers dismiss this instance.
     */
    private AlertDialog alert = null;


    public void Create(Context context) {
        // Calling Create again closes the earlier dialog so two never stack.
        if (alert != null) {
            alert.dismiss();
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.view_dialog_custom, null, false);
        ((TextView) v.findViewById(R.id.titile)).setText(title);
        ((TextView) v.findViewById(R.id.cancelBtn)).setText(cancelBtn);
        ((TextView) v.findViewById(R.id.confirmBtn)).setText(confirmBtn);
        //创建对话框
        AlertDialog.Builder builder = new
                AlertDialog.Builder(context, R.style.TransparentDialog);
        builder.setView(v);
        // Back key and outside taps can't close it, so the user has to pick one of the two
        // buttons.
        builder.setCancelable(false); //不可关闭
        alert = builder.create();
        // Clicks are wired before show so the dialog is never on screen without handlers.
        PrivacyEvent(v, context);
        alert.show();

        // Sizing runs after show(): full display width and half its height, e.g. a 1080x2340
        // display gives a 1080x1170 window.
        Window window = alert.getWindow();
        window.setGravity(Gravity.CENTER);
        Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = alert.getWindow().getAttributes();
        params.width = defaultDisplay.getWidth();
        params.height = defaultDisplay.getHeight() / 2;
        alert.getWindow().setAttributes(params);
    }

    private void PrivacyEvent(View v, Context context) {
        ((TextView) v.findViewById(R.id.cancelBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first and the callback runs after, so a listener that calls
                // Create again starts clean.
                alert.dismiss();
                if (listener != null) {
                    listener.cancleClick();
                }
            }
        });

        ((TextView) v.findViewById(R.id.confirmBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
                if (listener != null) {
                    listener.ConfirmClick();
                }
            }
        });
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(privacy);
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Link taps leave the dialog open so the user can return and still choose a
                // button.
                if (listener != null) {
                    listener.agreementClick();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Calling super keeps the default link look (link color and underline).
                super.updateDrawState(ds);
                //這裏可以改變連接文字的顔色
            }
        };
        stringBuilder.setSpan(agreementSpan, agreementPos[0], agreementPos[1], Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (listener != null) {
                    listener.privacyClick();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                //這裏可以改變連接文字的顔色
            }
        };
        // The TextView needs LinkMovementMethod, set just below, or taps never reach the spans'
        // onClick.
        stringBuilder.setSpan(privacySpan, privacyPos[0], privacyPos[1], Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ((TextView) v.findViewById(R.id.privacy)).setText(stringBuilder);
        ((TextView) v.findViewById(R.id.privacy)).setMovementMethod(LinkMovementMethod.getInstance());
    }
}
