/*
 * Drives the account screen: it signs a device in with a stored or typed ID and password,
 * auto-registers a new account from a display name, changes the password, and submits display name
 * and sex. Each button handler validates its fields, may show a managed waiting dialog, and sends
 * a request through the shared GTAndrStore. Replies come back through didReceive, which removes
 * the matching dialog and dispatches by message code to an s2c handler. Those handlers read the
 * first payload byte as a status, persist the account through the store's DAO, and post toasts or
 * dialogs via runOnUiThread. The receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.sylerio.andr;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import com.sylerio.andr.common.GTAndrUtils;
import com.sylerio.client.GTClientUtils;
import com.sylerio.client.GTPhoner;
import com.sylerio.clientserver.model.GTUser;
import com.sylerio.clientserver.protocol.GTXinyuan;
import com.sylerio.clientserver.protocol.GTXinyuanReceiver;
import com.sylerio.clientserver.util.GTLogger;
import com.sylerio.clientserver.util.GTUtils;

import java.security.SecureRandom;

public class GTUserProfileActivity extends GTActivity implements GTXinyuanReceiver {
    
    /**
     * Sign-in section; passwordEditText is also where s2cSignIn and s2cSignUp read the password
     * they store, so whatever it holds when a reply arrives is what gets persisted.
     */
    private EditText gtIdEditText;
    private EditText passwordEditText;
    private Button signInButton;
    private Button forgotPasswordButton;
    
    /**
     * Change-password section; newPasswordEditText is read again by s2cChangePassword on success,
     * so its text must still be there when the reply arrives.
     */
    private EditText oldPasswordEditText;
    private EditText newPasswordEditText;
    private EditText retypePasswordEditText;
    private Button changePasswordButton;
    
    /**
     * Profile section; the radio buttons map to the sex byte as female 1, male 2 and neither 0,
     * the same mapping prefillWidgetsFromPersistentUser reads back.
     */
    private EditText displayNameEditText;
    private RadioButton femaleRadioButton;
    private RadioButton maleRadioButton;
    private Button submitOtherInfoButton;
    
    /**
     * IDs for the managed progress dialogs built in onCreateDialog; didReceive removes each one
     * when the reply with the matching code arrives.
     */
    private static final int MANAGED_DIALOG_WAITING_SIGN_UP = 1;
    private static final int MANAGED_DIALOG_WAITING_SIGN_IN = 2;
    private static final int MANAGED_DIALOG_WAITING_CHANGE_PASSWORD = 3;
    private static final int MANAGED_DIALOG_WAITING_SUBMIT_OTHER_INFO = 4;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userprofile_ads);
        
        // findViewById needs the layout set just above, and the three setup calls after
        // findWidgets all use the fields it fills, so this order must be kept.
        this.findWidgets();
        this.disableButtonsIfNoNetwork();
        this.prefillWidgetsFromPersistentUser();
        this.setOnClickListenerForButtons();
        
        // Registered before any request below is sent, so didReceive can handle the reply; undone
        // in onDestroy.
        GTAndrStore.get().registerXinyuanReceiver(this);
        
        GTPhoner persistentPhoner = GTAndrStore.get().getTigerDao().loadPhoner();
        // A missing phoner or an account ID below 1 counts as unregistered, matching the
        // greater-than-zero test in prefillWidgetsFromPersistentUser.
        if ((persistentPhoner == null) || (persistentPhoner.getAccountId() < 1)) {
            this.askIfRegistred();
        } else {
            // Auto sign-in runs only when connected and not yet signed in; s2cSignIn will store
            // the password from passwordEditText, which prefill has just set to the stored one.
            if (GTAndrStore.get().isConnectedToServer() &&
                    (!GTAndrStore.get().isSignedInServer())) {
                this.showDialog(MANAGED_DIALOG_WAITING_SIGN_IN);
                GTAndrStore.get().c2sSignIn( persistentPhoner.getAccountId(),
                        persistentPhoner.getPassword(), persistentPhoner.getBalance(),
                        persistentPhoner.getOfflineBalanceDelta());
            }
        }
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
        // Every managed ID gets an indeterminate progress dialog, and an unknown ID yields one
        // with no message; Android caches the result per ID until removeDialog discards it.
        ProgressDialog waitingDlg = new ProgressDialog(this);
        waitingDlg.setIndeterminate(true);
        switch(id) {
        case MANAGED_DIALOG_WAITING_SIGN_UP:
            waitingDlg.setMessage(getResources().getText(R.string.signing_up));
            break;
        case MANAGED_DIALOG_WAITING_SIGN_IN:
            waitingDlg.setMessage(getResources().getText(R.string.signing_in));
            break;
        case MANAGED_DIALOG_WAITING_CHANGE_PASSWORD:
            waitingDlg.setMessage(getResources().getText(R.string.changing_password));
            break;
        case MANAGED_DIALOG_WAITING_SUBMIT_OTHER_INFO:
            waitingDlg.setMessage(getResources().getText(R.string.submitting_other_info));
            break;
        }
        
        return waitingDlg;
    }
    
    @Override
    protected void onDestroy() {
        // Undoes the registration made in onCreate before the activity is torn down.
        GTAndrStore.get().unregisterXinyuanReceiver(this);
        super.onDestroy();
    }

    @Override
    public void handleError(Exception exception) {
    }
    
    @Override
    public void didReceive(GTXinyuan message) {
        Log.d(this.getClass().getSimpleName(), "didReceive() msg: " + message);
        int msgCode = message.getCode();
        // For every handled reply the first byte of this payload is a status code, with 100
        // meaning success.
        byte[] msgData = message.getData();
        // Codes handled: 100000 sign-up, 100004 sign-in, 100005 clears the signed-in flag, 100006
        // change password and 100025 user info, the last two being the same codes the click
        // handlers send; any other code is ignored.
        switch (msgCode) {
        case 100000:
            removeDialog(MANAGED_DIALOG_WAITING_SIGN_UP);
            this.s2cSignUp(msgData);
            break;
        case 100004:
            removeDialog(MANAGED_DIALOG_WAITING_SIGN_IN);
            this.s2cSignIn(msgData);
            break;
        case 100005:
            GTAndrStore.get().setSignedInServer(false);
            break;
        case 100006:
            removeDialog(MANAGED_DIALOG_WAITING_CHANGE_PASSWORD);
            this.s2cChangePassword(msgData[0]);
            break;
        case 100025:
            removeDialog(MANAGED_DIALOG_WAITING_SUBMIT_OTHER_INFO);
            this.s2cUpdateUserInfo(msgData);
            break;
        default:
            break;
        }
    }

    /**
     * Acts on the status byte of a change-password reply: 100 is success, and 101, 102 and 103 all
     * end with the failure toast; other values do nothing.
     */
    private void s2cChangePassword(byte statusCode) {
        switch(statusCode) {
        case 100:
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The new password is read before the field is cleared a few lines later;
                    // reversing that order would copy and save an empty password.
                    String newPassword = newPasswordEditText.getText().toString().trim();
                    passwordEditText.setText(newPassword);
                    oldPasswordEditText.setText("");
                    newPasswordEditText.setText("");
                    retypePasswordEditText.setText("");
                    
                    // The stored phoner is reloaded and only its password replaced, so its balance
                    // and other stored fields are kept.
                    GTPhoner phoner = GTAndrStore.get().getTigerDao().loadPhoner();
                    phoner.setPassword(newPassword);
                    GTAndrStore.get().getTigerDao().savePhoner(phoner);
                    Toast.makeText(GTUserProfileActivity.this, "Password changed." , Toast.LENGTH_LONG).show();
                }
            });
            break;
        case 101:
            GTLogger.getInstance().info("CHANGE_PASSWORD_USER_NOT_EXIST");
        case 102:
            GTLogger.getInstance().info("CHANGE_PASSWORD_OLD_PASSWORD_WRONG");
        case 103:
            GTLogger.getInstance().info("CHANGE_PASSWORD_OTHER_ERROR");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(GTUserProfileActivity.this, "Failed to change password." , Toast.LENGTH_LONG).show();
                }
            });
            break;
        }
    }

    /**
     * Handles the user-info reply: status 100 carries an updated phoner after the status byte,
     * while 101 and 102 both end with the failure toast.
     */
    private void s2cUpdateUserInfo(byte[] msgData) {
        switch(msgData[0]) {
        case 100:
            GTPhoner phoner = GTClientUtils.removeLeadingByte(msgData);
            // The decoded phoner is saved with the password taken from the stored phoner, so a
            // profile update leaves the local password unchanged.
            this.refreshAndSavePhoner(phoner, GTAndrStore.get().getTigerDao().
                    loadPhoner().getPassword());
            // refreshAndSavePhoner only posts the save, so this log line can run before the phoner
            // is actually written.
            GTLogger.getInstance().info("user info updated, accountId[" + 
                    phoner.getAccountId() + "] balance[" + phoner.getBalance() + "]");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(GTUserProfileActivity.this, "User profile updated successfully." , Toast.LENGTH_LONG).show();
                }
            });
            break;
        case 101:
            Log.d(this.getClass().getSimpleName(), "UPDATE_USER_INFO_PASSWORD_WRONG");
        case 102:
            GTLogger.getInstance().info("UPDATE_USER_INFO_OTHER_ERROR");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(GTUserProfileActivity.this, "Failed to update user info." , Toast.LENGTH_LONG).show();
                }
            });
            break;
        }
    }

    /**
     * Sets the password and saves on the UI thread; the work is posted, so the caller returns
     * before the save happens.
     */
    private void refreshAndSavePhoner(final GTPhoner phoner, final String password) {
        this.runOnUiThread(new Runnable() {
            public void run() {
                phoner.setPassword(password);
                GTAndrStore.get().getTigerDao().savePhoner(phoner);
            }
        });
    }

    /**
     * Handles the sign-in reply by its status byte: 100 succeeds, 101, 102, 103, 104 and 106 each
     * show their own toast, and any other value is ignored.
     */
    private void s2cSignIn(byte[] msgData) {
        final int signInStatusCode = msgData[0];
        Log.i(this.getClass().getSimpleName(), "signInStatusCode: " + signInStatusCode);
        switch (signInStatusCode) {
        case 100:
            // On success the flag is set first, the password comes from passwordEditText rather
            // than the reply, and the offline balance delta passed to c2sSignIn is reset to 0
            // locally before the screen closes.
            GTAndrStore.get().setSignedInServer(true);
            GTPhoner phoner = GTClientUtils.removeLeadingByte(msgData);
            phoner.setPassword(passwordEditText.getText().toString().trim());
            phoner.setOfflineBalanceDelta(0);
            GTAndrStore.get().getTigerDao().savePhoner(phoner);
            Log.i(this.getClass().getSimpleName(), "phoner signed in, accountId[" + phoner.getAccountId() +
                    "] balance[" + phoner.getBalance() + "]");
            this.finish();
            break;
        case 101:
            Log.w(this.getClass().getSimpleName(), "not signed up yet");
            this.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(GTUserProfileActivity.this, "Not signed up yet." , Toast.LENGTH_LONG).show();
                    // Focus goes to the field most likely at fault: the ID for an unknown account,
                    // the password for a wrong one.
                    gtIdEditText.requestFocus();
                }
            });
            break;
        case 102:
            Log.w(this.getClass().getSimpleName(), "wrong password");
            this.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(GTUserProfileActivity.this, "Wrong password", Toast.LENGTH_LONG).show();
                    passwordEditText.requestFocus();
                }
            });
            break;
        case 103:
            Log.w(this.getClass().getSimpleName(), "already signed in");
            this.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(GTUserProfileActivity.this,
                            "You already signed in, maybe from other device. Please sign out first.",
                            Toast.LENGTH_LONG).show();
                }
            });
            break;
        case 104:
            Log.w(this.getClass().getSimpleName(), "SignIn failed, please upgrade to the latest version.");
            this.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(GTUserProfileActivity.this,
                            "Please upgrade to the latest version.", Toast.LENGTH_LONG).show();
                }
            });
            break;
        case 106:
            Log.w(this.getClass().getSimpleName(), "Account banned.");
            this.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(GTUserProfileActivity.this, "Account banned.", Toast.LENGTH_LONG).show();
                }
            });
            break;
        }
    }
    
    /**
     * Handles the sign-up reply: 100 stores the new account and offers to email its ID and
     * password, 101 and 104 share one toast, 102, 103 and 105 each show their own, and other
     * values are ignored.
     */
    private void s2cSignUp(byte[] msgData) {
        switch (msgData[0]) {
        case 100:
            GTAndrStore.get().setSignedInServer(true);
            GTPhoner phoner = GTClientUtils.removeLeadingByte(msgData);
            // The password saved is the one askForDisplayName put into passwordEditText just
            // before it sent the sign-up request.
            phoner.setPassword(passwordEditText.getText().toString().trim());
            GTAndrStore.get().getTigerDao().savePhoner(phoner);
            String welcome = "Account created!\n\n" + phoner.getDisplayName() + ", welcome to Gold Thumb!\n\n";
            // The message body holds both the new account ID and its password, formatted through
            // the gtid_password_msg string resource.
            final String gtIdPasswordMsgBody = welcome + this.getString(R.string.gtid_password_msg,
                    phoner.getAccountId(), phoner.getPassword());
            final String gtIdPasswordMsgSubject = this.getString(R.string.gtid_password_title);
            this.runOnUiThread(new Runnable() {
                public void run() {
                    // Only the Send button finishes the activity, after starting the email
                    // chooser; Cancel just dismisses the dialog and leaves the screen open.
                    new AlertDialog.Builder(GTUserProfileActivity.this)
                    .setTitle(R.string.gtid_password_title)
                    .setMessage(gtIdPasswordMsgBody)
                    .setPositiveButton(R.string.send, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                            // Both recipients are empty strings, so the address is left for the
                            // user to enter in the mail app.
                            String[] recipients = {"", ""};
                            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, recipients);
                            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, gtIdPasswordMsgSubject);
                            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, gtIdPasswordMsgBody);
                            emailIntent.setType("text/plain");
                            startActivity(Intent.createChooser(emailIntent, getString(R.string.send_mail)));
                            GTUserProfileActivity.this.finish();
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
                }
            });
            Log.d(this.getClass().getSimpleName(), "phoner signed up, accountId[" + phoner.getAccountId() +
                    "] balance[" + phoner.getBalance() + "]");
            break;
        case 101:
        case 104:
            Log.d(this.getClass().getSimpleName(), "Username/PIN has been used.");
            this.runOnUiThread(new Runnable() {
                public void run() {
                    String toastText = "Multiple registration on one device is not allowed. Click " +
                            "\"Forgot Password\" or Contact support@app.example if you need help.";
                    Toast.makeText(GTUserProfileActivity.this, toastText, Toast.LENGTH_LONG).show();
                    forgotPasswordButton.requestFocus();
                }
            });
            break;
        case 102:
            Log.d(this.getClass().getSimpleName(), "SignUp failed, invalid data.");
            this.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(GTUserProfileActivity.this, "SignUp failed, invalid data.", Toast.LENGTH_LONG).show();
                }
            });
            break;
        case 103:
            Log.d(this.getClass().getSimpleName(), "SignUp failed, server database problem.");
            // Like the other cases, this toast is wrapped in runOnUiThread.
            this.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(GTUserProfileActivity.this, "SignUp failed, server database problem.", Toast.LENGTH_LONG).show();
                }
            });
            break;
        case 105:
            Log.d(this.getClass().getSimpleName(), "SignUp failed, please upgrade to new version.");
            this.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(GTUserProfileActivity.this, "SignUp failed, please upgrade to the latest version.", Toast.LENGTH_LONG).show();
                }
            });
            break;
        }
    }
    
    /**
     * Every view field used elsewhere is filled only here, from IDs in the userprofile_ads layout,
     * so this must run before any other setup step.
     */
    private void findWidgets() {
        gtIdEditText = (EditText) this.findViewById(R.id.gtid);
        passwordEditText = (EditText) this.findViewById(R.id.password);
        signInButton = (Button) findViewById(R.id.signIn);
        forgotPasswordButton = (Button) findViewById(R.id.forgotPassword);
        
        oldPasswordEditText = (EditText) this.findViewById(R.id.old_password);
        newPasswordEditText = (EditText) this.findViewById(R.id.new_password);
        retypePasswordEditText = (EditText) this.findViewById(R.id.retype);
        changePasswordButton = (Button) findViewById(R.id.changePassword);
        
        displayNameEditText = (EditText) this.findViewById(R.id.displayName);
        femaleRadioButton = (RadioButton) this.findViewById(R.id.female);
        maleRadioButton = (RadioButton) this.findViewById(R.id.male);
        submitOtherInfoButton = (Button) findViewById(R.id.submitOtherInfo);
    }
    
    /**
     * Checked once at creation; nothing in this class enables these buttons again, so sign-in and
     * the other server actions stay off while this activity lives.
     */
    private void disableButtonsIfNoNetwork() {
        if (!GTAndrStore.get().isConnectedToServer()) {
            signInButton.setEnabled(false);
            forgotPasswordButton.setEnabled(false);
            changePasswordButton.setEnabled(false);
            submitOtherInfoButton.setEnabled(false);
        }
    }
    
    private void prefillWidgetsFromPersistentUser() {
        GTUser phoner = GTAndrStore.get().getTigerDao().loadPhoner();
        // Widgets are filled only for a stored account with a positive ID; otherwise every field
        // keeps its layout default.
        if ((phoner != null) && (phoner.getAccountId() > 0)) {
            // Concatenating with an empty string turns the account ID into its decimal text, e.g.
            // 42 becomes "42".
            gtIdEditText.setText("" + phoner.getAccountId());
            passwordEditText.setText(phoner.getPassword());
            
            displayNameEditText.setText(phoner.getDisplayName());
            byte sex = phoner.getSex();
            // Sex byte 1 checks female and 2 checks male; any other value, such as 0, unchecks
            // both.
            switch (sex) {
            case 1:
                femaleRadioButton.setChecked(true);
                break;
            case 2:
                maleRadioButton.setChecked(true);
                break;
            default:
                femaleRadioButton.setChecked(false);
                maleRadioButton.setChecked(false);
            }
        }
    }
    
    private void setOnClickListenerForButtons() {
        this.signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String gtIdStr = gtIdEditText.getText().toString().trim();
                final String password = passwordEditText.getText().toString().trim();
                // Validation stops at the first failing field and focuses it; the ID text is
                // parsed to an int only after validGtId has accepted it.
                if (!GTUtils.validGtId(gtIdStr)) {
                    Toast.makeText(GTUserProfileActivity.this, "Invalid GT ID.", Toast.LENGTH_LONG).show();
                    gtIdEditText.requestFocus();
                } else if (!GTUtils.validPassword(password)) {
                    Toast.makeText(GTUserProfileActivity.this,
                            "Password length has to be between 4 and 20 chars.", Toast.LENGTH_LONG).show();
                    passwordEditText.requestFocus();
                } else {
                    final int gtId = Integer.parseInt(gtIdStr);
                    final GTPhoner phoner = GTAndrStore.get().getTigerDao().loadPhoner();
                    int offlineBalance = 0;
                    int offlineBalanceDelta = 0;
                    // The stored balance and delta go out only when the stored account ID equals
                    // the typed one; e.g. stored 42 and typed 43 send 0 and 0, so another
                    // account's offline balance is not reported.
                    if ((phoner != null) && (phoner.getAccountId() == gtId)) {
                        offlineBalance = phoner.getBalance();
                        offlineBalanceDelta = phoner.getOfflineBalanceDelta();
                    }
                    GTAndrStore.get().c2sSignIn(gtId, password, offlineBalance, offlineBalanceDelta);
                }
            }
        });
        
        this.forgotPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The support email carries the app version in the subject and the device ID in
                // the body; the activity finishes right after the chooser is started.
                String subject = GTUserProfileActivity.this.getString(R.string.forgot_password_email_subject,
                        GTAndrUtils.getAppVersionName(GTUserProfileActivity.this));
                String body = GTUserProfileActivity.this.getString(R.string.forgot_password_email_body,
                        GTAndrStore.get().getDeviceId());
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                String[] recipients = {"support@app.example", ""};
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, recipients);
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
                emailIntent.setType("text/plain");
                startActivity(Intent.createChooser(emailIntent, getString(R.string.send_mail)));
                GTUserProfileActivity.this.finish();
            }
        });
        
        this.changePasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldPassword = oldPasswordEditText.getText().toString().trim();
                String newPassword = newPasswordEditText.getText().toString().trim();
                String retypePassword = retypePasswordEditText.getText().toString().trim();
                
                // Checks run in order: old password, new password, then an exact match of the
                // trimmed retype; the first failing field gets the focus.
                if (!GTUtils.validPassword(oldPassword)) {
                    Toast.makeText(GTUserProfileActivity.this, "Password length has to be between 4 and 20 chars.", Toast.LENGTH_LONG).show();
                    oldPasswordEditText.requestFocus();
                } else if (!GTUtils.validPassword(newPassword)) {
                    Toast.makeText(GTUserProfileActivity.this, "Password length has to be between 4 and 20 chars.", Toast.LENGTH_LONG).show();
                    newPasswordEditText.requestFocus();
                } else if (!newPassword.equals(retypePassword)) {
                    Toast.makeText(GTUserProfileActivity.this, "Passwords do not match.", Toast.LENGTH_LONG).show();
                    retypePasswordEditText.requestFocus();
                } else {
                    showDialog(MANAGED_DIALOG_WAITING_CHANGE_PASSWORD);
                    // Sends code 100006 with the old and new passwords encoded as one string
                    // array; the reply under the same code goes to s2cChangePassword.
                    GTAndrStore.get().send(new GTXinyuan(100006, GTUtils.
                            encodeStringArray(new String[] {oldPassword, newPassword})));
                }
            }
        });
        
        this.submitOtherInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String displayName = displayNameEditText.getText().toString().trim();
                if (!GTUtils.validDisplayName(displayName)) {
                    Toast.makeText(GTUserProfileActivity.this, "Display name length has to be between 2 and 10 chars.", Toast.LENGTH_LONG).show();
                    displayNameEditText.requestFocus();
                } else {
                    // Starts at 0 for neither; female is tested first, so it takes precedence if
                    // both radios report checked.
                    byte sex = 0;
                    if (femaleRadioButton.isChecked()) {
                        sex = 1;
                    } else if (maleRadioButton.isChecked()) {
                        sex = 2;
                    }
                    // Without a stored account the server refuses the update of a blank user.
                    GTUser phoner = GTAndrStore.get().getTigerDao().loadPhoner();
                    if (phoner == null) phoner = new GTUser();
                    phoner.setDisplayName(displayName);
                    phoner.setSex(sex);
                    showDialog(MANAGED_DIALOG_WAITING_SUBMIT_OTHER_INFO);
                    // Sends code 100025 with the encoded user; didReceive routes the reply under
                    // the same code to s2cUpdateUserInfo.
                    GTAndrStore.get().send(new GTXinyuan(100025, GTUser.encodeUser(phoner)));
                }
            }
        });
    }
    
    /**
     * Shown when no registered account is stored: Yes points the user to the ID and password
     * fields for manual sign-in, No starts auto-registration through askForDisplayName.
     */
    private void askIfRegistred() {
        new AlertDialog.Builder(this)
        .setTitle(R.string.sylerio_account)
        .setMessage(R.string.already_registered)
        .setIcon(android.R.drawable.ic_dialog_info)
        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                gtIdEditText.requestFocus();
                Toast.makeText(GTUserProfileActivity.this, GTUserProfileActivity.this.
                        getString(R.string.type_in_gtid_password), Toast.LENGTH_LONG).show();
            }
        })
        .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                askForDisplayName();
            }
        })
        .show();
    }
    
    private void askForDisplayName() {
        // Inflated without a parent for use as the dialog's content; the local displayNameEditText
        // hides the field of the same name, so the profile section's field is not touched.
        View inputDisplayNameView = this.getLayoutInflater().inflate(R.layout.inputdisplayname, null);
        final EditText displayNameEditText = (EditText) inputDisplayNameView.findViewById(R.id.inputDisplayName);
        displayNameEditText.setText("");
        new AlertDialog.Builder(this).setView(inputDisplayNameView)
        .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String displayNameForAutoRegistration = displayNameEditText.getText().toString().trim();
                if (!GTUtils.validDisplayName(displayNameForAutoRegistration)) {
                    // An invalid name opens a fresh prompt with no message and no limit on
                    // retries.
                    askForDisplayName();
                } else {
                    // The device ID is passed as the first sign-up argument, alongside the
                    // generated password and the chosen name.
                    String deviceIdForAccount = GTAndrStore.get().getDeviceId();
                    // four-digit password between 1000 and 9999
                    String autoGeneratedPassword = "" + (new SecureRandom().nextInt(9000) + 1000);
                    // Putting the generated password into the field is what lets s2cSignUp save it
                    // later; e.g. a draw of 234 becomes password "1234".
                    passwordEditText.setText(autoGeneratedPassword);
                    showDialog(MANAGED_DIALOG_WAITING_SIGN_UP);
                    GTAndrStore.get().c2sSignUp(deviceIdForAccount, autoGeneratedPassword, displayNameForAutoRegistration);
                }
            }
        })
        .show();
    }
}
