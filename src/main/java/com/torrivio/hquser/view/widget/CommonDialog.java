/*
 * Builds AlertDialogs through a Builder that collects a title, a message and two optional buttons,
 * and applies them only in create. Each resource-id overload resolves its string through the
 * builder's context and forwards to the String version. The private constructor leaves the Builder
 * as the only way to make one of these dialogs.
 */
package com.torrivio.hquser.view.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A confirmation dialog with a title, a message and up to two buttons. Pressing a button runs its
 * listener (if any) and closes the dialog.
 */
public class CommonDialog extends AlertDialog {

    private CommonDialog(Context context) {
        super(context);
    }

    /**
     * Setters only store values; no dialog exists until create, so the order of calls does not
     * matter and a later call overwrites an earlier one.
     */
    public static class Builder {
        private final Context mContext;
        private String mTitle;
        private String mMessage;
        private String mPositiveText;
        private String mNegativeText;
        private DialogInterface.OnClickListener mPositiveListener;
        private DialogInterface.OnClickListener mNegativeListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setTitle(int resId) {
            // getString throws Resources.NotFoundException for an id that does not exist.
            return setTitle(mContext.getString(resId));
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setMessage(int resId) {
            return setMessage(mContext.getString(resId));
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(mContext.getString(resId), listener);
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(mContext.getString(resId), listener);
        }

        /**
         * Each call makes a new dialog from the stored values, so one builder can produce several
         * identical dialogs.
         */
        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(mContext);
            dialog.setTitle(mTitle);
            dialog.setMessage(mMessage);
            // A button is added only when its text was set; setting the text to null leaves the
            // button out, while a null listener still gives a button.
            if (mPositiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, mPositiveText, mPositiveListener);
            }
            if (mNegativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, mNegativeText, mNegativeListener);
            }
            return dialog;
        }
    }
}
