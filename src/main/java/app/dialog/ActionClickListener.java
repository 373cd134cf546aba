package app.dialog;

import android.os.BaseBundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.brinotix.utranslate.ui.fragments.ContactUsFragment;
import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import kotlin.jvm.internal.Intrinsics;
import app.ads2.AdManager;
import app.logging.NetworkUtils;
import app.menu.SendEmailContinuation;
import app.translate.MailSender;

import java.io.UnsupportedEncodingException;

import ta.o_2;

/**
 * One listener serves three targets, and actionId decides the cast: 0 is a SoftInputDialog, 1 a
 * ContactUsFragment, and any other value a VoiceTranslatorFragment. A target that doesn't match
 * its id throws ClassCastException on click.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final View.OnCreateContextMenuListener target;
    public final int actionId;

    public ActionClickListener(View.OnCreateContextMenuListener target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                SoftInputDialog dialog = (SoftInputDialog) target;

                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            case 1:
                ContactUsFragment fragment = (ContactUsFragment) target;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getFirebaseAnalytics().logEvent("contact_send", null);

                String clientEmail = fragment.getBinding().b.getText().toString();
                String messageText = fragment.getBinding().c.getText().toString();

                // The email is checked before the message. Each failure shows a toast, pulses the
                // offending field for 300 ms and returns without sending. Only an exactly empty
                // message is rejected; whitespace passes.
                if (!Patterns.EMAIL_ADDRESS.matcher(clientEmail).matches()) {
                    Toast.makeText(fragment.requireContext(), "email address is not valid", Toast.LENGTH_SHORT).show();
                    YoYo.with(Techniques.Pulse).duration(300).repeat(1).playOn(fragment.getBinding().b);
                    return;
                } else if (Intrinsics.areEqual(messageText, "")) {
                    Toast.makeText(fragment.requireContext(), "fill the form", Toast.LENGTH_SHORT).show();
                    YoYo.with(Techniques.Pulse).duration(300).repeat(1).playOn(fragment.getBinding().c);
                    return;
                }

                AdManager adManager = AdManager.INSTANCE;

                // The network is checked only after validation, so input errors are reported even
                // when offline.
                if (!NetworkUtils.isNetworkAvailable((i.d_2) fragment.requireActivity())) {
                    Toast.makeText(fragment.requireContext(), "check your internet connection", Toast.LENGTH_SHORT).show();
                    return;
                }

                MailSender mailSender = (MailSender) fragment.settings.getValue();

                Intrinsics.checkNotNullParameter(clientEmail, "clientEmail");
                Intrinsics.checkNotNullParameter(messageText, "messageText");

                String mailTitle = mailSender.context.getString(2131951655);
                Intrinsics.checkNotNullExpressionValue(mailTitle, "getString(...)");

                String subjectText = mailTitle + ": 2.6.5. Client email: " + clientEmail;

                // Build the mail message by hand and send it through the sender's session.
                try {
                    ta.m_2 session = mailSender.session;
                    ua.i_2 mimeMessage = new ua.i_2();
                    mimeMessage.a = session;
                    mimeMessage.d = true;
                    mimeMessage.c = new ua.f_2();
                    new ta.b_2();

                    if (session != null) {
                        String strictValue = session.a.getProperty("mail.mime.address.strict");
                        // Strict address parsing stays on unless the session property
                        // "mail.mime.address.strict" equals "false", ignoring case. With no
                        // session or no property, parsing is strict.
                        mimeMessage.d = strictValue == null || !strictValue.equalsIgnoreCase("false");
                    }

                    byte[] bytes = messageText.getBytes(ac.a_2.b);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");

                    MailSender.ByteArrayAttachmentSource attachment = new MailSender.ByteArrayAttachmentSource();
                    attachment.data = bytes;

                    ra.b_2 dataSource = new ra.b_2(attachment);

                    String sender = mailSender.senderAddress;

                    mimeMessage.e("Sender", new ua.e_2(sender).toString());

                    if (subjectText == null) {
                        mimeMessage.c.c("Subject");
                    } else {
                        try {
                            // An encoding failure is rethrown as ta.d_2 and then only logged by
                            // the outer catch.
                            String encodedSubject = ua.m_2.e(subjectText, false);
                            mimeMessage.e("Subject", ua.m_2.f(9, encodedSubject));
                        } catch (UnsupportedEncodingException e) {
                            throw new ta.d_2("Encoding error", e);
                        }
                    }

                    // The data source and the removal of both content headers happen together
                    // under the message's lock.
                    synchronized (mimeMessage) {
                        mimeMessage.b = dataSource;
                        boolean value = ua.h_2.c;

                        mimeMessage.c.c("Content-Type");
                        mimeMessage.c.c("Content-Transfer-Encoding");
                    }

                    // Several recipients are separated by commas.
                    if (ac.l_2.D(mailSender.recipientAddress, ',', 0, false, 6) > 0) {
                        mimeMessage.j(ua.e_2.e(mailSender.recipientAddress, true, false));
                    } else {
                        String recipient = mailSender.recipientAddress;
                        mimeMessage.j(new ta.a_2[]{new ua.e_2(recipient)});
                    }

                    o_2.d(mimeMessage);
                } catch (Exception e) {
                    Log.d("AndroidView2", "Error in sending: " + e);
                }

                // This runs even when sending failed, because every exception above is only
                // logged. The follow-up continuation also runs either way.
                Toast.makeText(fragment.requireContext(), "Thank you for your letter", Toast.LENGTH_SHORT).show();
                M1.m_2.j(M9.b_2.j(fragment), null, null, new SendEmailContinuation(fragment, null), 3);
                break;
            default:
                VoiceTranslatorFragment fragment2 = (VoiceTranslatorFragment) target;

                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                Log.d("KJSDKFGSDG", "-----------> back");

                BaseBundle bundle = fragment2.D;
                // A missing bundle counts as false. With "service" set, back finishes the whole
                // activity and logs no "trans_back" event.
                if (bundle != null && bundle.getBoolean("service", false)) {
                    fragment2.requireActivity().finish();
                    break;
                } else {
                    fragment2.getFirebaseAnalytics().logEvent("trans_back", null);
                    fragment2.requireActivity().onBackPressed();
                    break;
                }
        }
    }
}
