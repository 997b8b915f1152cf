/*
 * Spinner adapter that previews each font. Every row shows the same localized sample text in the
 * typeface at that position. The closed spinner and the dropdown use the same row builder.
 */
package com.tools.stickerMaker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

public class FontPreviewAdapter extends ArrayAdapter<String> {
    final SelectedImgActivity activity;

    /**
     * The activity supplies the inflater, the assets and fontPaths. The objects array only sets
     * the row count, so it should be the same fontPaths array.
     */
    public FontPreviewAdapter(SelectedImgActivity activity, Context context, int resource, String[] objects) {
        super(context, resource, objects);
        this.activity = activity;


    }

    /**
     * Inflates a new row on every call and never reuses convertView. It also loads the typeface
     * from assets each time, so position must index fontPaths.
     */
    public View createPreviewView(int position, View convertView, ViewGroup parent) {
        View preview =
                activity.getLayoutInflater().inflate(R.layout.font_spinner, parent, false);
        TextView tv = (TextView) preview.findViewById(R.id.custom_text);
        tv.setText(LocaleController.getString("StickerPeriviewText", R.string.StickerPeriviewText));
        Typeface face = Typeface.createFromAsset(activity.getAssets(),
                activity.fontPaths[position]);
        tv.setTypeface(face);
        return preview;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createPreviewView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createPreviewView(position, convertView, parent);
    }
}
