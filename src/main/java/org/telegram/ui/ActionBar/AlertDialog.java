/*
 * A subclass of the platform alert dialog with a builder that writes each setting straight into
 * one dialog made up front. create builds nothing; it returns that same instance, and show
 * displays it. Settings made after create therefore still change the dialog. setView and setItems
 * both set the content view, so the later call replaces the earlier one.
 */
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The app's alert: title, message or custom view or a list of items, and up to two buttons.
 */
public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {

        /**
         * The one instance that every setter, create and show act on.
         */
        private final AlertDialog alertDialog;

        public Builder(Context context) {
            alertDialog = new AlertDialog(context);
        }

        public Builder setTitle(CharSequence title) {
            alertDialog.setTitle(title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            alertDialog.setMessage(message);
            return this;
        }

        public Builder setView(View view) {
            alertDialog.setView(view);
            return this;
        }

        /**
         * A tap on an item calls the listener with the item's index and closes the dialog.
         */
        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener onClickListener) {
            ListView listView = new ListView(alertDialog.getContext());
            // The platform's one-line list layout shows each item as text.
            listView.setAdapter(new ArrayAdapter<>(alertDialog.getContext(), android.R.layout.simple_list_item_1, items));
            listView.setOnItemClickListener((parent, view, position, id) -> {
                if (onClickListener != null) {
                    // position is the item's index, so a tap on the third item passes 2.
                    onClickListener.onClick(alertDialog, position);
                }
                // The dialog is dismissed after the listener returns, so the listener runs while
                // it is still showing.
                alertDialog.dismiss();
            });
            alertDialog.setView(listView);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            // With a null listener, the platform button only closes the dialog.
            alertDialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            alertDialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        public AlertDialog create() {
            return alertDialog;
        }

        public AlertDialog show() {
            alertDialog.show();
            return alertDialog;
        }
    }
}
