/*
 * ListView adapter for the radar settings screen. The fragment owns the layout as a set of row-id
 * fields plus rowCounter, and the adapter maps each position to one of seven view types by
 * comparing it with those ids. getView builds or reuses the cell class for that type and fills it
 * from string resources and the "SitoTg_sh" preferences, so toggles and choice rows show the
 * stored values at every bind. Dialog listeners write those preferences and call invalidateViews,
 * which makes getView run again. getItemViewType and the branches of getView must agree on which
 * id belongs to which type, or a recycled view is cast to the wrong cell class.
 */
package com.tools.radar;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.tools.settings.OutlineTextWatcher;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Adapters.BaseFragmentAdapter;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Cells.ShadowSectionCell;
import org.telegram.ui.Cells.TextBlockCell;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Cells.TextDetailSettingsCell;
import org.telegram.ui.Cells.TextInfoPrivacyCell;
import org.telegram.ui.Components.Paint.Views.EditTextOutline;

class SettingsListAdapter extends BaseFragmentAdapter {
    /**
     * Source of all row ids and of the row count. They are read on every call, so the fragment can
     * reassign them and then refresh the list.
     */
    final RadarSettingsFragment owner;

    /**
     * Context used to construct new cells and to read display density.
     */
    private Context context;

    public SettingsListAdapter(RadarSettingsFragment owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes ListView consult isEnabled for each position, because header and
        // divider rows must not react to taps.
        return false;
    }

    @Override
    public boolean isEnabled(int i) {
        // Returns false for the header ids and for the sort, preview, font-size and spacer ids.
        // Every other position, including toggles, choice rows and the text field, stays
        // clickable.
        return i != owner.locationRowId && i != owner.firstRowId && i != owner.noteRowId && i != owner.languageRowId &&
                i != owner.cacheRowId && i != owner.ringtoneRowId &&
                i != owner.sortRowId && i != owner.previewRowId && i != owner.fontSizeRowId && i != owner.spacerRowId;
    }

    @Override
    public int getCount() {
        // The fragment must keep every row id inside the range 0 to rowCounter - 1 for it to be
        // shown.
        return owner.rowCounter;
    }

    @Override
    public Object getItem(int i) {
        // No item objects exist, so callers work only with the position and the fragment's row
        // ids.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id. Because hasStableIds is false, ListView does not rely on
        // these ids across data changes.
        return i;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // ListView recycles views per type, so a non-null view passed in was created for this same
        // type, which keeps the casts below valid.
        int type = getItemViewType(i);
        if (type == 0) {
            // A cell is created only when no recycled view is offered.
            if (view == null) {
                view = new HeaderCell(context);
            }
            // Independent ifs set each header's title. A position matching none of them keeps the
            // text the recycled cell had before.
            if (i == owner.locationRowId) {
                ((HeaderCell) view).setText(LocaleController.getString("MessageNotifications", R.string.MessageNotifications));
            }
            if (i == owner.firstRowId) {
                ((HeaderCell) view).setText(LocaleController.getString("securitylist", R.string.securitylist));
            }
            if (i == owner.noteRowId) {
                ((HeaderCell) view).setText(LocaleController.getString("voicechanger", R.string.voicechanger));
            }
            if (i == owner.keyShowHiddenRowId) {
                ((HeaderCell) view).setText(LocaleController.getString("HiddenKeyRow", R.string.voicechanger));
            }
            if (i == owner.languageRowId) {
                ((HeaderCell) view).setText(LocaleController.getString("alldialogsd", R.string.alldialogsd));
            }
            // The cache header gets empty text, which also clears any title left on a recycled
            // cell.
            if (i == owner.cacheRowId) {
                ((HeaderCell) view).setText("");
            }

        } else if (type == 1) {
            if (view == null) {
                view = new TextCheckCell(context);
            }
            TextCheckCell textCell = (TextCheckCell) view;
            // Preferences are reread at each bind. The default passed to getBoolean is what a
            // toggle shows before it was ever saved: for example, VoiceDoneRow shows checked and
            // RadarNoSearch shows unchecked.
            SharedPreferences preferences1 = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            if (i == owner.voiceDoneRowId) {
                textCell.setTextAndCheck(LocaleController.getString("TaidSticker", R.string.TaidSticker), preferences1.getBoolean("VoiceDoneRow", true), true);
            }
            if (i == owner.paintingRowId) {
                textCell.setTextAndCheck(LocaleController.getString("PaintingRow", R.string.NotificationsEnabled), preferences1.getBoolean("PaintingRow", true), true);
            }
            if (i == owner.radarNoSearchRowId) {
                textCell.setTextAndCheck(LocaleController.getString("RadarNoSearch", R.string.RadarNoSearch), preferences1.getBoolean("RadarNoSearch", false), true);
            }
            if (i == owner.swipeRowId) {
                // The label key "SwipeToReply" differs from the stored key "SwipeRow"; any code
                // that writes this toggle must use "SwipeRow".
                textCell.setTextAndCheck(LocaleController.getString("SwipeToReply", R.string.SwipeToReply), preferences1.getBoolean("SwipeRow", true), true);
            }
            if (i == owner.stickerDoneRowId) {
                textCell.setTextAndCheck(LocaleController.getString("StickerDoneRow", R.string.StickerDoneRow), preferences1.getBoolean("StickerDoneRow", false), true);
            }
            if (i == owner.shamsiRowId) {
                textCell.setTextAndCheck(LocaleController.getString("ShamsiRow", R.string.ShamsiRow), preferences1.getBoolean("ShamsiRow", true), true);
            }
            if (i == owner.hidenTypeRowId) {
                textCell.setTextAndCheck(LocaleController.getString("HidenTypeRow", R.string.HidenTypeRow), preferences1.getBoolean("HidenTypeRow", false), true);
            }
            if (i == owner.channelConutTypeRowId) {
                textCell.setTextAndCheck(LocaleController.getString("channelConutTypeRow", R.string.channelConutTypeRow), preferences1.getBoolean("channelConutTypeRow", true), true);
            }
            if (i == owner.hiddeMenuRowId) {
                // This toggle alone passes false as the last argument; every other toggle passes
                // true.
                textCell.setTextAndCheck(LocaleController.getString("HiddeMenuRow", R.string.NotificationsEnabled), preferences1.getBoolean("HiddeMenuRow", false), false);
            }
            if (i == owner.rtlConutTypeRowId) {
                textCell.setTextAndCheck(LocaleController.getString("rtlConutTypeRow", R.string.NotificationsEnabled), preferences1.getBoolean("rtlConutTypeRow", false), true);
            }
            if (i == owner.textAnsweringRowId) {
                // The label comes from "txtanswering2", but the state is stored under
                // "txtanswering".
                textCell.setTextAndCheck(LocaleController.getString("txtanswering2", R.string.txtanswering2), preferences1.getBoolean("txtanswering", false), true);
            }
            if (i == owner.hiddenNumberRowId) {
                textCell.setTextAndCheck(LocaleController.getString("hidenNumberRow", R.string.hidenNumberRow), preferences1.getBoolean("hidenNumberRow", false), true);
            }
            if (i == owner.noAddeRowId) {
                textCell.setTextAndCheck(LocaleController.getString("AddBlockTitle", R.string.AddBlockTitle), preferences1.getBoolean("noAddeRow", true), true);
            }
            if (i == owner.noDelleRowId) {
                textCell.setTextAndCheck(LocaleController.getString("noDell", R.string.noDell), preferences1.getBoolean("noDelleRow", false), true);
            }
            if (i == owner.noEditeRowId) {
                textCell.setTextAndCheck(LocaleController.getString("EditShow", R.string.noEdit), preferences1.getBoolean("noEditeRow", false), true);
            }
        } else if (type == 2) {
            if (view == null) {
                view = new TextDetailSettingsCell(context);
            }
            // Choice rows show a fixed title plus the label of the option currently stored.
            TextDetailSettingsCell textCell = (TextDetailSettingsCell) view;
            SharedPreferences preferences1 = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            if (i == owner.voiceChangerRowId) {
                textCell.setMultilineDetail(false);

                int value = i == owner.voiceChangerRowId ? preferences1.getInt("voicechanger", 0) : 0;
                String val = "";
                // A stored value from 0 to 4 picks voicechanger1 to voicechanger5, and any other
                // value falls to voicechanger6. VoiceChangerClickListener stores the dialog index,
                // so index 5, like 9, shows voicechanger6.
                if (value == 0) {
                    val = LocaleController.getString("voicechanger1", R.string.voicechanger1);
                } else if (value == 1) {
                    val = LocaleController.getString("voicechanger2", R.string.voicechanger2);
                } else if (value == 2) {
                    val = LocaleController.getString("voicechanger3", R.string.voicechanger3);
                } else if (value == 3) {
                    val = LocaleController.getString("voicechanger4", R.string.voicechanger4);
                } else if (value == 4) {
                    val = LocaleController.getString("voicechanger5", R.string.voicechanger5);
                } else {
                    val = LocaleController.getString("voicechanger6", R.string.voicechanger6);
                }
                textCell.setTextAndValue(LocaleController.getString("PopupNotification1", R.string.PopupNotification), val, true);
            }
            if (i == owner.keyShowHiddenRowId) {
                textCell.setMultilineDetail(false);
                int value = i == owner.keyShowHiddenRowId ? preferences1.getInt("HiddenKeyRow", 0) : 0;
                String val = "";
                // Only 0 shows the eye-icon label; 1 or any other stored index shows the
                // new-chat-icon label.
                if (value == 0) {
                    val = LocaleController.getString("eyeIcon", R.string.eyeIcon);
                } else {
                    val = LocaleController.getString("NewChatIcon", R.string.NewChatIcon);
                }
                textCell.setTextAndValue(LocaleController.getString("KeyShowHidden", R.string.KeyShowHidden), val, true);
            }
        }
        // This starts a new if chain instead of continuing the else-if. Since type holds a single
        // value, only one branch still runs per call.
        if (type == 3) {
            if (view == null) {
                view = new TextBlockCell(context);
            }
            // Action rows show only a title. Their taps open dialogs or screens handled outside
            // this adapter.
            TextBlockCell textCell = (TextBlockCell) view;
            SharedPreferences preferences1 = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            if (i == owner.fontRowId) {
                textCell.setText(LocaleController.getString("MeFontsDialogs", R.string.MeFontsDialogs), true);
            }
            if (i == owner.passwordRowId) {
                textCell.setText(LocaleController.getString("SetNewPassword", R.string.SetNewPassword), true);
            }
            if (i == owner.passwordRow2Id) {
                textCell.setText(LocaleController.getString("ManagementPassword", R.string.ManagementPassword), true);
            }
        } else if (type == 4) {
            if (view == null) {
                // Type 4 is also the fallback of getItemViewType, so any position that matches no
                // id, such as spacerRowId, draws a plain shadow divider.
                view = new ShadowSectionCell(context);
            }
        } else if (type == 5) {
            // Editable row holding the answering-machine reply text.
            if (i == owner.shareRowId) {
                if (view == null) {
                    view = new EditTextOutline(context);
                    // one watcher per view, however often it is bound again
                    ((EditTextOutline) view).addTextChangedListener(new OutlineTextWatcher(this, (EditTextOutline) view));
                }
                // The text is reset from PasscodeStore at every bind. Android TextWatchers also
                // see this programmatic setText, so the watcher attached at creation fires here
                // too.
                EditTextOutline textBlockCell = (EditTextOutline) view;
                StringBuilder x = new StringBuilder(com.tools.settings2.PasscodeStore.getAnsweringMachineAnswer());
                String xe = x.toString();

                // Horizontal padding of 10 dp is converted to pixels; at a density of 2.0 it
                // becomes 20 px. Vertical padding is 5 raw pixels.
                int textPading = (int) (10 * context.getResources().getDisplayMetrics().density);

                textBlockCell.setPadding(textPading, 5, textPading, 5);
                textBlockCell.setText(xe);
            }
        } else if (type == 6) {
            if (view == null) {
                view = new TextInfoPrivacyCell(context);
                // The background is set only when the cell is created; recycled cells keep it.
                view.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider_bottom, "windowBackgroundGrayShadow"));
            }

            TextInfoPrivacyCell textCell = (TextInfoPrivacyCell) view;
            // Each help id picks its own explanation string, and a help row whose id matches none
            // keeps its old text.
            if (i == owner.backupRowId) {
                textCell.setText(LocaleController.getString("HelpHidden", R.string.HelpHidden));
            }
            if (i == owner.lastRowId) {
                textCell.setText(LocaleController.getString("RadarNoSearchHelp", R.string.RadarNoSearchHelp));
            }
            if (i == owner.syncRowId) {
                textCell.setText(LocaleController.getString("noDellHelp", R.string.noDellHelp));
            }
            if (i == owner.themeRowId) {
                textCell.setText(LocaleController.getString("noEditlHelpRow", R.string.noEditlHelpRow));
            }

        }
        return view;
    }

    @Override
    public int getItemViewType(int i) {
        // Checks run in order and the first match wins, so if two id fields share a value, the
        // earlier group decides that position's type.
        if (i == owner.locationRowId || i == owner.firstRowId || i == owner.noteRowId || i == owner.languageRowId) {
            return 0;
        } else if (i == owner.cacheRowId) {
            return 0;
        } else if (i == owner.voiceDoneRowId
                || i == owner.paintingRowId
                || i == owner.radarNoSearchRowId
                || i == owner.stickerDoneRowId
                || i == owner.shamsiRowId
                || i == owner.hidenTypeRowId
                || i == owner.hiddenNumberRowId
                || i == owner.textAnsweringRowId
                ||
                i == owner.channelConutTypeRowId | i == owner.hiddeMenuRowId
                || i == owner.rtlConutTypeRowId

                || i == owner.noDelleRowId
                || i == owner.noAddeRowId
        ) {
            return 1;
        } else if (i == owner.noEditeRowId) {
            return 1;
        } else if (i == owner.voiceChangerRowId
                || i == owner.keyShowHiddenRowId
        ) {
            return 2;
        } else if (i == owner.fontRowId || i == owner.passwordRowId || i == owner.passwordRow2Id) {
            return 3;
        } else if (i == owner.shareRowId) {
            return 5;
        } else if (i == owner.backupRowId || i == owner.syncRowId || i == owner.lastRowId || i == owner.themeRowId) {
            return 6;
        }
        // Any position not listed above becomes the divider type 4.
        return 4;
    }

    @Override
    public int getViewTypeCount() {
        // Types 0 to 6 are used. ListView needs every value from getItemViewType to be below this
        // count, so a new type requires raising it.
        return 7;
    }

    @Override
    public boolean isEmpty() {
        // The list never reports itself empty, even with rowCounter 0, so a ListView empty view
        // would not be shown.
        return false;
    }


}
