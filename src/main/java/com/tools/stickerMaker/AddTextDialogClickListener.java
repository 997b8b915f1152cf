/*
 * Builds and shows the sticker text editor dialog when the bound view is clicked. The dialog is
 * prefilled with the text already on the activity's crop view. The dialog's text field, font
 * spinner and color button are stored on the activity, so the other listeners and the color
 * callback can reach them later. Font choice goes through FontPreviewAdapter and
 * FontSelectedListener. Color choice goes through ColorButtonClickListener. The apply, decline and
 * delete buttons get ApplyTextClickListener, DismissDialogClickListener and HideTextClickListener,
 * each bound to this same dialog.
 */
package com.tools.stickerMaker;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

class AddTextDialogClickListener implements View.OnClickListener {
    final SelectedImgActivity activity;

    AddTextDialogClickListener(SelectedImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Dialog add_text_dialog = new Dialog(activity);
        add_text_dialog.setTitle(LocaleController.getString("StickerAddTextDialog", R.string.StickerAddTextDialog));
        add_text_dialog.setContentView(R.layout.dialog_edt);
        add_text_dialog.setCancelable(true);
        // Written to the activity and not kept locally, because ApplyTextClickListener later reads
        // the typed text through activity.textInput.
        activity.textInput = add_text_dialog.findViewById(R.id.text_);
        // Trimmed so that a second edit starts from the text as shown, without the padding it was
        // typed with.
        activity.textInput.setText("" + activity.cropView.getText().toString().trim());
        // Shown before the remaining setup; the views already exist from setContentView, so they
        // can still be filled in after show.
        add_text_dialog.show();

        activity.textInput.setHint(LocaleController.getString("StickerEditTextHint", R.string.StickerEditTextHint));
        activity.fontSpinner = add_text_dialog.findViewById(R.id.font_spinner);
        activity.colorButton = add_text_dialog.findViewById(R.id.close_dialog);


        FontPreviewAdapter adapter = new FontPreviewAdapter(activity, activity, R.layout.font_spinner, activity.fontPaths);

        activity.fontSpinner.setAdapter(adapter);
        // pageIndex holds the last font picked through FontSelectedListener, so reopening the
        // dialog restores that font.
        activity.fontSpinner.setSelection(activity.pageIndex);
        activity.fontSpinner.setOnItemSelectedListener(new FontSelectedListener(this));

        // Starts with the color kept in the app object, which ColorChangedCallback updates on each
        // pick.
        activity.colorButton.setBackgroundColor(activity.app.getColor());
        activity.colorButton.setOnClickListener(new ColorButtonClickListener(this));

        final Button declineButton = add_text_dialog.findViewById(R.id.decline);
        declineButton.setOnClickListener(new DismissDialogClickListener(this, add_text_dialog));
        final TextView text = add_text_dialog.findViewById(R.id.text_dialog);
        final TextView text1 = add_text_dialog.findViewById(R.id.text_fonts);
        final Button deleteText = add_text_dialog.findViewById(R.id.delete_text);
        deleteText.setOnClickListener(new HideTextClickListener(this, add_text_dialog));

        declineButton.setText(LocaleController.getString("declineButton", R.string.declineButton));
        deleteText.setText(LocaleController.getString("StickerDeleteText", R.string.StickerDeleteText));
        text1.setText(LocaleController.getString("colorText", R.string.colorText));
        text.setText(LocaleController.getString("fontText", R.string.fontText));

        Button okButton = add_text_dialog.findViewById(R.id.apply);
        okButton.setOnClickListener(new ApplyTextClickListener(this, add_text_dialog));
        okButton.setText(LocaleController.getString("StickerEditTextHintOK", R.string.StickerEditTextHintOK));
        // Replaces the crop view's touch listener each time the dialog is opened.
        activity.cropView.setOnTouchListener(new NoOpTouchListener());
    }
}
