// Stand-in for CircleDialog 2.x (com.mylhyl.circledialog, not served): the Builder makes one real
// Dialog with title, text, progress text and bar, and negative/positive buttons that run their
// listener and close it. create() (re)applies the settings to that dialog; show() also shows it.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class CircleDialog {

    public static class Builder {
        private final FragmentActivity activity;
        private Dialog dialog;
        private TextView titleView, textView, progressTextView;
        private ProgressBar progressBar;
        private Button negativeButton, positiveButton;
        private String title, text, progressText, negative, positive;
        private View.OnClickListener negativeListener, positiveListener;
        private boolean cancelable = true, canceledOnTouchOutside = true, hasProgress;
        private int max, progress;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            this.negative = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            this.positive = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setProgressText(String progressText) {
            this.progressText = progressText;
            return this;
        }

        public Builder setProgress(int max, int progress) {
            this.hasProgress = true;
            this.max = max;
            this.progress = progress;
            return this;
        }

        /**
         * Unlike CircleDialog, whose Builder makes a DialogFragment, this stub returns a plain
         * Android Dialog, built once and set again from the current settings on each call.
         */
        public Dialog create() {
            if (dialog == null) build();
            show(titleView, title);
            show(textView, text);
            show(progressTextView, progressText);
            progressBar.setVisibility(hasProgress || progressText != null ? View.VISIBLE : View.GONE);
            progressBar.setMax(max);
            progressBar.setProgress(progress);
            show(negativeButton, negative);
            show(positiveButton, positive);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }

        public Dialog show() {
            create().show();
            return dialog;
        }

        private static void show(TextView view, String value) {
            view.setText(value);
            view.setVisibility(value == null ? View.GONE : View.VISIBLE);
        }

        private void build() {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(pad, pad, pad, pad);
            titleView = new TextView(activity);
            titleView.setTextSize(18);
            textView = new TextView(activity);
            progressTextView = new TextView(activity);
            progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            layout.addView(titleView);
            layout.addView(textView);
            layout.addView(progressTextView);
            layout.addView(progressBar);
            LinearLayout buttons = new LinearLayout(activity);
            negativeButton = button(buttons, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (negativeListener != null) negativeListener.onClick(v);
                }
            });
            positiveButton = button(buttons, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (positiveListener != null) positiveListener.onClick(v);
                }
            });
            layout.addView(buttons);
            dialog.setContentView(layout);
        }

        private Button button(LinearLayout row, View.OnClickListener listener) {
            Button b = new Button(activity);
            b.setOnClickListener(listener);
            row.addView(b, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            return b;
        }
    }
}
