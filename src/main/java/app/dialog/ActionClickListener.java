/*
 * Handles a click for one of three screens, chosen by an action code. Code 0 closes a soft-input
 * dialog, code 1 checks and mails a contact-form message, and every other code leaves the voice
 * translator screen. The target object must be of the type its code expects, because each branch
 * casts it. The mail branch checks the inputs and the network on the UI thread, then builds and
 * sends a MIME message on a new background thread. It then posts back to the view to show the
 * result and start a follow-up continuation in the fragment's lifecycle scope.
 */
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
import app.menu.SendEmailContinuationKt;
import app.translate.MailSender;

import java.io.UnsupportedEncodingException;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Owner of the click. Its concrete type must match actionId: SoftInputDialog for 0,
     * ContactUsFragment for 1, VoiceTranslatorFragment otherwise. A mismatch makes the cast in
     * onClick throw ClassCastException.
     */
    public final View.OnCreateContextMenuListener target;
    public final int actionId;

    public ActionClickListener(View.OnCreateContextMenuListener target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any value other than 0 or 1, negatives included, falls to the voice translator branch.
        switch (actionId) {
            case 0:
                SoftInputDialog dialog = (SoftInputDialog) target;

                // A null target passes the cast but throws NullPointerException here, before
                // anything is dismissed.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            case 1:
                ContactUsFragment fragment = (ContactUsFragment) target;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getFirebaseAnalytics().logEvent("contact_send", null);

                // Both fields are read on the UI thread; the background thread below only captures
                // these string values.
                String clientEmail = fragment.getBinding().emailInput.getText().toString();
                String messageText = fragment.getBinding().reviewInput.getText().toString();

                // The checks run in the order email, message, network, and each failure returns
                // after its own toast, so at most one message shows per click. A message of only
                // spaces is not equal to the empty string and passes.
                if (!Patterns.EMAIL_ADDRESS.matcher(clientEmail).matches()) {
                    Toast.makeText(fragment.requireContext(), "email address is not valid", Toast.LENGTH_SHORT).show();
                    // The pulse runs for 300 ms and repeats once, drawing the eye to the field
                    // that failed.
                    YoYo.with(Techniques.Pulse).duration(300).repeat(1).playOn(fragment.getBinding().emailInput);
                    return;
                } else if (Intrinsics.areEqual(messageText, "")) {
                    Toast.makeText(fragment.requireContext(), "fill the form", Toast.LENGTH_SHORT).show();
                    YoYo.with(Techniques.Pulse).duration(300).repeat(1).playOn(fragment.getBinding().reviewInput);
                    return;
                }

                AdManager adManager = AdManager.INSTANCE;

                // Connectivity is checked last, so a bad form is reported even when the device is
                // offline.
                if (!NetworkUtils.isNetworkAvailable(fragment.requireActivity())) {
                    Toast.makeText(fragment.requireContext(), "check your internet connection", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The sender object supplies the mail session, the sender and recipient addresses,
                // and the context used for the subject resource.
                MailSender mailSender = (MailSender) fragment.settings.getValue();

                Intrinsics.checkNotNullParameter(clientEmail, "clientEmail");
                Intrinsics.checkNotNullParameter(messageText, "messageText");

                String mailTitle = mailSender.context.getString(2131951655);
                Intrinsics.checkNotNullExpressionValue(mailTitle, "getString(...)");

                String subjectText = mailTitle + ": 2.6.5. Client email: " + clientEmail;

                // Build the mail message by hand and send it through the sender's session.
                new Thread(() -> {
                // sent turns true only after Transport.send returns; any exception leaves it
                // false.
                boolean sent = false;
                try {
                    javax.mail.Session session = mailSender.session;
                    MimeMessage mimeMessage = new MimeMessage(session);

                    // The body is the UTF-8 bytes of the text, wrapped in a data source whose
                    // content type the message takes on.
                    byte[] bytes = messageText.getBytes(kotlin.text.Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");

                    MailSender.ByteArrayAttachmentSource attachment = new MailSender.ByteArrayAttachmentSource();
                    attachment.data = bytes;

                    javax.activation.DataHandler dataSource = new javax.activation.DataHandler(attachment);

                    String sender = mailSender.senderAddress;

                    // InternetAddress parses the address first, so a malformed sender fails here
                    // with an AddressException, which the outer catch logs.
                    mimeMessage.setHeader("Sender", new InternetAddress(sender).toString());

                    if (subjectText == null) {
                        mimeMessage.removeHeader("Subject");
                    } else {
                        try {
                            // An encoding failure is rethrown as MessagingException and then only logged by
                            // the outer catch.
                            String encodedSubject = MimeUtility.encodeText(subjectText);
                            // fold's first argument is the count of characters already used on the
                            // header line, so a long encoded subject is wrapped to keep within the
                            // header line length.
                            mimeMessage.setHeader("Subject", MimeUtility.fold(9, encodedSubject));
                        } catch (UnsupportedEncodingException e) {
                            throw new MessagingException("Encoding error", e);
                        }
                    }

                    // Clearing the two content headers after the handler is attached lets JavaMail
                    // fill them in from the data handler when the message is saved during sending.
                    synchronized (mimeMessage) {
                        mimeMessage.setDataHandler(dataSource);

                        mimeMessage.removeHeader("Content-Type");
                        mimeMessage.removeHeader("Content-Transfer-Encoding");
                    }

                    // Several recipients are separated by commas.
                    if (mailSender.recipientAddress.indexOf(',') > 0) {
                        mimeMessage.setRecipients(Message.RecipientType.TO, InternetAddress.parse(mailSender.recipientAddress));
                    } else {
                        String recipient = mailSender.recipientAddress;
                        mimeMessage.setRecipients(Message.RecipientType.TO, new javax.mail.Address[]{new InternetAddress(recipient)});
                    }

                    // Transport.send saves the message changes and connects using the session
                    // settings. It blocks until done, which is why this runs off the UI thread.
                    Transport.send(mimeMessage);
                    sent = true;
                } catch (Exception e) {
                    Log.d("AndroidView2", "Error in sending: " + e);
                }

                // The thank-you toast is shown only when sending succeeded. The follow-up
                // continuation runs either way, once the screen is resumed.
                final boolean delivered = sent;
                // view.post hands the result back to the UI thread, because toasts and lifecycle
                // calls must not run on the background thread.
                view.post(() -> {
                    // isAdded guards requireContext, which throws if the fragment was detached
                    // while the mail was being sent.
                    if (delivered && fragment.isAdded()) {
                        Toast.makeText(fragment.requireContext(), "Thank you for your letter", Toast.LENGTH_SHORT).show();
                    }
                    LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenResumed((scope, continuation) -> SendEmailContinuationKt.sendEmail(fragment, continuation));
                });
                }).start();
                break;
            default:
                // Back action. When the fragment's arguments carry service=true, the whole
                // activity is finished. Otherwise, including when there are no arguments, an
                // analytics event is logged and normal back handling runs.
                VoiceTranslatorFragment fragment2 = (VoiceTranslatorFragment) target;

                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                Log.d("KJSDKFGSDG", "-----------> back");

                BaseBundle bundle = fragment2.getArguments();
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
